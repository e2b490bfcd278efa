/*
 * Holds direct references to the views of the device_sdcard_setting layout so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and passes it to bind,
 * which looks up ten required child views by id in a fixed order and builds the binding only when
 * all are present. The first absent id stops the search and becomes the subject of a
 * NullPointerException. Every field is final and set once by the constructor, so a binding always
 * reflects the tree it was built from.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class DeviceSdcardSettingBinding implements ViewBinding {
    /**
     * Root of the bound tree; bind casts the passed view to ConstraintLayout, so binding a root of
     * any other type fails with ClassCastException.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView arrow;

    @NonNull
    public final android.widget.RelativeLayout cardInfoLayout;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    @NonNull
    public final android.widget.Button sdFormat;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView sdFree;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView setSdcardIconIv;

    @NonNull
    public final TextView tips1;

    @NonNull
    public final TextView tips2;

    @NonNull
    public final android.widget.RelativeLayout videoResolutionLayout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView videoResolutionStatus;

    /**
     * Stores the views exactly as passed and does no lookup or null check itself, so any caller
     * other than bind has to supply the matching views.
     */
    public DeviceSdcardSettingBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.appcompat.widget.AppCompatImageView arrow, @NonNull android.widget.RelativeLayout cardInfoLayout, @NonNull android.widget.ProgressBar progressBar, @NonNull android.widget.Button sdFormat, @NonNull androidx.appcompat.widget.AppCompatTextView sdFree, @NonNull androidx.appcompat.widget.AppCompatImageView setSdcardIconIv, @NonNull TextView tips1, @NonNull TextView tips2, @NonNull android.widget.RelativeLayout videoResolutionLayout, @NonNull androidx.appcompat.widget.AppCompatTextView videoResolutionStatus) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.cardInfoLayout = cardInfoLayout;
        this.progressBar = progressBar;
        this.sdFormat = sdFormat;
        this.sdFree = sdFree;
        this.setSdcardIconIv = setSdcardIconIv;
        this.tips1 = tips1;
        this.tips2 = tips2;
        this.videoResolutionLayout = videoResolutionLayout;
        this.videoResolutionStatus = videoResolutionStatus;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceSdcardSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflater cannot derive the root's layout parameters from a
        // container, and the view is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceSdcardSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while always giving false lets the inflater compute layout params against
        // the container without adding the view, so bind still receives the layout's own root
        // rather than the parent.
        View root = inflater.inflate(R.layout.device_sdcard_setting, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and then parent must be non-null or this call
            // throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceSdcardSettingBinding bind(@NonNull View rootView) {
        // Always holds the id of the last lookup attempted, which is the one that failed whenever
        // control leaves the labeled block early.
        int id;
        missingId: {
            // Lookups run in this order; if arrow and card_info_layout are found but progress_bar
            // is not, id is left at R.id.progress_bar and the break skips every later check.
            id = R.id.arrow;
            androidx.appcompat.widget.AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.card_info_layout;
            android.widget.RelativeLayout cardInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardInfoLayout == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.sd_format;
            android.widget.Button sdFormat = ViewBindings.findChildViewById(rootView, id);
            if (sdFormat == null) {
                break missingId;
            }

            id = R.id.sd_free;
            androidx.appcompat.widget.AppCompatTextView sdFree = ViewBindings.findChildViewById(rootView, id);
            if (sdFree == null) {
                break missingId;
            }

            id = R.id.setting_sdcard_icon_iv;
            androidx.appcompat.widget.AppCompatImageView setSdcardIconIv = ViewBindings.findChildViewById(rootView, id);
            if (setSdcardIconIv == null) {
                break missingId;
            }

            id = R.id.tips1;
            TextView tips1 = ViewBindings.findChildViewById(rootView, id);
            if (tips1 == null) {
                break missingId;
            }

            id = R.id.tips2;
            TextView tips2 = ViewBindings.findChildViewById(rootView, id);
            if (tips2 == null) {
                break missingId;
            }

            id = R.id.video_resolution_layout;
            android.widget.RelativeLayout videoResolutionLayout = ViewBindings.findChildViewById(rootView, id);
            if (videoResolutionLayout == null) {
                break missingId;
            }

            id = R.id.video_resolution_status;
            androidx.appcompat.widget.AppCompatTextView videoResolutionStatus = ViewBindings.findChildViewById(rootView, id);
            if (videoResolutionStatus == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned non-null views.
            return new DeviceSdcardSettingBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, arrow,
                    cardInfoLayout, progressBar, sdFormat, sdFree, setSdcardIconIv, tips1,
                    tips2, videoResolutionLayout, videoResolutionStatus);
        }
        // getResourceName turns the failed id into its full resource name, so in the case above
        // the message ends with id/progress_bar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
