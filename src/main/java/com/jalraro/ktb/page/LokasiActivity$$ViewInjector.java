/*
 * Binds the three views that LokasiActivity marks for injection by looking each one up through the
 * finder on the given source and casting it into the activity's field. reset sets those fields
 * back to null.
 */
package com.jalraro.ktb.page;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Views;

import com.jalraro.ktb.R;

public class LokasiActivity$$ViewInjector {
  public static void inject(final Views.Finder finder, final LokasiActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.list);
    // A missing view throws IllegalStateException at once, so any field after it stays unbound.
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131361845" + "' for field 'list' was not found. If this field binding is optional add '@Optional'.");
    }
    target.list = (ListView) view;
    view = finder.findById(source, R.id.list_search);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131361846" + "' for field 'list_search' was not found. If this field binding is optional add '@Optional'.");
    }
    target.list_search = (ListView) view;
    view = finder.findById(source, R.id.inpSearch);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131361844" + "' for field 'inpSearch' was not found. If this field binding is optional add '@Optional'.");
    }
    target.inpSearch = (EditText) view;
  }

  public static void reset(LokasiActivity target) {
    target.list = null;
    target.list_search = null;
    target.inpSearch = null;
  }
}
