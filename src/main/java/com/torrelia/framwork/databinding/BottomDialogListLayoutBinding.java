/*
 * Builds a typed holder for bottom_dialog_list_layout, whose ConstraintLayout root holds a single
 * RecyclerView. The inflate overloads create the layout and pass it to bind. bind finds the
 * RecyclerView by its bottom_recyclerView id and throws a NullPointerException naming that id if
 * it is absent.
 */
package com.torrelia.framwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.R;

public final class BottomDialogListLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    public BottomDialogListLayoutBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomDialogListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a parent and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomDialogListLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the parent only supplies layout parameters. Attaching is
        // done by hand, and it needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.bottom_dialog_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomDialogListLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bottom_recyclerView;
            // The search covers the descendants of rootView.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; another root type throws a
            // ClassCastException here.
            return new BottomDialogListLayoutBinding((ConstraintLayout) rootView, recyclerView);
        }
        // Only reached when the RecyclerView lookup fails, so the message always names
        // bottom_recyclerView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
