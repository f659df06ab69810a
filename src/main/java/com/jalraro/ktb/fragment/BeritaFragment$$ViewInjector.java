/*
 * Binds BeritaFragment's pull-to-refresh news list. inject finds the view by its id in the given
 * source and throws IllegalStateException when it is absent, and reset clears the field so the
 * fragment drops its view reference.
 */
package com.jalraro.ktb.fragment;

import android.view.View;

import butterknife.Views;

import com.jalraro.ktb.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class BeritaFragment$$ViewInjector {
  public static void inject(Views.Finder finder, BeritaFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.listNews);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361941' for field 'listKatalog' was not found. If this field binding is optional add '@Optional'.");
    }
    target.listKatalog = (PullToRefreshListView) view;
  }

  public static void reset(BeritaFragment target) {
    target.listKatalog = null;
  }
}
