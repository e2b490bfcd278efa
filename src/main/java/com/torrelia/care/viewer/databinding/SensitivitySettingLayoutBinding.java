/*
 * Exposes the sensitivity_setting_layout tree: a LinearLayout root with three ToggleButtons (high,
 * low, middle) and three RelativeLayouts named for the same levels. Inflation always routes
 * through bind, which resolves all six children in one pass and throws if any is absent, so every
 * field is usable once construction returns. The binding only stores references. Nothing here
 * links a toggle to its layout or keeps the toggles mutually exclusive.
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

public final class SensitivitySettingLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ToggleButton highToggle;

  @NonNull
  public final ToggleButton lowToggle;

  @NonNull
  public final ToggleButton middleToggle;

  @NonNull
  public final RelativeLayout sensitivityHighLayout;

  @NonNull
  public final RelativeLayout sensitivityLowLayout;

  @NonNull
  public final RelativeLayout sensitivityMiddleLayout;

  /**
   * The argument order is the root, then the three toggles, then the three layouts, each group in
   * high, low, middle order. No checks are made here.
   */
  public SensitivitySettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ToggleButton highToggle, @NonNull ToggleButton lowToggle,
      @NonNull ToggleButton middleToggle, @NonNull RelativeLayout sensitivityHighLayout,
      @NonNull RelativeLayout sensitivityLowLayout,
      @NonNull RelativeLayout sensitivityMiddleLayout) {
    this.rootView = rootView;
    this.highToggle = highToggle;
    this.lowToggle = lowToggle;
    this.middleToggle = middleToggle;
    this.sensitivityHighLayout = sensitivityHighLayout;
    this.sensitivityLowLayout = sensitivityLowLayout;
    this.sensitivityMiddleLayout = sensitivityMiddleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach.
   */
  @NonNull
  public static SensitivitySettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so it only uses parent for layout params, then adds the root
   * itself when asked. parent must be non-null if attachToParent is true.
   */
  @NonNull
  public static SensitivitySettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sensitivity_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SensitivitySettingLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // id is reassigned before every lookup, so when a break leaves the block it still names the
    // child that was not found. The order is the high, low and middle toggles, then the three
    // layouts. If low_toggle and sensitivity_low_layout were both absent, the message would name
    // low_toggle only.
    missingId: {
      id = R.id.high_toggle;
      ToggleButton highToggle = ViewBindings.findChildViewById(rootView, id);
      if (highToggle == null) {
        break missingId;
      }

      id = R.id.low_toggle;
      ToggleButton lowToggle = ViewBindings.findChildViewById(rootView, id);
      if (lowToggle == null) {
        break missingId;
      }

      id = R.id.middle_toggle;
      ToggleButton middleToggle = ViewBindings.findChildViewById(rootView, id);
      if (middleToggle == null) {
        break missingId;
      }

      id = R.id.sensitivity_high_layout;
      RelativeLayout sensitivityHighLayout = ViewBindings.findChildViewById(rootView, id);
      if (sensitivityHighLayout == null) {
        break missingId;
      }

      id = R.id.sensitivity_low_layout;
      RelativeLayout sensitivityLowLayout = ViewBindings.findChildViewById(rootView, id);
      if (sensitivityLowLayout == null) {
        break missingId;
      }

      id = R.id.sensitivity_middle_layout;
      RelativeLayout sensitivityMiddleLayout = ViewBindings.findChildViewById(rootView, id);
      if (sensitivityMiddleLayout == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null. The cast requires the root to be a
      // LinearLayout.
      return new SensitivitySettingLayoutBinding((LinearLayout) rootView, highToggle, lowToggle,
          middleToggle, sensitivityHighLayout, sensitivityLowLayout, sensitivityMiddleLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
