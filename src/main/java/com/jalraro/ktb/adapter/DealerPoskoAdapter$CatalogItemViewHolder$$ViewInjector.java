/*
 * Binds the eleven views of one DealerPoskoAdapter list row to the fields of its
 * CatalogItemViewHolder, and clears them again. inject looks up each id in turn through the Finder
 * on the source object. It stops with an IllegalStateException at the first id the source does not
 * contain, and otherwise casts the found view to the field's type. The holder's constructor calls
 * Views.inject(this, v), which ButterKnife routes here, so every id below must exist in the row
 * layout the adapter inflates, including the tooltip container.
 */
package com.jalraro.ktb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Views;

import com.jalraro.ktb.R;
import com.nhaarman.supertooltips.ToolTipRelativeLayout;

public class DealerPoskoAdapter$CatalogItemViewHolder$$ViewInjector {
  /**
   * source is the inflated row view the holder was built from. Fields are assigned in the order
   * below, so when a later id is missing, the earlier fields are already set as the exception
   * propagates.
   */
  public static void inject(Views.Finder finder, DealerPoskoAdapter.CatalogItemViewHolder target, Object source) {
    View view;
    
    // The message embeds the resource id and the field name; for example, it names 'txtTitle' when
    // the title view is absent from the row layout.
    view = finder.findById(source, R.id.txtTitle);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" +
          R.id.txtTitle + "' for field 'txtTitle' was not found. If this field binding is optional" +
          " add '@Optional'.");
    }
    target.txtTitle = (TextView) view;
    
    view = finder.findById(source, R.id.txtDesc);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" +
          R.id.txtDesc + "' for field 'txtDesc' was not found. If this field binding is optional" +
          " add '@Optional'.");
    }
    target.txtDesc = (TextView) view;
    
    view = finder.findById(source, R.id.txtCaption);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" +
          R.id.txtCaption + "' for field 'txtCaption' was not found. If this field binding is optional" +
          " add '@Optional'.");
    }
    target.txtCaption = (TextView) view;
    
    view = finder.findById(source, R.id.img_open_sunday);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" +
          R.id.img_open_sunday + "' for field 'img_open_sunday' was not found. If this field binding is optional" +
          " add '@Optional'.");
    }
    // Each cast assumes the layout declares that id on an ImageView or a subclass; any other view
    // type fails with ClassCastException instead of the message above.
    target.img_open_sunday = (ImageView) view;
    
    view = finder.findById(source, R.id.img_service);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" +
          R.id.img_service + "' for field 'img_service' was not found. If this field binding is optional" +
          " add '@Optional'.");
    }
    target.img_service = (ImageView) view;
    
    view = finder.findById(source, R.id.img_sparepart);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" +
          R.id.img_sparepart + "' for field 'img_sparepart' was not found. If this field binding is optional" +
          " add '@Optional'.");
    }
    target.img_sparepart = (ImageView) view;
    
    view = finder.findById(source, R.id.img_vehicle);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" +
          R.id.img_vehicle + "' for field 'img_vehicle' was not found. If this field binding is optional" +
          " add '@Optional'.");
    }
    target.img_vehicle = (ImageView) view;
    
    view = finder.findById(source, R.id.img_branch);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" +
          R.id.img_branch + "' for field 'img_branch' was not found. If this field binding is optional" +
          " add '@Optional'.");
    }
    target.img_branch = (ImageView) view;
    
    view = finder.findById(source, R.id.img_dealer);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" +
          R.id.img_dealer + "' for field 'img_dealer' was not found. If this field binding is optional" +
          " add '@Optional'.");
    }
    target.img_dealer = (ImageView) view;
    
    view = finder.findById(source, R.id.img_outlet);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" +
          R.id.img_outlet + "' for field 'img_outlet' was not found. If this field binding is optional" +
          " add '@Optional'.");
    }
    target.img_outlet = (ImageView) view;
    
    // The field name differs from the id here, so the message names 'mToolTipFrameLayout'. The row
    // layout must contain this id as a ToolTipRelativeLayout, because the adapter's click handlers
    // show tooltips through it.
    view = finder.findById(source, R.id.activity_main_tooltip);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" +
          R.id.activity_main_tooltip + "' for field 'mToolTipFrameLayout' was not found. If this field binding is optional" +
          " add '@Optional'.");
    }
    target.mToolTipFrameLayout = (ToolTipRelativeLayout) view;
  }

  /**
   * Sets all eleven fields assigned by inject back to null, so the holder no longer references the
   * row's views; any use of those fields then throws NullPointerException until inject runs again.
   */
  public static void reset(DealerPoskoAdapter.CatalogItemViewHolder target) {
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
