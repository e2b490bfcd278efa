/*
 * Builds a typed holder for bottom_dailog_item_layout, one row of a bottom dialog list. The row
 * has a title, a content area with a Group, item text, two divider lines and a selection image.
 * The inflate overloads create the row and pass its root to bind. bind resolves each child by id
 * in a fixed order and throws a NullPointerException naming the first id it cannot find. Callers
 * reach every child through the public final fields, which stay fixed once built.
 */
package com.torrelia.framwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.R;

public final class BottomDailogItemLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView title;

    /**
     * Bound as a plain View from content_layout, so only View methods are available on it without
     * a cast.
     */
    @NonNull
    public final View contentLayout;

    /**
     * A ConstraintLayout Group sets visibility for all the views it references at once, so hiding
     * it can hide several children of the row together.
     */
    @NonNull
    public final Group contentGroup;

    @NonNull
    public final TextView itemText;

    /**
     * Bound from line1; bottomLine below is bound from line2. The field names, not the ids, show
     * which one is top and which is bottom.
     */
    @NonNull
    public final View topLine;

    @NonNull
    public final View bottomLine;

    @NonNull
    public final ImageView selectImage;

    public BottomDailogItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
                                          @NonNull View contentLayout, @NonNull Group contentGroup,
                                          @NonNull TextView itemText, @NonNull View topLine,
                                          @NonNull View bottomLine, @NonNull ImageView selectImage) {
        this.rootView = rootView;
        this.title = title;
        this.contentLayout = contentLayout;
        this.contentGroup = contentGroup;
        this.itemText = itemText;
        this.topLine = topLine;
        this.bottomLine = bottomLine;
        this.selectImage = selectImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomDailogItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomDailogItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind always receives the row's own root. When
        // attachToParent is true, parent must be non-null because addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.bottom_dailog_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomDailogItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Seven lookups run in order, starting with bottom_dialog_item_title. If several ids are
        // absent, only the earliest one reaches the error message.
        missingId: {
            id = R.id.bottom_dialog_item_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.content_layout;
            View contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.content_layout_group;
            Group contentGroup = ViewBindings.findChildViewById(rootView, id);
            if (contentGroup == null) {
                break missingId;
            }

            id = R.id.item_text_tv;
            TextView itemText = ViewBindings.findChildViewById(rootView, id);
            if (itemText == null) {
                break missingId;
            }

            id = R.id.line1;
            View topLine = ViewBindings.findChildViewById(rootView, id);
            if (topLine == null) {
                break missingId;
            }

            id = R.id.line2;
            View bottomLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.select_img;
            ImageView selectImage = ViewBindings.findChildViewById(rootView, id);
            if (selectImage == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed. The cast requires the row root to be a
            // ConstraintLayout.
            return new BottomDailogItemLayoutBinding((ConstraintLayout) rootView, title, contentLayout, contentGroup,
                    itemText, topLine, bottomLine, selectImage);
        }
        // id holds the last id assigned, which is the one whose lookup returned null, so the
        // message names exactly the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
