/*
 * Binds the group_more_layout views: reset-name, delete-group and cancel text views with two
 * divider views in a ConstraintLayout root. inflate creates the layout without attaching during
 * inflation and forwards to bind. bind requires all five children and builds a binding whose
 * fields never change, or throws naming the first missing id.
 */
package com.torrelia.framwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.R;

public final class GroupMoreLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView deleteGroup;

  /**
   * Taken from the id line1; secondLine comes from line2.
   */
  @NonNull
  public final View firstLine;

  @NonNull
  public final View secondLine;

  @NonNull
  public final TextView resetName;

  public GroupMoreLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelButton,
      @NonNull TextView deleteGroup, @NonNull View firstLine, @NonNull View secondLine,
      @NonNull TextView resetName) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.deleteGroup = deleteGroup;
    this.firstLine = firstLine;
    this.secondLine = secondLine;
    this.resetName = resetName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false for the inflater. If attachToParent is true, the root is added with
    // addView instead, which requires a non-null parent.
    View root = inflater.inflate(R.layout.group_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupMoreLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup in the order cancel_btn, delete_group, line1, line2,
    // reset_name, so a break always leaves the failing id. If line1 and reset_name are both
    // absent, only line1 is reported.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.delete_group;
      TextView deleteGroup = ViewBindings.findChildViewById(rootView, id);
      if (deleteGroup == null) {
        break missingId;
      }

      id = R.id.line1;
      View firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.line2;
      View secondLine = ViewBindings.findChildViewById(rootView, id);
      if (secondLine == null) {
        break missingId;
      }

      id = R.id.reset_name;
      TextView resetName = ViewBindings.findChildViewById(rootView, id);
      if (resetName == null) {
        break missingId;
      }

      // The unchecked cast requires the bound root to be a ConstraintLayout.
      return new GroupMoreLayoutBinding((ConstraintLayout) rootView, cancelButton, deleteGroup,
          firstLine, secondLine, resetName);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
