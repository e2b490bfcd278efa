/*
 * Binds item_package_right_info_layout, whose ConstraintLayout root holds one AppCompatTextView
 * and one AppCompatImageView. inflate builds the tree and passes it to bind. bind fetches the text
 * view and then the image view, and returns a binding only when both exist; otherwise it throws
 * with the missing ID's resource name.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class ItemPackageRightInfoLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView packageRightDescTv;

    @NonNull
    public final AppCompatImageView packageRightIv;

    /**
     * Only stores the references. A caller that builds the binding directly skips bind's lookups
     * and null checks, so nothing here checks that the views belong to one tree.
     */
    public ItemPackageRightInfoLayoutBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatTextView packageRightDescTv,
            @NonNull AppCompatImageView packageRightIv) {
        this.rootLayout = rootLayout;
        this.packageRightDescTv = packageRightDescTv;
        this.packageRightIv = packageRightIv;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemPackageRightInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a parent and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPackageRightInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; the addView below attaches the root, and it
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_package_right_info_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPackageRightInfoLayoutBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.packageRightDescTv;
            AppCompatTextView packageRightDescTv = ViewBindings.findChildViewById(rootView, id);
            if (packageRightDescTv == null) {
                break missingId;
            }

            // This line is reached only after the text view was found. So when both views are
            // missing, the exception names packageRightDescTv, not packageRightIv.
            id = R.id.packageRightIv;
            AppCompatImageView packageRightIv = ViewBindings.findChildViewById(rootView, id);
            if (packageRightIv == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after both lookups pass. A root of another
            // class throws ClassCastException instead.
            return new ItemPackageRightInfoLayoutBinding((ConstraintLayout) rootView,
                    packageRightDescTv, packageRightIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
