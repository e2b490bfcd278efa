/*
 * Binds the activity_test_web layout, whose only named child is a FrameLayout under a
 * ConstraintLayout root. Both inflate overloads lead to bind, which checks that one child and
 * builds the binding.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class ActivityTestWebBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout testFrame;

  public ActivityTestWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout testFrame) {
    this.rootView = rootView;
    this.testFrame = testFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; the view is added on the next lines only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_test_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestWebBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    // With a single lookup, the id in any error here is always testFrame.
    missingId: {
      id = R.id.testFrame;
      FrameLayout testFrame = ViewBindings.findChildViewById(rootView, id);
      if (testFrame == null) {
        break missingId;
      }

      // The cast means the layout's top element must be a ConstraintLayout, or this throws
      // ClassCastException instead of the missing-view error.
      return new ActivityTestWebBinding((ConstraintLayout) rootView, testFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
