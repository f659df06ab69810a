/*
 * Binds the three header views a TestDriveAct uses, looking up each id in the source through the
 * finder, casting it and assigning it to the target's field. A missing view stops binding with an
 * IllegalStateException, leaving earlier fields set. reset nulls the same three fields.
 */
package com.jalraro.ktb.page.katalog;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Views;

import com.jalraro.ktb.R;

public class TestDriveAct$$ViewInjector {
  public static void inject(Views.Finder finder, final com.jalraro.ktb.page.katalog.TestDriveAct target, Object source) {
    View view;
    view = finder.findById(source, R.id.btnHome);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131361793" + "' for field 'btnHome' was not found. If this field binding is optional add '@Optional'.");
    }
    target.btnHome = (ImageButton) view;
    view = finder.findById(source, R.id.btnBack);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131361792" + "' for field 'btnBack' was not found. If this field binding is optional add '@Optional'.");
    }
    target.btnBack = (ImageButton) view;
    view = finder.findById(source, R.id.txtTitle);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131361807" + "' for field 'txtTitle' was not found. If this field binding is optional add '@Optional'.");
    }
    target.txtTitle = (TextView) view;
  }

  /**
   * Clears exactly the fields inject assigns.
   */
  public static void reset(com.jalraro.ktb.page.katalog.TestDriveAct target) {
    target.btnHome = null;
    target.btnBack = null;
    target.txtTitle = null;
  }
}
