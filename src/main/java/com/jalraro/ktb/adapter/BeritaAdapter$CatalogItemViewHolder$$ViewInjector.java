/*
 * Binds the five views of a BeritaAdapter.CatalogItemViewHolder. inject finds txtTitle, txtDesc,
 * txtCaption, img and progress in the given source, casts each to its widget type and assigns it
 * to the matching field. reset sets all five fields to null. Views.inject is called at the start
 * of the holder's constructor and reaches this class, so these fields are set before the
 * constructor tints the progress bar.
 */
package com.jalraro.ktb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Views;

import com.jalraro.ktb.R;

public class BeritaAdapter$CatalogItemViewHolder$$ViewInjector
{
    public static void inject(Views.Finder finder, final BeritaAdapter.CatalogItemViewHolder target, Object source)
    {
        View view;
        view = finder.findById(source, R.id.txtTitle);
        // Every lookup is required: the first missing view throws IllegalStateException and leaves
        // later fields unassigned, and a view of a different type fails its cast.
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '2131361807' for field 'txtTitle' "
                    + "was not found. If this field binding is optional add '@Optional'.");
        }
        else
        {
            target.txtTitle =(TextView) view;
        }
        view = finder.findById(source, R.id.txtDesc);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '2131361879' for field 'txtDesc' "
                    + "was not found. If this field binding is optional add '@Optional'.");
        }
        else
        {
            target.txtDesc =(TextView) view;
        }
        view = finder.findById(source, R.id.txtCaption);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '2131361847' for field 'txtCaption' "
                    + "was not found. If this field binding is optional add '@Optional'.");
        }
        else
        {
            target.txtCaption =(TextView) view;
        }
        view = finder.findById(source, R.id.img);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '2131361971' for field 'img' "
                    + "was not found. If this field binding is optional add '@Optional'.");
        }
        else
        {
            target.img =(ImageView) view;
        }
        // progress must be bound here because the holder's constructor dereferences it right after
        // injection.
        view = finder.findById(source, R.id.progress);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '2131361848' for field 'progress' "
                    + "was not found. If this field binding is optional add '@Optional'.");
        }
        else
        {
            target.progress =(ProgressBar) view;
        }
    }

    public static void reset(BeritaAdapter.CatalogItemViewHolder target)
    {
        // Drops every view reference so the holder no longer keeps them.
        target.txtTitle =null;
        target.txtDesc =null;
        target.txtCaption =null;
        target.img =null;
        target.progress =null;
    }
}
