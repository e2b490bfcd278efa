/*
 * Wraps the activity_detect_duration layout, whose root ConstraintLayout holds one RecyclerView.
 * Both inflate overloads lead to bind, which throws if the RecyclerView is not found under the
 * root, so an instance built through bind never holds a null list.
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

public final class ActivityDetectDurationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView timeDurationRv;

  public ActivityDetectDurationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView timeDurationRv) {
    this.rootView = rootView;
    this.timeDurationRv = timeDurationRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetectDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetectDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and attaching is done by addView so that bind gets
    // the layout root. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_detect_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetectDurationBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds its resource id for the error message.
    int id;
    // One lookup guards this block. If timeDurationRv is absent, the message names
    // R.id.timeDurationRv, turned into its resource name through the view's Resources.
    missingId: {
      id = R.id.timeDurationRv;
      RecyclerView timeDurationRv = ViewBindings.findChildViewById(rootView, id);
      if (timeDurationRv == null) {
        break missingId;
      }

      return new ActivityDetectDurationBinding((ConstraintLayout) rootView, timeDurationRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
