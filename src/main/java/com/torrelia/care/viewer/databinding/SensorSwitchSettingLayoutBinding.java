/*
 * Binds the sensor_switch_setting_layout tree, giving a LinearLayout root and three row and toggle
 * pairs named no-change, off and on. bind is the single place views are resolved. Both inflate
 * overloads end there, and it either returns a binding with all six children or throws, naming the
 * first absent one. Each pair is a RelativeLayout field and a ToggleButton field, and the binding
 * itself does not connect them.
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

public final class SensorSwitchSettingLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout switchNoChangeRl;

  @NonNull
  public final ToggleButton switchNoChangeToggle;

  @NonNull
  public final RelativeLayout switchOffRl;

  @NonNull
  public final ToggleButton switchOffToggle;

  @NonNull
  public final RelativeLayout switchOnRl;

  @NonNull
  public final ToggleButton switchOnToggle;

  /**
   * The argument order pairs each RelativeLayout with its ToggleButton, in no-change, off, on
   * order. No lookup or null check happens here.
   */
  public SensorSwitchSettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout switchNoChangeRl, @NonNull ToggleButton switchNoChangeToggle,
      @NonNull RelativeLayout switchOffRl, @NonNull ToggleButton switchOffToggle,
      @NonNull RelativeLayout switchOnRl, @NonNull ToggleButton switchOnToggle) {
    this.rootView = rootView;
    this.switchNoChangeRl = switchNoChangeRl;
    this.switchNoChangeToggle = switchNoChangeToggle;
    this.switchOffRl = switchOffRl;
    this.switchOffToggle = switchOffToggle;
    this.switchOnRl = switchOnRl;
    this.switchOnToggle = switchOnToggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, leaving the root detached and without
   * parent-derived layout params.
   */
  @NonNull
  public static SensorSwitchSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the inflater never adds the root, then adds it here only
   * when attachToParent is set. A null parent with attachToParent true throws at addView.
   */
  @NonNull
  public static SensorSwitchSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sensor_switch_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SensorSwitchSettingLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // id is overwritten just before each lookup, so a break carries the failing id out of the
    // block. Example: switch_no_change_rl and switch_no_change_toggle are found and switch_off_rl
    // is missing, so the exception names switch_off_rl even if later children are also missing.
    missingId: {
      id = R.id.switch_no_change_rl;
      RelativeLayout switchNoChangeRl = ViewBindings.findChildViewById(rootView, id);
      if (switchNoChangeRl == null) {
        break missingId;
      }

      id = R.id.switch_no_change_toggle;
      ToggleButton switchNoChangeToggle = ViewBindings.findChildViewById(rootView, id);
      if (switchNoChangeToggle == null) {
        break missingId;
      }

      id = R.id.switch_off_rl;
      RelativeLayout switchOffRl = ViewBindings.findChildViewById(rootView, id);
      if (switchOffRl == null) {
        break missingId;
      }

      id = R.id.switch_off_toggle;
      ToggleButton switchOffToggle = ViewBindings.findChildViewById(rootView, id);
      if (switchOffToggle == null) {
        break missingId;
      }

      id = R.id.switch_on_rl;
      RelativeLayout switchOnRl = ViewBindings.findChildViewById(rootView, id);
      if (switchOnRl == null) {
        break missingId;
      }

      id = R.id.switch_on_toggle;
      ToggleButton switchOnToggle = ViewBindings.findChildViewById(rootView, id);
      if (switchOnToggle == null) {
        break missingId;
      }

      // Casts the root to LinearLayout. A layout whose root has another type throws
      // ClassCastException here.
      return new SensorSwitchSettingLayoutBinding((LinearLayout) rootView, switchNoChangeRl,
          switchNoChangeToggle, switchOffRl, switchOffToggle, switchOnRl, switchOnToggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
