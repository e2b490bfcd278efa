/*
 * Gives typed access to the detect_check_box_item layout: two ImageViews and a TextView under a
 * ConstraintLayout root. inflate creates the root and passes it to bind, which needs all three
 * children by id and builds the binding, or throws naming the first one it could not find.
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

public final class DetectCheckBoxItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkBoxIv;

  @NonNull
  public final ImageView detectIv;

  @NonNull
  public final TextView detectTv;

  /**
   * Keeps the references given with no checks; only bind verifies that the views exist.
   */
  public DetectCheckBoxItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkBoxIv, @NonNull ImageView detectIv, @NonNull TextView detectTv) {
    this.rootView = rootView;
    this.checkBoxIv = checkBoxIv;
    this.detectIv = detectIv;
    this.detectTv = detectTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetectCheckBoxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetectCheckBoxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated root rather than the parent relies on attachToRoot being false here,
    // whatever attachToParent says.
    View root = inflater.inflate(R.layout.detect_check_box_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetectCheckBoxItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.checkBoxIv;
      ImageView checkBoxIv = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxIv == null) {
        break missingId;
      }

      id = R.id.detectIv;
      ImageView detectIv = ViewBindings.findChildViewById(rootView, id);
      if (detectIv == null) {
        break missingId;
      }

      id = R.id.detectTv;
      TextView detectTv = ViewBindings.findChildViewById(rootView, id);
      if (detectTv == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root cast still fails if the layout's
      // root is not a ConstraintLayout.
      return new DetectCheckBoxItemBinding((ConstraintLayout) rootView, checkBoxIv, detectIv,
          detectTv);
    }
    // If checkBoxIv and detectTv were both absent, id would hold checkBoxIv's id, since the first
    // break leaves the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
