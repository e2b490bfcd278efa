/*
 * Binds activity_device_owner, a LinearLayout root that holds a TextView, an ImageView and a
 * Button. Every inflate call goes through bind, which checks owner_change_tips, qrcode_iv and
 * refresh_qrcode_btn in that order and stops at the first one not found. The root here is a
 * LinearLayout, so getRoot returns that type, not a ConstraintLayout.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class ActivityDeviceOwnerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView ownerChangeTips;

  @NonNull
  public final ImageView qrcodeIv;

  @NonNull
  public final Button refreshQrcodeBtn;

  public ActivityDeviceOwnerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ownerChangeTips, @NonNull ImageView qrcodeIv,
      @NonNull Button refreshQrcodeBtn) {
    this.rootView = rootView;
    this.ownerChangeTips = ownerChangeTips;
    this.qrcodeIv = qrcodeIv;
    this.refreshQrcodeBtn = refreshQrcodeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only while inflating, and attaching happens through addView so
    // that bind gets the layout root. If attachToParent is true while parent is null, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_device_owner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceOwnerBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds its resource id for the error message.
    int id;
    // The check order only affects the error text. If both qrcode_iv and refresh_qrcode_btn are
    // missing, the message names qrcode_iv, because it is checked first and the break skips the
    // rest.
    missingId: {
      id = R.id.owner_change_tips;
      TextView ownerChangeTips = ViewBindings.findChildViewById(rootView, id);
      if (ownerChangeTips == null) {
        break missingId;
      }

      id = R.id.qrcode_iv;
      ImageView qrcodeIv = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeIv == null) {
        break missingId;
      }

      id = R.id.refresh_qrcode_btn;
      Button refreshQrcodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshQrcodeBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a view that is not a LinearLayout.
      return new ActivityDeviceOwnerBinding((LinearLayout) rootView, ownerChangeTips, qrcodeIv,
          refreshQrcodeBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
