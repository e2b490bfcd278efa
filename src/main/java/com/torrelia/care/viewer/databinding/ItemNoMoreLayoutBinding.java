/*
 * Wraps the view tree of item_no_more_layout in a holder that exposes its ConstraintLayout root
 * and the one AppCompatTextView inside it. Either inflate overload builds the tree and passes it
 * to bind. bind finds the child by ID and then either returns a new binding or throws. A caller
 * that already holds the inflated view can call bind directly.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class ItemNoMoreLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView listNoMoreTv;

    public ItemNoMoreLayoutBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView listNoMoreTv) {
        this.rootLayout = rootLayout;
        this.listNoMoreTv = listNoMoreTv;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemNoMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no parent to take layout params from, and the root is
        // returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNoMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can read layout params from it, but attach stays
        // false so the next line decides attachment. If attachToParent is true, parent must be
        // non-null, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.item_no_more_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNoMoreLayoutBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.list_no_more_tv;
            AppCompatTextView listNoMoreTv = ViewBindings.findChildViewById(rootView, id);
            if (listNoMoreTv == null) {
                break missingId;
            }

            return new ItemNoMoreLayoutBinding((ConstraintLayout) rootView, listNoMoreTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
