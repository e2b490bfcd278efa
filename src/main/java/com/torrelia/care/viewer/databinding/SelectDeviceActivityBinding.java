/*
 * Binds five required child views of the select_device_activity layout, under a ConstraintLayout
 * root, to typed public fields. The inflate overloads create the tree. With attachToParent set,
 * inflate adds the root to the parent, then passes it to bind. bind resolves each id in order and
 * builds the object, or throws naming the first absent view. The fields give callers direct access
 * to the title bar, the back area and the list.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class SelectDeviceActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout backLl;

  @NonNull
  public final TextView cameraName;

  @NonNull
  public final TextView optionTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout titleRl;

  public SelectDeviceActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout backLl, @NonNull TextView cameraName, @NonNull TextView optionTv,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout titleRl) {
    this.rootView = rootView;
    this.backLl = backLl;
    this.cameraName = cameraName;
    this.optionTv = optionTv;
    this.recyclerView = recyclerView;
    this.titleRl = titleRl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectDeviceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectDeviceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the call return the layout's own root. If it
    // returned the parent, bind would search the wrong tree.
    View root = inflater.inflate(R.layout.select_device_activity, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectDeviceActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups search the descendants of rootView. A view with a matching id elsewhere in the
      // window is not found.
      id = R.id.back_ll;
      LinearLayout backLl = ViewBindings.findChildViewById(rootView, id);
      if (backLl == null) {
        break missingId;
      }

      id = R.id.camera_name;
      TextView cameraName = ViewBindings.findChildViewById(rootView, id);
      if (cameraName == null) {
        break missingId;
      }

      id = R.id.option_tv;
      TextView optionTv = ViewBindings.findChildViewById(rootView, id);
      if (optionTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_rl;
      RelativeLayout titleRl = ViewBindings.findChildViewById(rootView, id);
      if (titleRl == null) {
        break missingId;
      }

      // Every argument is non-null at this point, because each failed lookup breaks out before
      // reaching here.
      return new SelectDeviceActivityBinding((ConstraintLayout) rootView, backLl, cameraName,
          optionTv, recyclerView, titleRl);
    }
    // The message carries the resource name, not the number, e.g. "Missing required view with ID:
    // <package>:id/recycler_view" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
