/*
 * Binds the sixteen views of one dealer list row to the fields of
 * MapMarkerDealerAdapter.CatalogItemViewHolder. inject looks up each id in source, the inflated
 * row, through the given finder. It stops with an IllegalStateException that names the id and the
 * field as soon as one lookup returns null. Otherwise it casts the view and stores it on the
 * target. reset nulls the same sixteen fields, and the holder's constructor reaches inject through
 * Views.inject(this, v).
 */
package com.jalraro.ktb.adapter;

import android.view.View;

import butterknife.Views;

import com.jalraro.ktb.R;

public class MapMarkerDealerAdapter$CatalogItemViewHolder$$ViewInjector {
  /**
   * Fields are bound one by one in a fixed order, so if a later id is missing, the fields bound
   * before it stay set on the target when the exception is thrown.
   */
  public static void inject(Views.Finder finder, final MapMarkerDealerAdapter.CatalogItemViewHolder target, Object source) {
    View view;
    // The finder decides how source is searched; here source is the row view that the holder was
    // built from, and each of the sixteen ids must exist in that layout.
    view = finder.findById(source, R.id.txtTitle);
    if (view == null) {
      // The message holds the numeric resource id, not its name, with the field name beside it for
      // matching.
      throw new IllegalStateException("Required view with id '" + R.id.txtTitle + "' for field 'txtTitle' was not found. If this field binding is optional add '@Optional'.");
    }
    // The cast is unchecked at this point, so a view of another type under the same id fails with
    // ClassCastException instead of the IllegalStateException above.
    target.txtTitle = (android.widget.TextView) view;
    view = finder.findById(source, R.id.txtDesc);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.txtDesc + "' for field 'txtDesc' was not found. If this field binding is optional add '@Optional'.");
    }
    target.txtDesc = (android.widget.TextView) view;
    view = finder.findById(source, R.id.txtCaption);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.txtCaption + "' for field 'txtCaption' was not found. If this field binding is optional add '@Optional'.");
    }
    target.txtCaption = (android.widget.TextView) view;
    view = finder.findById(source, R.id.img_open_sunday);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.img_open_sunday + "' for field 'img_open_sunday' was not found. If this field binding is optional add '@Optional'.");
    }
    // Each of the seven facility icons is bound as an ImageView, and the adapter later switches
    // them between visible and hidden per dealer.
    target.img_open_sunday = (android.widget.ImageView) view;
    view = finder.findById(source, R.id.img_service);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.img_service + "' for field 'img_service' was not found. If this field binding is optional add '@Optional'.");
    }
    target.img_service = (android.widget.ImageView) view;
    view = finder.findById(source, R.id.img_sparepart);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.img_sparepart + "' for field 'img_sparepart' was not found. If this field binding is optional add '@Optional'.");
    }
    target.img_sparepart = (android.widget.ImageView) view;
    view = finder.findById(source, R.id.img_vehicle);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.img_vehicle + "' for field 'img_vehicle' was not found. If this field binding is optional add '@Optional'.");
    }
    target.img_vehicle = (android.widget.ImageView) view;
    view = finder.findById(source, R.id.img_branch);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.img_branch + "' for field 'img_branch' was not found. If this field binding is optional add '@Optional'.");
    }
    target.img_branch = (android.widget.ImageView) view;
    view = finder.findById(source, R.id.img_dealer);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.img_dealer + "' for field 'img_dealer' was not found. If this field binding is optional add '@Optional'.");
    }
    target.img_dealer = (android.widget.ImageView) view;
    view = finder.findById(source, R.id.img_outlet);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.img_outlet + "' for field 'img_outlet' was not found. If this field binding is optional add '@Optional'.");
    }
    target.img_outlet = (android.widget.ImageView) view;
    view = finder.findById(source, R.id.txtFax);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.txtFax + "' for field 'txtFax' was not found. If this field binding is optional add '@Optional'.");
    }
    target.txtFax = (android.widget.TextView) view;
    view = finder.findById(source, R.id.txtEmail);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.txtEmail + "' for field 'txtEmail' was not found. If this field binding is optional add '@Optional'.");
    }
    target.txtEmail = (android.widget.TextView) view;
    view = finder.findById(source, R.id.txtFacility);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.txtFacility + "' for field 'txtFacility' was not found. If this field binding is optional add '@Optional'.");
    }
    target.txtFacility = (android.widget.TextView) view;
    view = finder.findById(source, R.id.txtLatitude);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.txtLatitude + "' for field 'txtLatitude' was not found. If this field binding is optional add '@Optional'.");
    }
    target.txtLatitude = (android.widget.TextView) view;
    view = finder.findById(source, R.id.txtLongitude);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.txtLongitude + "' for field 'txtLongitude' was not found. If this field binding is optional add '@Optional'.");
    }
    target.txtLongitude = (android.widget.TextView) view;
    // The tooltip container's field name differs from its id, which is why the message names
    // mToolTipFrameLayout separately from activity_main_tooltip.
    view = finder.findById(source, R.id.activity_main_tooltip);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.activity_main_tooltip + "' for field 'mToolTipFrameLayout' was not found. If this field binding is optional add '@Optional'.");
    }
    // This is the layout into which the adapter's click handlers place tooltips for this row.
    target.mToolTipFrameLayout = (com.nhaarman.supertooltips.ToolTipRelativeLayout) view;
  }

  /**
   * Clears exactly the fields that inject sets, so the holder stops holding references to the
   * row's views.
   */
  public static void reset(MapMarkerDealerAdapter.CatalogItemViewHolder target) {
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
