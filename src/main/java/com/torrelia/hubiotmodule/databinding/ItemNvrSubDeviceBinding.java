/*
 * Binds a layout with a ConstraintLayout root and fourteen children: deviceNameTv, ImageView and
 * TextView pairs (liveIv, msgIv/msgTv, playBackIv/playBackTv, settingIv/settingTv), the plain
 * Views liveMaskView and msgRedPoint, the offline text views, and playBtn. inflate creates the
 * layout and forwards the root to bind. bind resolves each child by id in field order and builds
 * the binding only if every one exists. A missing child stops the lookups and throws
 * NullPointerException with that id's resource name.
 */
package com.torrelia.hubiotmodule.databinding;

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

import com.torrelia.hubiotmodule.R;

public final class ItemNvrSubDeviceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final ImageView liveIv;

  @NonNull
  public final View liveMaskView;

  @NonNull
  public final ImageView msgIv;

  @NonNull
  public final View msgRedPoint;

  @NonNull
  public final TextView msgTv;

  @NonNull
  public final TextView offlineBtn;

  @NonNull
  public final TextView offlineTimeTv;

  @NonNull
  public final TextView offlineTv;

  @NonNull
  public final ImageView playBackIv;

  @NonNull
  public final TextView playBackTv;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final ImageView settingIv;

  @NonNull
  public final TextView settingTv;

  /**
   * Takes the root, then the fourteen children in field order. bind's call below must keep this
   * exact order: many parameters share the type TextView or ImageView, so a swap would still
   * compile.
   */
  public ItemNvrSubDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deviceNameTv, @NonNull ImageView liveIv, @NonNull View liveMaskView,
      @NonNull ImageView msgIv, @NonNull View msgRedPoint, @NonNull TextView msgTv,
      @NonNull TextView offlineBtn, @NonNull TextView offlineTimeTv, @NonNull TextView offlineTv,
      @NonNull ImageView playBackIv, @NonNull TextView playBackTv, @NonNull ImageView playBtn,
      @NonNull ImageView settingIv, @NonNull TextView settingTv) {
    this.rootView = rootView;
    this.deviceNameTv = deviceNameTv;
    this.liveIv = liveIv;
    this.liveMaskView = liveMaskView;
    this.msgIv = msgIv;
    this.msgRedPoint = msgRedPoint;
    this.msgTv = msgTv;
    this.offlineBtn = offlineBtn;
    this.offlineTimeTv = offlineTimeTv;
    this.offlineTv = offlineTv;
    this.playBackIv = playBackIv;
    this.playBackTv = playBackTv;
    this.playBtn = playBtn;
    this.settingIv = settingIv;
    this.settingTv = settingTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNvrSubDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNvrSubDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params. Attaching happens through addView below,
    // so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_nvr_sub_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNvrSubDeviceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error below.
    int id;
    // Lookups follow field order from deviceNameTv to settingTv. For example, if liveMaskView is
    // absent, deviceNameTv and liveIv are found first, the block is left with id set to
    // liveMaskView, and the eleven later ids are never checked.
    missingId: {
      id = R.id.deviceNameTv;
      TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.liveIv;
      ImageView liveIv = ViewBindings.findChildViewById(rootView, id);
      if (liveIv == null) {
        break missingId;
      }

      id = R.id.liveMaskView;
      // Looked up as a plain View, so any view class under this id satisfies the check.
      View liveMaskView = ViewBindings.findChildViewById(rootView, id);
      if (liveMaskView == null) {
        break missingId;
      }

      id = R.id.msgIv;
      ImageView msgIv = ViewBindings.findChildViewById(rootView, id);
      if (msgIv == null) {
        break missingId;
      }

      id = R.id.msgRedPoint;
      View msgRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (msgRedPoint == null) {
        break missingId;
      }

      id = R.id.msgTv;
      TextView msgTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTv == null) {
        break missingId;
      }

      id = R.id.offlineBtn;
      TextView offlineBtn = ViewBindings.findChildViewById(rootView, id);
      if (offlineBtn == null) {
        break missingId;
      }

      id = R.id.offlineTimeTv;
      TextView offlineTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (offlineTimeTv == null) {
        break missingId;
      }

      id = R.id.offlineTv;
      TextView offlineTv = ViewBindings.findChildViewById(rootView, id);
      if (offlineTv == null) {
        break missingId;
      }

      id = R.id.playBackIv;
      ImageView playBackIv = ViewBindings.findChildViewById(rootView, id);
      if (playBackIv == null) {
        break missingId;
      }

      id = R.id.playBackTv;
      TextView playBackTv = ViewBindings.findChildViewById(rootView, id);
      if (playBackTv == null) {
        break missingId;
      }

      id = R.id.playBtn;
      ImageView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.settingIv;
      ImageView settingIv = ViewBindings.findChildViewById(rootView, id);
      if (settingIv == null) {
        break missingId;
      }

      id = R.id.settingTv;
      TextView settingTv = ViewBindings.findChildViewById(rootView, id);
      if (settingTv == null) {
        break missingId;
      }

      // Passes the children in the constructor's parameter order. The root cast throws
      // ClassCastException if the inflated root is not a ConstraintLayout.
      return new ItemNvrSubDeviceBinding((ConstraintLayout) rootView, deviceNameTv, liveIv,
          liveMaskView, msgIv, msgRedPoint, msgTv, offlineBtn, offlineTimeTv, offlineTv, playBackIv,
          playBackTv, playBtn, settingIv, settingTv);
    }
    // Turns the int id into its full resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
