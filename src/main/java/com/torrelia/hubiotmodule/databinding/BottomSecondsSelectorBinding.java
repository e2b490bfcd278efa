/*
 * Binds the bottom_seconds_selector layout, holding two TextView buttons, a view with ID line, a
 * title TextView and a WheelView under a ConstraintLayout root. Either inflate overload passes the
 * new view to bind, which finds all five children by ID and builds the binding only if each one
 * exists. Otherwise it throws, naming the first missing ID.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.view.WheelView;
import com.torrelia.hubiotmodule.R;

/**
 * A view binding class for the view associated with layout file bottom_seconds_selector
 */
public final class BottomSecondsSelectorBinding implements ViewBinding {
  /** The view associated with this binding. */
  @NonNull public final ConstraintLayout root;

  /** The view associated with this binding. */
  @NonNull public final TextView cancelBtn;

  /** The view associated with this binding. */
  @NonNull public final TextView confirmBtn;

  /** The view associated with this binding. */
  @NonNull public final View line;

  /** The view associated with this binding. */
  @NonNull public final TextView setWatchPtzTitle;

  /** The view associated with this binding. */
  @NonNull public final WheelView setWatchPtzWheelView;

  /**
   * Stores the views directly and checks nothing; bind is the path that ensures each one was
   * found.
   */
  public BottomSecondsSelectorBinding(@NonNull ConstraintLayout root,
      @NonNull TextView cancelBtn, @NonNull TextView confirmBtn, @NonNull View line,
      @NonNull TextView setWatchPtzTitle, @NonNull WheelView setWatchPtzWheelView) {
    this.root = root;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.line = line;
    this.setWatchPtzTitle = setWatchPtzTitle;
    this.setWatchPtzWheelView = setWatchPtzWheelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BottomSecondsSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller adds getRoot to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSecondsSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root, which bind needs; parent is
    // passed only so LayoutParams match its type, and attaching is done by the next step. A true
    // flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.bottom_seconds_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSecondsSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and stop at the first failure, leaving id set to that ID; for
      // example, a layout lacking confirm_btn fails right after cancel_btn is found, and
      // set_watch_ptz_title is never searched.
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.set_watch_ptz_title;
      TextView setWatchPtzTitle = ViewBindings.findChildViewById(rootView, id);
      if (setWatchPtzTitle == null) {
        break missingId;
      }

      id = R.id.set_watch_ptz_wheel_view;
      WheelView setWatchPtzWheelView = ViewBindings.findChildViewById(rootView, id);
      if (setWatchPtzWheelView == null) {
        break missingId;
      }

      return new BottomSecondsSelectorBinding((ConstraintLayout) rootView, cancelBtn, confirmBtn,
          line, setWatchPtzTitle, setWatchPtzWheelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
