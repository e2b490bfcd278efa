/*
 * Gives typed access to the real_time_layout tree: a RelativeLayout root around a
 * ZJMediaRenderView, with capture, talk, mute and human-detect icons, a Chronometer, a device-name
 * label, a loading ProgressBar and a stop-stream overlay. The inflate methods build the tree and
 * call bind. bind can also be called on an existing tree. bind resolves all nine children before
 * it constructs the object, so every field of a returned binding is non-null. The fields are
 * final, which ties each binding to exactly one tree.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.torrelia.care.viewer.R;

public final class RealTimeLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView captureIv;

  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final ZJMediaRenderView hmMediaRenderView;

  @NonNull
  public final ImageView humanDetectIv;

  @NonNull
  public final ProgressBar loadingProgressbar;

  @NonNull
  public final ImageView muteIv;

  @NonNull
  public final RelativeLayout stopStreamView;

  @NonNull
  public final ImageView talkIv;

  public RealTimeLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView captureIv,
      @NonNull Chronometer chronometer, @NonNull TextView deviceNameTv,
      @NonNull ZJMediaRenderView hmMediaRenderView, @NonNull ImageView humanDetectIv,
      @NonNull ProgressBar loadingProgressbar, @NonNull ImageView muteIv,
      @NonNull RelativeLayout stopStreamView, @NonNull ImageView talkIv) {
    // Takes the arguments as given; only bind checks that they exist.
    this.rootView = rootView;
    this.captureIv = captureIv;
    this.chronometer = chronometer;
    this.deviceNameTv = deviceNameTv;
    this.hmMediaRenderView = hmMediaRenderView;
    this.humanDetectIv = humanDetectIv;
    this.loadingProgressbar = loadingProgressbar;
    this.muteIv = muteIv;
    this.stopStreamView = stopStreamView;
    this.talkIv = talkIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind received, which is the common ancestor of every field
    // below.
    return rootView;
  }

  @NonNull
  public static RealTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is neither attached nor given layout
    // params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root itself. If it
    // attached, it would return parent, and bind would look for these ids in the wrong view.
    View root = inflater.inflate(R.layout.real_time_layout, parent, false);
    // A null parent together with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealTimeLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out with id set to the missing view's id. Execution reaches the
    // lines after the block only on such a break.
    missingId: {
      id = R.id.capture_iv;
      ImageView captureIv = ViewBindings.findChildViewById(rootView, id);
      if (captureIv == null) {
        break missingId;
      }

      id = R.id.chronometer;
      Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.device_name_tv;
      TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.hmMediaRenderView;
      // The lookup is generic and takes its type from this variable. If a view with this id is
      // some other class, the assignment throws ClassCastException instead of returning null.
      ZJMediaRenderView hmMediaRenderView = ViewBindings.findChildViewById(rootView, id);
      if (hmMediaRenderView == null) {
        break missingId;
      }

      id = R.id.human_detect_iv;
      ImageView humanDetectIv = ViewBindings.findChildViewById(rootView, id);
      if (humanDetectIv == null) {
        break missingId;
      }

      id = R.id.loading_progressbar;
      ProgressBar loadingProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressbar == null) {
        break missingId;
      }

      id = R.id.mute_iv;
      ImageView muteIv = ViewBindings.findChildViewById(rootView, id);
      if (muteIv == null) {
        break missingId;
      }

      id = R.id.stop_stream_view;
      RelativeLayout stopStreamView = ViewBindings.findChildViewById(rootView, id);
      if (stopStreamView == null) {
        break missingId;
      }

      id = R.id.talk_iv;
      ImageView talkIv = ViewBindings.findChildViewById(rootView, id);
      if (talkIv == null) {
        break missingId;
      }

      // Throws ClassCastException unless the given root is a RelativeLayout.
      return new RealTimeLayoutBinding((RelativeLayout) rootView, captureIv, chronometer,
          deviceNameTv, hmMediaRenderView, humanDetectIv, loadingProgressbar, muteIv,
          stopStreamView, talkIv);
    }
    // If only talk_iv is absent, all eight earlier lookups succeed, and the resource name resolved
    // here is the one for talk_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
