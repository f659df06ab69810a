/*
 * Binds each view InteriorAct needs by looking it up by resource id in a source through a
 * Views.Finder, casting it to the field's widget type and storing it on the target activity; reset
 * sets those same fields back to null. Lookups run in a fixed order and stop at the first missing
 * view with an IllegalStateException. Fields bound before that failure keep their values and later
 * ones stay unset. Each cast assumes the layout's widget at that id matches the declared field
 * type; a mismatch throws ClassCastException instead.
 */
package com.jalraro.ktb.page.katalog;

import android.view.View;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Views;

import com.jalraro.ktb.R;
import com.jalraro.ktb.view.WrappingSlidingDrawer;

public class InteriorAct$$ViewInjector {
  /**
   * One local variable is reused for every lookup; source is whatever object the finder searches,
   * so the same method serves any source type the finder supports.
   */
  public static void inject(Views.Finder finder, final com.jalraro.ktb.page.katalog.InteriorAct target, Object source) {
    View view;
    view = finder.findById(source, R.id.normal_image);
    // A null result means the layout lacks this id; failing here, with the field name in the
    // message, keeps the activity from meeting a null later at first use.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361849' for field 'mNormalImage' was not found. If this field binding is optional add '@Optional'.");
    }
    // The cast follows the null check, so a present view of the wrong class fails with
    // ClassCastException rather than IllegalStateException.
    target.mNormalImage = (ImageView) view;
    view = finder.findById(source, R.id.blurred_image);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361876' for field 'mBlurredImage' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mBlurredImage = (ImageView) view;
    view = finder.findById(source, R.id.btnHome);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361793' for field 'btnHome' was not found. If this field binding is optional add '@Optional'.");
    }
    target.btnHome = (ImageButton) view;
    view = finder.findById(source, R.id.btnBack);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361792' for field 'btnBack' was not found. If this field binding is optional add '@Optional'.");
    }
    target.btnBack = (ImageButton) view;
    view = finder.findById(source, R.id.txtTitle);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361807' for field 'txtTitle' was not found. If this field binding is optional add '@Optional'.");
    }
    target.txtTitle = (TextView) view;
    view = finder.findById(source, R.id.txtTitleDesc);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361861' for field 'txtTitleDesc' was not found. If this field binding is optional add '@Optional'.");
    }
    target.txtTitleDesc = (TextView) view;
    view = finder.findById(source, R.id.txtDesc);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361879' for field 'txtDesc' was not found. If this field binding is optional add '@Optional'.");
    }
    target.txtDesc = (TextView) view;
    view = finder.findById(source, R.id.txtCaption);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361847' for field 'txtCaption' was not found. If this field binding is optional add '@Optional'.");
    }
    target.txtCaption = (TextView) view;
    view = finder.findById(source, R.id.lyBackground);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361794' for field 'lyBackground' was not found. If this field binding is optional add '@Optional'.");
    }
    target.lyBackground = (RelativeLayout) view;
    view = finder.findById(source, R.id.gallery);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361884' for field 'gallery' was not found. If this field binding is optional add '@Optional'.");
    }
    target.gallery = (Gallery) view;
    view = finder.findById(source, R.id.wrap);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361880' for field 'wrap' was not found. If this field binding is optional add '@Optional'.");
    }
    // Cast to the app's own drawer subclass, so the layout must use that class at this id, not a
    // plain SlidingDrawer.
    target.wrap = (WrappingSlidingDrawer) view;
    view = finder.findById(source, R.id.handle);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361882' for field 'handle' was not found. If this field binding is optional add '@Optional'.");
    }
    target.handle = (RelativeLayout) view;
    view = finder.findById(source, R.id.imgArrow);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361883' for field 'imgArrow' was not found. If this field binding is optional add '@Optional'.");
    }
    target.imgArrow = (ImageView) view;
  }

  /**
   * Clears exactly the thirteen fields inject assigns, so the target no longer holds those views;
   * ProductLoader, adapter and catalog fields are left alone.
   */
  public static void reset(com.jalraro.ktb.page.katalog.InteriorAct target) {
    target.mNormalImage = null;
    target.mBlurredImage = null;
    target.btnHome = null;
    target.btnBack = null;
    target.txtTitle = null;
    target.txtTitleDesc = null;
    target.txtDesc = null;
    target.txtCaption = null;
    target.lyBackground = null;
    target.gallery = null;
    target.wrap = null;
    target.handle = null;
    target.imgArrow = null;
  }
}
