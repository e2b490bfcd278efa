/*
 * Binds item_track: a LinearLayoutCompat root with one AppCompatImageView and one
 * AppCompatTextView. bind looks up img_location, casts the root, and then looks up tv_name. The
 * same cast root fills both rootLayout and contentLayout. A missing child throws with its resource
 * name.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class ItemTrackBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootLayout;

    @NonNull
    public final AppCompatImageView imgLocation;

    /**
     * Same object as rootLayout whenever the binding comes from bind. Only a direct constructor
     * call could pass a different view.
     */
    @NonNull
    public final LinearLayoutCompat contentLayout;

    @NonNull
    public final AppCompatTextView tvName;

    public ItemTrackBinding(@NonNull LinearLayoutCompat rootLayout,
            @NonNull AppCompatImageView imgLocation, @NonNull LinearLayoutCompat contentLayout,
            @NonNull AppCompatTextView tvName) {
        this.rootLayout = rootLayout;
        this.imgLocation = imgLocation;
        this.contentLayout = contentLayout;
        this.tvName = tvName;
    }

    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemTrackBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root receives no parent layout params and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTrackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the step below. attachToParent set to true with a null parent
        // throws there.
        View root = inflater.inflate(R.layout.item_track, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTrackBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.img_location;
            AppCompatImageView imgLocation = ViewBindings.findChildViewById(rootView, id);
            if (imgLocation == null) {
                break missingId;
            }

            // The cast comes after img_location is found but before tv_name is checked. A root
            // that is not a LinearLayoutCompat, with img_location present, throws
            // ClassCastException even if tv_name is also missing.
            LinearLayoutCompat rootLayout = (LinearLayoutCompat) rootView;

            id = R.id.tv_name;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // rootLayout fills two parameters: the root and contentLayout.
            return new ItemTrackBinding(rootLayout, imgLocation, rootLayout, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
