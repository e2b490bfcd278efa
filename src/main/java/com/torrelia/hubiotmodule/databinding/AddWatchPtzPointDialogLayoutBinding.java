/*
 * Binds the add-watch PTZ point dialog layout: a title, a WheelView, a separator view and cancel
 * and confirm text views under a ConstraintLayout root. inflate creates the layout and calls bind.
 * bind checks each of the five children in a fixed order and returns the binding only when every
 * one exists. The constructor stores the views in final fields, and getRoot returns the root for
 * use as the dialog's content view. A missing child makes bind throw a NullPointerException naming
 * its resource id.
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

public final class AddWatchPtzPointDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView confirmBtn;

  /**
   * Typed as a bare View, so any view class placed at the line id satisfies this field. Only its
   * presence is checked.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView setWatchPtzTitle;

  /**
   * WheelView comes from com.torrelia.framwork.view. The view at set_watch_ptz_wheel_view must be
   * that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final WheelView setWatchPtzWheelView;

  public AddWatchPtzPointDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelBtn, @NonNull TextView confirmBtn, @NonNull View line,
      @NonNull TextView setWatchPtzTitle, @NonNull WheelView setWatchPtzWheelView) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.line = line;
    this.setWatchPtzTitle = setWatchPtzTitle;
    this.setWatchPtzWheelView = setWatchPtzWheelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddWatchPtzPointDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout params from the root's XML attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddWatchPtzPointDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. When attachToParent is true, the explicit addView does
    // it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.add_watch_ptz_point_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddWatchPtzPointDialogLayoutBinding bind(@NonNull View rootView) {
    // id keeps the view id being looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      // cancel_btn is looked up first, so a layout missing both buttons reports cancel_btn, not
      // confirm_btn.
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
      // line is checked like the other children even though it is a bare View, so removing it from
      // the layout breaks bind.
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

      // The constructor receives the views in field order, which differs from no lookup order
      // here, so adding a view means changing the field, constructor and this call together.
      return new AddWatchPtzPointDialogLayoutBinding((ConstraintLayout) rootView, cancelBtn,
          confirmBtn, line, setWatchPtzTitle, setWatchPtzWheelView);
    }
    // For example, if set_watch_ptz_wheel_view is absent, four lookups succeed and the fifth
    // breaks, so the message ends with that id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
