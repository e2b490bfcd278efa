/*
 * Gives typed access to a list item layout that shows a service icon, its name and a prompt icon.
 * inflate creates the view from R.layout.sequential_sort_item_layout and passes it to bind. bind
 * finds the three children by ID and requires all of them, and the root must be a
 * ConstraintLayout.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class SequentialSortItemLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView promptIcon;

    @NonNull
    public final AppCompatImageView serviceIcon;

    @NonNull
    public final AppCompatTextView serviceName;

    public SequentialSortItemLayoutBinding(@NonNull ConstraintLayout root,
            @NonNull ImageView promptIcon, @NonNull AppCompatImageView serviceIcon,
            @NonNull AppCompatTextView serviceName) {
        this.root = root;
        this.promptIcon = promptIcon;
        this.serviceIcon = serviceIcon;
        this.serviceName = serviceName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SequentialSortItemLayoutBinding bind(@NonNull View view) {
        int id;
        // Lookups run in the order prompt_iv, service_icon, service_name. When several are
        // missing, only the first in this order is reported, because the break leaves id at that
        // value.
        missingId: {
            id = R.id.prompt_iv;
            ImageView promptIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (promptIcon == null) {
                break missingId;
            }

            id = R.id.service_icon;
            // The cast expects the view under service_icon to be an AppCompatImageView or a
            // subclass; any other class throws ClassCastException here instead of reaching the
            // null check.
            AppCompatImageView serviceIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (serviceIcon == null) {
                break missingId;
            }

            id = R.id.service_name;
            AppCompatTextView serviceName = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (serviceName == null) {
                break missingId;
            }

            return new SequentialSortItemLayoutBinding((ConstraintLayout) view, promptIcon,
                    serviceIcon, serviceName);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SequentialSortItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated against parent with attach set to false, so the root gets layout
     * params from parent without being added. When attachToParent is true it is added on the next
     * step, and bind runs either way.
     */
    @NonNull
    public static SequentialSortItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sequential_sort_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
