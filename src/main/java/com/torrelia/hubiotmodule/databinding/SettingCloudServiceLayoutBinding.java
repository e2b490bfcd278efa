/*
 * Gives typed handles into the cloud-service settings layout: a divider view, a RelativeLayout row
 * and an AppCompatImageView icon inside a ConstraintLayout root. inflate creates the tree from
 * R.layout.setting_cloud_service_layout and calls bind. bind looks up each child by ID and throws
 * if any is missing.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class SettingCloudServiceLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Bound to the view with ID line7; it is typed only as View, so the XML may declare any view
     * class there.
     */
    @NonNull
    public final View divider;

    /**
     * Bound to setting_card_video; the field name and the ID differ, so bind is the only place
     * that links them.
     */
    @NonNull
    public final RelativeLayout cardVideoLayout;

    @NonNull
    public final AppCompatImageView sdcardVideoIcon;

    public SettingCloudServiceLayoutBinding(@NonNull ConstraintLayout root,
            @NonNull View divider, @NonNull RelativeLayout cardVideoLayout,
            @NonNull AppCompatImageView sdcardVideoIcon) {
        this.root = root;
        this.divider = divider;
        this.cardVideoLayout = cardVideoLayout;
        this.sdcardVideoIcon = sdcardVideoIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SettingCloudServiceLayoutBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = R.id.line7;
            View divider = ViewBindings.findChildViewById(view, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.setting_card_video;
            // A null result means no view with this ID sits under view. A view of another class
            // throws ClassCastException instead of reaching the null check.
            RelativeLayout cardVideoLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (cardVideoLayout == null) {
                break missingId;
            }

            id = R.id.setting_sdcard_video_icon_iv;
            AppCompatImageView sdcardVideoIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (sdcardVideoIcon == null) {
                break missingId;
            }

            return new SettingCloudServiceLayoutBinding((ConstraintLayout) view, divider, cardVideoLayout,
                    sdcardVideoIcon);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SettingCloudServiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating against parent with attach set to false lets the inflater use the parent's layout
     * parameters while this method does the adding. bind always runs, so a layout that lacks a
     * required ID fails here.
     */
    @NonNull
    public static SettingCloudServiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.setting_cloud_service_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
