/*
 * View binding for the device offline status layout, rooted at a LinearLayout. It exposes an
 * offline time label, a state label and two buttons. bind finds each child by id, and if any is
 * missing it throws NullPointerException naming that id.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class DeviceOfflineStatusLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from R.id.device_offline_time.
   */
  @NonNull
  public final TextView offlineTimeText;

  @NonNull
  public final TextView deviceStateText;

  @NonNull
  public final Button seeHelpButton;

  @NonNull
  public final Button toRechargeButton;

  public DeviceOfflineStatusLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView offlineTimeText, @NonNull TextView deviceStateText,
      @NonNull Button seeHelpButton, @NonNull Button toRechargeButton) {
    this.rootView = rootView;
    this.offlineTimeText = offlineTimeText;
    this.deviceStateText = deviceStateText;
    this.seeHelpButton = seeHelpButton;
    this.toRechargeButton = toRechargeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceOfflineStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceOfflineStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added by hand, so the returned root is always the layout itself;
    // attaching with a null parent throws.
    View root = inflater.inflate(R.layout.device_offline_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceOfflineStatusLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed lookup skips the constructor and goes straight to the exception
    // below.
    missingId: {
      id = R.id.device_offline_time;
      TextView offlineTimeText = ViewBindings.findChildViewById(rootView, id);
      if (offlineTimeText == null) {
        break missingId;
      }

      id = R.id.device_state_tv;
      TextView deviceStateText = ViewBindings.findChildViewById(rootView, id);
      if (deviceStateText == null) {
        break missingId;
      }

      id = R.id.see_help;
      Button seeHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (seeHelpButton == null) {
        break missingId;
      }

      id = R.id.to_recharge_btn;
      Button toRechargeButton = ViewBindings.findChildViewById(rootView, id);
      if (toRechargeButton == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout, which holds for views created by inflate
      // above.
      return new DeviceOfflineStatusLayoutBinding((LinearLayout) rootView, offlineTimeText,
          deviceStateText, seeHelpButton, toRechargeButton);
    }
    // id still holds the failed lookup's value, so the message names exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
