/*
 * Binds the land_record_or_capture_prompt_live_layout_new views: a ConstraintLayout root holding a
 * separator View, an ImageView close control and three TextViews. inflate builds the tree and
 * forwards it to bind. bind searches for each child by id, starting with land_line. It constructs
 * the binding only when all five children are present; otherwise it throws with the resource name
 * of the first id it could not find.
 */
package com.torrelia.care.viewer.databinding;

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

import com.torrelia.care.viewer.R;

public final class LandRecordOrCapturePromptLiveLayoutNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView landRecordCapturePromptClose;

  @NonNull
  public final TextView landRecordCapturePromptLabel;

  @NonNull
  public final TextView landRecordCapturePromptLook;

  @NonNull
  public final TextView landRecordCapturePromptShare;

  /**
   * Unlike the other fields, this one keeps the underscore name; it is filled from the landLine
   * constructor argument.
   */
  @NonNull
  public final View land_line;

  /**
   * landLine comes second here, ahead of the close view, while the field list puts land_line last.
   * bind passes arguments in this parameter order, and the two must stay in step.
   */
  public LandRecordOrCapturePromptLiveLayoutNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View landLine, @NonNull ImageView landRecordCapturePromptClose,
      @NonNull TextView landRecordCapturePromptLabel,
      @NonNull TextView landRecordCapturePromptLook,
      @NonNull TextView landRecordCapturePromptShare) {
    this.rootView = rootView;
    this.landRecordCapturePromptClose = landRecordCapturePromptClose;
    this.landRecordCapturePromptLabel = landRecordCapturePromptLabel;
    this.landRecordCapturePromptLook = landRecordCapturePromptLook;
    this.landRecordCapturePromptShare = landRecordCapturePromptShare;
    this.land_line = landLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandRecordOrCapturePromptLiveLayoutNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandRecordOrCapturePromptLiveLayoutNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and calling addView afterward keeps parent-derived layout params and
    // avoids a double attach. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.land_record_or_capture_prompt_live_layout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandRecordOrCapturePromptLiveLayoutNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id for the error.
    int id;
    missingId: {
      // land_line is looked up first, so a layout missing both it and the close view reports
      // land_line.
      id = R.id.land_line;
      View landLine = ViewBindings.findChildViewById(rootView, id);
      if (landLine == null) {
        break missingId;
      }

      id = R.id.land_record_capture_prompt_close;
      ImageView landRecordCapturePromptClose = ViewBindings.findChildViewById(rootView, id);
      if (landRecordCapturePromptClose == null) {
        break missingId;
      }

      id = R.id.land_record_capture_prompt_label;
      TextView landRecordCapturePromptLabel = ViewBindings.findChildViewById(rootView, id);
      if (landRecordCapturePromptLabel == null) {
        break missingId;
      }

      id = R.id.land_record_capture_prompt_look;
      TextView landRecordCapturePromptLook = ViewBindings.findChildViewById(rootView, id);
      if (landRecordCapturePromptLook == null) {
        break missingId;
      }

      id = R.id.land_record_capture_prompt_share;
      TextView landRecordCapturePromptShare = ViewBindings.findChildViewById(rootView, id);
      if (landRecordCapturePromptShare == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new LandRecordOrCapturePromptLiveLayoutNewBinding((ConstraintLayout) rootView,
          landLine, landRecordCapturePromptClose, landRecordCapturePromptLabel,
          landRecordCapturePromptLook, landRecordCapturePromptShare);
    }
    // getResourceName turns the saved numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
