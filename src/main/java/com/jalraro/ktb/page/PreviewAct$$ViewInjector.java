/*
 * Binds PreviewAct's single image view by id, throwing IllegalStateException if it is absent, and
 * reset sets it back to null.
 */
package com.jalraro.ktb.page;

import android.view.View;

import butterknife.Views;

import com.jalraro.ktb.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class PreviewAct$$ViewInjector {
  /**
   * Must run after setContentView, or the lookup finds nothing and throws.
   */
  public static void inject(Views.Finder finder, final com.jalraro.ktb.page.PreviewAct target, Object source) {
    View view;
    view = finder.findById(source, R.id.normal_image);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361849' for field 'mNormalImage' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mNormalImage = (android.widget.ImageView) view;
  }

  public static void reset(com.jalraro.ktb.page.PreviewAct target) {
    target.mNormalImage = null;
  }
}
