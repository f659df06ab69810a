/*
 * Fills ColorAct's six view fields through the given finder and nulls the same six in reset. A
 * missing id throws IllegalStateException naming the first field that was not found, and fields
 * bound before it stay set.
 */
package com.jalraro.ktb.page.katalog;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Views;

import com.jalraro.ktb.R;

public class ColorAct$$ViewInjector {

  public static void inject(Views.Finder finder, final ColorAct target, Object source) {

    View view;

    view = finder.findById(source, R.id.normal_image);

    if (view == null) {

      throw new IllegalStateException(
          "Required view with id '2131361849' for field 'mNormalImage' was not found. If this field binding is optional add '@Optional'."
      );
    }

    target.mNormalImage = (ImageView) view;

    // The grid is bound to the GridView type, so the layout must declare a GridView under
    // gridColor.
    view = finder.findById(source, R.id.gridColor);

    if (view == null) {

      throw new IllegalStateException(
          "Required view with id '2131361850' for field 'gridColor' was not found. If this field binding is optional add '@Optional'."
      );
    }

    target.gridColor = (GridView) view;

    view = finder.findById(source, R.id.btnHome);

    if (view == null) {

      throw new IllegalStateException(
          "Required view with id '2131361793' for field 'btnHome' was not found. If this field binding is optional add '@Optional'."
      );
    }

    target.btnHome = (ImageButton) view;

    view = finder.findById(source, R.id.btnBack);

    if (view == null) {

      throw new IllegalStateException(
          "Required view with id '2131361792' for field 'btnBack' was not found. If this field binding is optional add '@Optional'."
      );
    }

    target.btnBack = (ImageButton) view;

    view = finder.findById(source, R.id.txtTitle);

    if (view == null) {

      throw new IllegalStateException(
          "Required view with id '2131361807' for field 'txtTitle' was not found. If this field binding is optional add '@Optional'."
      );
    }

    target.txtTitle = (TextView) view;

    // progress is bound last; ColorAct tints its drawable right after inject returns, so it must
    // be present by then.
    view = finder.findById(source, R.id.progress);

    if (view == null) {

      throw new IllegalStateException(
          "Required view with id '2131361848' for field 'progress' was not found. If this field binding is optional add '@Optional'."
      );
    }

    target.progress = (ProgressBar) view;
  }

  /**
   * Nulls only the six bound fields. The adapter, loader and catalog in ColorAct are left as they
   * are.
   */
  public static void reset(ColorAct target) {

    target.mNormalImage = null;
    target.gridColor = null;
    target.btnHome = null;
    target.btnBack = null;
    target.txtTitle = null;
    target.progress = null;
  }
}
