/*
 * Binds the views of the old_upgrade_firmware layout to typed fields so callers skip repeated
 * lookups by id. Either inflate overload builds the view tree and passes its root to bind. bind
 * finds eight required child views in a fixed order and builds the binding only if all of them
 * exist. bind can also be called on a tree inflated elsewhere. The fields are final, so they keep
 * pointing at the views found at bind time.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class OldUpgradeFirmwareLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final ImageView downloadImgIv;

  @NonNull
  public final TextView downloadPrompt;

  @NonNull
  public final TextView progress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView releaseNoteLabel;

  @NonNull
  public final Button retryUpgradeBtn;

  @NonNull
  public final TextView title;

  /**
   * Stores the references as given without checking them; bind is the path that guarantees none is
   * null.
   */
  public OldUpgradeFirmwareLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDone, @NonNull ImageView downloadImgIv,
      @NonNull TextView downloadPrompt, @NonNull TextView progress,
      @NonNull ProgressBar progressBar, @NonNull TextView releaseNoteLabel,
      @NonNull Button retryUpgradeBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.downloadImgIv = downloadImgIv;
    this.downloadPrompt = downloadPrompt;
    this.progress = progress;
    this.progressBar = progressBar;
    this.releaseNoteLabel = releaseNoteLabel;
    this.retryUpgradeBtn = retryUpgradeBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldUpgradeFirmwareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldUpgradeFirmwareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root;
    // attaching is done separately below, so false is passed here.
    View root = inflater.inflate(R.layout.old_upgrade_firmware_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldUpgradeFirmwareLayoutBinding bind(@NonNull View rootView) {
    // Set before each search, so after a break it names the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path; reaching the return
    // means all eight views were found. For example, if btn_done is found but download_img_iv is
    // not, id still holds download_img_iv at the break, and the exception names that resource.
    missingId: {
      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.download_img_iv;
      ImageView downloadImgIv = ViewBindings.findChildViewById(rootView, id);
      if (downloadImgIv == null) {
        break missingId;
      }

      id = R.id.download_prompt;
      TextView downloadPrompt = ViewBindings.findChildViewById(rootView, id);
      if (downloadPrompt == null) {
        break missingId;
      }

      id = R.id.progress;
      TextView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.release_note_label;
      TextView releaseNoteLabel = ViewBindings.findChildViewById(rootView, id);
      if (releaseNoteLabel == null) {
        break missingId;
      }

      id = R.id.retry_upgrade_btn;
      Button retryUpgradeBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryUpgradeBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the given tree is not a
      // ConstraintLayout, even when every child id was found.
      return new OldUpgradeFirmwareLayoutBinding((ConstraintLayout) rootView, btnDone,
          downloadImgIv, downloadPrompt, progress, progressBar, releaseNoteLabel, retryUpgradeBtn,
          title);
    }
    // Turns the numeric id into its resource name for the message; only the first missing view in
    // lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
