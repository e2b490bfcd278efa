/*
 * Builds a typed holder for capture_bootom_dialog_layout, a dialog with a title, a body text and
 * two buttons. Inflating creates the view tree, and bind then resolves the four children by id.
 * The holder is built only when every child is present. Otherwise the first missing id is reported
 * in a NullPointerException.
 */
package com.torrelia.framwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.R;

public final class CaptureBootomDialogLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Bound from cancel_btn as a Button. ClearCatchLayoutBinding binds the same id as a TextView,
     * and the two do not clash because each binding searches only its own root.
     */
    @NonNull
    public final Button cancelButton;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView titleText;

    /**
     * Bound from the manually_add id.
     */
    @NonNull
    public final Button manualAddButton;

    public CaptureBootomDialogLayoutBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull Button cancelButton, @NonNull TextView contentText,
                                             @NonNull TextView titleText, @NonNull Button manualAddButton) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.contentText = contentText;
        this.titleText = titleText;
        this.manualAddButton = manualAddButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CaptureBootomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CaptureBootomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters during inflation. If attachToParent is
        // true, the root is then added by hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.capture_bootom_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CaptureBootomDialogLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order is cancel_btn, dialog_content_tv, dialog_title_tv, manually_add. The
        // first id found missing is the one reported.
        missingId: {
            id = R.id.cancel_btn;
            // The result is assigned to a Button without a cast check, so a view under this id
            // that is not a Button fails here with a ClassCastException.
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.dialog_content_tv;
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.dialog_title_tv;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.manually_add;
            Button manualAddButton = ViewBindings.findChildViewById(rootView, id);
            if (manualAddButton == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout. The constructor order, content before title,
            // differs from the visual order, so keep the argument positions aligned with the
            // parameters.
            return new CaptureBootomDialogLayoutBinding((ConstraintLayout) rootView, cancelButton, contentText,
                    titleText, manualAddButton);
        }
        // Converts the failing numeric id to its resource name so the exception message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
