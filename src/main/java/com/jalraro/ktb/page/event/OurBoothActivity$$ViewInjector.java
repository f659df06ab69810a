/*
 * Binds OurBoothActivity's seven view fields: pBar and imgProgress (both ProgressBar), linContent,
 * tvDescription, relHeader, imgBooth and linDetail. Each field is set to the view with the
 * matching id found in source. The lookups run in field order, and the first missing view throws
 * an IllegalStateException naming that field, so the fields after it are never assigned. reset
 * nulls all seven fields so the activity no longer holds its views.
 */
package com.jalraro.ktb.page.event;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Views;

import com.jalraro.ktb.R;

public class OurBoothActivity$$ViewInjector {
  /**
   * Both ProgressBar ids are required, so the layout must contain the page spinner and the image
   * spinner.
   */
  public static void inject(Views.Finder finder, final OurBoothActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.pBar);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131361896"
          + "' for field 'pBar' was not found. If this field binding is optional add '@Optional'.");
    }
    target.pBar = (ProgressBar) view;
    view = finder.findById(source, R.id.imgProgress);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131361895"
          + "' for field 'imgProgress' was not found. If this field binding is optional add '@Optional'.");
    }
    target.imgProgress = (ProgressBar) view;
    view = finder.findById(source, R.id.linContent);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131361891"
          + "' for field 'linContent' was not found. If this field binding is optional add '@Optional'.");
    }
    target.linContent = (LinearLayout) view;
    view = finder.findById(source, R.id.tvDescription);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131361892"
          + "' for field 'tvDescription' was not found. If this field binding is optional add '@Optional'.");
    }
    target.tvDescription = (TextView) view;
    view = finder.findById(source, R.id.lyBackground);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131361794"
          + "' for field 'relHeader' was not found. If this field binding is optional add '@Optional'.");
    }
    target.relHeader = (RelativeLayout) view;
    view = finder.findById(source, R.id.imgBooth);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131361894"
          + "' for field 'imgBooth' was not found. If this field binding is optional add '@Optional'.");
    }
    target.imgBooth = (ImageView) view;
    view = finder.findById(source, R.id.linDetail);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131361893"
          + "' for field 'linDetail' was not found. If this field binding is optional add '@Optional'.");
    }
    target.linDetail = (LinearLayout) view;
  }

  /**
   * After reset, any use of these fields by the activity fails until inject runs again.
   */
  public static void reset(OurBoothActivity target) {
    target.pBar = null;
    target.imgProgress = null;
    target.linContent = null;
    target.tvDescription = null;
    target.relHeader = null;
    target.imgBooth = null;
    target.linDetail = null;
  }
}
