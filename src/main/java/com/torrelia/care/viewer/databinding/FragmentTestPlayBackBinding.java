/*
 * Gives typed access to the one required child of the fragment_test_play_back layout. inflate
 * builds the hierarchy, and bind checks that the playBackRoot view is present before building the
 * binding. If it is absent, bind throws with that ID's name.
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

import com.evlevio.smarthome.viewer.ui.playback.ui.HMPlayBackRootLayout;
import com.torrelia.care.viewer.R;

public final class FragmentTestPlayBackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HMPlayBackRootLayout playBackRoot;

  public FragmentTestPlayBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull HMPlayBackRootLayout playBackRoot) {
    this.rootView = rootView;
    this.playBackRoot = playBackRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestPlayBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestPlayBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. Attaching is done below, so bind always gets the
    // layout root; a true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_test_play_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestPlayBackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.playBackRoot;
      // The result is null when no descendant has this ID. ClassCastException is thrown if the
      // view found is not an HMPlayBackRootLayout.
      HMPlayBackRootLayout playBackRoot = ViewBindings.findChildViewById(rootView, id);
      if (playBackRoot == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentTestPlayBackBinding((ConstraintLayout) rootView, playBackRoot);
    }
    // Runs only after the break, with id still set to R.id.playBackRoot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
