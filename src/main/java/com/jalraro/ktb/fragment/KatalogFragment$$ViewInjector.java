/*
 * Binds the pull-to-refresh catalog list of KatalogFragment and throws IllegalStateException when
 * the id is missing; reset nulls the field.
 */
package com.jalraro.ktb.fragment;

import android.view.View;

import butterknife.Views;

import com.jalraro.ktb.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * inject must run before the fragment reads listKatalog.
 */
public class KatalogFragment$$ViewInjector {
  public static void inject(Views.Finder finder, KatalogFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.listKatalog);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361939' for field 'listKatalog' was not found. If this field binding is optional add '@Optional'.");
    }
    target.listKatalog = (PullToRefreshListView) view;
  }

  public static void reset(KatalogFragment target) {
    target.listKatalog = null;
  }
}
