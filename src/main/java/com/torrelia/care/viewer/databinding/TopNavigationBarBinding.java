/*
 * Wraps the top_navigation_bar layout, a ConstraintLayout with an ImageButton, an ImageView and
 * two TextViews, in a binding whose final fields point at those views. inflate builds the tree,
 * optionally attaches it to a parent, and passes it to bind. bind can also be called on a tree
 * inflated elsewhere, as long as its root is a ConstraintLayout that holds all four IDs.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class TopNavigationBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonBackward;

  @NonNull
  public final ImageView setIv;

  @NonNull
  public final TextView setTv;

  @NonNull
  public final TextView textTitle;

  public TopNavigationBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonBackward, @NonNull ImageView setIv, @NonNull TextView setTv,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonBackward = buttonBackward;
    this.setIv = setIv;
    this.setTv = setTv;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopNavigationBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate(inflater, null, false): the tree is created detached, and the root
    // layout params from the XML are dropped for lack of a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopNavigationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.top_navigation_bar, parent, false);
    // A manual addView replaces inflate's own attach step, so the method can still return a
    // binding for the new root; parent must be non-null on this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopNavigationBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_backward;
      ImageButton buttonBackward = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackward == null) {
        break missingId;
      }

      id = R.id.set_iv;
      ImageView setIv = ViewBindings.findChildViewById(rootView, id);
      if (setIv == null) {
        break missingId;
      }

      id = R.id.set_tv;
      TextView setTv = ViewBindings.findChildViewById(rootView, id);
      if (setTv == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException for a
      // root of another type.
      return new TopNavigationBarBinding((ConstraintLayout) rootView, buttonBackward, setIv, setTv,
          textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
