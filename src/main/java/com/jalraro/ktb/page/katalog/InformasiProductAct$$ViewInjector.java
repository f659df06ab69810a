/*
 * Binds InformasiProductAct's six annotated view fields from its layout and clears them on reset.
 * inject searches the source through the finder for each id and casts the result to the field's
 * type. If a view is absent, it throws an IllegalStateException that names the field. reset nulls
 * the same six fields.
 */
package com.jalraro.ktb.page.katalog;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Views;

import com.jalraro.ktb.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class InformasiProductAct$$ViewInjector {
  /**
   * The list is cast to the pull-to-refresh library's list widget, so the layout view with that id
   * must be that class. Otherwise the cast throws a ClassCastException.
   */
  public static void inject(Views.Finder finder, final com.jalraro.ktb.page.katalog.InformasiProductAct target, Object source) {
    View view;
    view = finder.findById(source, R.id.listProduct);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131361887" + "' for field 'listProduct' was not found. If this field binding is optional add '@Optional'.");
    }
    target.listProduct = (PullToRefreshListView) view;
    // The ids normal_image and blurred_image fill fields with an m prefix, which is why the
    // messages name mNormalImage and mBlurredImage.
    view = finder.findById(source, R.id.normal_image);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131361849" + "' for field 'mNormalImage' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mNormalImage = (ImageView) view;
    view = finder.findById(source, R.id.blurred_image);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131361876" + "' for field 'mBlurredImage' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mBlurredImage = (ImageView) view;
    view = finder.findById(source, R.id.btnHome);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131361793" + "' for field 'btnHome' was not found. If this field binding is optional add '@Optional'.");
    }
    target.btnHome = (ImageButton) view;
    view = finder.findById(source, R.id.btnBack);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131361792" + "' for field 'btnBack' was not found. If this field binding is optional add '@Optional'.");
    }
    target.btnBack = (ImageButton) view;
    view = finder.findById(source, R.id.txtTitle);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131361807" + "' for field 'txtTitle' was not found. If this field binding is optional add '@Optional'.");
    }
    target.txtTitle = (TextView) view;
  }

  /**
   * After reset the activity holds no references to these views, and inject must run again before
   * they are used.
   */
  public static void reset(com.jalraro.ktb.page.katalog.InformasiProductAct target) {
    target.listProduct = null;
    target.mNormalImage = null;
    target.mBlurredImage = null;
    target.btnHome = null;
    target.btnBack = null;
    target.txtTitle = null;
  }
}
