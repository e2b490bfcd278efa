/*
 * Gives typed access to the views of the detect_awake_interval_item layout, where a SeekBar sits
 * among four TextViews under a ConstraintLayout root. Inflating ends in bind, which requires all
 * five children, found by id in declaration order, and returns a binding or throws on the first
 * one absent.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class DetectAwakeIntervalItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView curValueTv;

  @NonNull
  public final TextView highTv;

  @NonNull
  public final TextView lowTv;

  /**
   * Typed as SeekBar despite its name; bind assigns the found view to a SeekBar variable, so a
   * view of another type under this id fails with ClassCastException.
   */
  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final TextView titleTv;

  public DetectAwakeIntervalItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView curValueTv, @NonNull TextView highTv, @NonNull TextView lowTv,
      @NonNull SeekBar progressBar, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.curValueTv = curValueTv;
    this.highTv = highTv;
    this.lowTv = lowTv;
    this.progressBar = progressBar;
    this.titleTv = titleTv;
  }

  /**
   * Narrows ViewBinding's View return to ConstraintLayout, so callers can use the root's layout
   * type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetectAwakeIntervalItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to create layout params from, so the root's own
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetectAwakeIntervalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.detect_awake_interval_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static DetectAwakeIntervalItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The checks run in this order, so when several children are missing the message names the
      // earliest, curValueTv here if it is among them.
      id = R.id.curValueTv;
      TextView curValueTv = ViewBindings.findChildViewById(rootView, id);
      if (curValueTv == null) {
        break missingId;
      }

      id = R.id.highTv;
      TextView highTv = ViewBindings.findChildViewById(rootView, id);
      if (highTv == null) {
        break missingId;
      }

      id = R.id.lowTv;
      TextView lowTv = ViewBindings.findChildViewById(rootView, id);
      if (lowTv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      SeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new DetectAwakeIntervalItemBinding((ConstraintLayout) rootView, curValueTv, highTv,
          lowTv, progressBar, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
