/*
 * Binds the WebView and ProgressBar of EventWebViewFragment from an inflated view and throws
 * IllegalStateException when either id is missing. reset nulls both fields. No listeners are
 * attached here.
 */
package com.jalraro.ktb.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Views;

import com.jalraro.ktb.R;

public class EventWebViewFragment$$ViewInjector {
  public static void inject(Views.Finder finder, EventWebViewFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.webEvent);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361929' for field 'wevEvent' was not found. If this field binding is optional add '@Optional'.");
    }
    target.wevEvent = (WebView) view;
    view = finder.findById(source, R.id.progressBar);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361867' for field 'progress' was not found. If this field binding is optional add '@Optional'.");
    }
    target.progress = (ProgressBar) view;
  }

  /**
   * Clears both references so the fragment no longer holds the views.
   */
  public static void reset(EventWebViewFragment target) {
    target.wevEvent = null;
    target.progress = null;
  }
}
