/*
 * Binds the timeline_main layout, which holds a RelativeLayout container and an included section
 * wrapped in a WeakAlarmMainBinding. inflate creates the layout and hands the root to bind. bind
 * looks up both children, binds the included one, and then builds the object.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class TimelineMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout timelineContainer;

  /**
   * Holds the binding built over the weak_alarm_view child rather than the child view itself.
   */
  @NonNull
  public final WeakAlarmMainBinding weakAlarmView;

  public TimelineMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout timelineContainer, @NonNull WeakAlarmMainBinding weakAlarmView) {
    this.rootView = rootView;
    this.timelineContainer = timelineContainer;
    this.weakAlarmView = weakAlarmView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.timeline_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.timeline_container;
      RelativeLayout timelineContainer = ViewBindings.findChildViewById(rootView, id);
      if (timelineContainer == null) {
        break missingId;
      }

      id = R.id.weak_alarm_view;
      // Looked up as a plain View because it is only passed on to WeakAlarmMainBinding.bind below,
      // not stored directly.
      View weakAlarmView = ViewBindings.findChildViewById(rootView, id);
      if (weakAlarmView == null) {
        break missingId;
      }
      // Any failure inside this nested bind propagates out of this method uncaught, even though
      // the container lookup has already succeeded.
      WeakAlarmMainBinding binding_weakAlarmView = WeakAlarmMainBinding.bind(weakAlarmView);

      return new TimelineMainBinding((ConstraintLayout) rootView, timelineContainer,
          binding_weakAlarmView);
    }
    // id names whichever of the two lookups here failed. Lookups inside the nested bind are not
    // reported through this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
