/*
 * Holds typed references to the four required children of item_nvr_device (one ImageView and three
 * TextViews) and to its ConstraintLayout root. inflate builds the tree and delegates to bind. bind
 * resolves each child by ID in a fixed order and constructs the binding only when all four exist.
 * The fields are final and set once, so a binding stays tied to the view tree it was built from.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class ItemNvrDeviceBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView nvrIconIv;

    @NonNull
    public final TextView nvrNameTv;

    @NonNull
    public final TextView nvrShareTv;

    @NonNull
    public final TextView nvrSubNumTv;

    public ItemNvrDeviceBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView nvrIconIv,
            @NonNull TextView nvrNameTv, @NonNull TextView nvrShareTv, @NonNull TextView nvrSubNumTv) {
        this.rootLayout = rootLayout;
        this.nvrIconIv = nvrIconIv;
        this.nvrNameTv = nvrNameTv;
        this.nvrShareTv = nvrShareTv;
        this.nvrSubNumTv = nvrSubNumTv;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemNvrDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no parent-derived layout params and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNvrDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so that the addView call below controls attaching. A true
        // attachToParent needs a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.item_nvr_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNvrDeviceBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.nvrIconIv;
            // Lookups run in the order icon, name, share, sub-number. When several views are
            // absent, the exception names the first one in this order: for example, nvrIconIv even
            // if nvrNameTv is also missing.
            ImageView nvrIconIv = ViewBindings.findChildViewById(rootView, id);
            if (nvrIconIv == null) {
                break missingId;
            }

            id = R.id.nvrNameTv;
            TextView nvrNameTv = ViewBindings.findChildViewById(rootView, id);
            if (nvrNameTv == null) {
                break missingId;
            }

            id = R.id.nvrShareTv;
            TextView nvrShareTv = ViewBindings.findChildViewById(rootView, id);
            if (nvrShareTv == null) {
                break missingId;
            }

            id = R.id.nvrSubNumTv;
            TextView nvrSubNumTv = ViewBindings.findChildViewById(rootView, id);
            if (nvrSubNumTv == null) {
                break missingId;
            }

            // The root cast runs only after all four lookups succeed. A root that is not a
            // ConstraintLayout therefore fails with ClassCastException, not with the missing-view
            // message.
            return new ItemNvrDeviceBinding((ConstraintLayout) rootView, nvrIconIv, nvrNameTv,
                    nvrShareTv, nvrSubNumTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
