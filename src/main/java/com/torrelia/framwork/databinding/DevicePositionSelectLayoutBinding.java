/*
 * Binds the device_position_select_layout layout: a ConstraintLayout root holding a close
 * ImageButton and two matching option sets, up and down. Each set has an ImageView, a TextView and
 * a plain View, and there are two more TextViews. inflate creates the tree and passes its root to
 * bind, which resolves all nine children by ID and builds an immutable holder. Any absent child
 * stops binding with a NullPointerException that names it.
 */
package com.torrelia.framwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.R;

public final class DevicePositionSelectLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as ImageButton; a view with this ID but of another class fails with
   * ClassCastException instead of the missing-ID error.
   */
  @NonNull
  public final ImageButton closeSelectImgBtn;

  @NonNull
  public final ImageView positionDownIv;

  @NonNull
  public final TextView positionDownTv;

  @NonNull
  public final View positionDownView;

  @NonNull
  public final ImageView positionUpIv;

  @NonNull
  public final TextView positionUpTv;

  @NonNull
  public final View positionUpView;

  /**
   * textView4 and textView8 are bound like the other fields and are equally required.
   */
  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView8;

  /**
   * Argument order must match bind's call, since several parameters share a type and a swap would
   * still compile.
   */
  public DevicePositionSelectLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeSelectImgBtn, @NonNull ImageView positionDownIv,
      @NonNull TextView positionDownTv, @NonNull View positionDownView,
      @NonNull ImageView positionUpIv, @NonNull TextView positionUpTv, @NonNull View positionUpView,
      @NonNull TextView textView4, @NonNull TextView textView8) {
    this.rootView = rootView;
    this.closeSelectImgBtn = closeSelectImgBtn;
    this.positionDownIv = positionDownIv;
    this.positionDownTv = positionDownTv;
    this.positionDownView = positionDownView;
    this.positionUpIv = positionUpIv;
    this.positionUpTv = positionUpTv;
    this.positionUpView = positionUpView;
    this.textView4 = textView4;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevicePositionSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevicePositionSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which is what bind expects.
    View root = inflater.inflate(R.layout.device_position_select_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevicePositionSelectLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.close_select_imgBtn;
      // Only descendants of rootView are searched, so an ID placed on the root itself would count
      // as missing.
      ImageButton closeSelectImgBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeSelectImgBtn == null) {
        break missingId;
      }

      id = R.id.position_down_iv;
      ImageView positionDownIv = ViewBindings.findChildViewById(rootView, id);
      if (positionDownIv == null) {
        break missingId;
      }

      id = R.id.position_down_tv;
      TextView positionDownTv = ViewBindings.findChildViewById(rootView, id);
      if (positionDownTv == null) {
        break missingId;
      }

      id = R.id.position_down_view;
      View positionDownView = ViewBindings.findChildViewById(rootView, id);
      if (positionDownView == null) {
        break missingId;
      }

      id = R.id.position_up_iv;
      ImageView positionUpIv = ViewBindings.findChildViewById(rootView, id);
      if (positionUpIv == null) {
        break missingId;
      }

      id = R.id.position_up_tv;
      TextView positionUpTv = ViewBindings.findChildViewById(rootView, id);
      if (positionUpTv == null) {
        break missingId;
      }

      id = R.id.position_up_view;
      View positionUpView = ViewBindings.findChildViewById(rootView, id);
      if (positionUpView == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all nine lookups, so a wrong root type is reported
      // only when every child exists.
      return new DevicePositionSelectLayoutBinding((ConstraintLayout) rootView, closeSelectImgBtn,
          positionDownIv, positionDownTv, positionDownView, positionUpIv, positionUpTv,
          positionUpView, textView4, textView8);
    }
    // id holds the ID that failed. If textView8 alone is missing, the eight earlier checks pass
    // and the message ends in id/textView8.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
