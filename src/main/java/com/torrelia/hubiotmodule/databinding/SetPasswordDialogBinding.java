/*
 * Binds the dialog layout that asks whether to set a password. inflate builds
 * R.layout.set_password_dialog, and bind finds five children by ID under a ConstraintLayout root:
 * a LinearLayout button group, two buttons, a text view and a check box. Callers then read the
 * public fields to set up text and click handling. Once bind returns, every field is final and
 * non-null.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class SetPasswordDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LinearLayout buttonGroup;

    @NonNull
    public final Button gotoSetButton;

    @NonNull
    public final TextView ifSetPasswordText;

    /**
     * The field is named for a check box but is bound to the view with ID not_hint_btn, which must
     * be a CheckBox in the layout.
     */
    @NonNull
    public final CheckBox notHintCheckBox;

    @NonNull
    public final Button notSetNowButton;

    public SetPasswordDialogBinding(@NonNull ConstraintLayout root,
            @NonNull LinearLayout buttonGroup, @NonNull Button gotoSetButton,
            @NonNull TextView ifSetPasswordText, @NonNull CheckBox notHintCheckBox,
            @NonNull Button notSetNowButton) {
        this.root = root;
        this.buttonGroup = buttonGroup;
        this.gotoSetButton = gotoSetButton;
        this.ifSetPasswordText = ifSetPasswordText;
        this.notHintCheckBox = notHintCheckBox;
        this.notSetNowButton = notSetNowButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SetPasswordDialogBinding bind(@NonNull View view) {
        int id;
        // The labeled block gives every failed lookup one shared error path: break skips the
        // constructor call and leaves id set to the last ID tried.
        missingId: {
            // IDs are tried in alphabetical order: button_group, goto_set_btn, if_set_password,
            // not_hint_btn, not_set_now_btn. When several views are missing, the first absent one
            // in this order is the one the exception names.
            id = R.id.button_group;
            LinearLayout buttonGroup = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (buttonGroup == null) {
                break missingId;
            }

            id = R.id.goto_set_btn;
            Button gotoSetButton = (Button) ViewBindings.findChildViewById(view, id);
            if (gotoSetButton == null) {
                break missingId;
            }

            id = R.id.if_set_password;
            TextView ifSetPasswordText = (TextView) ViewBindings.findChildViewById(view, id);
            if (ifSetPasswordText == null) {
                break missingId;
            }

            id = R.id.not_hint_btn;
            CheckBox notHintCheckBox = (CheckBox) ViewBindings.findChildViewById(view, id);
            if (notHintCheckBox == null) {
                break missingId;
            }

            id = R.id.not_set_now_btn;
            Button notSetNowButton = (Button) ViewBindings.findChildViewById(view, id);
            if (notSetNowButton == null) {
                break missingId;
            }

            return new SetPasswordDialogBinding((ConstraintLayout) view, buttonGroup, gotoSetButton,
                    ifSetPasswordText, notHintCheckBox, notSetNowButton);
        }
        // getResourceName turns the integer ID back into its "package:id/name" form. For example,
        // a missing not_set_now_btn gives "Missing required view with ID: ...:id/not_set_now_btn".
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SetPasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SetPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.set_password_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
