/*
 * Binds the views of the outlet_type_select layout, which holds three pairs of a RelativeLayout
 * row and a ToggleButton: base, fan and light. Inflating creates the tree and hands its root to
 * bind. bind looks up all six children by id, in row and toggle order, and fails on the first one
 * missing. The binding keeps final references, so the layout and toggle fields for each type
 * always come from the same bound tree.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class OutletTypeSelectLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout baseTypeLayout;

  @NonNull
  public final ToggleButton baseTypeToggle;

  @NonNull
  public final RelativeLayout fanTypeLayout;

  @NonNull
  public final ToggleButton fanTypeToggle;

  @NonNull
  public final RelativeLayout lightTypeLayout;

  @NonNull
  public final ToggleButton lightTypeToggle;

  /**
   * Keeps each reference exactly as passed; no null or type checks happen here.
   */
  public OutletTypeSelectLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout baseTypeLayout, @NonNull ToggleButton baseTypeToggle,
      @NonNull RelativeLayout fanTypeLayout, @NonNull ToggleButton fanTypeToggle,
      @NonNull RelativeLayout lightTypeLayout, @NonNull ToggleButton lightTypeToggle) {
    this.rootView = rootView;
    this.baseTypeLayout = baseTypeLayout;
    this.baseTypeToggle = baseTypeToggle;
    this.fanTypeLayout = fanTypeLayout;
    this.fanTypeToggle = fanTypeToggle;
    this.lightTypeLayout = lightTypeLayout;
    this.lightTypeToggle = lightTypeToggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutletTypeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutletTypeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here; attaching happens in the next
    // step.
    View root = inflater.inflate(R.layout.outlet_type_select_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutletTypeSelectLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block with id still set to that view's id. For example, if
    // base_type_layout and base_type_toggle are found but fan_type_layout is not, id is
    // fan_type_layout when the block exits, and the later toggles are never searched.
    missingId: {
      id = R.id.base_type_layout;
      RelativeLayout baseTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseTypeLayout == null) {
        break missingId;
      }

      id = R.id.base_type_toggle;
      ToggleButton baseTypeToggle = ViewBindings.findChildViewById(rootView, id);
      if (baseTypeToggle == null) {
        break missingId;
      }

      id = R.id.fan_type_layout;
      RelativeLayout fanTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fanTypeLayout == null) {
        break missingId;
      }

      id = R.id.fan_type_toggle;
      ToggleButton fanTypeToggle = ViewBindings.findChildViewById(rootView, id);
      if (fanTypeToggle == null) {
        break missingId;
      }

      id = R.id.light_type_layout;
      RelativeLayout lightTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (lightTypeLayout == null) {
        break missingId;
      }

      id = R.id.light_type_toggle;
      ToggleButton lightTypeToggle = ViewBindings.findChildViewById(rootView, id);
      if (lightTypeToggle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new OutletTypeSelectLayoutBinding((LinearLayout) rootView, baseTypeLayout,
          baseTypeToggle, fanTypeLayout, fanTypeToggle, lightTypeLayout, lightTypeToggle);
    }
    // Only the first missing id in lookup order ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
