/*
 * View binding for the activity_no_save_detect layout, which has a single required RecyclerView
 * under a ConstraintLayout root. inflate inflates the layout detached, optionally adds it to the
 * parent, and calls bind. bind returns a holder, or throws a NullPointerException naming the id if
 * the list is absent.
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

public final class ActivityNoSaveDetectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView detectRv;

  public ActivityNoSaveDetectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView detectRv) {
    this.rootView = rootView;
    this.detectRv = detectRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoSaveDetectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoSaveDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the result is the layout root; attaching is done explicitly
    // below.
    View root = inflater.inflate(R.layout.activity_no_save_detect, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoSaveDetectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With one lookup, a break always leaves id set to detectRV.
    missingId: {
      id = R.id.detectRV;
      RecyclerView detectRv = ViewBindings.findChildViewById(rootView, id);
      if (detectRv == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityNoSaveDetectBinding((ConstraintLayout) rootView, detectRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
