/*
 * Wraps local_file_play_main, whose ConstraintLayout root must contain a LocalFilePlayView with id
 * local_Play_view. inflate builds the tree and then calls bind, which looks up that single view
 * and throws with the id's resource name when it is absent.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlevio.smarthome.viewer.api.ui.LocalFilePlayView;
import com.torrelia.care.viewer.R;

public final class LocalFilePlayMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LocalFilePlayView localPlayView;

  public LocalFilePlayMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocalFilePlayView localPlayView) {
    this.rootView = rootView;
    this.localPlayView = localPlayView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalFilePlayMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalFilePlayMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added by hand only when attachToParent is set, in which case
    // parent must be non-null.
    View root = inflater.inflate(R.layout.local_file_play_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalFilePlayMainBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.local_Play_view;
      LocalFilePlayView localPlayView = ViewBindings.findChildViewById(rootView, id);
      if (localPlayView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // instead of the missing-view error.
      return new LocalFilePlayMainBinding((ConstraintLayout) rootView, localPlayView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
