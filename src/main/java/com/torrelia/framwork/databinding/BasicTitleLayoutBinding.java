/*
 * Builds a typed holder for the basic_title_layout title bar: a back control, a right-hand
 * control, each with an image and a text, and a centre title. The inflate overloads create the
 * view tree and pass its root to bind. bind looks up the seven children in a fixed order and
 * builds the holder only when all of them are found. The first missing child stops the search and
 * ends in a NullPointerException that names its resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.R;

public final class BasicTitleLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Held as a plain View, so without a cast only View methods are available, such as click
     * listeners and visibility.
     */
    @NonNull
    public final View backButton;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final TextView backText;

    /**
     * Also a plain View, as with backButton; its image and text are bound separately as rightImage
     * and rightText.
     */
    @NonNull
    public final View rightButton;

    @NonNull
    public final ImageView rightImage;

    @NonNull
    public final TextView rightText;

    @NonNull
    public final TextView titleContent;

    public BasicTitleLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View backButton,
                                    @NonNull ImageView backImage, @NonNull TextView backText,
                                    @NonNull View rightButton, @NonNull ImageView rightImage,
                                    @NonNull TextView rightText, @NonNull TextView titleContent) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.backImage = backImage;
        this.backText = backText;
        this.rightButton = rightButton;
        this.rightImage = rightImage;
        this.rightText = rightText;
        this.titleContent = titleContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BasicTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout parameters from a parent and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BasicTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout parameters and the returned
        // root is always the layout's own. A true attachToParent needs a non-null parent, because
        // addView is then called on it.
        View root = inflater.inflate(R.layout.basic_title_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BasicTitleLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The lookups stop at the first absent view. If both back_img and right_text are missing,
        // only back_img appears in the exception message.
        missingId: {
            id = R.id.back_btn;
            View backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.back_img;
            ImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.back_tv;
            TextView backText = ViewBindings.findChildViewById(rootView, id);
            if (backText == null) {
                break missingId;
            }

            id = R.id.right_btn;
            View rightButton = ViewBindings.findChildViewById(rootView, id);
            if (rightButton == null) {
                break missingId;
            }

            id = R.id.right_img;
            ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
            if (rightImage == null) {
                break missingId;
            }

            id = R.id.right_text;
            TextView rightText = ViewBindings.findChildViewById(rootView, id);
            if (rightText == null) {
                break missingId;
            }

            id = R.id.title_content;
            TextView titleContent = ViewBindings.findChildViewById(rootView, id);
            if (titleContent == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // throws a ClassCastException here, even when all seven children were found.
            return new BasicTitleLayoutBinding((ConstraintLayout) rootView, backButton, backImage, backText,
                    rightButton, rightImage, rightText, titleContent);
        }
        // getResourceName turns the numeric id into its full package:type/name form for the
        // message. id still holds the value set just before the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
