/*
 * Binds the views of ExteriorAct's layout to its thirteen annotated fields and clears them again.
 * inject looks each id up through the given finder on the source object and casts the found view
 * to the field's type. If a view is missing, it stops with an IllegalStateException that names the
 * field. reset sets every one of those fields back to null. ExteriorAct calls inject through
 * Views.inject right after setContentView, so the layout's views exist to be found.
 */
package com.jalraro.ktb.page.katalog;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Views;

import com.jalraro.ktb.R;
import com.jalraro.ktb.view.WrappingSlidingDrawer;

public class ExteriorAct$$ViewInjector {
  /**
   * One local variable is reused for every lookup. A view that exists but has another class fails
   * at its cast with a ClassCastException. Any failure leaves the fields after it unassigned,
   * because the lookups run strictly in order.
   */
  public static void inject(Views.Finder finder, final com.jalraro.ktb.page.katalog.ExteriorAct target, Object source) {
    View view;
    view = finder.findById(source, R.id.btnHome);
    if (view == null) {
      // Each check runs before the assignment, so a missing view aborts the whole binding at once
      // instead of leaving a null field to fail later on first use.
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
    view = finder.findById(source, R.id.txtTitleDesc);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131361861" + "' for field 'txtTitleDesc' was not found. If this field binding is optional add '@Optional'.");
    }
    target.txtTitleDesc = (TextView) view;
    view = finder.findById(source, R.id.txtDesc);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131361879" + "' for field 'txtDesc' was not found. If this field binding is optional add '@Optional'.");
    }
    target.txtDesc = (TextView) view;
    view = finder.findById(source, R.id.lyDesc);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131361878" + "' for field 'lyDesc' was not found. If this field binding is optional add '@Optional'.");
    }
    target.lyDesc = (LinearLayout) view;
    view = finder.findById(source, R.id.txtCaption);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131361847" + "' for field 'txtCaption' was not found. If this field binding is optional add '@Optional'.");
    }
    target.txtCaption = (TextView) view;
    view = finder.findById(source, R.id.lyBackground);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131361794" + "' for field 'lyBackground' was not found. If this field binding is optional add '@Optional'.");
    }
    target.lyBackground = (RelativeLayout) view;
    view = finder.findById(source, R.id.gallery);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131361884" + "' for field 'gallery' was not found. If this field binding is optional add '@Optional'.");
    }
    target.gallery = (Gallery) view;
    view = finder.findById(source, R.id.wrap);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131361880" + "' for field 'wrap' was not found. If this field binding is optional add '@Optional'.");
    }
    // The drawer field is typed as the project's WrappingSlidingDrawer, so the layout view with
    // this id must be that class, not a plain SlidingDrawer.
    target.wrap = (WrappingSlidingDrawer) view;
    view = finder.findById(source, R.id.handle);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131361882" + "' for field 'handle' was not found. If this field binding is optional add '@Optional'.");
    }
    target.handle = (RelativeLayout) view;
    view = finder.findById(source, R.id.imgArrow);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131361883" + "' for field 'imgArrow' was not found. If this field binding is optional add '@Optional'.");
    }
    target.imgArrow = (ImageView) view;
    // Here the field name differs from the id name, which is why the message names pagerExterior
    // while the lookup uses pager_exterior.
    view = finder.findById(source, R.id.pager_exterior);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131361877" + "' for field 'pagerExterior' was not found. If this field binding is optional add '@Optional'.");
    }
    target.pagerExterior = (ViewPager) view;
  }

  /**
   * Drops the activity's references to all thirteen bound views, in the same order inject filled
   * them. Afterwards any use of these fields throws a NullPointerException until inject runs
   * again.
   */
  public static void reset(com.jalraro.ktb.page.katalog.ExteriorAct target) {
    target.btnHome = null;
    target.btnBack = null;
    target.txtTitle = null;
    target.txtTitleDesc = null;
    target.txtDesc = null;
    target.lyDesc = null;
    target.txtCaption = null;
    target.lyBackground = null;
    target.gallery = null;
    target.wrap = null;
    target.handle = null;
    target.imgArrow = null;
    target.pagerExterior = null;
  }
}
