/*
 * Binds the views of one dealer list row to the fields of a
 * MapMarkerDealerPoskoAdapter.CatalogItemViewHolder, and clears them again. inject looks up each
 * of the sixteen view ids through the supplied finder on the source object and casts each hit to
 * its field's type, stopping at the first id that is absent. reset nulls the same sixteen fields.
 * Any layout bound this way must therefore contain every one of these ids, or binding fails before
 * the holder is usable.
 */
package com.jalraro.ktb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Views;

import com.jalraro.ktb.R;
import com.nhaarman.supertooltips.ToolTipRelativeLayout;

public class MapMarkerDealerPoskoAdapter$CatalogItemViewHolder$$ViewInjector {
  /**
   * Lookups run in field order and reuse the single view variable. Each result is checked for null
   * before the cast, so a missing id raises IllegalStateException naming the field. A view of the
   * wrong type surfaces instead as a ClassCastException at the cast. Fields assigned before a
   * failure keep their values, so a half-bound holder is possible if the exception is caught.
   */
  public static void inject(Views.Finder finder, final MapMarkerDealerPoskoAdapter.CatalogItemViewHolder target, Object source) {
    View view;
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
    view = finder.findById(source, R.id.txtFax);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361863' for field 'txtFax' was not found. If this field binding is optional add '@Optional'.");
    }
    target.txtFax = (TextView) view;
    view = finder.findById(source, R.id.txtEmail);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361864' for field 'txtEmail' was not found. If this field binding is optional add '@Optional'.");
    }
    target.txtEmail = (TextView) view;
    view = finder.findById(source, R.id.txtFacility);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361865' for field 'txtFacility' was not found. If this field binding is optional add '@Optional'.");
    }
    target.txtFacility = (TextView) view;
    view = finder.findById(source, R.id.txtLatitude);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361979' for field 'txtLatitude' was not found. If this field binding is optional add '@Optional'.");
    }
    target.txtLatitude = (TextView) view;
    view = finder.findById(source, R.id.txtLongitude);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361980' for field 'txtLongitude' was not found. If this field binding is optional add '@Optional'.");
    }
    target.txtLongitude = (TextView) view;
    // The tooltip container is looked up under activity_main_tooltip but stored in
    // mToolTipFrameLayout, so the error message names the field rather than the id.
    view = finder.findById(source, R.id.activity_main_tooltip);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361977' for field 'mToolTipFrameLayout' was not found. If this field binding is optional add '@Optional'.");
    }
    // The cast is to the tooltip library's ToolTipRelativeLayout, which the adapter uses to show
    // tooltips anchored to the row's icons.
    target.mToolTipFrameLayout = (ToolTipRelativeLayout) view;
  }

  /**
   * Drops every reference taken by inject, so the holder no longer keeps the row's views
   * reachable. The views themselves are not touched. After this, any use of these fields through
   * the holder sees null.
   */
  public static void reset(MapMarkerDealerPoskoAdapter.CatalogItemViewHolder target) {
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
    target.txtFax = null;
    target.txtEmail = null;
    target.txtFacility = null;
    target.txtLatitude = null;
    target.txtLongitude = null;
    target.mToolTipFrameLayout = null;
  }
}
