/*
 * Holds typed references to the views of the device_item_list layout, so list-row code can reach
 * them without repeated lookups. A caller either inflates the layout through an inflate overload,
 * which always ends in bind, or passes an already inflated root to bind directly. bind looks up
 * every required child by id and wraps two included sub-layouts in their own binding types. It
 * calls the constructor only after all of that succeeds, and a missing view stops the process with
 * an exception that names it. Once built, the object keeps no state beyond its final fields and
 * does no further lookups.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;
import com.torrelia.hubiotmodule.databinding.DeviceOfflineStatusLayoutBinding;
import com.torrelia.hubiotmodule.databinding.VisualDoorbellStatusBinding;
import com.makeramen.roundedimageview.RoundedImageView;

public final class DeviceItemListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView alarmMessageImg;

  @NonNull
  public final RelativeLayout alarmMessageLayout;

  @NonNull
  public final LinearLayout batteryLayout;

  /**
   * Typed as plain View, so only View methods are available without a cast, because bind applies
   * no narrower type to bottom_layout.
   */
  @NonNull
  public final View bottomLayout;

  @NonNull
  public final ImageView curmodeIv;

  @NonNull
  public final ImageView deviceMoreIv;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final LinearLayout deviceNameLayout;

  @NonNull
  public final RoundedImageView deviceScreenshot;

  @NonNull
  public final DeviceOfflineStatusLayoutBinding deviceStateBinding;

  @NonNull
  public final RelativeLayout modeRl;

  @NonNull
  public final ImageView openCloudIcon;

  @NonNull
  public final LinearLayout openCloudLayout;

  @NonNull
  public final TextView openCloudText;

  @NonNull
  public final TextView redIcon;

  @NonNull
  public final RelativeLayout relativeVideo;

  @NonNull
  public final TextView screenshotUpdateTime;

  @NonNull
  public final TextView sharePrompt;

  @NonNull
  public final VisualDoorbellStatusBinding visualDoorbellStatus;

  @NonNull
  public final ImageView wifiForceDuSignal;

  public DeviceItemListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView alarmMessageImg, @NonNull RelativeLayout alarmMessageLayout,
      @NonNull LinearLayout batteryLayout, @NonNull View bottomLayout,
      @NonNull ImageView curmodeIv, @NonNull ImageView deviceMoreIv, @NonNull TextView deviceName,
      @NonNull LinearLayout deviceNameLayout, @NonNull RoundedImageView deviceScreenshot,
      @NonNull DeviceOfflineStatusLayoutBinding deviceStateBinding,
      @NonNull RelativeLayout modeRl, @NonNull ImageView openCloudIcon,
      @NonNull LinearLayout openCloudLayout, @NonNull TextView openCloudText,
      @NonNull TextView redIcon, @NonNull RelativeLayout relativeVideo,
      @NonNull TextView screenshotUpdateTime, @NonNull TextView sharePrompt,
      @NonNull VisualDoorbellStatusBinding visualDoorbellStatus,
      @NonNull ImageView wifiForceDuSignal) {
    // Stores the references as given, with no checks. bind is the path that guarantees none is
    // null, so a direct caller must supply non-null views itself.
    this.rootView = rootView;
    this.alarmMessageImg = alarmMessageImg;
    this.alarmMessageLayout = alarmMessageLayout;
    this.batteryLayout = batteryLayout;
    this.bottomLayout = bottomLayout;
    this.curmodeIv = curmodeIv;
    this.deviceMoreIv = deviceMoreIv;
    this.deviceName = deviceName;
    this.deviceNameLayout = deviceNameLayout;
    this.deviceScreenshot = deviceScreenshot;
    this.deviceStateBinding = deviceStateBinding;
    this.modeRl = modeRl;
    this.openCloudIcon = openCloudIcon;
    this.openCloudLayout = openCloudLayout;
    this.openCloudText = openCloudText;
    this.redIcon = redIcon;
    this.relativeVideo = relativeVideo;
    this.screenshotUpdateTime = screenshotUpdateTime;
    this.sharePrompt = sharePrompt;
    this.visualDoorbellStatus = visualDoorbellStatus;
    this.wifiForceDuSignal = wifiForceDuSignal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not
    // attached. Use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for its layout params while attachment is always false here. Attachment
    // therefore happens once, below, and bind always receives this layout's root; letting the
    // inflater attach would return the parent instead.
    View root = inflater.inflate(R.layout.device_item_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true. The view is added before bind
      // runs, so it stays attached even if a lookup then fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceItemListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets every failed lookup jump straight to the throw below with id still
    // set, and the block can only end normally through its return. Lookups run in this fixed order
    // and stop at the first null, so only one missing view is reported even if several are absent.
    missingId: {
      id = R.id.alarm_message_img;
      // findChildViewById searches the root's descendants and returns null, rather than throwing,
      // when none has the id.
      ImageView alarmMessageImg = ViewBindings.findChildViewById(rootView, id);
      if (alarmMessageImg == null) {
        break missingId;
      }

      id = R.id.alarm_message_layout;
      RelativeLayout alarmMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (alarmMessageLayout == null) {
        break missingId;
      }

      id = R.id.battery_layout;
      LinearLayout batteryLayout = ViewBindings.findChildViewById(rootView, id);
      if (batteryLayout == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.curmode_iv;
      ImageView curmodeIv = ViewBindings.findChildViewById(rootView, id);
      if (curmodeIv == null) {
        break missingId;
      }

      id = R.id.device_more_iv;
      ImageView deviceMoreIv = ViewBindings.findChildViewById(rootView, id);
      if (deviceMoreIv == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.device_name_layout;
      LinearLayout deviceNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameLayout == null) {
        break missingId;
      }

      id = R.id.device_screenshot;
      RoundedImageView deviceScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (deviceScreenshot == null) {
        break missingId;
      }

      id = R.id.device_state_ll;
      // Found as a plain View because the included layout is wrapped by its own binding type on
      // the next step.
      View deviceStateLl = ViewBindings.findChildViewById(rootView, id);
      if (deviceStateLl == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything this nested bind throws surfaces ahead of
      // any later missing view in this layout.
      DeviceOfflineStatusLayoutBinding deviceStateBinding = DeviceOfflineStatusLayoutBinding.bind(deviceStateLl);

      id = R.id.mode_rl;
      RelativeLayout modeRl = ViewBindings.findChildViewById(rootView, id);
      if (modeRl == null) {
        break missingId;
      }

      id = R.id.open_cloud_icon;
      ImageView openCloudIcon = ViewBindings.findChildViewById(rootView, id);
      if (openCloudIcon == null) {
        break missingId;
      }

      id = R.id.open_cloud_layout;
      LinearLayout openCloudLayout = ViewBindings.findChildViewById(rootView, id);
      if (openCloudLayout == null) {
        break missingId;
      }

      id = R.id.open_cloud_text;
      TextView openCloudText = ViewBindings.findChildViewById(rootView, id);
      if (openCloudText == null) {
        break missingId;
      }

      id = R.id.red_icon;
      TextView redIcon = ViewBindings.findChildViewById(rootView, id);
      if (redIcon == null) {
        break missingId;
      }

      id = R.id.relative_video;
      RelativeLayout relativeVideo = ViewBindings.findChildViewById(rootView, id);
      if (relativeVideo == null) {
        break missingId;
      }

      id = R.id.screenshot_Update_Time;
      TextView screenshotUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (screenshotUpdateTime == null) {
        break missingId;
      }

      id = R.id.share_device_prompt;
      TextView sharePrompt = ViewBindings.findChildViewById(rootView, id);
      if (sharePrompt == null) {
        break missingId;
      }

      id = R.id.visual_doorbell_status;
      View visualDoorbellStatus = ViewBindings.findChildViewById(rootView, id);
      if (visualDoorbellStatus == null) {
        break missingId;
      }
      // Like the device state binding, this wraps the found view immediately, before the last
      // lookup runs.
      VisualDoorbellStatusBinding visualDoorbellStatusBinding = VisualDoorbellStatusBinding.bind(visualDoorbellStatus);

      id = R.id.wifi_force_du_signal;
      ImageView wifiForceDuSignal = ViewBindings.findChildViewById(rootView, id);
      if (wifiForceDuSignal == null) {
        break missingId;
      }

      // Reached only when all twenty child lookups succeed. The cast of rootView is the one step
      // left that can still fail.
      return new DeviceItemListBinding((ConstraintLayout) rootView, alarmMessageImg,
          alarmMessageLayout, batteryLayout, bottomLayout, curmodeIv, deviceMoreIv, deviceName,
          deviceNameLayout, deviceScreenshot, deviceStateBinding, modeRl, openCloudIcon,
          openCloudLayout, openCloudText, redIcon, relativeVideo, screenshotUpdateTime, sharePrompt,
          visualDoorbellStatusBinding, wifiForceDuSignal);
    }
    // Reached only through a break, with id holding the lookup that failed. For example, if
    // battery_layout is absent, the first two lookups pass, id is R.id.battery_layout at the
    // break, and getResourceName turns it into its full package:id/battery_layout name. The local
    // variable can share the label's name because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a caller catching that type also catches a layout that
    // lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
