/*
 * Wraps one inflated item view so its image child and icon child can be used as typed fields.
 * inflate builds the view tree and always ends in bind. bind checks both children before anything
 * is constructed, so every instance holds non-null views.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class FaceCaptureItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView faceIv;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView selectIcon;

  public FaceCaptureItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView faceIv,
      @NonNull ConstraintLayout layout, @NonNull ImageView selectIcon) {
    this.rootView = rootView;
    this.faceIv = faceIv;
    this.layout = layout;
    this.selectIcon = selectIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaceCaptureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaceCaptureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create layout parameters for it. Attaching happens
    // on the next line, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.face_capture_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaceCaptureItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id names the view that was not found.
    int id;
    missingId: {
      id = R.id.face_iv;
      ImageView faceIv = ViewBindings.findChildViewById(rootView, id);
      if (faceIv == null) {
        break missingId;
      }

      // This is not a lookup: the root itself serves as layout, so both fields refer to one view.
      // A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.select_icon;
      ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      return new FaceCaptureItemBinding((ConstraintLayout) rootView, faceIv, layout, selectIcon);
    }
    // getResourceName turns the id into its full resource name for the message. If the id is not
    // in rootView's resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
