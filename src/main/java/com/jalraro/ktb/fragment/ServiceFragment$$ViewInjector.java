/*
 * Binds the service fragment's list field to the view found in the source, and clears it on reset.
 */
package com.jalraro.ktb.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Views;

import com.jalraro.ktb.R;

public class ServiceFragment$$ViewInjector {
  public static void inject(Views.Finder finder, final ServiceFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.list);
    // A missing list view fails binding with IllegalStateException rather than leaving the field
    // null.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361845' for field 'list' was not found. If this field binding is optional add '@Optional'.");
    }
    target.list = (ListView) view;
  }

  public static void reset(ServiceFragment target) {
    target.list = null;
  }
}
