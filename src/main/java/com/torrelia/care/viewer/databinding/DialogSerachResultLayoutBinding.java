/*
 * Maps the dialog_serach_result_layout tree onto nine typed fields under a ConstraintLayout root.
 * They are two RelativeLayout containers with their number texts, a close image, two device icons
 * and two device type texts. inflate builds the tree from the layout and calls bind. bind resolves
 * every child by id and constructs the binding only when all nine exist; otherwise it throws. The
 * field types must match the view types the layout declares, or the assignment of each
 * findChildViewById result fails with a ClassCastException.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class DialogSerachResultLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout camera1Layout;

  @NonNull
  public final AppCompatTextView camera1Number;

  @NonNull
  public final RelativeLayout camera2Layout;

  @NonNull
  public final AppCompatTextView camera2Number;

  @NonNull
  public final AppCompatImageView closeDialogIv;

  @NonNull
  public final AppCompatImageView deviceIcon1Iv;

  /**
   * deviceIconIv and deviceIcon1Iv are separate views with separate ids, device_icon_iv and
   * device_icon1_iv, and both are required.
   */
  @NonNull
  public final AppCompatImageView deviceIconIv;

  @NonNull
  public final AppCompatTextView deviceType1Tv;

  @NonNull
  public final AppCompatTextView deviceType2Tv;

  public DialogSerachResultLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout camera1Layout, @NonNull AppCompatTextView camera1Number,
      @NonNull RelativeLayout camera2Layout, @NonNull AppCompatTextView camera2Number,
      @NonNull AppCompatImageView closeDialogIv, @NonNull AppCompatImageView deviceIcon1Iv,
      @NonNull AppCompatImageView deviceIconIv, @NonNull AppCompatTextView deviceType1Tv,
      @NonNull AppCompatTextView deviceType2Tv) {
    this.rootView = rootView;
    this.camera1Layout = camera1Layout;
    this.camera1Number = camera1Number;
    this.camera2Layout = camera2Layout;
    this.camera2Number = camera2Number;
    this.closeDialogIv = closeDialogIv;
    this.deviceIcon1Iv = deviceIcon1Iv;
    this.deviceIconIv = deviceIconIv;
    this.deviceType1Tv = deviceType1Tv;
    this.deviceType2Tv = deviceType2Tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSerachResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without layout params taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSerachResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the view is added at most once, by the explicit addView
    // that follows when attachToParent is set.
    View root = inflater.inflate(R.layout.dialog_serach_result_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSerachResultLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The nine lookups run in this fixed order, and the first null leaves the block. Later ids
      // are then never looked up, and only the earliest missing one is reported.
      id = R.id.camera1_layout;
      RelativeLayout camera1Layout = ViewBindings.findChildViewById(rootView, id);
      if (camera1Layout == null) {
        break missingId;
      }

      id = R.id.camera1_number;
      AppCompatTextView camera1Number = ViewBindings.findChildViewById(rootView, id);
      if (camera1Number == null) {
        break missingId;
      }

      id = R.id.camera2_layout;
      RelativeLayout camera2Layout = ViewBindings.findChildViewById(rootView, id);
      if (camera2Layout == null) {
        break missingId;
      }

      id = R.id.camera2_number;
      AppCompatTextView camera2Number = ViewBindings.findChildViewById(rootView, id);
      if (camera2Number == null) {
        break missingId;
      }

      id = R.id.close_dialog_iv;
      AppCompatImageView closeDialogIv = ViewBindings.findChildViewById(rootView, id);
      if (closeDialogIv == null) {
        break missingId;
      }

      id = R.id.device_icon1_iv;
      AppCompatImageView deviceIcon1Iv = ViewBindings.findChildViewById(rootView, id);
      if (deviceIcon1Iv == null) {
        break missingId;
      }

      id = R.id.device_icon_iv;
      AppCompatImageView deviceIconIv = ViewBindings.findChildViewById(rootView, id);
      if (deviceIconIv == null) {
        break missingId;
      }

      id = R.id.device_type1_tv;
      AppCompatTextView deviceType1Tv = ViewBindings.findChildViewById(rootView, id);
      if (deviceType1Tv == null) {
        break missingId;
      }

      id = R.id.device_type2_tv;
      AppCompatTextView deviceType2Tv = ViewBindings.findChildViewById(rootView, id);
      if (deviceType2Tv == null) {
        break missingId;
      }

      // Reached only when all nine views are found; the root cast assumes a ConstraintLayout top
      // view.
      return new DialogSerachResultLayoutBinding((ConstraintLayout) rootView, camera1Layout,
          camera1Number, camera2Layout, camera2Number, closeDialogIv, deviceIcon1Iv, deviceIconIv,
          deviceType1Tv, deviceType2Tv);
    }
    // Example: if camera1_layout and camera1_number resolve but camera2_layout does not, id holds
    // camera2_layout's id and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
