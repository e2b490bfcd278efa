/*
 * View binding for the add_scene_dialog layout. inflate builds the view tree, and bind looks up
 * each required child by id and stores it in a final field for typed access. bind checks the
 * children in a fixed order and throws on the first one missing, naming its resource. The root
 * must be a ConstraintLayout because bind casts it.
 */
package com.torrelia.framwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.R;

public final class AddSceneDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EditText addSceneEdit;

    @NonNull
    public final View addSceneRoot;

    @NonNull
    public final TextView addSceneTipTv;

    @NonNull
    public final TextView cancelBtn;

    @NonNull
    public final TextView dialogTv;

    @NonNull
    public final View line;

    @NonNull
    public final TextView saveBtn;

    public AddSceneDialogBinding(@NonNull ConstraintLayout rootView, @NonNull EditText addSceneEdit,
            @NonNull View addSceneRoot, @NonNull TextView addSceneTipTv, @NonNull TextView cancelBtn,
            @NonNull TextView dialogTv, @NonNull View line, @NonNull TextView saveBtn) {
        this.rootView = rootView;
        this.addSceneEdit = addSceneEdit;
        this.addSceneRoot = addSceneRoot;
        this.addSceneTipTv = addSceneTipTv;
        this.cancelBtn = cancelBtn;
        this.dialogTv = dialogTv;
        this.line = line;
        this.saveBtn = saveBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the layout root, the same view that was passed to bind.
        return rootView;
    }

    @NonNull
    public static AddSceneDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout params in the root element are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddSceneDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates detached and adds the view afterwards, so bind gets the layout root;
        // inflate with attach set to true would return the parent instead.
        View root = inflater.inflate(R.layout.add_scene_dialog, parent, false);
        if (attachToParent) {
            // parent is nullable, so attachToParent true with a null parent throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddSceneDialogBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the exception below with its id.
        int id;
        missingId: {
            // Lookups run in this order, so if both addSceneEdit and saveBtn are absent, the
            // exception names addSceneEdit.
            id = R.id.addSceneEdit;
            EditText addSceneEdit = ViewBindings.findChildViewById(rootView, id);
            if (addSceneEdit == null) {
                break missingId;
            }

            id = R.id.addSceneRoot;
            View addSceneRoot = ViewBindings.findChildViewById(rootView, id);
            if (addSceneRoot == null) {
                break missingId;
            }

            id = R.id.addSceneTipTv;
            TextView addSceneTipTv = ViewBindings.findChildViewById(rootView, id);
            if (addSceneTipTv == null) {
                break missingId;
            }

            id = R.id.cancelBtn;
            TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.dialogTv;
            TextView dialogTv = ViewBindings.findChildViewById(rootView, id);
            if (dialogTv == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.saveBtn;
            TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
            if (saveBtn == null) {
                break missingId;
            }

            // Reached only when all seven children were found; the cast throws ClassCastException
            // if the root is not a ConstraintLayout.
            return new AddSceneDialogBinding((ConstraintLayout) rootView, addSceneEdit, addSceneRoot, addSceneTipTv,
                    cancelBtn, dialogTv, line, saveBtn);
        }
        // getResourceName returns a qualified name of the form package:id/name, which goes into
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws NullPointerException rather than returning null, so callers never receive a
        // partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
