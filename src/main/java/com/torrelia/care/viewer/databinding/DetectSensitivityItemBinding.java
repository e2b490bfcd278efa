/*
 * Gives typed access to the views of the detect_sensitivity_item layout: a SeekBar, TextViews num1
 * to num3 and plain Views point1 to point3, plus low, high and title labels under a
 * ConstraintLayout root. It has three of each where the five-item binding has five, and has no
 * icon or nested layout; bind finds the ten children in a fixed order and fails on the first
 * missing.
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

public final class DetectSensitivityItemBinding implements ViewBinding {
  /**
   * Returned by getRoot and given to bind by inflate; it is the view the lookups search under.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView highTv;

  @NonNull
  public final TextView lowTv;

  @NonNull
  public final TextView num1;

  @NonNull
  public final TextView num2;

  @NonNull
  public final TextView num3;

  /**
   * Plain View, so any view type with this id is accepted; the same holds for point2 and point3.
   */
  @NonNull
  public final View point1;

  @NonNull
  public final View point2;

  @NonNull
  public final View point3;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView titleTv;

  /**
   * Stores the ten children and the root as given; nothing checks that they belong to the same
   * tree.
   */
  public DetectSensitivityItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView highTv, @NonNull TextView lowTv, @NonNull TextView num1,
      @NonNull TextView num2, @NonNull TextView num3, @NonNull View point1, @NonNull View point2,
      @NonNull View point3, @NonNull SeekBar seekBar, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.highTv = highTv;
    this.lowTv = lowTv;
    this.num1 = num1;
    this.num2 = num2;
    this.num3 = num3;
    this.point1 = point1;
    this.point2 = point2;
    this.point3 = point3;
    this.seekBar = seekBar;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetectSensitivityItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached and the root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetectSensitivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root, which bind needs; with true
    // it would return the parent instead.
    View root = inflater.inflate(R.layout.detect_sensitivity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetectSensitivityItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Order here decides the message: if highTv and seekBar are both missing, highTv is reported
      // because it is checked first.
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

      id = R.id.num1;
      TextView num1 = ViewBindings.findChildViewById(rootView, id);
      if (num1 == null) {
        break missingId;
      }

      id = R.id.num2;
      TextView num2 = ViewBindings.findChildViewById(rootView, id);
      if (num2 == null) {
        break missingId;
      }

      id = R.id.num3;
      TextView num3 = ViewBindings.findChildViewById(rootView, id);
      if (num3 == null) {
        break missingId;
      }

      id = R.id.point1;
      View point1 = ViewBindings.findChildViewById(rootView, id);
      if (point1 == null) {
        break missingId;
      }

      id = R.id.point2;
      View point2 = ViewBindings.findChildViewById(rootView, id);
      if (point2 == null) {
        break missingId;
      }

      id = R.id.point3;
      View point3 = ViewBindings.findChildViewById(rootView, id);
      if (point3 == null) {
        break missingId;
      }

      // A view under this id that is not a SeekBar fails the assignment with ClassCastException
      // rather than the missing-view message.
      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new DetectSensitivityItemBinding((ConstraintLayout) rootView, highTv, lowTv, num1,
          num2, num3, point1, point2, point3, seekBar, titleTv);
    }
    // getResourceName gives the id's name in package:type/entry form, which is readable in the
    // message where the raw int is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
