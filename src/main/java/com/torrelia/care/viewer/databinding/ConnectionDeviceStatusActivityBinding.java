/*
 * Holds typed references to the views of the connection_device_status_activity layout, so callers
 * reach them without their own id lookups. Both inflate methods build the view tree and pass it to
 * bind. bind looks up twenty-two required children by id in a fixed order and wraps the title view
 * in its own BasicTitleLayoutBinding. It then hands everything to the constructor. If any lookup
 * returns null, bind stops at that view and throws with its resource name, so a binding returned
 * by bind never holds a null view.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;
import com.torrelia.framwork.databinding.BasicTitleLayoutBinding;

public final class ConnectionDeviceStatusActivityBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to ConstraintLayout; bind throws
   * ClassCastException if the inflated root is any other type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView addDeviceFailedPrompt;

  @NonNull
  public final RelativeLayout animatorLayout;

  /**
   * Typed as a plain View, so only View methods are available on it without a further cast.
   */
  @NonNull
  public final View bottomLayout;

  @NonNull
  public final RelativeLayout cameraConnectingLayout;

  @NonNull
  public final TextView cameraConnectingTv;

  @NonNull
  public final ImageView cloudImg;

  @NonNull
  public final TextView connectPrompt;

  @NonNull
  public final TextView countdown;

  @NonNull
  public final ImageView deviceConnectWifi;

  @NonNull
  public final ImageView deviceImg;

  @NonNull
  public final ImageView gprsCloudImg;

  @NonNull
  public final RelativeLayout gprsDeviceAnimatorLayout;

  @NonNull
  public final ImageView gprsDeviceImg;

  @NonNull
  public final ImageView gprsWifiToCloud;

  @NonNull
  public final Button retryBtn;

  @NonNull
  public final RelativeLayout rlServer;

  @NonNull
  public final TextView selectOtherTv;

  @NonNull
  public final ImageView sountdwnImg;

  /**
   * Stores the nested binding for the title view, not the View itself, so its views are reached
   * through that binding.
   */
  @NonNull
  public final BasicTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView tvServer;

  @NonNull
  public final ImageView wifiImg;

  @NonNull
  public final ImageView wifiToCloud;

  /**
   * Only stores its arguments and does no lookups or checks. Code that calls it directly must
   * supply views from one inflated tree, and passing two same-typed views in swapped order
   * compiles without error.
   */
  public ConnectionDeviceStatusActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addDeviceFailedPrompt, @NonNull RelativeLayout animatorLayout,
      @NonNull View bottomLayout, @NonNull RelativeLayout cameraConnectingLayout,
      @NonNull TextView cameraConnectingTv, @NonNull ImageView cloudImg,
      @NonNull TextView connectPrompt, @NonNull TextView countdown,
      @NonNull ImageView deviceConnectWifi, @NonNull ImageView deviceImg,
      @NonNull ImageView gprsCloudImg, @NonNull RelativeLayout gprsDeviceAnimatorLayout,
      @NonNull ImageView gprsDeviceImg, @NonNull ImageView gprsWifiToCloud,
      @NonNull Button retryBtn, @NonNull RelativeLayout rlServer, @NonNull TextView selectOtherTv,
      @NonNull ImageView sountdwnImg, @NonNull BasicTitleLayoutBinding titleLayout,
      @NonNull TextView tvServer, @NonNull ImageView wifiImg, @NonNull ImageView wifiToCloud) {
    this.rootView = rootView;
    this.addDeviceFailedPrompt = addDeviceFailedPrompt;
    this.animatorLayout = animatorLayout;
    this.bottomLayout = bottomLayout;
    this.cameraConnectingLayout = cameraConnectingLayout;
    this.cameraConnectingTv = cameraConnectingTv;
    this.cloudImg = cloudImg;
    this.connectPrompt = connectPrompt;
    this.countdown = countdown;
    this.deviceConnectWifi = deviceConnectWifi;
    this.deviceImg = deviceImg;
    this.gprsCloudImg = gprsCloudImg;
    this.gprsDeviceAnimatorLayout = gprsDeviceAnimatorLayout;
    this.gprsDeviceImg = gprsDeviceImg;
    this.gprsWifiToCloud = gprsWifiToCloud;
    this.retryBtn = retryBtn;
    this.rlServer = rlServer;
    this.selectOtherTv = selectOtherTv;
    this.sountdwnImg = sountdwnImg;
    this.titleLayout = titleLayout;
    this.tvServer = tvServer;
    this.wifiImg = wifiImg;
    this.wifiToCloud = wifiToCloud;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectionDeviceStatusActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false inflates a detached tree whose root gets no layout parameters from
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectionDeviceStatusActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching. The parent, if given, only
    // supplies the root's layout parameters, and the explicit addView below does the attaching.
    // This keeps the returned view as the layout root rather than the parent.
    View root = inflater.inflate(R.layout.connection_device_status_activity, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectionDeviceStatusActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // The labeled block is a single exit: each successful lookup falls through toward the return,
    // and the first null breaks out with id still holding the failing id. For example, if
    // retry_btn is absent, the fourteen lookups before it succeed and id becomes R.id.retry_btn.
    // The break then skips the rest, so the exception names retry_btn even if later views are
    // missing too.
    missingId: {
      id = R.id.add_device_faild_propmt;
      // The result is assigned to the declared type without a prior check, so a view under this id
      // that is not a TextView fails here with ClassCastException instead of the missing-view
      // error.
      TextView addDeviceFailedPrompt = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceFailedPrompt == null) {
        break missingId;
      }

      id = R.id.animator_layout;
      RelativeLayout animatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (animatorLayout == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.camera_connecting_layout;
      RelativeLayout cameraConnectingLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraConnectingLayout == null) {
        break missingId;
      }

      id = R.id.camera_connecting_tv;
      TextView cameraConnectingTv = ViewBindings.findChildViewById(rootView, id);
      if (cameraConnectingTv == null) {
        break missingId;
      }

      id = R.id.cloud_img;
      ImageView cloudImg = ViewBindings.findChildViewById(rootView, id);
      if (cloudImg == null) {
        break missingId;
      }

      id = R.id.connect_prompt;
      TextView connectPrompt = ViewBindings.findChildViewById(rootView, id);
      if (connectPrompt == null) {
        break missingId;
      }

      id = R.id.countdown;
      TextView countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.device_connect_wifi;
      ImageView deviceConnectWifi = ViewBindings.findChildViewById(rootView, id);
      if (deviceConnectWifi == null) {
        break missingId;
      }

      id = R.id.device_img;
      ImageView deviceImg = ViewBindings.findChildViewById(rootView, id);
      if (deviceImg == null) {
        break missingId;
      }

      id = R.id.gprs_cloud_img;
      ImageView gprsCloudImg = ViewBindings.findChildViewById(rootView, id);
      if (gprsCloudImg == null) {
        break missingId;
      }

      id = R.id.gprs_device_animator_layout;
      RelativeLayout gprsDeviceAnimatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (gprsDeviceAnimatorLayout == null) {
        break missingId;
      }

      id = R.id.gprs_device_img;
      ImageView gprsDeviceImg = ViewBindings.findChildViewById(rootView, id);
      if (gprsDeviceImg == null) {
        break missingId;
      }

      id = R.id.gprs_wifi_to_cloud;
      ImageView gprsWifiToCloud = ViewBindings.findChildViewById(rootView, id);
      if (gprsWifiToCloud == null) {
        break missingId;
      }

      id = R.id.retry_btn;
      Button retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.rlServer;
      RelativeLayout rlServer = ViewBindings.findChildViewById(rootView, id);
      if (rlServer == null) {
        break missingId;
      }

      id = R.id.select_other_tv;
      TextView selectOtherTv = ViewBindings.findChildViewById(rootView, id);
      if (selectOtherTv == null) {
        break missingId;
      }

      id = R.id.sountdwn_img;
      ImageView sountdwnImg = ViewBindings.findChildViewById(rootView, id);
      if (sountdwnImg == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Fetched as a plain View and given to BasicTitleLayoutBinding.bind below, which runs before
      // tvServer is looked up.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      BasicTitleLayoutBinding binding_titleLayout = BasicTitleLayoutBinding.bind(titleLayout);

      id = R.id.tvServer;
      TextView tvServer = ViewBindings.findChildViewById(rootView, id);
      if (tvServer == null) {
        break missingId;
      }

      id = R.id.wifi_img;
      ImageView wifiImg = ViewBindings.findChildViewById(rootView, id);
      if (wifiImg == null) {
        break missingId;
      }

      id = R.id.wifi_to_cloud;
      ImageView wifiToCloud = ViewBindings.findChildViewById(rootView, id);
      if (wifiToCloud == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null; the cast requires the inflated
      // root to be a ConstraintLayout.
      return new ConnectionDeviceStatusActivityBinding((ConstraintLayout) rootView,
          addDeviceFailedPrompt, animatorLayout, bottomLayout, cameraConnectingLayout,
          cameraConnectingTv, cloudImg, connectPrompt, countdown, deviceConnectWifi, deviceImg,
          gprsCloudImg, gprsDeviceAnimatorLayout, gprsDeviceImg, gprsWifiToCloud, retryBtn,
          rlServer, selectOtherTv, sountdwnImg, binding_titleLayout, tvServer, wifiImg, wifiToCloud
      );
    }
    // Reached only through a break, so id always names a view that was looked up and not found.
    // getResourceName turns the number into a readable package:type/entry name, such as
    // package:id/retry_btn in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, keeping the @NonNull contract of bind and both inflate
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
