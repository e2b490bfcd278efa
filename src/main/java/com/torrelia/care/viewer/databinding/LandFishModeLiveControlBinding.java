/*
 * Gives typed access to the root of the land_fish_mode_live_control layout. inflate builds the
 * view tree and hands it to bind, which looks up no child views and keeps only the root, cast to
 * LinearLayout.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrelia.care.viewer.R;

public final class LandFishModeLiveControlBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LandFishModeLiveControlBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandFishModeLiveControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandFishModeLiveControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added below at most once, so the parent only supplies
    // layout params here; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.land_fish_mode_live_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandFishModeLiveControlBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException.
    return new LandFishModeLiveControlBinding((LinearLayout) rootView);
  }
}
