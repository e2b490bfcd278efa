/*
 * Binds the bird_recognition_image_layout layout: inflate feeds bind, which requires one
 * RoundImageView under a ConstraintLayout root and keeps both in final fields.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.view.RoundImageView;
import com.torrelia.hubiotmodule.R;

/**
 * A view binding class for the view associated with layout file bird_recognition_image_layout
 */
public final class BirdRecognitionImageLayoutBinding implements ViewBinding {
  /** The view associated with this binding. */
  @NonNull public final ConstraintLayout root;

  /** The view associated with this binding. */
  @NonNull public final RoundImageView roundImageView;

  /**
   * Stores the views without checks; bind is the path that guarantees they exist.
   */
  public BirdRecognitionImageLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull RoundImageView roundImageView) {
    this.root = root;
    this.roundImageView = roundImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BirdRecognitionImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BirdRecognitionImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the inflated layout, not parent; attachToParent true with a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.bird_recognition_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BirdRecognitionImageLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID searched is round_image_view1 even though the field is roundImageView, so the
      // layout must carry that exact ID.
      id = R.id.round_image_view1;
      RoundImageView roundImageView = ViewBindings.findChildViewById(rootView, id);
      if (roundImageView == null) {
        break missingId;
      }

      return new BirdRecognitionImageLayoutBinding((ConstraintLayout) rootView, roundImageView);
    }
    // Only reached when the lookup failed; the message carries the resource name of
    // round_image_view1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
