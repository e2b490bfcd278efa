/*
 * Wraps an inflated video_timeing_layout tree, holding its LinearLayout root plus the View and the
 * TextView found beneath it. Both inflate overloads end in bind, which resolves every child before
 * it builds the object. A returned binding therefore always has all three references set, and a
 * layout lacking either child makes bind throw instead.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class VideoTimeingLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View videoTimingRedPoint;

  @NonNull
  public final TextView videoTimingTv;

  public VideoTimeingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View videoTimingRedPoint, @NonNull TextView videoTimingTv) {
    this.rootView = rootView;
    this.videoTimingRedPoint = videoTimingRedPoint;
    this.videoTimingTv = videoTimingTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoTimeingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoTimeingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then adding the view by hand makes the inflater return the layout root
    // rather than parent, while parent still supplies layout params. When attachToParent is true,
    // parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.video_timeing_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoTimeingLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; leaves the block holding the id of the first missing one.
    int id;
    missingId: {
      id = R.id.video_timing_red_point;
      View videoTimingRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (videoTimingRedPoint == null) {
        break missingId;
      }

      id = R.id.video_timing_tv;
      TextView videoTimingTv = ViewBindings.findChildViewById(rootView, id);
      if (videoTimingTv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new VideoTimeingLayoutBinding((LinearLayout) rootView, videoTimingRedPoint,
          videoTimingTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
