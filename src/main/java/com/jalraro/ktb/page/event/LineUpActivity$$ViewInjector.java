/*
 * Binds LineUpActivity's progressBar, listView and relHeader fields to the views with matching ids
 * in source, and reset clears them again. Lookups run in field order, and the first missing view
 * throws an IllegalStateException that names the field, so the fields after it stay unset.
 */
package com.jalraro.ktb.page.event;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Views;

import com.jalraro.ktb.R;

public class LineUpActivity$$ViewInjector {
  public static void inject(Views.Finder finder, final LineUpActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.progress);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131361848"
          + "' for field 'progressBar' was not found. If this field binding is optional add '@Optional'.");
    }
    target.progressBar = (ProgressBar) view;
    view = finder.findById(source, R.id.listLineUp);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131361886"
          + "' for field 'listView' was not found. If this field binding is optional add '@Optional'.");
    }
    target.listView = (ListView) view;
    view = finder.findById(source, R.id.lyBackground);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131361794"
          + "' for field 'relHeader' was not found. If this field binding is optional add '@Optional'.");
    }
    target.relHeader = (RelativeLayout) view;
  }

  /**
   * Nulling the fields drops the activity's references to its views.
   */
  public static void reset(LineUpActivity target) {
    target.progressBar = null;
    target.listView = null;
    target.relHeader = null;
  }
}
