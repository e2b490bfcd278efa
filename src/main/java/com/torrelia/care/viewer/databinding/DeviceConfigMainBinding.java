/*
 * Binds device_config_main: its root and the two included panels, the camera-switch panel
 * (other_device_config) and the doorbell panel (doorbell_device_config). Each panel's views are
 * looked up inside that panel, since both hold a status lamp row under the same ids.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class DeviceConfigMainBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final OtherConfig otherConfig;

  @NonNull
  public final DoorbellConfig doorbellConfig;

  /** The camera panel: camera on/off, other settings and the status lamp. */
  public static final class OtherConfig {
    @NonNull
    public final SwitchCompat cameraOpenSwitch;
    @NonNull
    public final View otherSettingLayout;
    @NonNull
    public final View statusLampLayout;
    @NonNull
    public final SwitchCompat statusLampSwitch;

    OtherConfig(@NonNull View panel) {
      cameraOpenSwitch = require(panel, R.id.camera_open_switch);
      otherSettingLayout = require(panel, R.id.other_setting_layout);
      statusLampLayout = require(panel, R.id.status_lamp_layout);
      statusLampSwitch = require(panel, R.id.status_lamp_switch);
    }
  }

  /** The doorbell panel: infrared mode text and the status lamp. */
  public static final class DoorbellConfig {
    @NonNull
    public final AppCompatTextView infraredLightStatus;
    @NonNull
    public final View statusLampLayout;
    @NonNull
    public final SwitchCompat statusLampSwitch;

    DoorbellConfig(@NonNull View panel) {
      infraredLightStatus = require(panel, R.id.infrared_light_status);
      statusLampLayout = require(panel, R.id.status_lamp_layout);
      statusLampSwitch = require(panel, R.id.status_lamp_switch);
    }
  }

  private DeviceConfigMainBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.otherConfig = new OtherConfig(require(rootView, R.id.other_device_config));
    this.doorbellConfig = new DoorbellConfig(require(rootView, R.id.doorbell_device_config));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceConfigMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceConfigMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_config_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceConfigMainBinding bind(@NonNull View rootView) {
    return new DeviceConfigMainBinding(rootView);
  }

  /** The view under id inside parent; a missing one fails naming its id. */
  @NonNull
  private static <T extends View> T require(@NonNull View parent, int id) {
    T view = ViewBindings.findChildViewById(parent, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(parent.getResources().getResourceName(id)));
    }
    return view;
  }
}
