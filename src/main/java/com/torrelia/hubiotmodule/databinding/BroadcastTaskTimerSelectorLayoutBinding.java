/*
 * Wraps the broadcast_task_timer_selector_layout view tree. inflate builds the tree and bind looks
 * up the two buttons, the hour and min WheelView pickers and the title container. The resulting
 * immutable object hands these views out as public fields. Both inflate overloads end in bind, so
 * every instance built through them has passed the same lookup. bind can also be called on a view
 * that was inflated elsewhere. A missing child aborts construction with a NullPointerException
 * that names its resource.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.view.threeDWheel.WheelView;
import com.torrelia.hubiotmodule.R;

public final class BroadcastTaskTimerSelectorLayoutBinding implements ViewBinding {
  /**
   * This is the root of the inflated tree and is what getRoot returns. bind casts the view it
   * receives to ConstraintLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cancelBtn;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final WheelView min;

  @NonNull
  public final AppCompatTextView okBtn;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Stores the views as given without checking them; only bind verifies that each one exists.
   */
  public BroadcastTaskTimerSelectorLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cancelBtn, @NonNull WheelView hour, @NonNull WheelView min,
      @NonNull AppCompatTextView okBtn, @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.hour = hour;
    this.min = min;
    this.okBtn = okBtn;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BroadcastTaskTimerSelectorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BroadcastTaskTimerSelectorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be resolved against it. The attach
    // flag given to the inflater is always false, and attaching is done by hand below. As a
    // result, attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.broadcast_task_timer_selector_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BroadcastTaskTimerSelectorLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      AppCompatTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.min;
      WheelView min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      AppCompatTextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new BroadcastTaskTimerSelectorLayoutBinding((ConstraintLayout) rootView, cancelBtn,
          hour, min, okBtn, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
