/*
 * Wraps the views of the dialog_feed_layout layout in typed, final fields so callers can reach
 * them without their own lookups. Both inflate overloads end in bind. bind finds each required
 * child by id in a fixed order, then either builds the binding from all ten children plus the
 * root, or throws and names the id it could not find. The root must be a ConstraintLayout, because
 * bind casts it, and getRoot returns that same view. Each field is set once in the constructor, so
 * a binding always points into the one view tree it was built from.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class DialogFeedLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView dFeedCancelBtnTv;

    @NonNull
    public final View dFeedLoadBgV;

    /**
     * A ConstraintLayout Group: setting its visibility applies to every view it references, so a
     * single call shows or hides all of them together.
     */
    @NonNull
    public final Group dFeedLoadingGp;

    @NonNull
    public final ProgressBar dFeedLoadingPb;

    @NonNull
    public final TextView dFeedSureBtnTv;

    @NonNull
    public final TextView dFeedTitleTv;

    @NonNull
    public final TextView dFeedVolumeDescTv;

    @NonNull
    public final EditText dFeedVolumeEt;

    @NonNull
    public final AppCompatImageView dFeedVolumeMinusIv;

    @NonNull
    public final AppCompatImageView dFeedVolumePlusIv;

    public DialogFeedLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView dFeedCancelBtnTv, @NonNull View dFeedLoadBgV,
            @NonNull Group dFeedLoadingGp, @NonNull ProgressBar dFeedLoadingPb,
            @NonNull TextView dFeedSureBtnTv, @NonNull TextView dFeedTitleTv,
            @NonNull TextView dFeedVolumeDescTv, @NonNull EditText dFeedVolumeEt,
            @NonNull AppCompatImageView dFeedVolumeMinusIv,
            @NonNull AppCompatImageView dFeedVolumePlusIv) {
        this.rootView = rootView;
        this.dFeedCancelBtnTv = dFeedCancelBtnTv;
        this.dFeedLoadBgV = dFeedLoadBgV;
        this.dFeedLoadingGp = dFeedLoadingGp;
        this.dFeedLoadingPb = dFeedLoadingPb;
        this.dFeedSureBtnTv = dFeedSureBtnTv;
        this.dFeedTitleTv = dFeedTitleTv;
        this.dFeedVolumeDescTv = dFeedVolumeDescTv;
        this.dFeedVolumeEt = dFeedVolumeEt;
        this.dFeedVolumeMinusIv = dFeedVolumeMinusIv;
        this.dFeedVolumePlusIv = dFeedVolumePlusIv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFeedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and comes
        // back detached, leaving it to the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFeedLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params that suit it, while false stops the
        // inflater from adding the view itself; attaching is done explicitly below instead.
        View root = inflater.inflate(R.layout.dialog_feed_layout, parent, false);
        // With attachToParent true the parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind either returns a complete binding or throws, so inflate never yields a partial
        // binding, even after the view has been added to parent.
        return bind(root);
    }

    @NonNull
    public static DialogFeedLayoutBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then names it in the exception.
        int id;
        missingId: {
            // The lookups run in this order, which decides the reported id when several views are
            // missing: if both dFeedTitleTv and dFeedVolumePlusIv are absent, the exception names
            // dFeedTitleTv.
            id = R.id.dFeedCancelBtnTv;
            TextView dFeedCancelBtnTv = ViewBindings.findChildViewById(rootView, id);
            if (dFeedCancelBtnTv == null) {
                break missingId;
            }

            id = R.id.dFeedLoadBgV;
            View dFeedLoadBgV = ViewBindings.findChildViewById(rootView, id);
            if (dFeedLoadBgV == null) {
                break missingId;
            }

            id = R.id.dFeedLoadingGp;
            Group dFeedLoadingGp = ViewBindings.findChildViewById(rootView, id);
            if (dFeedLoadingGp == null) {
                break missingId;
            }

            id = R.id.dFeedLoadingPb;
            ProgressBar dFeedLoadingPb = ViewBindings.findChildViewById(rootView, id);
            if (dFeedLoadingPb == null) {
                break missingId;
            }

            id = R.id.dFeedSureBtnTv;
            TextView dFeedSureBtnTv = ViewBindings.findChildViewById(rootView, id);
            if (dFeedSureBtnTv == null) {
                break missingId;
            }

            id = R.id.dFeedTitleTv;
            TextView dFeedTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (dFeedTitleTv == null) {
                break missingId;
            }

            id = R.id.dFeedVolumeDescTv;
            TextView dFeedVolumeDescTv = ViewBindings.findChildViewById(rootView, id);
            if (dFeedVolumeDescTv == null) {
                break missingId;
            }

            id = R.id.dFeedVolumeEt;
            EditText dFeedVolumeEt = ViewBindings.findChildViewById(rootView, id);
            if (dFeedVolumeEt == null) {
                break missingId;
            }

            id = R.id.dFeedVolumeMinusIv;
            AppCompatImageView dFeedVolumeMinusIv = ViewBindings.findChildViewById(rootView, id);
            if (dFeedVolumeMinusIv == null) {
                break missingId;
            }

            id = R.id.dFeedVolumePlusIv;
            AppCompatImageView dFeedVolumePlusIv = ViewBindings.findChildViewById(rootView, id);
            if (dFeedVolumePlusIv == null) {
                break missingId;
            }

            // Reached only when all ten lookups found a view. The cast throws ClassCastException
            // if the inflated root is not a ConstraintLayout.
            return new DialogFeedLayoutBinding((ConstraintLayout) rootView, dFeedCancelBtnTv,
                    dFeedLoadBgV, dFeedLoadingGp, dFeedLoadingPb, dFeedSureBtnTv, dFeedTitleTv,
                    dFeedVolumeDescTv, dFeedVolumeEt, dFeedVolumeMinusIv, dFeedVolumePlusIv);
        }
        // Reached only through a break, so id still holds the id that failed; getResourceName
        // turns it into its full package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
