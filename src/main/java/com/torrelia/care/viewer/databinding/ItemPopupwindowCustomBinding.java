/*
 * Binds item_popupwindow_custom, a LinearLayout root with two required TextViews. inflate creates
 * the tree and hands it to bind. bind checks the tv_desc view first and the tv_title view second,
 * then wraps both together with the cast root. A missing view throws a NullPointerException that
 * carries its resource name.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class ItemPopupwindowCustomBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView tvDescItemPopupwindowCustom;

    @NonNull
    public final TextView tvTitleItemPopupwindowCustom;

    /**
     * Takes the description view before the title view. Both parameters are TextView, so swapping
     * the arguments would compile but cross the two fields.
     */
    public ItemPopupwindowCustomBinding(@NonNull LinearLayout rootLayout,
            @NonNull TextView tvDescItemPopupwindowCustom,
            @NonNull TextView tvTitleItemPopupwindowCustom) {
        this.rootLayout = rootLayout;
        this.tvDescItemPopupwindowCustom = tvDescItemPopupwindowCustom;
        this.tvTitleItemPopupwindowCustom = tvTitleItemPopupwindowCustom;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemPopupwindowCustomBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPopupwindowCustomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so the step below decides attachment. attachToParent set to
        // true requires a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.item_popupwindow_custom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPopupwindowCustomBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // The description view is checked first. If both views are missing, the exception
            // names tv_desc_item_popupwindow_custom.
            id = R.id.tv_desc_item_popupwindow_custom;
            TextView tvDescItemPopupwindowCustom = ViewBindings.findChildViewById(rootView, id);
            if (tvDescItemPopupwindowCustom == null) {
                break missingId;
            }

            id = R.id.tv_title_item_popupwindow_custom;
            TextView tvTitleItemPopupwindowCustom = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleItemPopupwindowCustom == null) {
                break missingId;
            }

            // The cast to LinearLayout happens only after both lookups pass. A root of any other
            // class fails with ClassCastException.
            return new ItemPopupwindowCustomBinding((LinearLayout) rootView,
                    tvDescItemPopupwindowCustom, tvTitleItemPopupwindowCustom);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
