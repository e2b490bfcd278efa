/*
 * Gives typed access to the views of the detect_sensitivity_five_item layout: a SeekBar, TextViews
 * num1 to num5, plain Views point1 to point5, low, high and title labels, an ImageView and a
 * nested ConstraintLayout. bind is the single path from a root view to a binding; it looks up all
 * sixteen children by id, one after another, and throws on the first that is missing, so a binding
 * never holds a partial set.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class DetectSensitivityFiveItemBinding implements ViewBinding {
  /**
   * The root, returned by getRoot; distinct from seekBarLayout, which is a ConstraintLayout found
   * among its children.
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

  @NonNull
  public final TextView num4;

  @NonNull
  public final TextView num5;

  /**
   * point1 to point5 are held as plain Views, so bind accepts any view type under their ids.
   */
  @NonNull
  public final View point1;

  @NonNull
  public final View point2;

  @NonNull
  public final View point3;

  @NonNull
  public final View point4;

  @NonNull
  public final View point5;

  @NonNull
  public final SeekBar seekBar;

  /**
   * A ConstraintLayout found below the root, not the root itself; a view of another type under
   * this id makes bind fail with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout seekBarLayout;

  @NonNull
  public final ImageView sensitivityIv;

  @NonNull
  public final TextView titleTv;

  /**
   * Takes all sixteen children in the same order bind finds them; arguments of the same type, such
   * as num1 to num5, can be swapped without any error, since nothing here checks them.
   */
  public DetectSensitivityFiveItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView highTv, @NonNull TextView lowTv, @NonNull TextView num1,
      @NonNull TextView num2, @NonNull TextView num3, @NonNull TextView num4,
      @NonNull TextView num5, @NonNull View point1, @NonNull View point2, @NonNull View point3,
      @NonNull View point4, @NonNull View point5, @NonNull SeekBar seekBar,
      @NonNull ConstraintLayout seekBarLayout, @NonNull ImageView sensitivityIv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.highTv = highTv;
    this.lowTv = lowTv;
    this.num1 = num1;
    this.num2 = num2;
    this.num3 = num3;
    this.num4 = num4;
    this.num5 = num5;
    this.point1 = point1;
    this.point2 = point2;
    this.point3 = point3;
    this.point4 = point4;
    this.point5 = point5;
    this.seekBar = seekBar;
    this.seekBarLayout = seekBarLayout;
    this.sensitivityIv = sensitivityIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetectSensitivityFiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetectSensitivityFiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation happens once per call, so each call yields a new view tree and a new binding; none
    // are shared between calls.
    View root = inflater.inflate(R.layout.detect_sensitivity_five_item, parent, false);
    // attachToParent set with a null parent fails here with NullPointerException, before bind has
    // checked anything.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetectSensitivityFiveItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Sixteen lookups follow, each setting id before it searches, so id always names the view
      // whose search just failed when a break occurs.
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

      id = R.id.num4;
      TextView num4 = ViewBindings.findChildViewById(rootView, id);
      if (num4 == null) {
        break missingId;
      }

      id = R.id.num5;
      TextView num5 = ViewBindings.findChildViewById(rootView, id);
      if (num5 == null) {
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

      id = R.id.point4;
      View point4 = ViewBindings.findChildViewById(rootView, id);
      if (point4 == null) {
        break missingId;
      }

      id = R.id.point5;
      View point5 = ViewBindings.findChildViewById(rootView, id);
      if (point5 == null) {
        break missingId;
      }

      // seekBar is looked up before seekBarLayout, so a layout missing both reports seekBar.
      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seekBarLayout;
      ConstraintLayout seekBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (seekBarLayout == null) {
        break missingId;
      }

      id = R.id.sensitivityIv;
      ImageView sensitivityIv = ViewBindings.findChildViewById(rootView, id);
      if (sensitivityIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Passes the views in constructor parameter order; the root is cast to ConstraintLayout,
      // which throws if the layout's root is of another type.
      return new DetectSensitivityFiveItemBinding((ConstraintLayout) rootView, highTv, lowTv, num1,
          num2, num3, num4, num5, point1, point2, point3, point4, point5, seekBar, seekBarLayout,
          sensitivityIv, titleTv);
    }
    // For example, with num1 to num3 present and num4 absent, the break at num4 leaves id holding
    // num4's id, which is then named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
