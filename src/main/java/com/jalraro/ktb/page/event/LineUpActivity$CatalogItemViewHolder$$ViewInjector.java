/*
 * Binds the five view fields of a LineUpActivity row holder (relView, txtTitle, tvDescription, img
 * and progress) to views found by id in source, and reset nulls them all.
 * LineUpActivity.CatalogItemViewHolder calls inject with the inflated row as source, so each id is
 * looked up only inside that row. The lookups run in field order, and any missing view throws an
 * IllegalStateException that names the field and stops the binding.
 */
package com.jalraro.ktb.page.event;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Views;

import com.jalraro.ktb.R;

public class LineUpActivity$CatalogItemViewHolder$$ViewInjector {
  /**
   * R.id.progress is also the id of the activity's page spinner, but because source is a single
   * row, this lookup returns the row's own bar.
   */
  public static void inject(Views.Finder finder, final LineUpActivity.CatalogItemViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.relView);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131361981"
          + "' for field 'relView' was not found. If this field binding is optional add '@Optional'.");
    }
    target.relView = (RelativeLayout) view;
    view = finder.findById(source, R.id.txtTitle);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131361807"
          + "' for field 'txtTitle' was not found. If this field binding is optional add '@Optional'.");
    }
    target.txtTitle = (TextView) view;
    view = finder.findById(source, R.id.tvDescription);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131361892"
          + "' for field 'tvDescription' was not found. If this field binding is optional add '@Optional'.");
    }
    target.tvDescription = (TextView) view;
    view = finder.findById(source, R.id.img);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131361971"
          + "' for field 'img' was not found. If this field binding is optional add '@Optional'.");
    }
    target.img = (ImageView) view;
    view = finder.findById(source, R.id.progress);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131361848"
          + "' for field 'progress' was not found. If this field binding is optional add '@Optional'.");
    }
    target.progress = (ProgressBar) view;
  }

  /**
   * Clearing the fields leaves the holder with no references to the row's views.
   */
  public static void reset(LineUpActivity.CatalogItemViewHolder target) {
    target.relView = null;
    target.txtTitle = null;
    target.tvDescription = null;
    target.img = null;
    target.progress = null;
  }
}
