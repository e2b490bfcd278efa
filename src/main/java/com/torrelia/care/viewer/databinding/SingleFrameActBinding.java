/*
 * Binds the single_frame_act resource: a FrameLayout root holding one required FrameLayout child
 * with the frameLayout ID. inflate builds the tree and delegates to bind, which throws when that
 * child is missing.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class SingleFrameActBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * A separate view from rootView: it is found among the root's children rather than being the
   * root itself.
   */
  @NonNull
  public final FrameLayout frameLayout;

  public SingleFrameActBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleFrameActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleFrameActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is manual, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.single_frame_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleFrameActBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // With a single lookup, any failure always reports the frameLayout ID.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // Both the root cast and the child type are FrameLayout; a different root type throws
      // ClassCastException.
      return new SingleFrameActBinding((FrameLayout) rootView, frameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
