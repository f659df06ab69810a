/*
 * Binds the three required views of BengkelTetapActivity by looking up each id through the finder
 * in the given source and casting the result into the matching field. reset clears the same
 * fields.
 */
package com.jalraro.ktb.page;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Views;

import com.jalraro.ktb.R;

public class BengkelTetapActivity$$ViewInjector {
  public static void inject(Views.Finder finder, final com.jalraro.ktb.page.BengkelTetapActivity target, Object source) {
    View view;
    // Lookups run in field order: list, then list_search, then inpSearch. A null result throws at
    // once, so any fields after the missing view stay unassigned.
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
   * Sets every bound field back to null so the target stops referring to views that inject
   * assigned.
   */
  public static void reset(com.jalraro.ktb.page.BengkelTetapActivity target) {
    target.list = null;
    target.list_search = null;
    target.inpSearch = null;
  }
}
