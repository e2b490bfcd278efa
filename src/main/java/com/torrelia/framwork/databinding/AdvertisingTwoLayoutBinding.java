/*
 * View binding for the advertising_two_layout layout, with the same shape as the single
 * advertising binding: a RoundRectLayout root, an ad_layout container and a close_ad image.
 * inflate builds the views, and bind looks up both children by id and wraps them. A missing child
 * ends bind with an exception naming that child, and a root of another type fails the cast.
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

public final class AdvertisingTwoLayoutBinding implements ViewBinding {
    @NonNull
    public final RoundRectLayout rootView;

    /**
     * Found by the id ad_layout, the same id the other advertising binding uses, so code can reach
     * the ad container the same way in either layout.
     */
    @NonNull
    public final RoundRectLayout adLayout;

    @NonNull
    public final ImageView closeAd;

    public AdvertisingTwoLayoutBinding(@NonNull RoundRectLayout rootView, @NonNull RoundRectLayout adLayout,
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
    public static AdvertisingTwoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is created detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdvertisingTwoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached so the returned view is the layout root, then adds it to parent only
        // on request.
        View root = inflater.inflate(R.layout.advertising_two_layout, parent, false);
        if (attachToParent) {
            // Dereferences parent, so attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdvertisingTwoLayoutBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the exception below with its id.
        int id;
        missingId: {
            // Lookup order decides which id is reported: ad_layout is checked first.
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

            // The cast of the root to RoundRectLayout throws ClassCastException if the layout root
            // has another type.
            return new AdvertisingTwoLayoutBinding((RoundRectLayout) rootView, adLayout, closeAd);
        }
        // Converts the failing id into its package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
