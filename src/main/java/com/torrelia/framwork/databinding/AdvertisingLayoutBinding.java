/*
 * View binding for the advertising_layout layout. inflate builds the views, and bind finds the
 * ad_layout container and the close_ad image by id and keeps them, along with the root, in final
 * fields. The root must be a RoundRectLayout because bind casts it, and a missing child makes bind
 * throw with that child's resource name.
 */
package com.torrelia.framwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.R;
import com.torrelia.framwork.view.RoundRectLayout;

public final class AdvertisingLayoutBinding implements ViewBinding {
    @NonNull
    public final RoundRectLayout rootView;

    /**
     * A child container found by id, a different object from rootView even though both have the
     * same type.
     */
    @NonNull
    public final RoundRectLayout adLayout;

    @NonNull
    public final ImageView closeAd;

    public AdvertisingLayoutBinding(@NonNull RoundRectLayout rootView, @NonNull RoundRectLayout adLayout,
            @NonNull ImageView closeAd) {
        this.rootView = rootView;
        this.adLayout = adLayout;
        this.closeAd = closeAd;
    }

    @Override
    @NonNull
    public RoundRectLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdvertisingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout params are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdvertisingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached and adds the view separately, so bind always gets the layout root
        // rather than the parent.
        View root = inflater.inflate(R.layout.advertising_layout, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here with NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdvertisingLayoutBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the exception below with its id.
        int id;
        missingId: {
            // ad_layout is checked before close_ad, so if both are absent the error names
            // ad_layout.
            id = R.id.ad_layout;
            RoundRectLayout adLayout = ViewBindings.findChildViewById(rootView, id);
            if (adLayout == null) {
                break missingId;
            }

            id = R.id.close_ad;
            ImageView closeAd = ViewBindings.findChildViewById(rootView, id);
            if (closeAd == null) {
                break missingId;
            }

            // Reached only when both children exist; a root of any other type throws
            // ClassCastException.
            return new AdvertisingLayoutBinding((RoundRectLayout) rootView, adLayout, closeAd);
        }
        // The id still holds the lookup that failed, and its qualified resource name goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
