/*
 * Gives typed access to the views of associated_camera_layout under a ConstraintLayout root. The
 * static inflate methods build the tree and delegate to bind. bind resolves seven child views by
 * id, checks each for null in order, and hands them to the constructor. Any absent view stops the
 * process with an exception naming its id. The resulting object keeps final references to that
 * single tree.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class AssociatedCameraLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView dacTypeIv;

  @NonNull
  public final TextView deviceNameTv;

  /**
   * Held as a RelativeLayout container, so the view with this id must be a RelativeLayout or the
   * typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout imgIcon;

  @NonNull
  public final TextView pairDescTv;

  @NonNull
  public final RelativeLayout pairDeviceRl;

  @NonNull
  public final Button resetNextBtn;

  public AssociatedCameraLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow, @NonNull ImageView dacTypeIv, @NonNull TextView deviceNameTv,
      @NonNull RelativeLayout imgIcon, @NonNull TextView pairDescTv,
      @NonNull RelativeLayout pairDeviceRl, @NonNull Button resetNextBtn) {
    // References are kept as passed; the constructor does no lookups and accepts any views.
    this.rootView = rootView;
    this.arrow = arrow;
    this.dacTypeIv = dacTypeIv;
    this.deviceNameTv = deviceNameTv;
    this.imgIcon = imgIcon;
    this.pairDescTv = pairDescTv;
    this.pairDeviceRl = pairDeviceRl;
    this.resetNextBtn = resetNextBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssociatedCameraLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, leaving the root's layout_ attributes unapplied until the root
    // is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssociatedCameraLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false the inflater returns the layout's own root; the optional attach
    // follows separately.
    View root = inflater.inflate(R.layout.associated_camera_layout, parent, false);
    // A true attachToParent needs a non-null parent, which is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssociatedCameraLayoutBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out with id naming the missing view; success returns from inside, so
    // the code after the block runs only on failure.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.dac_type_iv;
      ImageView dacTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (dacTypeIv == null) {
        break missingId;
      }

      id = R.id.device_name_tv;
      TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.img_icon;
      RelativeLayout imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.pair_desc_tv;
      TextView pairDescTv = ViewBindings.findChildViewById(rootView, id);
      if (pairDescTv == null) {
        break missingId;
      }

      id = R.id.pair_device_rl;
      RelativeLayout pairDeviceRl = ViewBindings.findChildViewById(rootView, id);
      if (pairDeviceRl == null) {
        break missingId;
      }

      id = R.id.reset_next_btn;
      Button resetNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetNextBtn == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout.
      return new AssociatedCameraLayoutBinding((ConstraintLayout) rootView, arrow, dacTypeIv,
          deviceNameTv, imgIcon, pairDescTv, pairDeviceRl, resetNextBtn);
    }
    // The resource name replaces the raw integer so the message shows which id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
