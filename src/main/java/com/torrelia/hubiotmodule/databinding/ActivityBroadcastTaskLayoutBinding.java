/*
 * Wraps the views of the broadcast task screen layout: inflate builds the view tree and hands its
 * root to bind, which looks up the task list and the tip text by id and keeps them in final
 * fields, so callers reach them without their own lookups. The root must be a ConstraintLayout,
 * because bind casts it to one.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityBroadcastTaskLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SwipeRecyclerView broadcastTaskList;

  @NonNull
  public final AppCompatTextView maximumFiveTipTv;

  public ActivityBroadcastTaskLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRecyclerView broadcastTaskList, @NonNull AppCompatTextView maximumFiveTipTv) {
    this.rootView = rootView;
    this.broadcastTaskList = broadcastTaskList;
    this.maximumFiveTipTv = maximumFiveTipTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBroadcastTaskLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so no container's layout parameters are applied to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBroadcastTaskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and then adds the root itself. Passing attachToParent as
    // true therefore needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_broadcast_task_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBroadcastTaskLayoutBinding bind(@NonNull View rootView) {
    // Breaking out of the block means a required child view was not found
    int id;
    // The views are checked in this order, so if both are absent the message names
    // broadcast_task_list. When the block is left, id always holds the id that failed.
    missingId: {
      id = R.id.broadcast_task_list;
      SwipeRecyclerView broadcastTaskList = ViewBindings.findChildViewById(rootView, id);
      if (broadcastTaskList == null) {
        break missingId;
      }

      id = R.id.maximum_five_broadcast_tasks_tip_tv;
      AppCompatTextView maximumFiveTipTv = ViewBindings.findChildViewById(rootView, id);
      if (maximumFiveTipTv == null) {
        break missingId;
      }

      return new ActivityBroadcastTaskLayoutBinding((ConstraintLayout) rootView,
          broadcastTaskList, maximumFiveTipTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
