/*
 * Binds the home screen's views to the matching fields of a HomeAct and clears them again. inject
 * looks up each id through the given finder in a fixed order and stops with an
 * IllegalStateException at the first missing view, while reset sets every bound field back to
 * null. Each view is cast to its field's widget type, so a view of another type fails with
 * ClassCastException.
 */
package com.jalraro.ktb;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Views;

public class HomeAct$$ViewInjector
{
  /**
   * The finder decides how an id is resolved against source. Fields are assigned one by one, so a
   * missing view leaves the fields before it already set and those after it unchanged.
   */
  public static void inject(Views.Finder finder, HomeAct target, Object source)
  {
    // The same local is reused for every lookup, and each result is checked for null before its
    // cast and assignment.
    View view = finder.findById(source, R.id.btnHome);
    if (view == null)
      throw new IllegalStateException("Required view with id '2131361793' for field 'btnHome' was not found. If this field binding is optional add '@Optional'.");
    // The field is written directly from this class, so it cannot be private in HomeAct.
    target.btnHome = ((ImageButton)view);
    view = finder.findById(source, R.id.txtTitle);
    if (view == null)
      throw new IllegalStateException("Required view with id '2131361807' for field 'txtTitle' was not found. If this field binding is optional add '@Optional'.");
    target.txtTitle = ((TextView)view);
    view = finder.findById(source, R.id.lyBackground);
    if (view == null)
      throw new IllegalStateException("Required view with id '2131361794' for field 'lyBackground' was not found. If this field binding is optional add '@Optional'.");
    // The layout must declare this id on a RelativeLayout or a subclass of it, or the cast fails.
    target.lyBackground = ((RelativeLayout)view);
    view = finder.findById(source, R.id.linMenu);
    if (view == null)
      throw new IllegalStateException("Required view with id '2131361940' for field 'linMenu' was not found. If this field binding is optional add '@Optional'.");
    // Likewise this id must belong to a LinearLayout or a subclass of it.
    target.linMenu = ((LinearLayout)view);
    view = finder.findById(source, R.id.menuKatalog);
    if (view == null)
      throw new IllegalStateException("Required view with id '2131361799' for field 'menuKatalog' was not found. If this field binding is optional add '@Optional'.");
    target.menuKatalog = ((Button)view);
    view = finder.findById(source, R.id.menuProgramSpesial);
    if (view == null)
      throw new IllegalStateException("Required view with id '2131361800' for field 'menuProgramSpesial' was not found. If this field binding is optional add '@Optional'.");
    target.menuProgramSpesial = ((Button)view);
    view = finder.findById(source, R.id.menuBerita);
    if (view == null)
      throw new IllegalStateException("Required view with id '2131361795' for field 'menuBerita' was not found. If this field binding is optional add '@Optional'.");
    target.menuBerita = ((Button)view);
    view = finder.findById(source, R.id.menuServices);
    if (view == null)
      throw new IllegalStateException("Required view with id '2131361801' for field 'menuServices' was not found. If this field binding is optional add '@Optional'.");
    target.menuServices = ((Button)view);
    view = finder.findById(source, R.id.menuDealer);
    if (view == null)
      throw new IllegalStateException("Required view with id '2131361796' for field 'menuDealer' was not found. If this field binding is optional add '@Optional'.");
    target.menuDealer = ((Button)view);
    view = finder.findById(source, R.id.menuSettings);
    if (view == null)
      throw new IllegalStateException("Required view with id '2131361802' for field 'menuSettings' was not found. If this field binding is optional add '@Optional'.");
    target.menuSettings = ((Button)view);
    view = finder.findById(source, R.id.menuTestDrive);
    if (view == null)
      throw new IllegalStateException("Required view with id '2131361803' for field 'menuTestDrive' was not found. If this field binding is optional add '@Optional'.");
    target.menuTestDrive = ((Button)view);
    // The id menuWebKTB binds to the field menuWebKtb, so the id and the field name differ in
    // case.
    view = finder.findById(source, R.id.menuWebKTB);
    if (view == null)
      throw new IllegalStateException("Required view with id '2131361805' for field 'menuWebKtb' was not found. If this field binding is optional add '@Optional'.");
    target.menuWebKtb = ((Button)view);
    view = finder.findById(source, R.id.menuFacebook);
    if (view == null)
      throw new IllegalStateException("Required view with id '2131361797' for field 'menuFacebook' was not found. If this field binding is optional add '@Optional'.");
    target.menuFacebook = ((Button)view);
    view = finder.findById(source, R.id.menuTwitter);
    if (view == null)
      throw new IllegalStateException("Required view with id '2131361804' for field 'menuTwitter' was not found. If this field binding is optional add '@Optional'.");
    target.menuTwitter = ((Button)view);
    // This is the last binding; once it succeeds, all fifteen fields of the target hold views.
    view = finder.findById(source, R.id.menuIims);
    if (view == null)
      throw new IllegalStateException("Required view with id '" + R.id.menuIims + "' for field 'menuIims' was not found. If this field binding is optional add '@Optional'.");
    target.menuIims = ((Button)view);
  }

  /**
   * Drops every reference that inject set, in the same order, so the target no longer holds the
   * views; nothing is looked up, so a missing view cannot make this fail.
   */
  public static void reset(HomeAct target)
  {
    target.btnHome = null;
    target.txtTitle = null;
    target.lyBackground = null;
    target.linMenu = null;
    target.menuKatalog = null;
    target.menuProgramSpesial = null;
    target.menuBerita = null;
    target.menuServices = null;
    target.menuDealer = null;
    target.menuSettings = null;
    target.menuTestDrive = null;
    target.menuWebKtb = null;
    target.menuFacebook = null;
    target.menuTwitter = null;
    target.menuIims = null;
  }
}
