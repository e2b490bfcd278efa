/*
 * Wraps the help_and_feedback_activity layout, a ConstraintLayout root with a single FrameLayout
 * child reachable as fragmentView. inflate creates the tree, and bind checks that the FrameLayout
 * exists before building the binding; if it is absent, bind throws NullPointerException naming its
 * ID.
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

/**
 * A view binding for {@link com.torrelia.care.viewer.R.layout#help_and_feedback_activity}
 */
public final class HelpAndFeedbackActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout fragmentView;

  public HelpAndFeedbackActivityBinding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout fragmentView) {
    this.root = root;
    this.fragmentView = fragmentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HelpAndFeedbackActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpAndFeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false takes layout params from the parent without
    // attaching. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.help_and_feedback_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpAndFeedbackActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fragment_view;
      FrameLayout fragmentView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentView == null) {
        break missingId;
      }

      // With only one lookup, reaching this line means fragmentView is non-null; the cast requires
      // the root view to be a ConstraintLayout.
      return new HelpAndFeedbackActivityBinding((ConstraintLayout) rootView, fragmentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
