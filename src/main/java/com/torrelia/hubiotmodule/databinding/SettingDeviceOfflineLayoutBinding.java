/*
 * Binds the settings section shown for an offline device, all under a ConstraintLayout root. It
 * holds a network row and a 4G row, each a RelativeLayout with an icon, plus text views for 4G
 * network and remaining flow, an arrow icon, a divider and a delete-device text view. inflate
 * builds R.layout.setting_device_offline_layout, and bind finds the nine children by ID, stopping
 * at the first missing one. The device-share binding also uses several of these IDs (arrow1,
 * four_g_network_tv, remaining_flow_tv, setting_4g_icon_iv, setting_4g_layout), so both layouts
 * must declare views of matching types under them.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class SettingDeviceOfflineLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView arrowIcon;

    @NonNull
    public final AppCompatTextView fourGNetworkText;

    /**
     * Comes from ID line12, unlike the share and cloud-service bindings, whose divider is line7.
     */
    @NonNull
    public final View divider;

    /**
     * Though named as a button, it is bound and typed as a TextView, so its text and click
     * listener are set through TextView methods.
     */
    @NonNull
    public final TextView deleteDeviceButton;

    @NonNull
    public final AppCompatTextView remainingFlowText;

    @NonNull
    public final AppCompatImageView fourGIcon;

    @NonNull
    public final RelativeLayout fourGLayout;

    @NonNull
    public final AppCompatImageView networkIcon;

    @NonNull
    public final RelativeLayout networkLayout;

    public SettingDeviceOfflineLayoutBinding(@NonNull ConstraintLayout root,
            @NonNull AppCompatImageView arrowIcon, @NonNull AppCompatTextView fourGNetworkText,
            @NonNull View divider, @NonNull TextView deleteDeviceButton,
            @NonNull AppCompatTextView remainingFlowText, @NonNull AppCompatImageView fourGIcon,
            @NonNull RelativeLayout fourGLayout, @NonNull AppCompatImageView networkIcon,
            @NonNull RelativeLayout networkLayout) {
        this.root = root;
        this.arrowIcon = arrowIcon;
        this.fourGNetworkText = fourGNetworkText;
        this.divider = divider;
        this.deleteDeviceButton = deleteDeviceButton;
        this.remainingFlowText = remainingFlowText;
        this.fourGIcon = fourGIcon;
        this.fourGLayout = fourGLayout;
        this.networkIcon = networkIcon;
        this.networkLayout = networkLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SettingDeviceOfflineLayoutBinding bind(@NonNull View view) {
        int id;
        // With nine lookups in a row, a layout missing both arrow1 and setting_network_layout
        // reports only arrow1, because the first break leaves the block and id is not changed
        // again.
        missingId: {
            id = R.id.arrow1;
            AppCompatImageView arrowIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (arrowIcon == null) {
                break missingId;
            }

            id = R.id.four_g_network_tv;
            AppCompatTextView fourGNetworkText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (fourGNetworkText == null) {
                break missingId;
            }

            id = R.id.line12;
            // This lookup has no cast, so this step fails only when line12 is absent, never
            // because of the view's class.
            View divider = ViewBindings.findChildViewById(view, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.offline_delete_device_btn;
            TextView deleteDeviceButton = (TextView) ViewBindings.findChildViewById(view, id);
            if (deleteDeviceButton == null) {
                break missingId;
            }

            id = R.id.remaining_flow_tv;
            AppCompatTextView remainingFlowText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (remainingFlowText == null) {
                break missingId;
            }

            id = R.id.setting_4g_icon_iv;
            AppCompatImageView fourGIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (fourGIcon == null) {
                break missingId;
            }

            id = R.id.setting_4g_layout;
            RelativeLayout fourGLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (fourGLayout == null) {
                break missingId;
            }

            id = R.id.setting_network_iv;
            AppCompatImageView networkIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (networkIcon == null) {
                break missingId;
            }

            id = R.id.setting_network_layout;
            RelativeLayout networkLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (networkLayout == null) {
                break missingId;
            }

            // The arguments must follow the constructor's parameter order exactly. Several share a
            // type (AppCompatImageView, AppCompatTextView, RelativeLayout), so swapping two of
            // them would still compile and bind the wrong views.
            return new SettingDeviceOfflineLayoutBinding((ConstraintLayout) view, arrowIcon,
                    fourGNetworkText, divider, deleteDeviceButton, remainingFlowText, fourGIcon,
                    fourGLayout, networkIcon, networkLayout);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SettingDeviceOfflineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, the root is added with the layout params made from parent
     * during inflation. With the one-argument inflate, parent is null and the view gets no parent
     * params.
     */
    @NonNull
    public static SettingDeviceOfflineLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.setting_device_offline_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
