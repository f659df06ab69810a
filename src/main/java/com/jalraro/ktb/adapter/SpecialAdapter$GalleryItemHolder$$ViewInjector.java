/*
 * Binds a special item's image and loading progress bar into a GalleryItemHolder, throwing
 * IllegalStateException when the layout lacks either id; reset nulls both fields so the holder
 * lets go of the views.
 */
package com.jalraro.ktb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Views;

import com.jalraro.ktb.R;

public class SpecialAdapter$GalleryItemHolder$$ViewInjector {
  public static void inject(Views.Finder finder, final com.jalraro.ktb.adapter.SpecialAdapter.GalleryItemHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.img);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361971' for field 'img' was not found. If this field binding is optional add '@Optional'.");
    }
    target.img = (ImageView) view;
    // img is assigned before progress is looked up, so a missing progress id leaves the holder
    // half bound when the exception propagates.
    view = finder.findById(source, R.id.progress);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361848' for field 'progress' was not found. If this field binding is optional add '@Optional'.");
    }
    target.progress = (ProgressBar) view;
  }

  public static void reset(com.jalraro.ktb.adapter.SpecialAdapter.GalleryItemHolder target) {
    target.img = null;
    target.progress = null;
  }
}
