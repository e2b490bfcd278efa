/*
 * Builds a typed holder for clear_catch_layout, which has two clear options, a cancel control and
 * two divider lines. The inflate overloads create the tree and pass its root to bind. bind
 * resolves the five children in order and builds the holder only when all five exist. Otherwise it
 * throws a NullPointerException that names the first missing id.
 */
package com.torrelia.framwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.R;

public final class ClearCatchLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A TextView bound from cancel_btn; here it acts as the cancel control rather than being a
     * Button.
     */
    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView clearAllCatch;

    /**
     * Bound from clear_three_day_catch; clearAllCatch above comes from clear_all_catch.
     */
    @NonNull
    public final TextView clearThreeDayCatch;

    /**
     * Bound from line1; bottomLine comes from line2, matching the naming used in
     * BottomDailogItemLayoutBinding.
     */
    @NonNull
    public final View topLine;

    @NonNull
    public final View bottomLine;

    public ClearCatchLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelButton,
                                    @NonNull TextView clearAllCatch, @NonNull TextView clearThreeDayCatch,
                                    @NonNull View topLine, @NonNull View bottomLine) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.clearAllCatch = clearAllCatch;
        this.clearThreeDayCatch = clearThreeDayCatch;
        this.topLine = topLine;
        this.bottomLine = bottomLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClearCatchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout parameters from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClearCatchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Inflates without attaching, so bind always gets the layout's own root. A true
        // attachToParent then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.clear_catch_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClearCatchLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The checks run in this order: cancel_btn, clear_all_catch, clear_three_day_catch, line1,
        // line2. Only the first missing one is reported.
        missingId: {
            id = R.id.cancel_btn;
            TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.clear_all_catch;
            TextView clearAllCatch = ViewBindings.findChildViewById(rootView, id);
            if (clearAllCatch == null) {
                break missingId;
            }

            id = R.id.clear_three_day_catch;
            TextView clearThreeDayCatch = ViewBindings.findChildViewById(rootView, id);
            if (clearThreeDayCatch == null) {
                break missingId;
            }

            id = R.id.line1;
            View topLine = ViewBindings.findChildViewById(rootView, id);
            if (topLine == null) {
                break missingId;
            }

            id = R.id.line2;
            View bottomLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomLine == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout. The constructor arguments
            // follow the lookup order, and topLine must stay paired with line1.
            return new ClearCatchLayoutBinding((ConstraintLayout) rootView, cancelButton, clearAllCatch,
                    clearThreeDayCatch, topLine, bottomLine);
        }
        // id still names the lookup that returned null; getResourceName gives its full name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
