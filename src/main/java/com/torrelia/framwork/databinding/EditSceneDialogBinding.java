/*
 * Exposes the views of the edit_scene_dialog layout: an EditText, two LightControlSeekBar controls
 * with their labels, save, cancel and delete text views, an extra delete view and two dividers in
 * a ConstraintLayout root. inflate produces the layout and passes its root to bind, which finds
 * all thirteen children by id and builds the binding only once every one is present. Field names
 * do not always match the layout ids, so changes to the XML have to be mirrored in the id sequence
 * in bind.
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
import com.torrelia.framwork.view.LightControlSeekBar;

public final class EditSceneDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up by the id addSceneEdit, not by an id matching this field's name.
   */
  @NonNull
  public final EditText sceneNameEdit;

  @NonNull
  public final View addSceneRoot;

  @NonNull
  public final LightControlSeekBar brightnessSeekBar;

  @NonNull
  public final TextView brightnessText;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final LightControlSeekBar colorTemperatureSeekBar;

  @NonNull
  public final TextView colorTemperatureText;

  @NonNull
  public final TextView deleteButton;

  /**
   * A separate view from deleteButton, found by its own id deleteBtnClick; both must exist for
   * bind to succeed.
   */
  @NonNull
  public final View deleteButtonClick;

  @NonNull
  public final TextView dialogText;

  @NonNull
  public final View line;

  /**
   * Bound from the id line2, while line above comes from the id line.
   */
  @NonNull
  public final View secondLine;

  @NonNull
  public final TextView saveButton;

  public EditSceneDialogBinding(@NonNull ConstraintLayout rootView, @NonNull EditText sceneNameEdit,
      @NonNull View addSceneRoot, @NonNull LightControlSeekBar brightnessSeekBar,
      @NonNull TextView brightnessText, @NonNull TextView cancelButton,
      @NonNull LightControlSeekBar colorTemperatureSeekBar, @NonNull TextView colorTemperatureText,
      @NonNull TextView deleteButton, @NonNull View deleteButtonClick, @NonNull TextView dialogText,
      @NonNull View line, @NonNull View secondLine, @NonNull TextView saveButton) {
    this.rootView = rootView;
    this.sceneNameEdit = sceneNameEdit;
    this.addSceneRoot = addSceneRoot;
    this.brightnessSeekBar = brightnessSeekBar;
    this.brightnessText = brightnessText;
    this.cancelButton = cancelButton;
    this.colorTemperatureSeekBar = colorTemperatureSeekBar;
    this.colorTemperatureText = colorTemperatureText;
    this.deleteButton = deleteButton;
    this.deleteButtonClick = deleteButtonClick;
    this.dialogText = dialogText;
    this.line = line;
    this.secondLine = secondLine;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditSceneDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditSceneDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when a parent is given, since the parent only supplies layout
    // parameters. It must be non-null if attachToParent is true, because addView is then called on
    // it.
    View root = inflater.inflate(R.layout.edit_scene_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditSceneDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order from addSceneEdit to saveBtn, and id is updated before each
    // search, so on a break it identifies the first absent view. For example, if both brightnessTv
    // and line2 are missing, the search stops at brightnessTv and only that id is reported.
    missingId: {
      id = R.id.addSceneEdit;
      EditText sceneNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (sceneNameEdit == null) {
        break missingId;
      }

      id = R.id.addSceneRoot;
      View addSceneRoot = ViewBindings.findChildViewById(rootView, id);
      if (addSceneRoot == null) {
        break missingId;
      }

      id = R.id.brightnessPB;
      // findChildViewById takes its return type from the assignment. A view with this id but of
      // another class fails with ClassCastException instead of the missing-view error.
      LightControlSeekBar brightnessSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (brightnessSeekBar == null) {
        break missingId;
      }

      id = R.id.brightnessTv;
      TextView brightnessText = ViewBindings.findChildViewById(rootView, id);
      if (brightnessText == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.colorTemperaturePB;
      LightControlSeekBar colorTemperatureSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (colorTemperatureSeekBar == null) {
        break missingId;
      }

      id = R.id.colorTemperatureTv;
      TextView colorTemperatureText = ViewBindings.findChildViewById(rootView, id);
      if (colorTemperatureText == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.deleteBtnClick;
      View deleteButtonClick = ViewBindings.findChildViewById(rootView, id);
      if (deleteButtonClick == null) {
        break missingId;
      }

      id = R.id.dialogTv;
      TextView dialogText = ViewBindings.findChildViewById(rootView, id);
      if (dialogText == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View secondLine = ViewBindings.findChildViewById(rootView, id);
      if (secondLine == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Only reached when all thirteen lookups succeed. The root itself is cast to
      // ConstraintLayout unchecked.
      return new EditSceneDialogBinding((ConstraintLayout) rootView, sceneNameEdit, addSceneRoot,
          brightnessSeekBar, brightnessText, cancelButton, colorTemperatureSeekBar,
          colorTemperatureText, deleteButton, deleteButtonClick, dialogText, line, secondLine,
          saveButton);
    }
    // The id left by the failed step is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
