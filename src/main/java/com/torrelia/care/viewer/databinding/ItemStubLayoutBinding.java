/*
 * Wraps the root of item_stub_layout with no child lookups. Any View type works as the root, and
 * bind never fails for a missing child; it throws only when given null.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrelia.care.viewer.R;

public final class ItemStubLayoutBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public ItemStubLayoutBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStubLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStubLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by the next step, not by the inflater. A true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_stub_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStubLayoutBinding bind(@NonNull View rootView) {
        // This check runs even though the parameter is marked @NonNull, because the annotation is
        // not enforced at run time. A null root fails here with the message "rootView", before any
        // binding is built.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemStubLayoutBinding(rootView);
    }
}
