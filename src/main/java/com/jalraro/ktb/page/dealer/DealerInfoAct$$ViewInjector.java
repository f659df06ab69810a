/*
 * Binds the sixteen view fields of a DealerInfoAct to views found in a source, and clears them
 * again. inject looks up each layout id through the given finder and throws an
 * IllegalStateException naming the field when an id yields no view. Otherwise it casts the found
 * view to the field's declared type. Butter Knife's Views.inject, called from
 * DealerInfoAct.onCreate after setContentView, is what reaches inject, and reset sets the same
 * sixteen fields back to null.
 */
package com.jalraro.ktb.page.dealer;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Views;

import com.jalraro.ktb.R;

/**
 * Holds no state; both methods are static and act only on the target passed in.
 */
public class DealerInfoAct$$ViewInjector {
  /**
   * Fields are assigned one by one in this order, so if a lookup throws part way, the fields
   * before it are already set and the rest keep their old values. Each cast throws
   * ClassCastException when the view under that id is of another type, for example if txtTitle's
   * id belonged to an ImageView. Every binding here is required; none is skipped when its view is
   * missing.
   */
  public static void inject(Views.Finder finder, final com.jalraro.ktb.page.dealer.DealerInfoAct target, Object source) {
    // One reused variable; each lookup overwrites it just before its null check, so every check
    // refers to the lookup directly above it.
    View view;
    view = finder.findById(source, R.id.txtTitle);
    // A missing view stops binding at this point, so txtTitle and every field after it keep
    // whatever value they had.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361807' for field 'txtTitle' was not found. If this field binding is optional add '@Optional'.");
    }
    target.txtTitle = (TextView) view;
    view = finder.findById(source, R.id.txtPhone);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361862' for field 'txtPhone' was not found. If this field binding is optional add '@Optional'.");
    }
    target.txtPhone = (TextView) view;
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
    view = finder.findById(source, R.id.txtTitleDesc);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361861' for field 'txtTitleDesc' was not found. If this field binding is optional add '@Optional'.");
    }
    target.txtTitleDesc = (TextView) view;
    view = finder.findById(source, R.id.txtFacility);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361865' for field 'txtFacility' was not found. If this field binding is optional add '@Optional'.");
    }
    target.txtFacility = (TextView) view;
    view = finder.findById(source, R.id.txtCaption);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361847' for field 'txtCaption' was not found. If this field binding is optional add '@Optional'.");
    }
    target.txtCaption = (TextView) view;
    view = finder.findById(source, R.id.img_open_sunday);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361856' for field 'img_open_sunday' was not found. If this field binding is optional add '@Optional'.");
    }
    // From here the seven facility icons are bound as ImageView; the order differs from the field
    // order in DealerInfoAct, which does not matter because each is found by its own id.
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
    view = finder.findById(source, R.id.btnHome);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361793' for field 'btnHome' was not found. If this field binding is optional add '@Optional'.");
    }
    // DealerInfoAct needs both buttons non-null, since its onCreate calls methods on them right
    // after injection.
    target.btnHome = (ImageButton) view;
    view = finder.findById(source, R.id.btnBack);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361792' for field 'btnBack' was not found. If this field binding is optional add '@Optional'.");
    }
    target.btnBack = (ImageButton) view;
  }

  /**
   * Drops the target's references to all sixteen views, matching inject field for field; any later
   * use of those fields in the target throws NullPointerException.
   */
  public static void reset(com.jalraro.ktb.page.dealer.DealerInfoAct target) {
    target.txtTitle = null;
    target.txtPhone = null;
    target.txtFax = null;
    target.txtEmail = null;
    target.txtTitleDesc = null;
    target.txtFacility = null;
    target.txtCaption = null;
    target.img_open_sunday = null;
    target.img_service = null;
    target.img_sparepart = null;
    target.img_vehicle = null;
    target.img_branch = null;
    target.img_dealer = null;
    target.img_outlet = null;
    target.btnHome = null;
    target.btnBack = null;
  }
}
