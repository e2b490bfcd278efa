/*
 * Binds choose_device_item_msg into a holder for two text views and a selection image under a
 * ConstraintLayout root. inflate creates the detached tree, attaches it when asked, and always
 * calls bind. bind checks the three ids in order and throws for the first missing one before
 * building the holder.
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

public final class ChooseDeviceItemMsgBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView deviceIdTv;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final ImageView deviceSelectedIv;

  /**
   * The constructor stores the references unchecked. bind is the path that verifies all three
   * children exist before calling it.
   */
  public ChooseDeviceItemMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deviceIdTv, @NonNull TextView deviceNameTv,
      @NonNull ImageView deviceSelectedIv) {
    this.rootView = rootView;
    this.deviceIdTv = deviceIdTv;
    this.deviceNameTv = deviceNameTv;
    this.deviceSelectedIv = deviceSelectedIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseDeviceItemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the returned root stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseDeviceItemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated root itself, which bind then searches and casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.choose_device_item_msg, parent, false);
    if (attachToParent) {
      // The view is attached here only when requested, so passing true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseDeviceItemMsgBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Example: if deviceIdTv is present but deviceNameTv is missing, the break happens with id
      // set to deviceNameTv, and deviceSelectedIv is never searched.
      id = R.id.deviceIdTv;
      TextView deviceIdTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdTv == null) {
        break missingId;
      }

      id = R.id.deviceNameTv;
      TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.deviceSelectedIv;
      ImageView deviceSelectedIv = ViewBindings.findChildViewById(rootView, id);
      if (deviceSelectedIv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root throws
      // ClassCastException even when all three children were found.
      return new ChooseDeviceItemMsgBinding((ConstraintLayout) rootView, deviceIdTv, deviceNameTv,
          deviceSelectedIv);
    }
    // getResourceName converts the id left by the break into a readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
