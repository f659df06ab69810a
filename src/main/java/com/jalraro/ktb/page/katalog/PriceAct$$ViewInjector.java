/*
 * Binds the six view fields of PriceAct by looking up each resource id through the given finder,
 * in a fixed order, and casting the result to the field's widget type. The first id not found
 * throws IllegalStateException naming the id as a number and the field, and fields already bound
 * before it keep their values. reset sets the same six fields back to null.
 */
package com.jalraro.ktb.page.katalog;

import android.view.View;

import butterknife.Views;

import com.jalraro.ktb.R;

public class PriceAct$$ViewInjector {
  /**
   * Works the same for an activity or a view as source; a widget of another type under an id fails
   * at its cast with ClassCastException.
   */
  public static void inject(final Views.Finder finder, final PriceAct target, Object source) {
    View view;
    view = finder.findById(source, R.id.listProduct);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131361887"
          + "' for field 'listProduct' was not found. If this field binding is optional add '@Optional'.");
    }
    else {
      target.listProduct = (com.handmark.pulltorefresh.library.PullToRefreshListView) view;
    }
    // Field names differ from id names here: mNormalImage comes from normal_image and
    // mBlurredImage from blurred_image, and the error text names the field.
    view = finder.findById(source, R.id.normal_image);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131361849"
          + "' for field 'mNormalImage' was not found. If this field binding is optional add '@Optional'.");
    }
    else {
      target.mNormalImage = (android.widget.ImageView) view;
    }
    view = finder.findById(source, R.id.blurred_image);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131361876"
          + "' for field 'mBlurredImage' was not found. If this field binding is optional add '@Optional'.");
    }
    else {
      target.mBlurredImage = (android.widget.ImageView) view;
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
    view = finder.findById(source, R.id.btnBack);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131361792"
          + "' for field 'btnBack' was not found. If this field binding is optional add '@Optional'.");
    }
    else {
      target.btnBack = (android.widget.ImageButton) view;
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
  }

  /**
   * Clears exactly the six fields inject assigns.
   */
  public static void reset(PriceAct target) {
    target.listProduct = null;
    target.mNormalImage = null;
    target.mBlurredImage = null;
    target.btnHome = null;
    target.btnBack = null;
    target.txtTitle = null;
  }
}
