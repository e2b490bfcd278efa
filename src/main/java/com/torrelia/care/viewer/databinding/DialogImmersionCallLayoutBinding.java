/*
 * Wraps the three buttons of the dialog_immersion_call_layout layout in typed, final fields under
 * a ConstraintLayout root. The inflate overloads create the tree and hand its root to bind. bind
 * finds cancelBtn, videoCallBtn and voiceCallBtn in that order, then either builds the binding or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class DialogImmersionCallLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView cancelBtn;

    @NonNull
    public final TextView videoCallBtn;

    @NonNull
    public final TextView voiceCallBtn;

    /**
     * Does not check its arguments; only bind guarantees that all three are present and come from
     * one tree.
     */
    public DialogImmersionCallLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView cancelBtn, @NonNull TextView videoCallBtn,
            @NonNull TextView voiceCallBtn) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.videoCallBtn = videoCallBtn;
        this.voiceCallBtn = voiceCallBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogImmersionCallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is returned detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogImmersionCallLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to produce suitable layout params; passing false leaves the
        // attaching to the explicit addView below.
        View root = inflater.inflate(R.layout.dialog_immersion_call_layout, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, because addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogImmersionCallLayoutBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then names it in the exception.
        int id;
        missingId: {
            // If both cancelBtn and voiceCallBtn are missing, the message names cancelBtn, since
            // its lookup runs first and breaks out.
            id = R.id.cancelBtn;
            TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.videoCallBtn;
            TextView videoCallBtn = ViewBindings.findChildViewById(rootView, id);
            if (videoCallBtn == null) {
                break missingId;
            }

            id = R.id.voiceCallBtn;
            TextView voiceCallBtn = ViewBindings.findChildViewById(rootView, id);
            if (voiceCallBtn == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a ConstraintLayout; otherwise
            // ClassCastException is thrown even when all three buttons were found.
            return new DialogImmersionCallLayoutBinding((ConstraintLayout) rootView, cancelBtn,
                    videoCallBtn, voiceCallBtn);
        }
        // Reached only through a break, so id is the failed lookup's id; getResourceName gives its
        // full package:type/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
