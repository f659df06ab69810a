/*
 * Binds TestDriveFragment's widget fields to views found in an inflated layout, and unbinds them
 * again. inject looks up each resource id through the given finder on the source, fails fast with
 * an IllegalStateException naming the field if a view is absent, and casts each hit to the field's
 * widget type. reset sets the same nineteen fields back to null. Butter Knife's Views.inject,
 * called from TestDriveFragment.onCreateView, is how the fragment reaches this class, so that call
 * must come before any field is used.
 */
package com.jalraro.ktb.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Views;

import com.jalraro.ktb.R;

/**
 * Needs package access to TestDriveFragment's fields, so it must stay in the same package and the
 * fields must not become private.
 */
public class TestDriveFragment$$ViewInjector {
  /**
   * Lookups run one field at a time in a fixed order, so if a view is missing partway through, the
   * fields assigned before it stay set and the rest stay untouched when the exception leaves.
   */
  public static void inject(Views.Finder finder, final TestDriveFragment target, Object source) {
    // One local variable is reused for every lookup; each result is checked and stored before the
    // next lookup overwrites it.
    View view;
    view = finder.findById(source, R.id.inpAlamat);
    // Every binding is required: a null from the finder throws instead of leaving the field null,
    // so a layout missing any of these ids fails right at injection rather than later on first
    // use.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361950' for field 'inpAlamat' was not found. If this field binding is optional add '@Optional'.");
    }
    // The cast matches the field's declared type; a layout that uses a different widget class for
    // this id throws ClassCastException here.
    target.inpAlamat = (EditText) view;
    view = finder.findById(source, R.id.inpEmail);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361953' for field 'inpEmail' was not found. If this field binding is optional add '@Optional'.");
    }
    target.inpEmail = (EditText) view;
    view = finder.findById(source, R.id.inpModelMobil);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361955' for field 'inpModelMobil' was not found. If this field binding is optional add '@Optional'.");
    }
    target.inpModelMobil = (EditText) view;
    view = finder.findById(source, R.id.inpKota);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361951' for field 'inpKota' was not found. If this field binding is optional add '@Optional'.");
    }
    target.inpKota = (EditText) view;
    view = finder.findById(source, R.id.inpTelepon);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361952' for field 'inpTelepon' was not found. If this field binding is optional add '@Optional'.");
    }
    target.inpTelepon = (EditText) view;
    // The date fields are Buttons whose text holds the chosen date, so they bind as Button and not
    // as a text input.
    view = finder.findById(source, R.id.btnTglLahir);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361949' for field 'btnTglLahir' was not found. If this field binding is optional add '@Optional'.");
    }
    target.btnTglLahir = (Button) view;
    view = finder.findById(source, R.id.btnTglPil1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361960' for field 'btnTglPil1' was not found. If this field binding is optional add '@Optional'.");
    }
    target.btnTglPil1 = (Button) view;
    view = finder.findById(source, R.id.btnTglPil2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361961' for field 'btnTglPil2' was not found. If this field binding is optional add '@Optional'.");
    }
    target.btnTglPil2 = (Button) view;
    view = finder.findById(source, R.id.btnTglPil3);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361962' for field 'btnTglPil3' was not found. If this field binding is optional add '@Optional'.");
    }
    target.btnTglPil3 = (Button) view;
    view = finder.findById(source, R.id.inpNama);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361946' for field 'inpNama' was not found. If this field binding is optional add '@Optional'.");
    }
    target.inpNama = (EditText) view;
    // Spinners get their adapters later in the fragment; here they are only located and stored.
    view = finder.findById(source, R.id.spinKendaraan);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361954' for field 'spinKendaraan' was not found. If this field binding is optional add '@Optional'.");
    }
    target.spinKendaraan = (Spinner) view;
    view = finder.findById(source, R.id.spinJenisMobil);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361958' for field 'spinJenisMobil' was not found. If this field binding is optional add '@Optional'.");
    }
    target.spinJenisMobil = (Spinner) view;
    view = finder.findById(source, R.id.btnDealerTujuan);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361959' for field 'btnDealerTujuan' was not found. If this field binding is optional add '@Optional'.");
    }
    target.btnDealerTujuan = (Button) view;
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
    view = finder.findById(source, R.id.btnKirim);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361964' for field 'btnKirim' was not found. If this field binding is optional add '@Optional'.");
    }
    target.btnKirim = (Button) view;
    view = finder.findById(source, R.id.spinCarType);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361963' for field 'spinCarType' was not found. If this field binding is optional add '@Optional'.");
    }
    target.spinCarType = (Spinner) view;
    // Only one RadioButton of each pair is bound; the fragment reads the other choice as the
    // unchecked state of this one.
    view = finder.findById(source, R.id.radioPria);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361947' for field 'radioPria' was not found. If this field binding is optional add '@Optional'.");
    }
    target.radioPria = (RadioButton) view;
    view = finder.findById(source, R.id.radioYa);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131361956' for field 'radioYa' was not found. If this field binding is optional add '@Optional'.");
    }
    target.radioYa = (RadioButton) view;
  }

  /**
   * Drops every reference set by inject so the fragment no longer holds the views; any field
   * access after this and before the next inject sees null.
   */
  public static void reset(TestDriveFragment target) {
    target.inpAlamat = null;
    target.inpEmail = null;
    target.inpModelMobil = null;
    target.inpKota = null;
    target.inpTelepon = null;
    target.btnTglLahir = null;
    target.btnTglPil1 = null;
    target.btnTglPil2 = null;
    target.btnTglPil3 = null;
    target.inpNama = null;
    target.spinKendaraan = null;
    target.spinJenisMobil = null;
    target.btnDealerTujuan = null;
    target.txtTitle = null;
    target.txtCaption = null;
    target.btnKirim = null;
    target.spinCarType = null;
    target.radioPria = null;
    target.radioYa = null;
  }
}
