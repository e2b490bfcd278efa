/*
 * Keeps final references to the ten child views of the device_setting_base_info layout under a
 * RelativeLayout root. inflate builds the tree and hands it to bind, which checks each id in turn.
 * bind returns a binding only if every view exists, and otherwise throws naming the first missing
 * one. The root is typed as RelativeLayout both in the field and in the cast inside bind, so the
 * two must agree.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

/**
 * A view binding for the device_setting_base_info.xml layout.
 */
public final class DeviceSettingBaseInfoBinding implements ViewBinding {
    /**
     * Cast from the view given to bind; a root of another type makes bind throw ClassCastException
     * before the constructor runs.
     */
    @NonNull
    public final android.widget.RelativeLayout rootView;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final TextView deviceDskTv;

    @NonNull
    public final RelativeLayout deviceEditInfo;

    @NonNull
    public final ImageView deviceIconIv;

    @NonNull
    public final TextView deviceIdTv;

    @NonNull
    public final TextView deviceNameTv;

    @NonNull
    public final TextView deviceVersionTv;

    @NonNull
    public final LinearLayout iconLayout;

    /**
     * Typed only as View, so a view of any class with this id satisfies the lookup and no narrower
     * cast happens.
     */
    @NonNull
    public final View line;

    /**
     * Assigned from a generic lookup, so a view with this id that is not a Button raises
     * ClassCastException at the assignment in bind rather than the missing-view error.
     */
    @NonNull
    public final Button updateBtn;

    public DeviceSettingBaseInfoBinding(@NonNull android.widget.RelativeLayout rootView, @NonNull ImageView arrow, @NonNull TextView deviceDskTv, @NonNull RelativeLayout deviceEditInfo, @NonNull ImageView deviceIconIv, @NonNull TextView deviceIdTv, @NonNull TextView deviceNameTv, @NonNull TextView deviceVersionTv, @NonNull LinearLayout iconLayout, @NonNull View line, @NonNull Button updateBtn) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.deviceDskTv = deviceDskTv;
        this.deviceEditInfo = deviceEditInfo;
        this.deviceIconIv = deviceIconIv;
        this.deviceIdTv = deviceIdTv;
        this.deviceNameTv = deviceNameTv;
        this.deviceVersionTv = deviceVersionTv;
        this.iconLayout = iconLayout;
        this.line = line;
        this.updateBtn = updateBtn;
    }

    @Override
    @NonNull
    public android.widget.RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceSettingBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, giving a detached tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceSettingBaseInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here whatever the flag says, so the returned root is the layout's
        // own view and bind searches from it.
        View root = inflater.inflate(R.layout.device_setting_base_info, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceSettingBaseInfoBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still set to that view's id, so no
        // later view is searched once one is missing.
        missingId: {
            id = R.id.arrow;
            ImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.device_dsk_tv;
            TextView deviceDskTv = ViewBindings.findChildViewById(rootView, id);
            if (deviceDskTv == null) {
                break missingId;
            }

            id = R.id.device_edit_info;
            RelativeLayout deviceEditInfo = ViewBindings.findChildViewById(rootView, id);
            if (deviceEditInfo == null) {
                break missingId;
            }

            id = R.id.device_icon_iv;
            ImageView deviceIconIv = ViewBindings.findChildViewById(rootView, id);
            if (deviceIconIv == null) {
                break missingId;
            }

            id = R.id.device_id_tv;
            TextView deviceIdTv = ViewBindings.findChildViewById(rootView, id);
            if (deviceIdTv == null) {
                break missingId;
            }

            id = R.id.device_name_tv;
            TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
            if (deviceNameTv == null) {
                break missingId;
            }

            id = R.id.device_version_tv;
            TextView deviceVersionTv = ViewBindings.findChildViewById(rootView, id);
            if (deviceVersionTv == null) {
                break missingId;
            }

            id = R.id.icon_layout;
            LinearLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
            if (iconLayout == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.update_btn;
            Button updateBtn = ViewBindings.findChildViewById(rootView, id);
            if (updateBtn == null) {
                break missingId;
            }

            // All ten views exist here; argument order must match the parameter list, since
            // several share the type TextView or ImageView and a swap would still compile.
            return new DeviceSettingBaseInfoBinding((android.widget.RelativeLayout) rootView, arrow,
                    deviceDskTv, deviceEditInfo, deviceIconIv, deviceIdTv,
                    deviceNameTv, deviceVersionTv, iconLayout, line,
                    updateBtn);
        }
        // Converts the id left from the failed step into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
