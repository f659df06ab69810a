/*
 * Binds the eleven widgets of the news-detail screen to the same-named fields of a DetailBeritaAct
 * (the progress bar goes into the field progress). inject asks the Finder for each id on the given
 * source, casts the view and stores it; reset nulls those fields again. DetailBeritaAct calls
 * Views.inject straight after setContentView, so these ids already exist in the layout it has just
 * set.
 */
package com.jalraro.ktb.page;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Views;

import com.jalraro.ktb.R;

public class DetailBeritaAct$$ViewInjector {
  /**
   * Looks up the fields one at a time, in a fixed order. The first id that is missing throws
   * IllegalStateException at once, so the fields before it stay set and the ones after it stay
   * unset. A view whose id matches but whose type differs from the field's makes the cast fail
   * with ClassCastException. Adding a field to DetailBeritaAct means adding a matching block here
   * and a matching null assignment in reset.
   */
  public static void inject(Views.Finder finder, final com.jalraro.ktb.page.DetailBeritaAct target, Object source) {
    View view;
    // One local is reused for every lookup; each result is checked for null before it is cast and
    // stored.
    view = finder.findById(source, R.id.webBerita);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361866' for field 'webBerita' was not found. If this field binding is optional add '@Optional'.");
    }
    target.webBerita = (WebView) view;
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
    view = finder.findById(source, R.id.btnBackBrowser);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361869' for field 'btnBackBrowser' was not found. If this field binding is optional add '@Optional'.");
    }
    target.btnBackBrowser = (ImageButton) view;
    view = finder.findById(source, R.id.btnShare);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361874' for field 'btnShare' was not found. If this field binding is optional add '@Optional'.");
    }
    target.btnShare = (ImageButton) view;
    view = finder.findById(source, R.id.btnFontSize);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361873' for field 'btnFontSize' was not found. If this field binding is optional add '@Optional'.");
    }
    target.btnFontSize = (ImageButton) view;
    view = finder.findById(source, R.id.btnBrowser);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361870' for field 'btnBrowser' was not found. If this field binding is optional add '@Optional'.");
    }
    target.btnBrowser = (ImageButton) view;
    view = finder.findById(source, R.id.btnNextNews);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361872' for field 'btnNextNews' was not found. If this field binding is optional add '@Optional'.");
    }
    target.btnNextNews = (ImageButton) view;
    view = finder.findById(source, R.id.btnPrevNews);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361871' for field 'btnPrevNews' was not found. If this field binding is optional add '@Optional'.");
    }
    target.btnPrevNews = (ImageButton) view;
    // The layout id is progressBar, but the field it fills is named progress, as the error text
    // says.
    view = finder.findById(source, R.id.progressBar);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361867' for field 'progress' was not found. If this field binding is optional add '@Optional'.");
    }
    target.progress = (ProgressBar) view;
  }

  /**
   * Clears the eleven fields that inject sets, so that the target no longer holds those views.
   * After this, any use of those fields before the next inject throws NullPointerException.
   */
  public static void reset(com.jalraro.ktb.page.DetailBeritaAct target) {
    target.webBerita = null;
    target.btnHome = null;
    target.btnBack = null;
    target.txtTitle = null;
    target.btnBackBrowser = null;
    target.btnShare = null;
    target.btnFontSize = null;
    target.btnBrowser = null;
    target.btnNextNews = null;
    target.btnPrevNews = null;
    target.progress = null;
  }
}
