/*
 * Binds the intelligent cruise screen, whose NestedScrollView root contains a RecyclerView and
 * three CruiseCardView children. inflate builds the tree and delegates to bind. bind checks each
 * id in turn and throws a NullPointerException naming the first one missing.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.cruiseview.CruiseCardView;

public final class ActivityIntelligentCruiseBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RecyclerView recyclerEvent;

  /**
   * Same object as rootView, filled by casting the root inside bind.
   */
  @NonNull
  public final NestedScrollView rootScrollView;

  @NonNull
  public final CruiseCardView taskView;

  @NonNull
  public final CruiseCardView timeView;

  @NonNull
  public final CruiseCardView trackView;

  public ActivityIntelligentCruiseBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView recyclerEvent, @NonNull NestedScrollView rootScrollView,
      @NonNull CruiseCardView taskView, @NonNull CruiseCardView timeView,
      @NonNull CruiseCardView trackView) {
    this.rootView = rootView;
    this.recyclerEvent = recyclerEvent;
    this.rootScrollView = rootScrollView;
    this.taskView = taskView;
    this.timeView = timeView;
    this.trackView = trackView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntelligentCruiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntelligentCruiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so parent must not be null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_intelligent_cruise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntelligentCruiseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_event;
      RecyclerView recyclerEvent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerEvent == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a NestedScrollView throws
      // ClassCastException after recycler_event is found but before task_view is searched.
      NestedScrollView rootScrollView = (NestedScrollView) rootView;

      id = R.id.task_view;
      // The three card fields share the CruiseCardView type. A different view class under any of
      // these ids fails the typed assignment with ClassCastException.
      CruiseCardView taskView = ViewBindings.findChildViewById(rootView, id);
      if (taskView == null) {
        break missingId;
      }

      id = R.id.time_view;
      CruiseCardView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.track_view;
      CruiseCardView trackView = ViewBindings.findChildViewById(rootView, id);
      if (trackView == null) {
        break missingId;
      }

      // Reached only after all four child lookups succeed; the root is cast again here for the
      // rootView field.
      return new ActivityIntelligentCruiseBinding((NestedScrollView) rootView, recyclerEvent,
          rootScrollView, taskView, timeView, trackView);
    }
    // The id left by the break is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
