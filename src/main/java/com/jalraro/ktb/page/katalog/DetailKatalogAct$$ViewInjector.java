/*
 * Binds nine views of a DetailKatalogAct to its fields and clears them again. inject looks up each
 * id through the Finder in source, throws when a view is absent, and casts the result to the
 * field's type. reset sets the same nine fields back to null. inject needs source to already hold
 * the layout with these ids, and reset is its counterpart for when the views are no longer used.
 */
package com.jalraro.ktb.page.katalog;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Views;

import com.jalraro.ktb.R;

public class DetailKatalogAct$$ViewInjector {
  /**
   * The single local view is reused for each lookup. Binding goes in order and a missing id stops
   * the method, so fields bound before it stay set and the rest keep their prior values.
   */
  public static void inject(Views.Finder finder, final DetailKatalogAct target, Object source) {
    View view;
    view = finder.findById(source, R.id.normal_image);
    // A null from the finder means this id is not in source; the message names the target field so
    // the broken binding can be traced.
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
          + "2131361849" + "' for field 'mNormalImage' was not found. If this field binding is optional add '@Optional'.");
    }
    // Each cast throws ClassCastException if the view found under the id is not of the field's
    // type; the same holds for every cast below.
    target.mNormalImage = (ImageView) view;
    view = finder.findById(source, R.id.blurred_image);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
          + "2131361876" + "' for field 'mBlurredImage' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mBlurredImage = (ImageView) view;
    view = finder.findById(source, R.id.btnHome);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
          + "2131361793" + "' for field 'btnHome' was not found. If this field binding is optional add '@Optional'.");
    }
    target.btnHome = (ImageButton) view;
    view = finder.findById(source, R.id.btnBack);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
          + "2131361792" + "' for field 'btnBack' was not found. If this field binding is optional add '@Optional'.");
    }
    target.btnBack = (ImageButton) view;
    view = finder.findById(source, R.id.list);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
          + "2131361845" + "' for field 'list' was not found. If this field binding is optional add '@Optional'.");
    }
    target.list = (ListView) view;
    view = finder.findById(source, R.id.lyBackground);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
          + "2131361794" + "' for field 'lyBackground' was not found. If this field binding is optional add '@Optional'.");
    }
    target.lyBackground = (RelativeLayout) view;
    view = finder.findById(source, R.id.progress);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
          + "2131361848" + "' for field 'progress' was not found. If this field binding is optional add '@Optional'.");
    }
    target.progress = (ProgressBar) view;
    view = finder.findById(source, R.id.txtCaption);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
          + "2131361847" + "' for field 'txtCaption' was not found. If this field binding is optional add '@Optional'.");
    }
    target.txtCaption = (TextView) view;
    view = finder.findById(source, R.id.txtTagLine);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
          + "2131361875" + "' for field 'txtTagLine' was not found. If this field binding is optional add '@Optional'.");
    }
    target.txtTagLine = (TextView) view;
  }

  /**
   * Clears exactly the fields inject sets and nothing else, so the target stops referring to those
   * views.
   */
  public static void reset(DetailKatalogAct target) {
    target.mNormalImage = null;
    target.mBlurredImage = null;
    target.btnHome = null;
    target.btnBack = null;
    target.list = null;
    target.lyBackground = null;
    target.progress = null;
    target.txtCaption = null;
    target.txtTagLine = null;
  }
}
