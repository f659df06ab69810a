/*
 * Binds the three views of an AccessoriesPagerAdapter.InteriorHolder. inject finds normal_image,
 * blurred_image and progress in the given source through the finder and assigns them to the
 * holder's fields. reset sets those fields back to null. Views.inject, called from
 * InteriorHolder's constructor, reaches this class.
 */
package com.jalraro.ktb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Views;

import com.jalraro.ktb.R;

import uk.co.senab.photoview.PhotoView;

public class AccessoriesPagerAdapter$InteriorHolder$$ViewInjector
{
    public static void inject(Views.Finder finder, final AccessoriesPagerAdapter.InteriorHolder target, Object source)
    {
        View view;
        view = finder.findById(source, R.id.normal_image);
        // Each binding is required: a missing view throws IllegalStateException and stops the
        // remaining bindings, and a view of the wrong type fails its cast with ClassCastException.
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '2131361849' for field 'mNormalImage' "
                    + "was not found. If this field binding is optional add '@Optional'.");
        }
        else
        {
            target.mNormalImage =(PhotoView) view;
        }
        view = finder.findById(source, R.id.blurred_image);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '2131361876' for field 'mBlurredImage' "
                    + "was not found. If this field binding is optional add '@Optional'.");
        }
        else
        {
            target.mBlurredImage =(ImageView) view;
        }
        view = finder.findById(source, R.id.progress);
        if (view == null)
        {
            throw new IllegalStateException("Required view with id '2131361848' for field 'progressBar' "
                    + "was not found. If this field binding is optional add '@Optional'.");
        }
        else
        {
            target.progressBar =(ProgressBar) view;
        }
    }

    public static void reset(AccessoriesPagerAdapter.InteriorHolder target)
    {
        // Clears the references so the holder no longer keeps these views.
        target.mNormalImage =null;
        target.mBlurredImage =null;
        target.progressBar =null;
    }
}
