/*
 * Binds the fragment's gallery and progress fields to views found through the finder in the given
 * source, and clears them again on reset.
 */
package com.jalraro.ktb.fragment;

import android.view.View;
import android.widget.Gallery;
import android.widget.ProgressBar;

import butterknife.Views;

import com.jalraro.ktb.R;

public class ProgramSpesialFragment$$ViewInjector {
  public static void inject(Views.Finder finder, final ProgramSpesialFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.gallery);
    // A missing required view stops binding with IllegalStateException, so the target never keeps
    // a null gallery.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361884' for field 'gallery' was not found. If this field binding is optional add '@Optional'.");
    }
    target.gallery = (Gallery) view;
    view = finder.findById(source, R.id.progress);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361848' for field 'progress' was not found. If this field binding is optional add '@Optional'.");
    }
    target.progress = (ProgressBar) view;
  }

  /**
   * Nulling both fields drops the fragment's references to the old view tree.
   */
  public static void reset(ProgramSpesialFragment target) {
    target.gallery = null;
    target.progress = null;
  }
}
