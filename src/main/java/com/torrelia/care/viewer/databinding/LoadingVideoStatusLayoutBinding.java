/*
 * Holds the nine child views of loading_video_status_layout, looked up once by id so callers read
 * typed fields instead of searching the tree. Both inflate overloads end in bind, which checks
 * every required id under the root. It either returns a binding with all of them or throws with
 * the name of the first id it cannot find. The root must be a ConstraintLayout, since bind casts
 * it to that type.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class LoadingVideoStatusLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout connectFailView;

  @NonNull
  public final LinearLayout deviceCloseRl;

  @NonNull
  public final SwitchCompat deviceSwitch;

  @NonNull
  public final TextView openDeviceTv;

  @NonNull
  public final ImageView recordingRedIv;

  @NonNull
  public final RelativeLayout recordingRl;

  @NonNull
  public final TextView recordingTimeTv;

  @NonNull
  public final LinearLayout videoLoadingLayout;

  @NonNull
  public final TextView videoPlayStatusTv;

  public LoadingVideoStatusLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout connectFailView, @NonNull LinearLayout deviceCloseRl,
      @NonNull SwitchCompat deviceSwitch, @NonNull TextView openDeviceTv,
      @NonNull ImageView recordingRedIv, @NonNull RelativeLayout recordingRl,
      @NonNull TextView recordingTimeTv, @NonNull LinearLayout videoLoadingLayout,
      @NonNull TextView videoPlayStatusTv) {
    this.rootView = rootView;
    this.connectFailView = connectFailView;
    this.deviceCloseRl = deviceCloseRl;
    this.deviceSwitch = deviceSwitch;
    this.openDeviceTv = openDeviceTv;
    this.recordingRedIv = recordingRedIv;
    this.recordingRl = recordingRl;
    this.recordingTimeTv = recordingTimeTv;
    this.videoLoadingLayout = videoLoadingLayout;
    this.videoPlayStatusTv = videoPlayStatusTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingVideoStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root element's layout_ attributes are not applied until the caller adds
    // the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingVideoStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the parent only supplies layout params, then adds the
    // view by hand; attachToParent true with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.loading_video_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingVideoStatusLayoutBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    missingId: {
      // id always holds the id of the lookup in progress, so after a break it still names the view
      // that was not found.
      id = R.id.connect_fail_view;
      LinearLayout connectFailView = ViewBindings.findChildViewById(rootView, id);
      if (connectFailView == null) {
        break missingId;
      }

      id = R.id.device_close_rl;
      LinearLayout deviceCloseRl = ViewBindings.findChildViewById(rootView, id);
      if (deviceCloseRl == null) {
        break missingId;
      }

      id = R.id.device_switch;
      SwitchCompat deviceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (deviceSwitch == null) {
        break missingId;
      }

      id = R.id.open_device_tv;
      TextView openDeviceTv = ViewBindings.findChildViewById(rootView, id);
      if (openDeviceTv == null) {
        break missingId;
      }

      id = R.id.recording_red_iv;
      ImageView recordingRedIv = ViewBindings.findChildViewById(rootView, id);
      if (recordingRedIv == null) {
        break missingId;
      }

      id = R.id.recording_rl;
      RelativeLayout recordingRl = ViewBindings.findChildViewById(rootView, id);
      if (recordingRl == null) {
        break missingId;
      }

      id = R.id.recording_time_tv;
      TextView recordingTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (recordingTimeTv == null) {
        break missingId;
      }

      id = R.id.video_loading_layout;
      LinearLayout videoLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLoadingLayout == null) {
        break missingId;
      }

      id = R.id.video_play_status_tv;
      TextView videoPlayStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayStatusTv == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed, and the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new LoadingVideoStatusLayoutBinding((ConstraintLayout) rootView, connectFailView,
          deviceCloseRl, deviceSwitch, openDeviceTv, recordingRedIv, recordingRl, recordingTimeTv,
          videoLoadingLayout, videoPlayStatusTv);
    }
    // getResourceName returns the full package:type/entry name; for example, a layout lacking
    // device_switch gets here after connect_fail_view and device_close_rl were found, with id
    // still set to R.id.device_switch.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no catch, but the layout must contain every id
    // checked above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
