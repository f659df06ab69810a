/*
 * Binds the single title text of a location-search row into its holder, throwing
 * IllegalStateException when the layout lacks that id; reset nulls the field again.
 */
package com.jalraro.ktb.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import com.jalraro.ktb.R;

public class SearchLocationAdapter$CatalogItemViewHolder$$ViewInjector {
  public static void inject(Views.Finder finder, final com.jalraro.ktb.adapter.SearchLocationAdapter.CatalogItemViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.txtTitle);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361807' for field 'txtTitle' was not found. If this field binding is optional add '@Optional'.");
    }
    // The cast throws ClassCastException if the found view is not a TextView.
    target.txtTitle = (TextView) view;
  }

  public static void reset(com.jalraro.ktb.adapter.SearchLocationAdapter.CatalogItemViewHolder target) {
    target.txtTitle = null;
  }
}
