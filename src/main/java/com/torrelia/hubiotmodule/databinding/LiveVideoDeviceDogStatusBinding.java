/*
 * Holds typed references to the views of R.layout.live_video_device_dog_status: charging and
 * dormancy icons, a BatteryView, network icon and type label, traffic and speed labels, a Wi-Fi
 * signal icon, a LinearLayout and a Group. inflate builds the tree and passes its root to bind.
 * bind looks up all ten child ids and calls the constructor only when none is null; otherwise it
 * throws, naming the first missing id. The ids parallel those of LiveVideoDeviceStatusBinding with
 * a dog suffix, but the two classes resolve different ids and share no state.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.view.BatteryView;
import com.torrelia.hubiotmodule.R;

public final class LiveVideoDeviceDogStatusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView batteryChargingDogIcon;

  /**
   * BatteryView comes from com.torrelia.framwork.view. This class only stores the reference and sets
   * nothing on it.
   */
  @NonNull
  public final BatteryView batteryView;

  @NonNull
  public final ImageView dormancyDogIcon;

  /**
   * A ConstraintLayout Group bound from the generic id R.id.group. A Group references other views
   * by id, so setting its visibility applies to all of those views at once.
   */
  @NonNull
  public final Group dogStatusGroup;

  @NonNull
  public final ImageView networkIconDog;

  @NonNull
  public final TextView networkTypeDogText;

  @NonNull
  public final LinearLayout trafficAndSignalsDogLayout;

  @NonNull
  public final TextView trafficDogText;

  /**
   * Bound from R.id.vertical_land_network_speed_dog. The field name drops the vertical_land
   * prefix, so match it to the XML by the id.
   */
  @NonNull
  public final TextView networkSpeedDogText;

  @NonNull
  public final ImageView wifiSignalDogIcon;

  public LiveVideoDeviceDogStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView batteryChargingDogIcon, @NonNull BatteryView batteryView,
      @NonNull ImageView dormancyDogIcon, @NonNull Group dogStatusGroup,
      @NonNull ImageView networkIconDog, @NonNull TextView networkTypeDogText,
      @NonNull LinearLayout trafficAndSignalsDogLayout, @NonNull TextView trafficDogText,
      @NonNull TextView networkSpeedDogText, @NonNull ImageView wifiSignalDogIcon) {
    this.rootView = rootView;
    this.batteryChargingDogIcon = batteryChargingDogIcon;
    this.batteryView = batteryView;
    this.dormancyDogIcon = dormancyDogIcon;
    this.dogStatusGroup = dogStatusGroup;
    this.networkIconDog = networkIconDog;
    this.networkTypeDogText = networkTypeDogText;
    this.trafficAndSignalsDogLayout = trafficAndSignalsDogLayout;
    this.trafficDogText = trafficDogText;
    this.networkSpeedDogText = networkSpeedDogText;
    this.wifiSignalDogIcon = wifiSignalDogIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveVideoDeviceDogStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveVideoDeviceDogStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here. The explicit addView attaches the root when
    // attachToParent is true, keeping the layout root as bind's argument.
    View root = inflater.inflate(R.layout.live_video_device_dog_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveVideoDeviceDogStatusBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Ten lookups follow in field order. Removing any of these views from the layout makes bind
      // throw at runtime instead of returning a partial binding.
      id = R.id.batteryCharingDogIv;
      ImageView batteryChargingDogIcon = ViewBindings.findChildViewById(rootView, id);
      if (batteryChargingDogIcon == null) {
        break missingId;
      }

      id = R.id.batteryView3Dog;
      BatteryView batteryView = ViewBindings.findChildViewById(rootView, id);
      if (batteryView == null) {
        break missingId;
      }

      id = R.id.dormancy_dog_iv;
      ImageView dormancyDogIcon = ViewBindings.findChildViewById(rootView, id);
      if (dormancyDogIcon == null) {
        break missingId;
      }

      id = R.id.group;
      Group dogStatusGroup = ViewBindings.findChildViewById(rootView, id);
      if (dogStatusGroup == null) {
        break missingId;
      }

      id = R.id.net_icon_dog;
      ImageView networkIconDog = ViewBindings.findChildViewById(rootView, id);
      if (networkIconDog == null) {
        break missingId;
      }

      id = R.id.network_type_dog;
      TextView networkTypeDogText = ViewBindings.findChildViewById(rootView, id);
      if (networkTypeDogText == null) {
        break missingId;
      }

      id = R.id.traffic_and_signals_dog;
      LinearLayout trafficAndSignalsDogLayout = ViewBindings.findChildViewById(rootView, id);
      if (trafficAndSignalsDogLayout == null) {
        break missingId;
      }

      id = R.id.traffic_dog_tv;
      TextView trafficDogText = ViewBindings.findChildViewById(rootView, id);
      if (trafficDogText == null) {
        break missingId;
      }

      id = R.id.vertical_land_network_speed_dog;
      TextView networkSpeedDogText = ViewBindings.findChildViewById(rootView, id);
      if (networkSpeedDogText == null) {
        break missingId;
      }

      id = R.id.wifi_signal_dog_iv;
      ImageView wifiSignalDogIcon = ViewBindings.findChildViewById(rootView, id);
      if (wifiSignalDogIcon == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. A root of another type fails here
      // with ClassCastException, even after all lookups have passed.
      return new LiveVideoDeviceDogStatusBinding((ConstraintLayout) rootView,
          batteryChargingDogIcon, batteryView, dormancyDogIcon, dogStatusGroup, networkIconDog,
          networkTypeDogText, trafficAndSignalsDogLayout, trafficDogText, networkSpeedDogText,
          wifiSignalDogIcon);
    }
    // id still holds the value from the lookup that failed. For example, a missing
    // wifi_signal_dog_iv gives a message ending in id/wifi_signal_dog_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
