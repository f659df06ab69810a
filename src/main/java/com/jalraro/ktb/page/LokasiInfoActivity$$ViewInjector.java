/*
 * Binds the seven view fields of LokasiInfoActivity to views looked up by id in the given source,
 * and clears them again in reset. inject has to run after the activity's layout is set, because
 * any lookup that returns null throws IllegalStateException naming the missing field.
 */
package com.jalraro.ktb.page;

import android.view.View;

import butterknife.Views;

import com.jalraro.ktb.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class LokasiInfoActivity$$ViewInjector {
  /**
   * Each step looks up one id through the finder, throws if nothing was found, and then casts the
   * view to the field's declared widget type. A view of another type under the same id fails with
   * ClassCastException at the cast instead. Lookups run in field order, so the first missing id
   * stops the method and leaves the earlier fields assigned and the later ones untouched.
   */
  public static void inject(Views.Finder finder, final com.jalraro.ktb.page.LokasiInfoActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.txtTitle);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361807' for field 'txtTitle' was not found. If this field binding is optional add '@Optional'.");
    }
    target.txtTitle = (android.widget.TextView) view;
    view = finder.findById(source, R.id.txtPhone);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361862' for field 'txtPhone' was not found. If this field binding is optional add '@Optional'.");
    }
    target.txtPhone = (android.widget.TextView) view;
    view = finder.findById(source, R.id.txtTitleDesc);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361861' for field 'txtTitleDesc' was not found. If this field binding is optional add '@Optional'.");
    }
    target.txtTitleDesc = (android.widget.TextView) view;
    view = finder.findById(source, R.id.txtCaption);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361847' for field 'txtCaption' was not found. If this field binding is optional add '@Optional'.");
    }
    target.txtCaption = (android.widget.TextView) view;
    view = finder.findById(source, R.id.ivDirection);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361889' for field 'ivDirection' was not found. If this field binding is optional add '@Optional'.");
    }
    target.ivDirection = (android.widget.ImageView) view;
    view = finder.findById(source, R.id.btnHome);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361793' for field 'btnHome' was not found. If this field binding is optional add '@Optional'.");
    }
    target.btnHome = (android.widget.ImageButton) view;
    view = finder.findById(source, R.id.btnBack);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361792' for field 'btnBack' was not found. If this field binding is optional add '@Optional'.");
    }
    target.btnBack = (android.widget.ImageButton) view;
  }

  /**
   * Assigns null to the same seven fields and needs no prior inject, so a second call changes
   * nothing further.
   */
  public static void reset(com.jalraro.ktb.page.LokasiInfoActivity target) {
    target.txtTitle = null;
    target.txtPhone = null;
    target.txtTitleDesc = null;
    target.txtCaption = null;
    target.ivDirection = null;
    target.btnHome = null;
    target.btnBack = null;
  }
}
