/*
 * Binds the broadcast_task_item_layout layout: a SwitchCompat and three AppCompatTextView children
 * under a ConstraintLayout root. Either inflate overload passes the new tree to bind, which finds
 * the four children by ID in order. It returns a binding only if all exist, otherwise it throws
 * with the first missing ID's name.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

/**
 * A view binding class for the view associated with layout file broadcast_task_item_layout
 */
public final class BroadcastTaskItemLayoutBinding implements ViewBinding {
  /** The view associated with this binding. */
  @NonNull public final ConstraintLayout root;

  /** The view associated with this binding. */
  @NonNull public final SwitchCompat broadcastTaskSwitch;

  /** The view associated with this binding. */
  @NonNull public final AppCompatTextView promptToneStatus;

  /** The view associated with this binding. */
  @NonNull public final AppCompatTextView timer;

  /** The view associated with this binding. */
  @NonNull public final AppCompatTextView weeksTv;

  /**
   * Stores the views without any lookup or null check.
   */
  public BroadcastTaskItemLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull SwitchCompat broadcastTaskSwitch, @NonNull AppCompatTextView promptToneStatus,
      @NonNull AppCompatTextView timer, @NonNull AppCompatTextView weeksTv) {
    this.root = root;
    this.broadcastTaskSwitch = broadcastTaskSwitch;
    this.promptToneStatus = promptToneStatus;
    this.timer = timer;
    this.weeksTv = weeksTv;
  }

  /**
   * Returns the rootView given to bind, cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BroadcastTaskItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BroadcastTaskItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root is inflated without attaching, so the returned view is this layout and not
    // parent; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.broadcast_task_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BroadcastTaskItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first miss: a layout without prompt_tone_status breaks with id holding
      // that ID, after only broadcast_task_switch was found.
      id = R.id.broadcast_task_switch;
      SwitchCompat broadcastTaskSwitch = ViewBindings.findChildViewById(rootView, id);
      if (broadcastTaskSwitch == null) {
        break missingId;
      }

      id = R.id.prompt_tone_status;
      AppCompatTextView promptToneStatus = ViewBindings.findChildViewById(rootView, id);
      if (promptToneStatus == null) {
        break missingId;
      }

      id = R.id.timer;
      AppCompatTextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.weeks_tv;
      AppCompatTextView weeksTv = ViewBindings.findChildViewById(rootView, id);
      if (weeksTv == null) {
        break missingId;
      }

      // Only reached when all four lookups succeeded.
      return new BroadcastTaskItemLayoutBinding((ConstraintLayout) rootView, broadcastTaskSwitch,
          promptToneStatus, timer, weeksTv);
    }
    // getResourceName converts the integer ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
