/*
 * Binds R.layout.multi_light_mode_main, a layout rooted in a LinearLayout, so callers reach three
 * RelativeLayout fields and three ImageView fields directly. inflate produces the tree and hands
 * it to bind, which resolves the six ids and builds the binding, or throws naming the first
 * missing id. The fields pair up by prefix, auto, fullColor and infraRed, each as a RelativeLayout
 * and an ImageView. The binding keeps no state beyond these references.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class MultiLightModeMainBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RelativeLayout autoModeRl;

    @NonNull
    public final ImageView autoTickIv;

    @NonNull
    public final RelativeLayout fullColorModeRl;

    @NonNull
    public final ImageView fullColorTickIv;

    @NonNull
    public final RelativeLayout infraRedModeRl;

    @NonNull
    public final ImageView infraRedTickIv;

    /**
     * The constructor takes each view as given, with no null checks. The RelativeLayout and
     * ImageView arguments alternate, so swapping two of the same type still compiles but binds the
     * wrong view.
     */
    public MultiLightModeMainBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout autoModeRl, @NonNull ImageView autoTickIv,
            @NonNull RelativeLayout fullColorModeRl, @NonNull ImageView fullColorTickIv,
            @NonNull RelativeLayout infraRedModeRl, @NonNull ImageView infraRedTickIv) {
        this.rootView = rootView;
        this.autoModeRl = autoModeRl;
        this.autoTickIv = autoTickIv;
        this.fullColorModeRl = fullColorModeRl;
        this.fullColorTickIv = fullColorTickIv;
        this.infraRedModeRl = infraRedModeRl;
        this.infraRedTickIv = infraRedTickIv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MultiLightModeMainBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes produce no layout parameters from any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MultiLightModeMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the LinearLayout root that bind casts,
        // not parent.
        View root = inflater.inflate(R.layout.multi_light_mode_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MultiLightModeMainBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The lookup order decides which id is reported. With both auto_tick_iv and
        // infra_red_tick_iv absent, the block breaks at auto_tick_iv and the message names only
        // that one.
        missingId: {
            id = R.id.auto_mode_rl;
            RelativeLayout autoModeRl = ViewBindings.findChildViewById(rootView, id);
            if (autoModeRl == null) {
                break missingId;
            }

            id = R.id.auto_tick_iv;
            ImageView autoTickIv = ViewBindings.findChildViewById(rootView, id);
            if (autoTickIv == null) {
                break missingId;
            }

            id = R.id.full_color_mode_rl;
            RelativeLayout fullColorModeRl = ViewBindings.findChildViewById(rootView, id);
            if (fullColorModeRl == null) {
                break missingId;
            }

            id = R.id.full_color_tick_iv;
            ImageView fullColorTickIv = ViewBindings.findChildViewById(rootView, id);
            if (fullColorTickIv == null) {
                break missingId;
            }

            id = R.id.infra_red_mode_rl;
            RelativeLayout infraRedModeRl = ViewBindings.findChildViewById(rootView, id);
            if (infraRedModeRl == null) {
                break missingId;
            }

            id = R.id.infra_red_tick_iv;
            ImageView infraRedTickIv = ViewBindings.findChildViewById(rootView, id);
            if (infraRedTickIv == null) {
                break missingId;
            }

            // The LinearLayout cast happens only once all six views are found, so a wrong root
            // class fails here with ClassCastException.
            return new MultiLightModeMainBinding((LinearLayout) rootView, autoModeRl, autoTickIv,
                    fullColorModeRl, fullColorTickIv, infraRedModeRl, infraRedTickIv);
        }
        // This line is reached only through a break, and id still holds the failing lookup's
        // value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
