/*
 * Binds the broadcast content setting layout, whose only required child is the custom recording
 * list. inflate creates the tree from the layout, and bind checks that the list exists and returns
 * a holder with the root and the list. If the list is absent, bind throws a NullPointerException
 * naming its id.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class ActivityBroadcastContentSettingLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView customRecordingList;

  public ActivityBroadcastContentSettingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView customRecordingList) {
    this.rootView = rootView;
    this.customRecordingList = customRecordingList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBroadcastContentSettingLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBroadcastContentSettingLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_broadcast_content_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBroadcastContentSettingLayoutBinding bind(@NonNull View rootView) {
    // The required child is looked up; a missing id is reported.
    int id;
    missingId: {
      id = R.id.custom_recording_list;
      // The list is searched among rootView's descendants; a view of another class under this id
      // would fail the assignment with ClassCastException.
      RecyclerView customRecordingList = ViewBindings.findChildViewById(rootView, id);
      if (customRecordingList == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root class throws
      // ClassCastException.
      return new ActivityBroadcastContentSettingLayoutBinding((ConstraintLayout) rootView,
          customRecordingList);
    }
    // The resource name of custom_recording_list is looked up only on failure, so a successful
    // bind never touches the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
