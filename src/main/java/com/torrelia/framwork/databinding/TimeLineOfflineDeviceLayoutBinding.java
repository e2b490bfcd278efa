/*
 * Wraps the time_line_offline_device_layout layout, a ScrollView containing an AppCompatImageView
 * and a plain View, and exposes both children as final fields. The inflate overloads and bind
 * share one path, since inflation always ends in bind. bind throws instead of returning when
 * either child is missing.
 */
package com.torrelia.framwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.R;

public final class TimeLineOfflineDeviceLayoutBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final AppCompatImageView offlineDeviceTipsImage;

  @NonNull
  public final View videoView;

  public TimeLineOfflineDeviceLayoutBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageView offlineDeviceTipsImage, @NonNull View videoView) {
    this.rootView = rootView;
    this.offlineDeviceTipsImage = offlineDeviceTipsImage;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeLineOfflineDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeLineOfflineDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the ScrollView itself reaches bind rather than parent; parent
    // only supplies layout params until addView runs.
    View root = inflater.inflate(R.layout.time_line_offline_device_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeLineOfflineDeviceLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // offline_device_tips_image is checked before video_view, so if both are missing the
      // exception names the image.
      id = R.id.offline_device_tips_image;
      AppCompatImageView offlineDeviceTipsImage = ViewBindings.findChildViewById(rootView, id);
      if (offlineDeviceTipsImage == null) {
        break missingId;
      }

      id = R.id.video_view;
      View videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Casts the root to ScrollView; any other root type throws ClassCastException even though
      // both children were found.
      return new TimeLineOfflineDeviceLayoutBinding((ScrollView) rootView, offlineDeviceTipsImage,
          videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
