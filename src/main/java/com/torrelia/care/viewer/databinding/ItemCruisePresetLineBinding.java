/*
 * Wraps a layout that has no bound children, so the holder keeps only its LinearLayoutCompat root.
 * inflate builds the view and passes it to bind, which checks for null and then casts.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.torrelia.care.viewer.R;

public final class ItemCruisePresetLineBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  public ItemCruisePresetLineBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCruisePresetLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCruisePresetLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cruise_preset_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCruisePresetLineBinding bind(@NonNull View rootView) {
    // Despite the annotation, null is checked at runtime, so a null root throws a
    // NullPointerException carrying the parameter name instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayoutCompat throws ClassCastException here; no child
    // lookup happens.
    return new ItemCruisePresetLineBinding((LinearLayoutCompat) rootView);
  }
}
