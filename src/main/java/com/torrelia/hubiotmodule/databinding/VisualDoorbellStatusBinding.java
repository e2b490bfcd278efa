/*
 * Holds direct references to nine child widgets of the visual_doorbell_status layout, together
 * with its ConstraintLayout root. Callers reach it through inflate, which inflates the layout and
 * hands the root to bind, or they call bind on a root they already have. bind checks the ids one
 * after another in a fixed order and calls the constructor only once all nine are found, so every
 * field of a returned instance is non-null.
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

public final class VisualDoorbellStatusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bind takes whatever view carries the batteryView3 id and assigns it to this type. A different
   * widget under that id throws ClassCastException in bind rather than producing a binding.
   */
  @NonNull
  public final BatteryView batteryView3;

  @NonNull
  public final ImageView dormancyIv;

  @NonNull
  public final ImageView netIcon;

  @NonNull
  public final TextView networkType;

  @NonNull
  public final TextView noSimTv;

  @NonNull
  public final ImageView notElectricity;

  @NonNull
  public final LinearLayout trafficAndSignals;

  @NonNull
  public final TextView trafficTv;

  @NonNull
  public final ImageView wifiSignalIv;

  public VisualDoorbellStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull BatteryView batteryView3, @NonNull ImageView dormancyIv, @NonNull ImageView netIcon,
      @NonNull TextView networkType, @NonNull TextView noSimTv, @NonNull ImageView notElectricity,
      @NonNull LinearLayout trafficAndSignals, @NonNull TextView trafficTv,
      @NonNull ImageView wifiSignalIv) {
    this.rootView = rootView;
    this.batteryView3 = batteryView3;
    this.dormancyIv = dormancyIv;
    this.netIcon = netIcon;
    this.networkType = networkType;
    this.noSimTv = noSimTv;
    this.notElectricity = notElectricity;
    this.trafficAndSignals = trafficAndSignals;
    this.trafficTv = trafficTv;
    this.wifiSignalIv = wifiSignalIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisualDoorbellStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisualDoorbellStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, bind receives the inflated root rather than parent, and
    // parent only contributes layout params. attachToParent set to true with a null parent is not
    // allowed, since parent.addView is then called.
    View root = inflater.inflate(R.layout.visual_doorbell_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisualDoorbellStatusBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; leaves the block holding the id of the first missing one.
    int id;
    missingId: {
      // The lookup order matches the constructor's argument order, and the first id that finds
      // nothing stops the chain. The message therefore names only that id even if later ones are
      // missing too. Example: with net_icon and traffic_tv both absent, the exception names
      // net_icon.
      id = R.id.batteryView3;
      BatteryView batteryView3 = ViewBindings.findChildViewById(rootView, id);
      if (batteryView3 == null) {
        break missingId;
      }

      id = R.id.dormancy_iv;
      ImageView dormancyIv = ViewBindings.findChildViewById(rootView, id);
      if (dormancyIv == null) {
        break missingId;
      }

      id = R.id.net_icon;
      ImageView netIcon = ViewBindings.findChildViewById(rootView, id);
      if (netIcon == null) {
        break missingId;
      }

      id = R.id.network_type;
      TextView networkType = ViewBindings.findChildViewById(rootView, id);
      if (networkType == null) {
        break missingId;
      }

      id = R.id.no_sim_tv;
      TextView noSimTv = ViewBindings.findChildViewById(rootView, id);
      if (noSimTv == null) {
        break missingId;
      }

      id = R.id.not_electricity;
      ImageView notElectricity = ViewBindings.findChildViewById(rootView, id);
      if (notElectricity == null) {
        break missingId;
      }

      id = R.id.traffic_and_signals;
      LinearLayout trafficAndSignals = ViewBindings.findChildViewById(rootView, id);
      if (trafficAndSignals == null) {
        break missingId;
      }

      id = R.id.traffic_tv;
      TextView trafficTv = ViewBindings.findChildViewById(rootView, id);
      if (trafficTv == null) {
        break missingId;
      }

      id = R.id.wifi_signal_iv;
      ImageView wifiSignalIv = ViewBindings.findChildViewById(rootView, id);
      if (wifiSignalIv == null) {
        break missingId;
      }

      return new VisualDoorbellStatusBinding((ConstraintLayout) rootView, batteryView3, dormancyIv,
          netIcon, networkType, noSimTv, notElectricity, trafficAndSignals, trafficTv,
          wifiSignalIv);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the message
    // carries a readable id. A NullPointerException is what callers see when a layout lacks a
    // required child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
