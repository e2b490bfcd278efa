/*
 * Binds the switch_selection_main layout to typed view references. inflate builds the tree and
 * hands it to bind, which finds two RelativeLayout rows and two ToggleButtons by id and passes
 * them to the constructor. The lookups happen only once, so callers can read the final fields
 * directly afterwards. A layout lacking any of the four ids fails at once instead of giving a
 * partly filled binding.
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

public final class SwitchSelectionMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout closeLayout;

  @NonNull
  public final ToggleButton closeToggle;

  @NonNull
  public final RelativeLayout openLayout;

  @NonNull
  public final ToggleButton openToggle;

  public SwitchSelectionMainBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout closeLayout, @NonNull ToggleButton closeToggle,
      @NonNull RelativeLayout openLayout, @NonNull ToggleButton openToggle) {
    this.rootView = rootView;
    this.closeLayout = closeLayout;
    this.closeToggle = closeToggle;
    this.openLayout = openLayout;
    this.openToggle = openToggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchSelectionMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchSelectionMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters, and attaching is left to the addView
    // below, so attachToParent true with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.switch_selection_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchSelectionMainBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so breaking out reports the first missing view; the
    // checks run in the order close_layout, close_toggle, open_layout, open_toggle.
    missingId: {
      id = R.id.close_layout;
      RelativeLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.close_toggle;
      ToggleButton closeToggle = ViewBindings.findChildViewById(rootView, id);
      if (closeToggle == null) {
        break missingId;
      }

      id = R.id.open_layout;
      RelativeLayout openLayout = ViewBindings.findChildViewById(rootView, id);
      if (openLayout == null) {
        break missingId;
      }

      id = R.id.open_toggle;
      ToggleButton openToggle = ViewBindings.findChildViewById(rootView, id);
      if (openToggle == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException even after
      // every child was found.
      return new SwitchSelectionMainBinding((LinearLayout) rootView, closeLayout, closeToggle,
          openLayout, openToggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
