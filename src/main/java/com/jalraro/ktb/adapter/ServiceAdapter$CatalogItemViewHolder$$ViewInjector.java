/*
 * Binds the four views of a service row (title and caption texts, call icon and a plain layout
 * view) into a ServiceAdapter holder. inject looks up each id in order through the finder and
 * throws IllegalStateException at the first missing one, with the earlier fields already set;
 * reset nulls all four.
 */
package com.jalraro.ktb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Views;

import com.jalraro.ktb.R;

public class ServiceAdapter$CatalogItemViewHolder$$ViewInjector {
  public static void inject(Views.Finder finder, final com.jalraro.ktb.adapter.ServiceAdapter.CatalogItemViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.txtTitle);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361807' for field 'txtTitle' was not found. If this field binding is optional add '@Optional'.");
    }
    target.txtTitle = (TextView) view;
    view = finder.findById(source, R.id.txtCaption);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361847' for field 'txtCaption' was not found. If this field binding is optional add '@Optional'.");
    }
    target.txtCaption = (TextView) view;
    // If the view found is of another type, the cast throws ClassCastException.
    view = finder.findById(source, R.id.imgCall);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361988' for field 'imgCall' was not found. If this field binding is optional add '@Optional'.");
    }
    target.imgCall = (ImageView) view;
    // lyTransparant is kept as a plain View, so no cast can fail for it, unlike the three typed
    // fields above.
    view = finder.findById(source, R.id.lyTransparant);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361986' for field 'lyTransparant' was not found. If this field binding is optional add '@Optional'.");
    }
    target.lyTransparant = view;
  }

  public static void reset(com.jalraro.ktb.adapter.ServiceAdapter.CatalogItemViewHolder target) {
    target.txtTitle = null;
    target.txtCaption = null;
    target.imgCall = null;
    target.lyTransparant = null;
  }
}
