/*
 * Binds the four required children of R.layout.multi_light_item_dialog, a layout rooted in a
 * ConstraintLayout, into final fields. inflate inflates the layout and passes its root to bind.
 * bind looks up cancel, chege_name, edit_multi_light and select_layout in that order, then either
 * builds the binding or throws naming the first one missing.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class MultiLightItemDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView chegeName;

    @NonNull
    public final TextView editMultiLight;

    @NonNull
    public final LinearLayout selectLayout;

    /**
     * The references are kept exactly as passed, so callers other than bind must supply the same
     * non-null views themselves.
     */
    public MultiLightItemDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
            @NonNull TextView chegeName, @NonNull TextView editMultiLight,
            @NonNull LinearLayout selectLayout) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.chegeName = chegeName;
        this.editMultiLight = editMultiLight;
        this.selectLayout = selectLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MultiLightItemDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MultiLightItemDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the layout's own root comes back for the ConstraintLayout
        // cast in bind. parent, when given, still supplies layout parameters, and attaching is
        // done separately.
        View root = inflater.inflate(R.layout.multi_light_item_dialog, parent, false);
        if (attachToParent) {
            // This throws NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MultiLightItemDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Any null lookup breaks to the throw after this block, with id naming that view. A found
        // view of the wrong class throws ClassCastException on assignment instead.
        missingId: {
            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.chege_name;
            TextView chegeName = ViewBindings.findChildViewById(rootView, id);
            if (chegeName == null) {
                break missingId;
            }

            id = R.id.edit_multi_light;
            TextView editMultiLight = ViewBindings.findChildViewById(rootView, id);
            if (editMultiLight == null) {
                break missingId;
            }

            id = R.id.select_layout;
            LinearLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectLayout == null) {
                break missingId;
            }

            return new MultiLightItemDialogBinding((ConstraintLayout) rootView, cancel, chegeName,
                    editMultiLight, selectLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
