/*
 * Wraps the activity_detect_area layout as one object that holds its root ConstraintLayout, one
 * ImageView and two TextViews. Both inflate overloads end in bind, which finds each child by
 * resource id and throws as soon as one is missing, so an instance built through bind always has
 * all four views set.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class ActivityDetectAreaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView detectAreaDefaultIv;

  @NonNull
  public final TextView detectAreaTipsTv;

  @NonNull
  public final TextView editDetectAreaBtn;

  public ActivityDetectAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView detectAreaDefaultIv, @NonNull TextView detectAreaTipsTv,
      @NonNull TextView editDetectAreaBtn) {
    this.rootView = rootView;
    this.detectAreaDefaultIv = detectAreaDefaultIv;
    this.detectAreaTipsTv = detectAreaTipsTv;
    this.editDetectAreaBtn = editDetectAreaBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetectAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetectAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the attach is done by hand below, so bind
    // gets the layout root rather than the parent. parent must be non-null when attachToParent is
    // true, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_detect_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetectAreaBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds its resource id for the error message.
    int id;
    // Any failed lookup breaks out of this labelled block to the error path below, and reaching
    // the return means all three views were found. For example, if detectAreaTipsTv is missing, id
    // still holds R.id.detectAreaTipsTv at the break, so the message ends with
    // ":id/detectAreaTipsTv".
    missingId: {
      id = R.id.detectAreaDefaultIv;
      ImageView detectAreaDefaultIv = ViewBindings.findChildViewById(rootView, id);
      if (detectAreaDefaultIv == null) {
        break missingId;
      }

      id = R.id.detectAreaTipsTv;
      TextView detectAreaTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (detectAreaTipsTv == null) {
        break missingId;
      }

      id = R.id.editDetectAreaBtn;
      TextView editDetectAreaBtn = ViewBindings.findChildViewById(rootView, id);
      if (editDetectAreaBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new ActivityDetectAreaBinding((ConstraintLayout) rootView, detectAreaDefaultIv,
          detectAreaTipsTv, editDetectAreaBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
