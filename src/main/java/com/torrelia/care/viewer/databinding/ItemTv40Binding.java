/*
 * Binds item_tv_40, a layout whose root is itself a TextView. No child lookups run, so bind only
 * checks for null and casts the root, and both fields end up holding that one view.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrelia.care.viewer.R;

public final class ItemTv40Binding implements ViewBinding {
    @NonNull
    public final TextView rootTextView;

    /**
     * When built by bind, this is the same object as rootTextView. Setting text or style through
     * either field changes the one view.
     */
    @NonNull
    public final TextView textView;

    public ItemTv40Binding(@NonNull TextView rootTextView, @NonNull TextView textView) {
        this.rootTextView = rootTextView;
        this.textView = textView;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return rootTextView;
    }

    @NonNull
    public static ItemTv40Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the TextView gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTv40Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_tv_40, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTv40Binding bind(@NonNull View rootView) {
        // This run-time check backs up the @NonNull annotation, which is not enforced at run time.
        // A null root fails here with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView throws ClassCastException here. There is no missing-view
        // path, because no children are looked up.
        TextView rootTextView = (TextView) rootView;
        TextView textView = (TextView) rootView;

        return new ItemTv40Binding(rootTextView, textView);
    }
}
