/*
 * Binds the six view fields of a SearchLocationAct to views found in a source, and clears them
 * again. inject fetches each id through the finder, throws IllegalStateException with the field's
 * name when the lookup yields no view, and casts the result to the declared widget type. reset
 * nulls the same six fields.
 */
package com.jalraro.ktb.page.dealer;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Views;

import com.jalraro.ktb.R;

public class SearchLocationAct$$ViewInjector {
  /**
   * SearchLocationAct.onCreate uses every one of these fields right after injection, so each must
   * be bound. Fields are set in order, so a failure part way leaves only the earlier ones
   * assigned, and a wrongly typed view under an id throws ClassCastException.
   */
  public static void inject(Views.Finder finder, final com.jalraro.ktb.page.dealer.SearchLocationAct target, Object source) {
    View view;
    view = finder.findById(source, R.id.inpSearch);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361844' for field 'inpSearch' was not found. If this field binding is optional add '@Optional'.");
    }
    target.inpSearch = (EditText) view;
    view = finder.findById(source, R.id.listSearch);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361902' for field 'listSearch' was not found. If this field binding is optional add '@Optional'.");
    }
    target.listSearch = (ListView) view;
    view = finder.findById(source, R.id.lyLocation);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361900' for field 'lyLocation' was not found. If this field binding is optional add '@Optional'.");
    }
    target.lyLocation = (RelativeLayout) view;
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
  }

  /**
   * Clears each reference inject assigned, in the same order; the target's fields read null
   * afterwards.
   */
  public static void reset(com.jalraro.ktb.page.dealer.SearchLocationAct target) {
    target.inpSearch = null;
    target.listSearch = null;
    target.lyLocation = null;
    target.btnHome = null;
    target.btnBack = null;
    target.txtTitle = null;
  }
}
