/*
 * Wraps the alarm_duration_setting layout: four rows, each a RelativeLayout paired with a
 * ToggleButton, named for 0, 15, 30 and 45 seconds. inflate builds the tree and hands the root to
 * bind. bind looks up each row's layout and then its toggle, in ascending duration order, and
 * throws on the first gap. The binding keeps no selection state, so which toggle is checked, and
 * whether only one is, is left entirely to the code that uses these fields.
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

public final class AlarmDurationSettingBinding implements ViewBinding {
  /**
   * bind fills this with a cast of the view it receives, so the layout's root must be a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Paired with duration0sToggle. The same layout-then-toggle pairing repeats for 15s, 30s and
   * 45s, and the constructor's arguments follow that order.
   */
  @NonNull
  public final RelativeLayout duration0sLayout;

  @NonNull
  public final ToggleButton duration0sToggle;

  @NonNull
  public final RelativeLayout duration15sLayout;

  @NonNull
  public final ToggleButton duration15sToggle;

  @NonNull
  public final RelativeLayout duration30sLayout;

  @NonNull
  public final ToggleButton duration30sToggle;

  @NonNull
  public final RelativeLayout duration45sLayout;

  @NonNull
  public final ToggleButton duration45sToggle;

  /**
   * Only assigns the eight views and the root. Swapping two arguments of the same type would
   * compile, so the pairing must be kept by hand.
   */
  public AlarmDurationSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout duration0sLayout, @NonNull ToggleButton duration0sToggle,
      @NonNull RelativeLayout duration15sLayout, @NonNull ToggleButton duration15sToggle,
      @NonNull RelativeLayout duration30sLayout, @NonNull ToggleButton duration30sToggle,
      @NonNull RelativeLayout duration45sLayout, @NonNull ToggleButton duration45sToggle) {
    this.rootView = rootView;
    this.duration0sLayout = duration0sLayout;
    this.duration0sToggle = duration0sToggle;
    this.duration15sLayout = duration15sLayout;
    this.duration15sToggle = duration15sToggle;
    this.duration30sLayout = duration30sLayout;
    this.duration30sToggle = duration30sToggle;
    this.duration45sLayout = duration45sLayout;
    this.duration45sToggle = duration45sToggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmDurationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmDurationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attaching, if requested, happens next and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.alarm_duration_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmDurationSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups alternate layout then toggle for each duration. For example, if
      // duration_30s_toggle alone is missing, five lookups succeed and id stays at
      // duration_30s_toggle.
      id = R.id.duration_0s_layout;
      RelativeLayout duration0sLayout = ViewBindings.findChildViewById(rootView, id);
      if (duration0sLayout == null) {
        break missingId;
      }

      id = R.id.duration_0s_toggle;
      // The result is assigned to ToggleButton, so a different widget type under this id raises
      // ClassCastException rather than the missing-view exception.
      ToggleButton duration0sToggle = ViewBindings.findChildViewById(rootView, id);
      if (duration0sToggle == null) {
        break missingId;
      }

      id = R.id.duration_15s_layout;
      RelativeLayout duration15sLayout = ViewBindings.findChildViewById(rootView, id);
      if (duration15sLayout == null) {
        break missingId;
      }

      id = R.id.duration_15s_toggle;
      ToggleButton duration15sToggle = ViewBindings.findChildViewById(rootView, id);
      if (duration15sToggle == null) {
        break missingId;
      }

      id = R.id.duration_30s_layout;
      RelativeLayout duration30sLayout = ViewBindings.findChildViewById(rootView, id);
      if (duration30sLayout == null) {
        break missingId;
      }

      id = R.id.duration_30s_toggle;
      ToggleButton duration30sToggle = ViewBindings.findChildViewById(rootView, id);
      if (duration30sToggle == null) {
        break missingId;
      }

      id = R.id.duration_45s_layout;
      RelativeLayout duration45sLayout = ViewBindings.findChildViewById(rootView, id);
      if (duration45sLayout == null) {
        break missingId;
      }

      id = R.id.duration_45s_toggle;
      ToggleButton duration45sToggle = ViewBindings.findChildViewById(rootView, id);
      if (duration45sToggle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root is cast last, so a
      // non-LinearLayout root fails only after every child is found.
      return new AlarmDurationSettingBinding((LinearLayout) rootView, duration0sLayout,
          duration0sToggle, duration15sLayout, duration15sToggle, duration30sLayout,
          duration30sToggle, duration45sLayout, duration45sToggle);
    }
    // Resolves the id of the failed lookup to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
