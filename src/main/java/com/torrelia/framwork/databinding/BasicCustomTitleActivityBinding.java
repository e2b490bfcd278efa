/*
 * Builds a typed holder for the basic_custom_title_activity layout that exposes its RelativeLayout
 * root and one FrameLayout child. Both inflate overloads end in bind, which finds the child by id
 * and then builds the holder. If the child is missing, bind throws a NullPointerException that
 * names the resource.
 */
package com.torrelia.framwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.R;

public final class BasicCustomTitleActivityBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final FrameLayout contentLayout;

    public BasicCustomTitleActivityBinding(@NonNull RelativeLayout rootView,
                                     @NonNull FrameLayout contentLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BasicCustomTitleActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BasicCustomTitleActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Inflates with attachToRoot false, so the parent only supplies layout parameters.
        // Attaching is done by hand below, so bind always gets the layout's own root and not the
        // parent. When attachToParent is true, parent must be non-null because addView is called
        // on it.
        View root = inflater.inflate(R.layout.basic_custom_title_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BasicCustomTitleActivityBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block sends a failed lookup to one shared error path, with id still holding
        // the id that was not found.
        missingId: {
            id = R.id.content_layout1;
            FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a RelativeLayout; any other root type
            // fails here with a ClassCastException.
            return new BasicCustomTitleActivityBinding((RelativeLayout) rootView, contentLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
