/*
 * Binds the image view and the progress bar of a gallery row holder. inject resolves both by id
 * from the source in that order and throws on the first one that is missing, leaving any field
 * bound before it still set; reset nulls both.
 */
package com.jalraro.ktb.adapter;

import android.view.View;

import butterknife.Views;

import com.jalraro.ktb.R;

public class ExteriorAdapter$GalleryItemHolder$$ViewInjector {
  public static void inject(Views.Finder finder, final ExteriorAdapter.GalleryItemHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.img);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361971' for field 'img' was not found. If this field binding is optional add '@Optional'.");
    }
    target.img = (android.widget.ImageView) view;
    view = finder.findById(source, R.id.progress);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361848' for field 'progress' was not found. If this field binding is optional add '@Optional'.");
    }
    target.progress = (android.widget.ProgressBar) view;
  }

  public static void reset(ExteriorAdapter.GalleryItemHolder target) {
    target.img = null;
    target.progress = null;
  }
}
