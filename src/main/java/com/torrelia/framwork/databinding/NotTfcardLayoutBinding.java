/*
 * Holds typed references to the views of the not_tfcard_layout layout, whose root is a
 * ConstraintLayout. Callers either inflate the layout through one of the inflate overloads or pass
 * an already inflated tree to bind, and both paths end in bind. bind looks up each of the eight
 * required children by id and calls the constructor only when all of them are found, so every
 * final field is non-null once a binding exists.
 */
package com.torrelia.framwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.R;

public final class NotTfcardLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group cardOpenCloudGroup;

  @NonNull
  public final Button cloudOpeningButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayoutCompat notCloudTipsLayout;

  @NonNull
  public final TextView notInserTfCard;

  @NonNull
  public final TextView notOpenCloudService;

  @NonNull
  public final TextView notOpenCloudServicePrompt;

  /**
   * Typed as plain View, so bind accepts any widget class at video_view, and callers must cast
   * before using subclass methods.
   */
  @NonNull
  public final View videoView;

  public NotTfcardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group cardOpenCloudGroup, @NonNull Button cloudOpeningButton,
      @NonNull ImageView imageView, @NonNull LinearLayoutCompat notCloudTipsLayout,
      @NonNull TextView notInserTfCard, @NonNull TextView notOpenCloudService,
      @NonNull TextView notOpenCloudServicePrompt, @NonNull View videoView) {
    this.rootView = rootView;
    this.cardOpenCloudGroup = cardOpenCloudGroup;
    this.cloudOpeningButton = cloudOpeningButton;
    this.imageView = imageView;
    this.notCloudTipsLayout = notCloudTipsLayout;
    this.notInserTfCard = notInserTfCard;
    this.notOpenCloudService = notOpenCloudService;
    this.notOpenCloudServicePrompt = notOpenCloudServicePrompt;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotTfcardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotTfcardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand instead of being passed to the inflater, because inflating
    // with attach set to true returns the parent rather than the layout root, and bind needs the
    // root; passing parent still lets the root's layout params be built for that container.
    View root = inflater.inflate(R.layout.not_tfcard_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotTfcardLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // Lookups run in field order, so when several children are absent the error names only the
      // first of them, here card_open_cloud_group.
      id = R.id.card_open_cloud_group;
      Group cardOpenCloudGroup = ViewBindings.findChildViewById(rootView, id);
      if (cardOpenCloudGroup == null) {
        break missingId;
      }

      id = R.id.cloud_opening;
      Button cloudOpeningButton = ViewBindings.findChildViewById(rootView, id);
      if (cloudOpeningButton == null) {
        break missingId;
      }

      id = R.id.image_iv;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.not_cloud_tips_layout;
      LinearLayoutCompat notCloudTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (notCloudTipsLayout == null) {
        break missingId;
      }

      id = R.id.not_inser_tf_card;
      TextView notInserTfCard = ViewBindings.findChildViewById(rootView, id);
      if (notInserTfCard == null) {
        break missingId;
      }

      id = R.id.not_open_cloud_service;
      TextView notOpenCloudService = ViewBindings.findChildViewById(rootView, id);
      if (notOpenCloudService == null) {
        break missingId;
      }

      id = R.id.not_open_cloud_service_prompt;
      TextView notOpenCloudServicePrompt = ViewBindings.findChildViewById(rootView, id);
      if (notOpenCloudServicePrompt == null) {
        break missingId;
      }

      id = R.id.video_view;
      View videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a ConstraintLayout, even after
      // every child has been found.
      return new NotTfcardLayoutBinding((ConstraintLayout) rootView, cardOpenCloudGroup,
          cloudOpeningButton, imageView, notCloudTipsLayout, notInserTfCard, notOpenCloudService,
          notOpenCloudServicePrompt, videoView);
    }
    // id still holds the id whose lookup failed, so if only the group is absent the message ends
    // with the resource name for card_open_cloud_group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
