/*
 * Binds the activity_cruise_preset layout, a LinearLayoutCompat root with one SwipeRecyclerView
 * from the yanzhenjie library. inflate creates the tree and calls bind. bind returns a binding
 * only when that list view is found and throws otherwise.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityCruisePresetBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final SwipeRecyclerView recyclerPreset;

  public ActivityCruisePresetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SwipeRecyclerView recyclerPreset) {
    this.rootView = rootView;
    this.recyclerPreset = recyclerPreset;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCruisePresetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCruisePresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached here. The addView below does that, and
    // it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cruise_preset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCruisePresetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_preset;
      SwipeRecyclerView recyclerPreset = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPreset == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, which throws ClassCastException if the layout's
      // top element is of another class.
      return new ActivityCruisePresetBinding((LinearLayoutCompat) rootView, recyclerPreset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
