/*
 * Holds typed references for one row of the wifi_list_item layout: a ConstraintLayout root with
 * two images and a name text. inflate creates the row and passes it to bind, which resolves the
 * three children in order. It either returns a binding whose fields are all non-null or throws
 * with the resource name of the first child it could not find.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class WifiListItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Bound from R.id.imageView3; like the other fields, it must be present for bind to
     * succeed.
     */
    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView wifiImg;

    @NonNull
    public final TextView wifiNameTxt;

    public WifiListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView3,
            @NonNull ImageView wifiImg, @NonNull TextView wifiNameTxt) {
        this.rootView = rootView;
        this.imageView3 = imageView3;
        this.wifiImg = wifiImg;
        this.wifiNameTxt = wifiNameTxt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WifiListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WifiListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled below rather than by the inflater, so bind receives the row
        // root and not the parent.
        View root = inflater.inflate(R.layout.wifi_list_item, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WifiListItemBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each of the three lookups, so a break leaves it at the missing one. For
        // example, if wifi_name_txt is absent, both images are found and the message names
        // wifi_name_txt.
        missingId: {
            id = R.id.imageView3;
            ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.wifi_img;
            ImageView wifiImg = ViewBindings.findChildViewById(rootView, id);
            if (wifiImg == null) {
                break missingId;
            }

            id = R.id.wifi_name_txt;
            TextView wifiNameTxt = ViewBindings.findChildViewById(rootView, id);
            if (wifiNameTxt == null) {
                break missingId;
            }

            // The cast requires the row's root to be a ConstraintLayout.
            return new WifiListItemBinding((ConstraintLayout) rootView, imageView3, wifiImg,
                    wifiNameTxt);
        }
        // Converts the failed id to its resource name so the exception says which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
