/*
 * Wraps a layout whose root view is itself an ImageView and gives typed access to it. The inflate
 * methods build the view from R.layout.send_image_item_layout and pass it to bind, which wraps it
 * without any child lookup.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrelia.hubiotmodule.R;

public final class SendImageItemLayoutBinding implements ViewBinding {
    @NonNull
    public final ImageView root;

    @NonNull
    public final ImageView image;

    public SendImageItemLayoutBinding(@NonNull ImageView root, @NonNull ImageView image) {
        this.root = root;
        this.image = image;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return root;
    }

    @NonNull
    public static SendImageItemLayoutBinding bind(@NonNull View view) {
        // The explicit check makes a null view fail with a message naming rootView.
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        // The layout is a single ImageView, so image and root are the same object; a view of any
        // other class makes this cast throw ClassCastException.
        ImageView image = (ImageView) view;
        return new SendImageItemLayoutBinding((ImageView) view, image);
    }

    @NonNull
    public static SendImageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SendImageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.send_image_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
