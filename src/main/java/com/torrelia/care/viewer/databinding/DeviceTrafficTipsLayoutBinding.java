/*
 * Binds the three views of a small tips panel, a title, a content text and a shutDown image, under
 * a ConstraintLayout root. inflate creates the tree and bind looks up content, shut_down and
 * traffic_tips_title in that order. The binding is built only when all three exist; otherwise bind
 * throws for the first missing id.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class DeviceTrafficTipsLayoutBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final TextView content;

    @NonNull
    public final ImageView shutDown;

    @NonNull
    public final TextView trafficTipsTitle;

    public DeviceTrafficTipsLayoutBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull TextView content, @NonNull ImageView shutDown, @NonNull TextView trafficTipsTitle) {
        this.rootView = rootView;
        this.content = content;
        this.shutDown = shutDown;
        this.trafficTipsTitle = trafficTipsTitle;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceTrafficTipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is detached and its layout params are not resolved
        // against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceTrafficTipsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.device_traffic_tips_layout, parent, false);
        // Attaching happens here, after inflating without attaching, and needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceTrafficTipsLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If content is present but shut_down is not, id stays R.id.shut_down and the title is
            // never looked up.
            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.shut_down;
            ImageView shutDown = ViewBindings.findChildViewById(rootView, id);
            if (shutDown == null) {
                break missingId;
            }

            id = R.id.traffic_tips_title;
            TextView trafficTipsTitle = ViewBindings.findChildViewById(rootView, id);
            if (trafficTipsTitle == null) {
                break missingId;
            }

            // Casting fails with ClassCastException if the layout root is not a ConstraintLayout.
            return new DeviceTrafficTipsLayoutBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
                    content, shutDown, trafficTipsTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
