/*
 * Binds the four row views of a ColorAdapter item to the fields of its ColorItemViewHolder, and
 * clears them again. inject looks each view up by id in the given source through the finder,
 * throws when one is absent, and casts it to the field's declared type; reset drops all four
 * references.
 */
package com.jalraro.ktb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Views;

import com.jalraro.ktb.R;

public class ColorAdapter$ColorItemViewHolder$$ViewInjector {
  public static void inject(Views.Finder finder, final com.jalraro.ktb.adapter.ColorAdapter.ColorItemViewHolder target, Object source) {
    View view;
    // Views are looked up and assigned one at a time, so if a later id is missing, the exception
    // leaves the earlier fields already set.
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
    
    view = finder.findById(source, R.id.lyBroder);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361970' for field 'lyBroder' was not found. If this field binding is optional add '@Optional'.");
    }
    target.lyBroder = (LinearLayout) view;
    
    view = finder.findById(source, R.id.progress);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361848' for field 'progress' was not found. If this field binding is optional add '@Optional'.");
    }
    target.progress = (ProgressBar) view;
    
  }

  /**
   * Sets every bound field to null, so the holder no longer references the row's views.
   */
  public static void reset(com.jalraro.ktb.adapter.ColorAdapter.ColorItemViewHolder target) {
    target.txtTitle = null;
    target.img = null;
    target.lyBroder = null;
    target.progress = null;
  }
}
