/*
 * Binds PoskoSiaga's two list views and its search field by id and nulls them in reset; the casts
 * expect ListView, ListView and EditText, and an absent id throws IllegalStateException naming the
 * field.
 */
package com.jalraro.ktb.page;

import android.view.View;

import butterknife.Views;

import com.jalraro.ktb.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class PoskoSiaga$$ViewInjector {
  /**
   * Must run after setContentView. It stops at the first missing view, leaving the fields before
   * it assigned.
   */
  public static void inject(Views.Finder finder, final com.jalraro.ktb.page.PoskoSiaga target, Object source) {
    View view;
    view = finder.findById(source, R.id.list);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361845' for field 'list' was not found. If this field binding is optional add '@Optional'.");
    }
    target.list = (android.widget.ListView) view;
    view = finder.findById(source, R.id.list_search);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361846' for field 'list_search' was not found. If this field binding is optional add '@Optional'.");
    }
    target.list_search = (android.widget.ListView) view;
    view = finder.findById(source, R.id.inpSearch);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361844' for field 'inpSearch' was not found. If this field binding is optional add '@Optional'.");
    }
    target.inpSearch = (android.widget.EditText) view;
  }

  /**
   * Only assigns null, so it works with or without a prior inject.
   */
  public static void reset(com.jalraro.ktb.page.PoskoSiaga target) {
    target.list = null;
    target.list_search = null;
    target.inpSearch = null;
  }
}
