/*
 * Binds the views of the device settings header layout to typed final fields, so callers can reach
 * each child without repeated lookups. An instance comes either from inflate, which builds
 * R.layout.device_settign_title_layout and hands its root to bind, or from bind called on a view
 * tree that already exists. bind checks every required child and throws a NullPointerException
 * naming the first id it cannot find. A returned instance therefore holds seventeen non-null
 * references, and the class keeps no other state.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.component.settingCloud.DeviceSettingCloudCardView;
import com.torrelia.hubiotmodule.view.FollowTextChangesLinearLayout;

public final class DeviceSettignTitleLayoutBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView checkedUpdateArrow;

  @NonNull
  public final DeviceSettingCloudCardView cloudView;

  @NonNull
  public final AppCompatImageView deviceEditInfo;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView deviceIdTv;

  @NonNull
  public final AppCompatTextView deviceTypeTv;

  @NonNull
  public final AppCompatTextView firmwareVersionTv;

  @NonNull
  public final AppCompatImageView icCopyIcon;

  @NonNull
  public final AppCompatTextView lowPowerTipsTv;

  @NonNull
  public final View onlineStatusView;

  @NonNull
  public final AppCompatTextView sdkVersionTv;

  /**
   * bind looks this view up under R.id.setting_camera_clayout, so the field name and the id
   * differ.
   */
  @NonNull
  public final FollowTextChangesLinearLayout settingCameraLayout;

  @NonNull
  public final AppCompatImageView settingCameraTypeIv;

  @NonNull
  public final AppCompatTextView settingDeviceName;

  @NonNull
  public final Button updateBtn;

  /**
   * Typed as plain View, so any kind of view under R.id.update_device_view satisfies bind.
   */
  @NonNull
  public final View updateDeviceView;

  /**
   * The constructor stores whatever it is given without checking; the non-null guarantee comes
   * only from bind's lookups.
   */
  public DeviceSettignTitleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView checkedUpdateArrow, @NonNull DeviceSettingCloudCardView cloudView,
      @NonNull AppCompatImageView deviceEditInfo, @NonNull View divider,
      @NonNull AppCompatTextView deviceIdTv,
      @NonNull AppCompatTextView deviceTypeTv, @NonNull AppCompatTextView firmwareVersionTv,
      @NonNull AppCompatImageView icCopyIcon, @NonNull AppCompatTextView lowPowerTipsTv,
      @NonNull View onlineStatusView,
      @NonNull AppCompatTextView sdkVersionTv,
      @NonNull FollowTextChangesLinearLayout settingCameraLayout,
      @NonNull AppCompatImageView settingCameraTypeIv, @NonNull AppCompatTextView settingDeviceName,
      @NonNull Button updateBtn, @NonNull View updateDeviceView) {
    this.rootView = rootView;
    this.checkedUpdateArrow = checkedUpdateArrow;
    this.cloudView = cloudView;
    this.deviceEditInfo = deviceEditInfo;
    this.divider = divider;
    this.deviceIdTv = deviceIdTv;
    this.deviceTypeTv = deviceTypeTv;
    this.firmwareVersionTv = firmwareVersionTv;
    this.icCopyIcon = icCopyIcon;
    this.lowPowerTipsTv = lowPowerTipsTv;
    this.onlineStatusView = onlineStatusView;
    this.sdkVersionTv = sdkVersionTv;
    this.settingCameraLayout = settingCameraLayout;
    this.settingCameraTypeIv = settingCameraTypeIv;
    this.settingDeviceName = settingDeviceName;
    this.updateBtn = updateBtn;
    this.updateDeviceView = updateDeviceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSettignTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to resolve the root's layout attributes
    // against, and the result is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSettignTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with false and attaching is done afterwards. This is because
    // inflating with attach set to true returns the parent rather than the new root, and bind must
    // receive the layout's own root.
    View root = inflater.inflate(R.layout.device_settign_title_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSettignTitleLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // A break leaves this labelled block, skips the return and reaches the error lines with id
    // still set to the lookup that failed.
    missingId: {
      id = R.id.checked_update_arrow;
      // findChildViewById searches below rootView and its result is assigned without an explicit
      // cast. A view of a different type under this id therefore fails with a ClassCastException
      // here, not with the missing-view error.
      AppCompatImageView checkedUpdateArrow = ViewBindings.findChildViewById(rootView, id);
      if (checkedUpdateArrow == null) {
        break missingId;
      }

      id = R.id.cloud_view;
      DeviceSettingCloudCardView cloudView = ViewBindings.findChildViewById(rootView, id);
      if (cloudView == null) {
        break missingId;
      }

      id = R.id.device_edit_info;
      AppCompatImageView deviceEditInfo = ViewBindings.findChildViewById(rootView, id);
      if (deviceEditInfo == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.device_id_tv;
      AppCompatTextView deviceIdTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdTv == null) {
        break missingId;
      }

      id = R.id.device_type_tv;
      AppCompatTextView deviceTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeTv == null) {
        break missingId;
      }

      id = R.id.firmware_version_tv;
      AppCompatTextView firmwareVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (firmwareVersionTv == null) {
        break missingId;
      }

      id = R.id.ic_copy_icon;
      AppCompatImageView icCopyIcon = ViewBindings.findChildViewById(rootView, id);
      if (icCopyIcon == null) {
        break missingId;
      }

      id = R.id.lowPowerTipsTv;
      AppCompatTextView lowPowerTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (lowPowerTipsTv == null) {
        break missingId;
      }

      id = R.id.online_status_view;
      View onlineStatusView = ViewBindings.findChildViewById(rootView, id);
      if (onlineStatusView == null) {
        break missingId;
      }

      id = R.id.sdk_version_tv;
      AppCompatTextView sdkVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (sdkVersionTv == null) {
        break missingId;
      }

      id = R.id.setting_camera_clayout;
      FollowTextChangesLinearLayout settingCameraLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingCameraLayout == null) {
        break missingId;
      }

      id = R.id.setting_camera_type_iv;
      AppCompatImageView settingCameraTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (settingCameraTypeIv == null) {
        break missingId;
      }

      id = R.id.setting_device_name;
      AppCompatTextView settingDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (settingDeviceName == null) {
        break missingId;
      }

      id = R.id.update_btn;
      Button updateBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateBtn == null) {
        break missingId;
      }

      id = R.id.update_device_view;
      View updateDeviceView = ViewBindings.findChildViewById(rootView, id);
      if (updateDeviceView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws a ClassCastException here, and only after all
      // sixteen children have been found.
      return new DeviceSettignTitleLayoutBinding((ConstraintLayout) rootView, checkedUpdateArrow,
          cloudView, deviceEditInfo, divider, deviceIdTv, deviceTypeTv, firmwareVersionTv, icCopyIcon,
          lowPowerTipsTv, onlineStatusView, sdkVersionTv, settingCameraLayout, settingCameraTypeIv, settingDeviceName,
          updateBtn, updateDeviceView);
    }
    // getResourceName turns the numeric id into its package:id/name form. For example, a missing
    // update button produces a message ending in ":id/update_btn".
    String missingId = rootView.getResources().getResourceName(id);
    // The lookups run in a fixed order and stop at the first failure, so only one missing id is
    // ever reported even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
