/*
 * Binds the zoomable photo view, the blurred image view and the progress bar of a pager page
 * holder. inject resolves them by id in that order from the source and stops with an exception at
 * the first missing view, so fields bound before it stay set; reset sets all three back to null.
 */
package com.jalraro.ktb.adapter;

import android.view.View;

import butterknife.Views;

import com.jalraro.ktb.R;

public class ExteriorPagerAdaper$ExteriorHolder$$ViewInjector {
  public static void inject(Views.Finder finder, final ExteriorPagerAdaper.ExteriorHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.normal_image);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361849' for field 'mNormalImage' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mNormalImage = (uk.co.senab.photoview.PhotoView) view;
    view = finder.findById(source, R.id.blurred_image);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361876' for field 'mBlurredImage' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mBlurredImage = (android.widget.ImageView) view;
    view = finder.findById(source, R.id.progress);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361848' for field 'progressBar' was not found. If this field binding is optional add '@Optional'.");
    }
    target.progressBar = (android.widget.ProgressBar) view;
  }

  public static void reset(ExteriorPagerAdaper.ExteriorHolder target) {
    target.mNormalImage = null;
    target.mBlurredImage = null;
    target.progressBar = null;
  }
}
