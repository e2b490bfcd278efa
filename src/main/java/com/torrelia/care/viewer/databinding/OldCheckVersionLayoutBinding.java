/*
 * Binds old_check_version_layout: a ConstraintLayout with release-note and tip texts, several
 * images, confirm and start-download buttons, and two ConstraintLayout Groups, startDownloadGroup
 * and unableUpgradeGroup. The Groups are looked up like any other view, so the layout must give
 * them ids too. inflate produces the tree and passes it to bind. bind resolves fifteen ids in
 * declaration order and either returns a binding whose fields are all non-null or throws on the
 * first absent id. The binding keeps no state beyond these final references.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class OldCheckVersionLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button confirmKnowBtn;

  @NonNull
  public final TextView downloadTipsTv;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView newVersionIv;

  @NonNull
  public final ImageView noSdcardIv;

  @NonNull
  public final TextView releaseNoteTv;

  @NonNull
  public final Button startDownloadBtn;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, not just
   * to itself.
   */
  @NonNull
  public final Group startDownloadGroup;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView27;

  /**
   * A second Group; its referenced views get their visibility from this Group in the same way,
   * independently of startDownloadGroup.
   */
  @NonNull
  public final Group unableUpgradeGroup;

  @NonNull
  public final TextView unableUpgradeTipsTv;

  /**
   * Assigns the views exactly as passed and validates nothing, so a direct caller must supply
   * non-null views itself.
   */
  public OldCheckVersionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button confirmKnowBtn, @NonNull TextView downloadTipsTv,
      @NonNull ImageView imageView13, @NonNull ImageView imageView15, @NonNull ImageView imageView16,
      @NonNull ImageView imageView17, @NonNull ImageView newVersionIv, @NonNull ImageView noSdcardIv,
      @NonNull TextView releaseNoteTv, @NonNull Button startDownloadBtn,
      @NonNull Group startDownloadGroup, @NonNull TextView textView24, @NonNull TextView textView27,
      @NonNull Group unableUpgradeGroup, @NonNull TextView unableUpgradeTipsTv) {
    this.rootView = rootView;
    this.confirmKnowBtn = confirmKnowBtn;
    this.downloadTipsTv = downloadTipsTv;
    this.imageView13 = imageView13;
    this.imageView15 = imageView15;
    this.imageView16 = imageView16;
    this.imageView17 = imageView17;
    this.newVersionIv = newVersionIv;
    this.noSdcardIv = noSdcardIv;
    this.releaseNoteTv = releaseNoteTv;
    this.startDownloadBtn = startDownloadBtn;
    this.startDownloadGroup = startDownloadGroup;
    this.textView24 = textView24;
    this.textView27 = textView27;
    this.unableUpgradeGroup = unableUpgradeGroup;
    this.unableUpgradeTipsTv = unableUpgradeTipsTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldCheckVersionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldCheckVersionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that root is the ConstraintLayout itself. When attachToParent is true,
    // parent must be non-null, because it receives addView.
    View root = inflater.inflate(R.layout.old_check_version_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldCheckVersionLayoutBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block and reports its id below.
    int id;
    missingId: {
      // Checks run in the same order as the constructor parameters. For example, if
      // start_download_group and textView27 were both missing, the error would name
      // start_download_group, because it comes first.
      id = R.id.confirm_know_btn;
      Button confirmKnowBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmKnowBtn == null) {
        break missingId;
      }

      id = R.id.download_tips_tv;
      TextView downloadTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (downloadTipsTv == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.imageView16;
      ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.imageView17;
      ImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.new_version_iv;
      ImageView newVersionIv = ViewBindings.findChildViewById(rootView, id);
      if (newVersionIv == null) {
        break missingId;
      }

      id = R.id.no_sdcard_iv;
      ImageView noSdcardIv = ViewBindings.findChildViewById(rootView, id);
      if (noSdcardIv == null) {
        break missingId;
      }

      id = R.id.release_note_tv;
      TextView releaseNoteTv = ViewBindings.findChildViewById(rootView, id);
      if (releaseNoteTv == null) {
        break missingId;
      }

      id = R.id.start_download_btn;
      Button startDownloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (startDownloadBtn == null) {
        break missingId;
      }

      // The found view is cast to Group on assignment, so the id must belong to a Group in the
      // layout, not to some other view type.
      id = R.id.start_download_group;
      Group startDownloadGroup = ViewBindings.findChildViewById(rootView, id);
      if (startDownloadGroup == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.unable_upgrade_group;
      Group unableUpgradeGroup = ViewBindings.findChildViewById(rootView, id);
      if (unableUpgradeGroup == null) {
        break missingId;
      }

      id = R.id.unable_upgrade_tips_tv;
      TextView unableUpgradeTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (unableUpgradeTipsTv == null) {
        break missingId;
      }

      // The root has to be a ConstraintLayout, or this cast throws ClassCastException before any
      // binding is returned.
      return new OldCheckVersionLayoutBinding((ConstraintLayout) rootView, confirmKnowBtn,
          downloadTipsTv, imageView13, imageView15, imageView16, imageView17, newVersionIv,
          noSdcardIv, releaseNoteTv, startDownloadBtn, startDownloadGroup, textView24, textView27,
          unableUpgradeGroup, unableUpgradeTipsTv);
    }
    // Reached only through a break, with id still holding the lookup that failed; getResourceName
    // expands it into the full package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
