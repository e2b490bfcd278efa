/*
 * Binds a RelativeLayout root holding a RecyclerView and a nested RelativeLayout, noDacView, and
 * exposes both as final fields. inflate builds the tree from live_video_dac_list_layout and hands
 * it to bind; nothing here sets visibility or an adapter, leaving that to callers.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class LiveVideoDacListLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout noDacView;

  @NonNull
  public final RecyclerView recyclerView;

  public LiveVideoDacListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout noDacView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.noDacView = noDacView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveVideoDacListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveVideoDacListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_video_dac_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveVideoDacListLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups use the layout's snake_case ids; a layout lacking no_dac_view fails here before
      // recycler_view is even searched.
      id = R.id.no_dac_view;
      RelativeLayout noDacView = ViewBindings.findChildViewById(rootView, id);
      if (noDacView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root to be a RelativeLayout; any other root type
      // throws ClassCastException instead of the missing-view error.
      return new LiveVideoDacListLayoutBinding((RelativeLayout) rootView, noDacView, recyclerView);
    }
    // The message names the full resource, for example ending in id/recycler_view when only the
    // list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
