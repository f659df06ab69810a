/*
 * Binds the seven view fields of OverviewAct by looking up each one by resource id through the
 * given finder, in a fixed order, and casting it to the field's widget type. The first lookup that
 * returns null throws IllegalStateException naming the id as a number and the field. Fields bound
 * before that failure keep their values. reset sets the same seven fields back to null so the
 * activity stops referring to those views.
 */
package com.jalraro.ktb.page.katalog;

import android.view.View;

import butterknife.Views;

import com.jalraro.ktb.R;

public class OverviewAct$$ViewInjector {
  /**
   * Looks up every id in source through finder, the same way whether source is an activity or a
   * view; a widget of another type under an id fails at its cast with ClassCastException.
   */
  public static void inject(final Views.Finder finder, final OverviewAct target, Object source) {
    View view;
    view = finder.findById(source, R.id.lyOverview);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131361898"
          + "' for field 'lyOverview' was not found. If this field binding is optional add '@Optional'.");
    }
    else {
      target.lyOverview = (android.widget.LinearLayout) view;
    }
    view = finder.findById(source, R.id.lyBackground);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131361794"
          + "' for field 'lyBackground' was not found. If this field binding is optional add '@Optional'.");
    }
    else {
      target.lyBackground = (android.widget.RelativeLayout) view;
    }
    view = finder.findById(source, R.id.btnBack);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131361792"
          + "' for field 'btnBack' was not found. If this field binding is optional add '@Optional'.");
    }
    else {
      target.btnBack = (android.widget.ImageButton) view;
    }
    view = finder.findById(source, R.id.btnHome);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131361793"
          + "' for field 'btnHome' was not found. If this field binding is optional add '@Optional'.");
    }
    else {
      target.btnHome = (android.widget.ImageButton) view;
    }
    view = finder.findById(source, R.id.txtTitle);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131361807"
          + "' for field 'txtTitle' was not found. If this field binding is optional add '@Optional'.");
    }
    else {
      target.txtTitle = (android.widget.TextView) view;
    }
    // The field parentScroll is bound from id scrollOverview, so the error text names the field,
    // not the id name.
    view = finder.findById(source, R.id.scrollOverview);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131361897"
          + "' for field 'parentScroll' was not found. If this field binding is optional add '@Optional'.");
    }
    else {
      target.parentScroll = (com.jalraro.ktb.view.ObservableScrollView) view;
    }
    view = finder.findById(source, R.id.progress);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131361848"
          + "' for field 'progress' was not found. If this field binding is optional add '@Optional'.");
    }
    else {
      target.progress = (android.widget.ProgressBar) view;
    }
  }

  /**
   * Clears exactly the fields inject assigns, so after reset the activity holds none of the
   * injected views.
   */
  public static void reset(OverviewAct target) {
    target.lyOverview = null;
    target.lyBackground = null;
    target.btnBack = null;
    target.btnHome = null;
    target.txtTitle = null;
    target.parentScroll = null;
    target.progress = null;
  }
}
