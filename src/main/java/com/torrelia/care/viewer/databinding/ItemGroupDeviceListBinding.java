/*
 * Binds an item_group_device_list row under a ConstraintLayout root. The row has a name label,
 * four image slots with four offline labels, a more button, header and bottom divider views, and a
 * vertical Guideline. Both inflate methods end in bind, which resolves all thirteen children by id
 * one after another and only then builds the binding, so an instance never holds a null view. The
 * numbered fields are independent references, and nothing here ties deviceRealIv1 to
 * deviceOfflineTv1 beyond their names.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

/**
 * item_group_device_list.xml
 */
public final class ItemGroupDeviceListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bottomLine and headerView are kept as plain View, so their widget type is never checked when
   * binding.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final TextView deviceOfflineTv1;

  @NonNull
  public final TextView deviceOfflineTv2;

  @NonNull
  public final TextView deviceOfflineTv3;

  @NonNull
  public final TextView deviceOfflineTv4;

  @NonNull
  public final ImageView deviceRealIv1;

  @NonNull
  public final ImageView deviceRealIv2;

  @NonNull
  public final ImageView deviceRealIv3;

  @NonNull
  public final ImageView deviceRealIv4;

  @NonNull
  public final View headerView;

  @NonNull
  public final ImageView moreBtn;

  /**
   * A Guideline is a ConstraintLayout helper that positions siblings and draws nothing; it is
   * bound like any other child.
   */
  @NonNull
  public final Guideline vLine;

  /**
   * Parameters follow field order, so swapping two of the same type, such as two offline text
   * views, compiles but wires the wrong view.
   */
  public ItemGroupDeviceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull TextView deviceNameTv,
      @NonNull TextView deviceOfflineTv1, @NonNull TextView deviceOfflineTv2,
      @NonNull TextView deviceOfflineTv3, @NonNull TextView deviceOfflineTv4,
      @NonNull ImageView deviceRealIv1, @NonNull ImageView deviceRealIv2,
      @NonNull ImageView deviceRealIv3, @NonNull ImageView deviceRealIv4,
      @NonNull View headerView, @NonNull ImageView moreBtn, @NonNull Guideline vLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.deviceNameTv = deviceNameTv;
    this.deviceOfflineTv1 = deviceOfflineTv1;
    this.deviceOfflineTv2 = deviceOfflineTv2;
    this.deviceOfflineTv3 = deviceOfflineTv3;
    this.deviceOfflineTv4 = deviceOfflineTv4;
    this.deviceRealIv1 = deviceRealIv1;
    this.deviceRealIv2 = deviceRealIv2;
    this.deviceRealIv3 = deviceRealIv3;
    this.deviceRealIv4 = deviceRealIv4;
    this.headerView = headerView;
    this.moreBtn = moreBtn;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent for layout params but not attached, so the returned
    // View is the row itself.
    View root = inflater.inflate(R.layout.item_group_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupDeviceListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // The lookups run in field order, and the first id that returns null is the one reported. For
    // example, if deviceRealIv3 and moreBtn are both absent, only deviceRealIv3 is named.
    missingId: {
      id = R.id.bottomLine;
      // There is no cast here because the field type is View, so any widget with this id is
      // accepted.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.deviceNameTv;
      TextView deviceNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.deviceOfflineTv1;
      TextView deviceOfflineTv1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deviceOfflineTv1 == null) {
        break missingId;
      }

      id = R.id.deviceOfflineTv2;
      TextView deviceOfflineTv2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deviceOfflineTv2 == null) {
        break missingId;
      }

      id = R.id.deviceOfflineTv3;
      TextView deviceOfflineTv3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deviceOfflineTv3 == null) {
        break missingId;
      }

      id = R.id.deviceOfflineTv4;
      TextView deviceOfflineTv4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deviceOfflineTv4 == null) {
        break missingId;
      }

      id = R.id.deviceRealIv1;
      ImageView deviceRealIv1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deviceRealIv1 == null) {
        break missingId;
      }

      id = R.id.deviceRealIv2;
      ImageView deviceRealIv2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deviceRealIv2 == null) {
        break missingId;
      }

      id = R.id.deviceRealIv3;
      ImageView deviceRealIv3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deviceRealIv3 == null) {
        break missingId;
      }

      id = R.id.deviceRealIv4;
      ImageView deviceRealIv4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deviceRealIv4 == null) {
        break missingId;
      }

      id = R.id.headerView;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.moreBtn;
      ImageView moreBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.vLine;
      // If vLine exists but is some other view type, this cast throws ClassCastException instead
      // of the missing-view error.
      Guideline vLine = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new ItemGroupDeviceListBinding((ConstraintLayout) rootView, bottomLine, deviceNameTv,
          deviceOfflineTv1, deviceOfflineTv2, deviceOfflineTv3, deviceOfflineTv4, deviceRealIv1,
          deviceRealIv2, deviceRealIv3, deviceRealIv4, headerView, moreBtn, vLine);
    }
    // getResourceName turns the int id into its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
