/*
 * Gives typed access to the single RecyclerView in the fragment_video_function layout. inflate
 * builds the view tree and bind looks up the list by ID. bind either wraps the list and root in a
 * new binding or throws naming the missing ID.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class FragmentVideoFunctionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView functionList;

  public FragmentVideoFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView functionList) {
    this.rootView = rootView;
    this.functionList = functionList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root and never the parent. A
    // true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_video_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoFunctionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID in the layout is function_list; the field uses the camel-case form functionList.
      id = R.id.function_list;
      RecyclerView functionList = ViewBindings.findChildViewById(rootView, id);
      if (functionList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentVideoFunctionBinding((ConstraintLayout) rootView, functionList);
    }
    // Reached only when function_list is absent, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
