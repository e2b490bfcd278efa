/*
 * Binds the popup_land_call layout, a ConstraintLayout with a video call control and a voice call
 * control that are both TextViews, to typed fields. The inflate overloads build the tree and call
 * bind. bind requires both children and throws, naming the first one missing, if either lookup
 * fails.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class PopupLandCallLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView videoCallBtn;

  @NonNull
  public final TextView voiceCallBtn;

  public PopupLandCallLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView videoCallBtn, @NonNull TextView voiceCallBtn) {
    this.rootView = rootView;
    this.videoCallBtn = videoCallBtn;
    this.voiceCallBtn = voiceCallBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLandCallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLandCallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The optional parent only supplies layout params for the root; attaching is handled
    // separately below.
    View root = inflater.inflate(R.layout.popup_land_call_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent makes this throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLandCallLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both ids are missing, the message names videoCallBtn.
      id = R.id.videoCallBtn;
      TextView videoCallBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoCallBtn == null) {
        break missingId;
      }

      id = R.id.voiceCallBtn;
      TextView voiceCallBtn = ViewBindings.findChildViewById(rootView, id);
      if (voiceCallBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the given tree is not a
      // ConstraintLayout.
      return new PopupLandCallLayoutBinding((ConstraintLayout) rootView, videoCallBtn,
          voiceCallBtn);
    }
    // Converts the id kept from the failed lookup into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
