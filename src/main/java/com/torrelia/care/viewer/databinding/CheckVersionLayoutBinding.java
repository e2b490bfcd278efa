/*
 * Binds the check_version_layout layout: two buttons, a status image and three text views under a
 * ConstraintLayout root. Inflation always returns the detached root, which is added to a parent
 * only on request and then passed to bind. bind resolves the six ids one after another and
 * constructs the holder only when every one resolves; a missing id ends the call with an exception
 * naming it.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class CheckVersionLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button confirmKnowBtn;

  @NonNull
  public final ImageView downloadStatusImg;

  @NonNull
  public final TextView pleaseFollowTheSteps;

  @NonNull
  public final Button startDownloadBtn;

  @NonNull
  public final TextView updateLog;

  @NonNull
  public final TextView welcomeToUpdate;

  /**
   * The constructor copies the six child references and the root into final fields, so one
   * instance always refers to the same views.
   */
  public CheckVersionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button confirmKnowBtn, @NonNull ImageView downloadStatusImg,
      @NonNull TextView pleaseFollowTheSteps, @NonNull Button startDownloadBtn,
      @NonNull TextView updateLog, @NonNull TextView welcomeToUpdate) {
    this.rootView = rootView;
    this.confirmKnowBtn = confirmKnowBtn;
    this.downloadStatusImg = downloadStatusImg;
    this.pleaseFollowTheSteps = pleaseFollowTheSteps;
    this.startDownloadBtn = startDownloadBtn;
    this.updateLog = updateLog;
    this.welcomeToUpdate = welcomeToUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckVersionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent and does not attach, so the returned root has no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckVersionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's own root. With true, inflate would return the
    // parent, and the cast in bind would target the wrong view.
    View root = inflater.inflate(R.layout.check_version_layout, parent, false);
    if (attachToParent) {
      // Manual attachment keeps the return value the same whether or not the view is attached.
      // Passing true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckVersionLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The ids are checked from confirm_know_btn to welcome_to_update. Example: if both
      // start_download_btn and update_log are missing, only start_download_btn is reported.
      id = R.id.confirm_know_btn;
      Button confirmKnowBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmKnowBtn == null) {
        break missingId;
      }

      id = R.id.download_status_img;
      ImageView downloadStatusImg = ViewBindings.findChildViewById(rootView, id);
      if (downloadStatusImg == null) {
        break missingId;
      }

      id = R.id.please_follow_the_steps;
      TextView pleaseFollowTheSteps = ViewBindings.findChildViewById(rootView, id);
      if (pleaseFollowTheSteps == null) {
        break missingId;
      }

      id = R.id.start_download_btn;
      Button startDownloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (startDownloadBtn == null) {
        break missingId;
      }

      id = R.id.update_log;
      TextView updateLog = ViewBindings.findChildViewById(rootView, id);
      if (updateLog == null) {
        break missingId;
      }

      id = R.id.welcome_to_update;
      TextView welcomeToUpdate = ViewBindings.findChildViewById(rootView, id);
      if (welcomeToUpdate == null) {
        break missingId;
      }

      // The root cast runs only after all six lookups succeed, so a wrong root type surfaces here
      // as ClassCastException rather than as a missing id.
      return new CheckVersionLayoutBinding((ConstraintLayout) rootView, confirmKnowBtn,
          downloadStatusImg, pleaseFollowTheSteps, startDownloadBtn, updateLog, welcomeToUpdate);
    }
    // id still holds the lookup that broke out of the block. getResourceName converts it to
    // package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
