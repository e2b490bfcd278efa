/*
 * Wraps dialog_cruise_task: a LinearLayoutCompat root with two LinearLayoutCompat containers and
 * three AppCompatTextViews found by id. inflate builds the tree and hands it to bind, which finds
 * all five children before constructing the binding and throws on the first missing one. Fields
 * are named differently from their ids, dialogCruiseTaskDelay being lin_dialog_delay and
 * dialogCruiseTaskPhoto being lin_dialog_photo, so a layout change must keep those ids in step
 * with the lookups below.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class DialogCruiseTaskBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat dialogCruiseTaskDelay;

  @NonNull
  public final LinearLayoutCompat dialogCruiseTaskPhoto;

  @NonNull
  public final AppCompatTextView tvTaskDelayName;

  @NonNull
  public final AppCompatTextView tvTaskPhotoName;

  @NonNull
  public final AppCompatTextView tvTaskTitle;

  public DialogCruiseTaskBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat dialogCruiseTaskDelay,
      @NonNull LinearLayoutCompat dialogCruiseTaskPhoto,
      @NonNull AppCompatTextView tvTaskDelayName, @NonNull AppCompatTextView tvTaskPhotoName,
      @NonNull AppCompatTextView tvTaskTitle) {
    this.rootView = rootView;
    this.dialogCruiseTaskDelay = dialogCruiseTaskDelay;
    this.dialogCruiseTaskPhoto = dialogCruiseTaskPhoto;
    this.tvTaskDelayName = tvTaskDelayName;
    this.tvTaskPhotoName = tvTaskPhotoName;
    this.tvTaskTitle = tvTaskTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCruiseTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCruiseTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning this layout's root rather than the parent, which is
    // what bind expects to receive.
    View root = inflater.inflate(R.layout.dialog_cruise_task, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCruiseTaskBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // The two containers are looked up before the three texts; the first absent id in that order
    // is the one named.
    missingId: {
      id = R.id.lin_dialog_delay;
      // The result type is inferred from the variable, so the view under lin_dialog_delay must
      // really be a LinearLayoutCompat or this assignment throws ClassCastException.
      LinearLayoutCompat dialogCruiseTaskDelay = ViewBindings.findChildViewById(rootView, id);
      if (dialogCruiseTaskDelay == null) {
        break missingId;
      }

      id = R.id.lin_dialog_photo;
      LinearLayoutCompat dialogCruiseTaskPhoto = ViewBindings.findChildViewById(rootView, id);
      if (dialogCruiseTaskPhoto == null) {
        break missingId;
      }

      id = R.id.tv_task_delay_name;
      AppCompatTextView tvTaskDelayName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDelayName == null) {
        break missingId;
      }

      id = R.id.tv_task_photo_name;
      AppCompatTextView tvTaskPhotoName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskPhotoName == null) {
        break missingId;
      }

      id = R.id.tv_task_title;
      AppCompatTextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      // The root is cast without a check and must be a LinearLayoutCompat.
      return new DialogCruiseTaskBinding((LinearLayoutCompat) rootView, dialogCruiseTaskDelay,
          dialogCruiseTaskPhoto, tvTaskDelayName, tvTaskPhotoName, tvTaskTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
