/*
 * Binds the header and footer image views of EventFragment from an inflated view and routes taps
 * on them to the fragment's onHeader and onFooter methods, while reset clears the two fields
 * again. For each id, inject looks the view up through the supplied finder, throws
 * IllegalStateException when it is absent, then casts and stores it and attaches a click listener.
 * inject must therefore run before the fragment reads imgHeader or imgFooter.
 */
package com.jalraro.ktb.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Views;

import com.jalraro.ktb.R;

public class EventFragment$$ViewInjector {
  public static void inject(Views.Finder finder, final EventFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.imgHeader);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361920' for field 'imgHeader' was not found. If this field binding is optional add '@Optional'.");
    }
    target.imgHeader = (ImageView) view;
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361920' for method 'onHeader' was not found. If this method binding is optional add '@Optional'.");
    }
    // The anonymous listener captures target, so taps keep calling the same fragment instance for
    // as long as the view holds this listener.
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
        View view) {
        target.onHeader(
          );
      }
    });
    // view is reused for the footer lookup; the header listener is already attached to the header
    // view and is unaffected.
    view = finder.findById(source, R.id.imgFooter);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361928' for field 'imgFooter' was not found. If this field binding is optional add '@Optional'.");
    }
    target.imgFooter = (ImageView) view;
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361928' for method 'onFooter' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
        View view) {
        target.onFooter(
          );
      }
    });
  }

  /**
   * reset nulls only the two fields and leaves the click listeners attached to the views.
   */
  public static void reset(EventFragment target) {
    target.imgHeader = null;
    target.imgFooter = null;
  }
}
