/*
 * Binds the settings section shown for a shared device, under a ConstraintLayout root. It holds an
 * arrow icon, a delete-share text view, 4G network and remaining-flow text views, a divider, and a
 * 4G row with its icon. inflate creates R.layout.setting_device_share_layout and passes it to
 * bind, which looks up the seven children by ID and fails on the first one absent. Unlike the
 * offline binding, it has no network row, and its delete control is delete_share_device_btn.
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

public final class SettingDeviceShareLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView arrowIcon;

    @NonNull
    public final TextView deleteShareButton;

    @NonNull
    public final AppCompatTextView fourGNetworkText;

    /**
     * Bound to ID line7, the same ID the cloud-service binding uses for its divider.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatTextView remainingFlowText;

    @NonNull
    public final AppCompatImageView fourGIcon;

    /**
     * Typed as RelativeLayout; a view of any other class under setting_4g_layout makes bind throw
     * ClassCastException.
     */
    @NonNull
    public final RelativeLayout fourGLayout;

    public SettingDeviceShareLayoutBinding(@NonNull ConstraintLayout root,
            @NonNull AppCompatImageView arrowIcon, @NonNull TextView deleteShareButton,
            @NonNull AppCompatTextView fourGNetworkText, @NonNull View divider,
            @NonNull AppCompatTextView remainingFlowText, @NonNull AppCompatImageView fourGIcon,
            @NonNull RelativeLayout fourGLayout) {
        this.root = root;
        this.arrowIcon = arrowIcon;
        this.deleteShareButton = deleteShareButton;
        this.fourGNetworkText = fourGNetworkText;
        this.divider = divider;
        this.remainingFlowText = remainingFlowText;
        this.fourGIcon = fourGIcon;
        this.fourGLayout = fourGLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SettingDeviceShareLayoutBinding bind(@NonNull View view) {
        int id;
        // break leaves this labeled block with id holding the ID of the failed lookup. For
        // example, if delete_share_device_btn is missing, arrow1 has already been found, id stays
        // at delete_share_device_btn, and the exception names it.
        missingId: {
            id = R.id.arrow1;
            AppCompatImageView arrowIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (arrowIcon == null) {
                break missingId;
            }

            id = R.id.delete_share_device_btn;
            TextView deleteShareButton = (TextView) ViewBindings.findChildViewById(view, id);
            if (deleteShareButton == null) {
                break missingId;
            }

            id = R.id.four_g_network_tv;
            AppCompatTextView fourGNetworkText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (fourGNetworkText == null) {
                break missingId;
            }

            id = R.id.line7;
            View divider = ViewBindings.findChildViewById(view, id);
            if (divider == null) {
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

            // All seven lookups succeeded by this point; the root is cast to ConstraintLayout, so
            // the layout's top element must be one.
            return new SettingDeviceShareLayoutBinding((ConstraintLayout) view, arrowIcon,
                    deleteShareButton, fourGNetworkText, divider, remainingFlowText, fourGIcon,
                    fourGLayout);
        }
        // The message is built only on failure, so the resource-name lookup costs nothing when
        // binding succeeds.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SettingDeviceShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attach set to false returns the layout's own root rather than parent, so bind
     * receives the right view; adding it afterwards gives the same attachment.
     */
    @NonNull
    public static SettingDeviceShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.setting_device_share_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
