/*
 * Binds a product row's title text and image into a CatalogItemViewHolder. It looks up each id in
 * the source view through the finder and throws IllegalStateException when one is absent. reset
 * clears both fields so the holder drops its view references.
 */
package com.jalraro.ktb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Views;

import com.jalraro.ktb.R;

public class ProductAdapter$CatalogItemViewHolder$$ViewInjector {
  /**
   * Ids are resolved in field order, so if img is missing, txtTitle is already assigned when the
   * exception is thrown.
   */
  public static void inject(Views.Finder finder, final com.jalraro.ktb.adapter.ProductAdapter.CatalogItemViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.txtTitle);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361807' for field 'txtTitle' was not found. If this field binding is optional add '@Optional'.");
    }
    target.txtTitle = (TextView) view;
    view = finder.findById(source, R.id.img);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361971' for field 'img' was not found. If this field binding is optional add '@Optional'.");
    }
    target.img = (ImageView) view;
  }

  public static void reset(com.jalraro.ktb.adapter.ProductAdapter.CatalogItemViewHolder target) {
    target.txtTitle = null;
    target.img = null;
  }
}
