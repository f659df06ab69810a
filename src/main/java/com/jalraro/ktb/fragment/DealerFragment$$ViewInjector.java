/*
 * Binds DealerFragment's dealer list, search-result list and search field, in that order, from the
 * given source. Each lookup throws IllegalStateException when its view is absent, so a failure
 * leaves the earlier fields already set.
 */
package com.jalraro.ktb.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Views;

import com.jalraro.ktb.R;

public class DealerFragment$$ViewInjector {
  public static void inject(Views.Finder finder, DealerFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.list);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361845' for field 'list' was not found. If this field binding is optional add '@Optional'.");
    }
    target.list = (ListView) view;
    view = finder.findById(source, R.id.list_search);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361846' for field 'list_search' was not found. If this field binding is optional add '@Optional'.");
    }
    target.list_search = (ListView) view;
    view = finder.findById(source, R.id.inpSearch);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361844' for field 'inpSearch' was not found. If this field binding is optional add '@Optional'.");
    }
    target.inpSearch = (EditText) view;
  }

  /**
   * Nulls all three bindings so the fragment no longer holds views from a destroyed layout.
   */
  public static void reset(DealerFragment target) {
    target.list = null;
    target.list_search = null;
    target.inpSearch = null;
  }
}
