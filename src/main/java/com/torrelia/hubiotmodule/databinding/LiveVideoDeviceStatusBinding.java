/*
 * Binds R.layout.live_video_device_status. inflate creates the tree, and bind fetches nine
 * children: charging and dormancy icons, a BatteryView, network icon and type label, traffic
 * layout and label, a speed label and a Wi-Fi signal icon. The constructor then stores them with
 * the ConstraintLayout root. All fields are final and set once, so a binding points at the same
 * views for its whole life; views from a fresh inflation need a new bind call. Unlike the dog
 * variant, it holds no Group.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.view.BatteryView;
import com.torrelia.hubiotmodule.R;

public final class LiveVideoDeviceStatusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView batteryChargingIcon;

  @NonNull
  public final BatteryView batteryView;

  @NonNull
  public final ImageView dormancyIcon;

  @NonNull
  public final ImageView netIcon;

  @NonNull
  public final TextView networkTypeText;

  @NonNull
  public final LinearLayout trafficAndSignalsLayout;

  @NonNull
  public final TextView trafficText;

  /**
   * Bound from R.id.vertical_land_network_speed; the field name drops that prefix.
   */
  @NonNull
  public final TextView networkSpeedText;

  @NonNull
  public final ImageView wifiSignalIcon;

  public LiveVideoDeviceStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView batteryChargingIcon, @NonNull BatteryView batteryView,
      @NonNull ImageView dormancyIcon, @NonNull ImageView netIcon,
      @NonNull TextView networkTypeText, @NonNull LinearLayout trafficAndSignalsLayout,
      @NonNull TextView trafficText, @NonNull TextView networkSpeedText,
      @NonNull ImageView wifiSignalIcon) {
    this.rootView = rootView;
    this.batteryChargingIcon = batteryChargingIcon;
    this.batteryView = batteryView;
    this.dormancyIcon = dormancyIcon;
    this.netIcon = netIcon;
    this.networkTypeText = networkTypeText;
    this.trafficAndSignalsLayout = trafficAndSignalsLayout;
    this.trafficText = trafficText;
    this.networkSpeedText = networkSpeedText;
    this.wifiSignalIcon = wifiSignalIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveVideoDeviceStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root. Add getRoot to a container, or use the three-argument overload with
    // a parent and attachToParent set to true.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveVideoDeviceStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets its layout params apply. The root is then
    // added by hand, so bind always sees the layout root and not parent.
    View root = inflater.inflate(R.layout.live_video_device_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveVideoDeviceStatusBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Resolved in field order starting with batteryCharingIv. If a view in the middle is
      // missing, such as traffic_tv, the six earlier lookups succeed, the seventh fails, and
      // control jumps past the return.
      id = R.id.batteryCharingIv;
      ImageView batteryChargingIcon = ViewBindings.findChildViewById(rootView, id);
      if (batteryChargingIcon == null) {
        break missingId;
      }

      id = R.id.batteryView3;
      BatteryView batteryView = ViewBindings.findChildViewById(rootView, id);
      if (batteryView == null) {
        break missingId;
      }

      id = R.id.dormancy_iv;
      ImageView dormancyIcon = ViewBindings.findChildViewById(rootView, id);
      if (dormancyIcon == null) {
        break missingId;
      }

      id = R.id.net_icon;
      ImageView netIcon = ViewBindings.findChildViewById(rootView, id);
      if (netIcon == null) {
        break missingId;
      }

      id = R.id.network_type;
      TextView networkTypeText = ViewBindings.findChildViewById(rootView, id);
      if (networkTypeText == null) {
        break missingId;
      }

      id = R.id.traffic_and_signals;
      LinearLayout trafficAndSignalsLayout = ViewBindings.findChildViewById(rootView, id);
      if (trafficAndSignalsLayout == null) {
        break missingId;
      }

      id = R.id.traffic_tv;
      TextView trafficText = ViewBindings.findChildViewById(rootView, id);
      if (trafficText == null) {
        break missingId;
      }

      id = R.id.vertical_land_network_speed;
      TextView networkSpeedText = ViewBindings.findChildViewById(rootView, id);
      if (networkSpeedText == null) {
        break missingId;
      }

      id = R.id.wifi_signal_iv;
      ImageView wifiSignalIcon = ViewBindings.findChildViewById(rootView, id);
      if (wifiSignalIcon == null) {
        break missingId;
      }

      // Argument order must match the parameter list exactly. There are four ImageView and three
      // TextView parameters, so swapping two of the same type still compiles but binds the wrong
      // view.
      return new LiveVideoDeviceStatusBinding((ConstraintLayout) rootView, batteryChargingIcon,
          batteryView, dormancyIcon, netIcon, networkTypeText, trafficAndSignalsLayout,
          trafficText, networkSpeedText, wifiSignalIcon);
    }
    // Turns the int id left by the failed lookup into its resource name, so the
    // NullPointerException message identifies the view in the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
