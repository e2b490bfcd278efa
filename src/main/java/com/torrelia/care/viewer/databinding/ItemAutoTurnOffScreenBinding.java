/*
 * Gives typed access to the views of one inflated list-item layout: a ConstraintLayout root, an
 * ImageView and a TextView. Both inflate overloads end in bind, and a view that is already
 * inflated can go straight to bind. bind looks up every child by id and builds the holder only
 * when all of them are found, so a constructed instance never holds a null field.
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

public final class ItemAutoTurnOffScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView autoSelectedIv;

  @NonNull
  public final TextView autoTurnOffTimeTv;

  public ItemAutoTurnOffScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView autoSelectedIv, @NonNull TextView autoTurnOffTimeTv) {
    this.rootView = rootView;
    this.autoSelectedIv = autoSelectedIv;
    this.autoTurnOffTimeTv = autoTurnOffTimeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutoTurnOffScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutoTurnOffScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_auto_turn_off_screen, parent, false);
    // Inflation always passes false, so the parent only supplies layout params and attaching is
    // done by hand here; passing true with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutoTurnOffScreenBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the first missing
    // child's id and the message names that view.
    missingId: {
      id = R.id.autoSelectedIv;
      ImageView autoSelectedIv = ViewBindings.findChildViewById(rootView, id);
      if (autoSelectedIv == null) {
        break missingId;
      }

      id = R.id.autoTurnOffTimeTv;
      TextView autoTurnOffTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (autoTurnOffTimeTv == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed; a root of any other type throws
      // ClassCastException here.
      return new ItemAutoTurnOffScreenBinding((ConstraintLayout) rootView, autoSelectedIv,
          autoTurnOffTimeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
