/*
 * Binds the seven views a SpesifikasiAct needs, using the finder to look each id up in the given
 * source and assigning the result to the matching field on the target. Each lookup is required: a
 * missing view stops binding with an IllegalStateException. Otherwise the view is cast to the
 * field's type. reset undoes inject by nulling the same seven fields, so the target stops holding
 * the views.
 */
package com.jalraro.ktb.page.katalog;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Views;

import com.jalraro.ktb.R;
import com.jalraro.ktb.view.ObservableScrollView;

public class SpesifikasiAct$$ViewInjector {
  public static void inject(Views.Finder finder, final com.jalraro.ktb.page.katalog.SpesifikasiAct target, Object source) {
    View view;
    view = finder.findById(source, R.id.normal_image);
    // A failed lookup throws before its field is assigned, so the fields bound earlier stay set
    // and the later ones are left untouched.
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131361849" + "' for field 'mNormalImage' was not found. If this field binding is optional add '@Optional'.");
    }
    // The cast is unchecked at this point; a view with this id of another type fails with a
    // ClassCastException rather than the message above.
    target.mNormalImage = (ImageView) view;
    view = finder.findById(source, R.id.blurred_image);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131361876" + "' for field 'mBlurredImage' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mBlurredImage = (ImageView) view;
    view = finder.findById(source, R.id.btnHome);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131361793" + "' for field 'btnHome' was not found. If this field binding is optional add '@Optional'.");
    }
    target.btnHome = (ImageButton) view;
    view = finder.findById(source, R.id.btnBack);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131361792" + "' for field 'btnBack' was not found. If this field binding is optional add '@Optional'.");
    }
    target.btnBack = (ImageButton) view;
    view = finder.findById(source, R.id.txtTitle);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131361807" + "' for field 'txtTitle' was not found. If this field binding is optional add '@Optional'.");
    }
    target.txtTitle = (TextView) view;
    view = finder.findById(source, R.id.tabelSpesifikasi);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131361904" + "' for field 'tabelSpesifikasi' was not found. If this field binding is optional add '@Optional'.");
    }
    target.tabelSpesifikasi = (LinearLayout) view;
    view = finder.findById(source, R.id.scrollSpec);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131361903" + "' for field 'scrollSpec' was not found. If this field binding is optional add '@Optional'.");
    }
    target.scrollSpec = (ObservableScrollView) view;
  }

  /**
   * Clears exactly the fields inject assigns, so the activity drops its references to the view
   * hierarchy.
   */
  public static void reset(com.jalraro.ktb.page.katalog.SpesifikasiAct target) {
    target.mNormalImage = null;
    target.mBlurredImage = null;
    target.btnHome = null;
    target.btnBack = null;
    target.txtTitle = null;
    target.tabelSpesifikasi = null;
    target.scrollSpec = null;
  }
}
