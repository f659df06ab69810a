/*
 * Binds the eleven views of a DealerAdapter row to the fields of its CatalogItemViewHolder, and
 * clears them again. inject looks each view up by id in the given source through the finder. It
 * throws an IllegalStateException naming the field when a view is absent, and casts the view to
 * the field's declared type. reset nulls every field. The holder's constructor calls Views.inject,
 * which binds through this class, so a row layout lacking any of these ids fails as soon as a row
 * is first inflated.
 */
package com.jalraro.ktb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Views;

import com.jalraro.ktb.R;
import com.nhaarman.supertooltips.ToolTipRelativeLayout;

public class DealerAdapter$CatalogItemViewHolder$$ViewInjector {
  public static void inject(Views.Finder finder, final com.jalraro.ktb.adapter.DealerAdapter.CatalogItemViewHolder target, Object source) {
    View view;
    // Each lookup is checked before its cast. A missing view gives an IllegalStateException, while
    // a view of the wrong type gives a ClassCastException; in either case the fields already
    // assigned stay set.
    view = finder.findById(source, R.id.txtTitle);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361807' for field 'txtTitle' was not found. If this field binding is optional add '@Optional'.");
    }
    target.txtTitle = (TextView) view;
    
    view = finder.findById(source, R.id.txtDesc);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361879' for field 'txtDesc' was not found. If this field binding is optional add '@Optional'.");
    }
    target.txtDesc = (TextView) view;
    
    view = finder.findById(source, R.id.txtCaption);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361847' for field 'txtCaption' was not found. If this field binding is optional add '@Optional'.");
    }
    target.txtCaption = (TextView) view;
    
    view = finder.findById(source, R.id.img_open_sunday);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361856' for field 'img_open_sunday' was not found. If this field binding is optional add '@Optional'.");
    }
    target.img_open_sunday = (ImageView) view;
    
    view = finder.findById(source, R.id.img_service);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361857' for field 'img_service' was not found. If this field binding is optional add '@Optional'.");
    }
    target.img_service = (ImageView) view;
    
    view = finder.findById(source, R.id.img_sparepart);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361855' for field 'img_sparepart' was not found. If this field binding is optional add '@Optional'.");
    }
    target.img_sparepart = (ImageView) view;
    
    view = finder.findById(source, R.id.img_vehicle);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361854' for field 'img_vehicle' was not found. If this field binding is optional add '@Optional'.");
    }
    target.img_vehicle = (ImageView) view;
    
    // The branch, dealer and outlet icons are bound the same way; DealerAdapter's facility logic
    // shows or hides each of them per dealer.
    view = finder.findById(source, R.id.img_branch);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361858' for field 'img_branch' was not found. If this field binding is optional add '@Optional'.");
    }
    target.img_branch = (ImageView) view;
    
    view = finder.findById(source, R.id.img_dealer);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361859' for field 'img_dealer' was not found. If this field binding is optional add '@Optional'.");
    }
    target.img_dealer = (ImageView) view;
    
    view = finder.findById(source, R.id.img_outlet);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361860' for field 'img_outlet' was not found. If this field binding is optional add '@Optional'.");
    }
    target.img_outlet = (ImageView) view;
    
    // The tooltip container is looked up by a layout id that differs from its field name, so the
    // error message names the field while the lookup uses the layout id.
    view = finder.findById(source, R.id.activity_main_tooltip);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361977' for field 'mToolTipFrameLayout' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mToolTipFrameLayout = (ToolTipRelativeLayout) view;
    
  }

  /**
   * Drops every reference taken by inject, in the same field order. Nothing is checked, so it also
   * works on a holder that was never fully bound.
   */
  public static void reset(com.jalraro.ktb.adapter.DealerAdapter.CatalogItemViewHolder target) {
    target.txtTitle = null;
    target.txtDesc = null;
    target.txtCaption = null;
    target.img_open_sunday = null;
    target.img_service = null;
    target.img_sparepart = null;
    target.img_vehicle = null;
    target.img_branch = null;
    target.img_dealer = null;
    target.img_outlet = null;
    target.mToolTipFrameLayout = null;
  }
}
