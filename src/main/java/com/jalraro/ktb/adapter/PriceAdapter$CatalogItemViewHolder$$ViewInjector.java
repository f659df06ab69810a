/*
 * Binds the five views of a price list row to the fields of a PriceAdapter.CatalogItemViewHolder,
 * and can null them again. inject uses the same look-up, null-check and cast sequence for each id,
 * throwing IllegalStateException at the first missing one. reset clears all five fields.
 */
package com.jalraro.ktb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Views;

import com.jalraro.ktb.R;

public class PriceAdapter$CatalogItemViewHolder$$ViewInjector {
  /**
   * The progress view must be present, since the holder's constructor tints it right after
   * Views.inject returns.
   */
  public static void inject(Views.Finder finder, final PriceAdapter.CatalogItemViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.txtTitle);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361807' for field 'txtTitle' was not found. If this field binding is optional add '@Optional'.");
    }
    target.txtTitle = (TextView) view;
    view = finder.findById(source, R.id.txtCaption);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361847' for field 'txtCaption' was not found. If this field binding is optional add '@Optional'.");
    }
    target.txtCaption = (TextView) view;
    view = finder.findById(source, R.id.txtPriceType);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361985' for field 'txtPriceType' was not found. If this field binding is optional add '@Optional'.");
    }
    target.txtPriceType = (TextView) view;
    view = finder.findById(source, R.id.img);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361971' for field 'img' was not found. If this field binding is optional add '@Optional'.");
    }
    target.img = (ImageView) view;
    view = finder.findById(source, R.id.progress);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361848' for field 'progress' was not found. If this field binding is optional add '@Optional'.");
    }
    target.progress = (ProgressBar) view;
  }

  /**
   * Only the holder's references are cleared; the row views themselves are left as they are.
   */
  public static void reset(PriceAdapter.CatalogItemViewHolder target) {
    target.txtTitle = null;
    target.txtCaption = null;
    target.txtPriceType = null;
    target.img = null;
    target.progress = null;
  }
}
