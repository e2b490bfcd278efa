/*
 * Binds the wifi_requirement layout, a ConstraintLayout root with four text views and one plain
 * view, to final fields. inflate builds the tree and calls bind, and bind resolves the five ids in
 * a fixed order. It returns a binding only when all five exist, otherwise it throws naming the
 * first missing id.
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

public final class WifiRequirementBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView textView18;

    @NonNull
    public final TextView textView21;

    @NonNull
    public final TextView textView23;

    @NonNull
    public final TextView textView29;

    /**
     * Typed as a plain View, so any view class at R.id.view13 is accepted; only its absence
     * makes bind fail.
     */
    @NonNull
    public final View view13;

    public WifiRequirementBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView18,
            @NonNull TextView textView21, @NonNull TextView textView23, @NonNull TextView textView29,
            @NonNull View view13) {
        this.rootView = rootView;
        this.textView18 = textView18;
        this.textView21 = textView21;
        this.textView23 = textView23;
        this.textView29 = textView29;
        this.view13 = view13;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WifiRequirementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WifiRequirementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent for layout params only; attaching happens below, so bind
        // always sees this layout's own root.
        View root = inflater.inflate(R.layout.wifi_requirement, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WifiRequirementBinding bind(@NonNull View rootView) {
        // Keeps the id of the current lookup, so after a break it identifies the missing view.
        int id;
        // The five lookups go textView18, textView21, textView23, textView29, view13, and the
        // first failure skips the rest. If textView23 and view13 are both missing, only textView23
        // is reported.
        missingId: {
            id = R.id.textView18;
            // The typed assignment casts the result, so a non-TextView at this id throws a
            // ClassCastException rather than returning null.
            TextView textView18 = ViewBindings.findChildViewById(rootView, id);
            if (textView18 == null) {
                break missingId;
            }

            id = R.id.textView21;
            TextView textView21 = ViewBindings.findChildViewById(rootView, id);
            if (textView21 == null) {
                break missingId;
            }

            id = R.id.textView23;
            TextView textView23 = ViewBindings.findChildViewById(rootView, id);
            if (textView23 == null) {
                break missingId;
            }

            id = R.id.textView29;
            TextView textView29 = ViewBindings.findChildViewById(rootView, id);
            if (textView29 == null) {
                break missingId;
            }

            id = R.id.view13;
            View view13 = ViewBindings.findChildViewById(rootView, id);
            if (view13 == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a ConstraintLayout.
            return new WifiRequirementBinding((ConstraintLayout) rootView, textView18, textView21,
                    textView23, textView29, view13);
        }
        // Converts the leftover id to a resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
