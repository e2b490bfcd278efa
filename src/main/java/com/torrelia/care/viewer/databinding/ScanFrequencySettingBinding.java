/*
 * Keeps typed references to the scan_frequency_setting layout: a LinearLayout root with two
 * RelativeLayout rows and two ToggleButton views, one pair each for 50 Hz and 60 Hz. Both inflate
 * overloads create the layout and pass its root to bind, which looks up the four children by id
 * and hands them to the constructor. The class only holds the views and does not link the two
 * toggles' checked states.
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

public final class ScanFrequencySettingBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind only builds an instance when the inflated
   * root is a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout frequency50hzLayout;

  @NonNull
  public final ToggleButton frequency50hzToggle;

  @NonNull
  public final RelativeLayout frequency60hzLayout;

  @NonNull
  public final ToggleButton frequency60hzToggle;

  /**
   * Stores the views as given. Both RelativeLayout and both ToggleButton arguments share types, so
   * the 50 Hz and 60 Hz pairs must stay in this order or they would be swapped silently.
   */
  public ScanFrequencySettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout frequency50hzLayout, @NonNull ToggleButton frequency50hzToggle,
      @NonNull RelativeLayout frequency60hzLayout, @NonNull ToggleButton frequency60hzToggle) {
    this.rootView = rootView;
    this.frequency50hzLayout = frequency50hzLayout;
    this.frequency50hzToggle = frequency50hzToggle;
    this.frequency60hzLayout = frequency60hzLayout;
    this.frequency60hzToggle = frequency60hzToggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanFrequencySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanFrequencySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for parent, while attaching
    // waits for the addView below.
    View root = inflater.inflate(R.layout.scan_frequency_setting, parent, false);
    if (attachToParent) {
      // This dereferences parent, so passing attachToParent as true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanFrequencySettingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.frequency_50hz_layout;
      RelativeLayout frequency50hzLayout = ViewBindings.findChildViewById(rootView, id);
      if (frequency50hzLayout == null) {
        break missingId;
      }

      id = R.id.frequency_50hz_toggle;
      ToggleButton frequency50hzToggle = ViewBindings.findChildViewById(rootView, id);
      if (frequency50hzToggle == null) {
        break missingId;
      }

      id = R.id.frequency_60hz_layout;
      RelativeLayout frequency60hzLayout = ViewBindings.findChildViewById(rootView, id);
      if (frequency60hzLayout == null) {
        break missingId;
      }

      id = R.id.frequency_60hz_toggle;
      ToggleButton frequency60hzToggle = ViewBindings.findChildViewById(rootView, id);
      if (frequency60hzToggle == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed, so a missing child is reported first.
      return new ScanFrequencySettingBinding((LinearLayout) rootView, frequency50hzLayout,
          frequency50hzToggle, frequency60hzLayout, frequency60hzToggle);
    }
    // Example: if frequency_60hz_toggle is absent, the first three lookups succeed, id holds
    // R.id.frequency_60hz_toggle at the break, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
