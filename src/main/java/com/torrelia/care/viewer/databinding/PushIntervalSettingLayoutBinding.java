/*
 * Binds the push_interval_setting_layout resource to typed fields: three RelativeLayout rows named
 * high, middle and low, each with its own ToggleButton, under a LinearLayout root. inflate builds
 * the tree and always hands its root to bind, which resolves all six children or throws, so a
 * binding from these factories never holds a null view.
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

public final class PushIntervalSettingLayoutBinding implements ViewBinding {
  /**
   * Set to the root given to bind after a cast to LinearLayout; a root of any other type makes
   * bind throw ClassCastException after all six lookups succeed.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout intervalHighLayout;

  @NonNull
  public final ToggleButton intervalHighToggle;

  @NonNull
  public final RelativeLayout intervalLowLayout;

  @NonNull
  public final ToggleButton intervalLowToggle;

  @NonNull
  public final RelativeLayout intervalMiddleLayout;

  @NonNull
  public final ToggleButton intervalMiddleToggle;

  public PushIntervalSettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout intervalHighLayout, @NonNull ToggleButton intervalHighToggle,
      @NonNull RelativeLayout intervalLowLayout, @NonNull ToggleButton intervalLowToggle,
      @NonNull RelativeLayout intervalMiddleLayout, @NonNull ToggleButton intervalMiddleToggle) {
    this.rootView = rootView;
    this.intervalHighLayout = intervalHighLayout;
    this.intervalHighToggle = intervalHighToggle;
    this.intervalLowLayout = intervalLowLayout;
    this.intervalLowToggle = intervalLowToggle;
    this.intervalMiddleLayout = intervalMiddleLayout;
    this.intervalMiddleToggle = intervalMiddleToggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushIntervalSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root keeps no parent-derived layout params and is
    // left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushIntervalSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attachToParent is true so the return value is the new root,
    // not parent; addView then attaches it, which needs parent non-null or throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.push_interval_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushIntervalSettingLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Checks run high, low, middle, layout before toggle within each, and stop at the first absent
    // id, so with both interval_high_toggle and interval_low_layout missing the message names
    // interval_high_toggle.
    missingId: {
      id = R.id.interval_high_layout;
      RelativeLayout intervalHighLayout = ViewBindings.findChildViewById(rootView, id);
      if (intervalHighLayout == null) {
        break missingId;
      }

      id = R.id.interval_high_toggle;
      ToggleButton intervalHighToggle = ViewBindings.findChildViewById(rootView, id);
      if (intervalHighToggle == null) {
        break missingId;
      }

      id = R.id.interval_low_layout;
      RelativeLayout intervalLowLayout = ViewBindings.findChildViewById(rootView, id);
      if (intervalLowLayout == null) {
        break missingId;
      }

      id = R.id.interval_low_toggle;
      ToggleButton intervalLowToggle = ViewBindings.findChildViewById(rootView, id);
      if (intervalLowToggle == null) {
        break missingId;
      }

      id = R.id.interval_middle_layout;
      RelativeLayout intervalMiddleLayout = ViewBindings.findChildViewById(rootView, id);
      if (intervalMiddleLayout == null) {
        break missingId;
      }

      id = R.id.interval_middle_toggle;
      ToggleButton intervalMiddleToggle = ViewBindings.findChildViewById(rootView, id);
      if (intervalMiddleToggle == null) {
        break missingId;
      }

      return new PushIntervalSettingLayoutBinding((LinearLayout) rootView, intervalHighLayout,
          intervalHighToggle, intervalLowLayout, intervalLowToggle, intervalMiddleLayout,
          intervalMiddleToggle);
    }
    // Reached only via a break, when id holds the first missing view's id; getResourceName gives
    // its full resource name for the message, and the exception type is NullPointerException even
    // though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
