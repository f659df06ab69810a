/*
 * Binds the title text view of a catalog row holder: inject looks the view up by id in the given
 * source through the finder and throws if it is absent, and reset clears the field again.
 */
package com.jalraro.ktb.adapter;

import android.view.View;

import butterknife.Views;

import com.jalraro.ktb.R;

public class DetailKatalogAdapter$CatalogItemViewHolder$$ViewInjector {
  public static void inject(Views.Finder finder, final DetailKatalogAdapter.CatalogItemViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.txtTitle);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361807' for field 'txtTitle' was not found. If this field binding is optional add '@Optional'.");
    }
    target.txtTitle = (android.widget.TextView) view;
  }

  public static void reset(DetailKatalogAdapter.CatalogItemViewHolder target) {
    target.txtTitle = null;
  }
}
