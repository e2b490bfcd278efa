/*
 * Binds iot_open_dialog_layout and caches eleven child views beside its ConstraintLayout root.
 * These are a name label, open and close entries each made of a View, an ImageView and a TextView,
 * a cancel TextView, and three line views. Callers either use one of the two inflate methods or
 * call bind on an existing view. Both paths run the same ordered lookup and end either in a
 * complete instance or in a NullPointerException naming the first absent id.
 */
package com.torrelia.scene_mode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.scene_mode.R;

public final class IotOpenDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  /**
   * Typed as plain View, so the id may sit on any widget; the same holds for iotOpen and the three
   * line fields.
   */
  @NonNull
  public final View iotClose;

  @NonNull
  public final ImageView iotCloseSelect;

  @NonNull
  public final TextView iotCloseTv;

  @NonNull
  public final TextView iotName;

  @NonNull
  public final View iotOpen;

  @NonNull
  public final ImageView iotOpenSelect;

  @NonNull
  public final TextView iotOpenTv;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  public IotOpenDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelBtn, @NonNull View iotClose, @NonNull ImageView iotCloseSelect,
      @NonNull TextView iotCloseTv, @NonNull TextView iotName, @NonNull View iotOpen,
      @NonNull ImageView iotOpenSelect, @NonNull TextView iotOpenTv, @NonNull View line1,
      @NonNull View line2, @NonNull View line3) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.iotClose = iotClose;
    this.iotCloseSelect = iotCloseSelect;
    this.iotCloseTv = iotCloseTv;
    this.iotName = iotName;
    this.iotOpen = iotOpen;
    this.iotOpenSelect = iotOpenSelect;
    this.iotOpenTv = iotOpenTv;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IotOpenDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created detached, and its XML
    // layout parameters are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IotOpenDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself, so bind always gets the layout root. Attaching to a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.iot_open_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IotOpenDialogLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups run in declaration order, from cancel_btn first to line3 last, and the first failure
    // stops the rest. When only iot_open_tv and line2 are missing, id is left at iot_open_tv and
    // only that name appears in the exception.
    missingId: {
      id = R.id.cancel_btn;
      // findChildViewById's result is assigned to the declared local type. A view that carries
      // this id but has an incompatible class raises ClassCastException here instead of the
      // missing-view exception.
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.iot_close;
      View iotClose = ViewBindings.findChildViewById(rootView, id);
      if (iotClose == null) {
        break missingId;
      }

      id = R.id.iot_close_select;
      ImageView iotCloseSelect = ViewBindings.findChildViewById(rootView, id);
      if (iotCloseSelect == null) {
        break missingId;
      }

      id = R.id.iot_close_tv;
      TextView iotCloseTv = ViewBindings.findChildViewById(rootView, id);
      if (iotCloseTv == null) {
        break missingId;
      }

      id = R.id.iot_name;
      TextView iotName = ViewBindings.findChildViewById(rootView, id);
      if (iotName == null) {
        break missingId;
      }

      id = R.id.iot_open;
      View iotOpen = ViewBindings.findChildViewById(rootView, id);
      if (iotOpen == null) {
        break missingId;
      }

      id = R.id.iot_open_select;
      ImageView iotOpenSelect = ViewBindings.findChildViewById(rootView, id);
      if (iotOpenSelect == null) {
        break missingId;
      }

      id = R.id.iot_open_tv;
      TextView iotOpenTv = ViewBindings.findChildViewById(rootView, id);
      if (iotOpenTv == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      return new IotOpenDialogLayoutBinding((ConstraintLayout) rootView, cancelBtn, iotClose,
          iotCloseSelect, iotCloseTv, iotName, iotOpen, iotOpenSelect, iotOpenTv, line1, line2,
          line3);
    }
    // getResourceName turns the numeric id back into its qualified resource name for the message.
    // This point is reached only through a break, so id always holds the id of the lookup that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
