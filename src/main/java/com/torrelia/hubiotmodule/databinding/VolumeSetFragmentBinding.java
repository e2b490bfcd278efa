/*
 * Keeps the volume_set_fragment layout's ConstraintLayout root together with a SeekBar, a
 * TextView, two ImageViews and a plain View found beneath it. Either inflate overload inflates the
 * layout and passes its root to bind, and bind may also be called on an existing root. Because
 * bind constructs the object only after all five lookups succeed, code using a returned binding
 * can read every field without a null check.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class VolumeSetFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Only the reference is stored here. The SeekBar's range, progress and listener are left to
   * whoever uses the binding.
   */
  @NonNull
  public final SeekBar bellVolumeSeekbar;

  @NonNull
  public final View doorbellVolumeSettingLayout;

  @NonNull
  public final TextView doorbellVolumeSettingTitle;

  @NonNull
  public final ImageView volume2Img;

  @NonNull
  public final ImageView volumeImg;

  public VolumeSetFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SeekBar bellVolumeSeekbar, @NonNull View doorbellVolumeSettingLayout,
      @NonNull TextView doorbellVolumeSettingTitle, @NonNull ImageView volume2Img,
      @NonNull ImageView volumeImg) {
    this.rootView = rootView;
    this.bellVolumeSeekbar = bellVolumeSeekbar;
    this.doorbellVolumeSettingLayout = doorbellVolumeSettingLayout;
    this.doorbellVolumeSettingTitle = doorbellVolumeSettingTitle;
    this.volume2Img = volume2Img;
    this.volumeImg = volumeImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VolumeSetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VolumeSetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches the view itself, so the manual
    // addView keeps the return value the layout root. A null parent is acceptable only while
    // attachToParent is false.
    View root = inflater.inflate(R.layout.volume_set_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VolumeSetFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; leaves the block holding the id of the first missing one.
    int id;
    missingId: {
      // The checks run in order: seekbar, layout view, title, volume2_img, then volume_img. The
      // first null breaks out with id still holding that entry. Example: a layout missing both
      // volume2_img and volume_img reports volume2_img.
      id = R.id.bell_volume_seekbar;
      SeekBar bellVolumeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (bellVolumeSeekbar == null) {
        break missingId;
      }

      id = R.id.doorbell_volume_setting_layout;
      View doorbellVolumeSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (doorbellVolumeSettingLayout == null) {
        break missingId;
      }

      id = R.id.doorbell_volume_setting_title;
      TextView doorbellVolumeSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (doorbellVolumeSettingTitle == null) {
        break missingId;
      }

      id = R.id.volume2_img;
      ImageView volume2Img = ViewBindings.findChildViewById(rootView, id);
      if (volume2Img == null) {
        break missingId;
      }

      id = R.id.volume_img;
      ImageView volumeImg = ViewBindings.findChildViewById(rootView, id);
      if (volumeImg == null) {
        break missingId;
      }

      return new VolumeSetFragmentBinding((ConstraintLayout) rootView, bellVolumeSeekbar,
          doorbellVolumeSettingLayout, doorbellVolumeSettingTitle, volume2Img, volumeImg);
    }
    // getResourceName maps the id to its package:type/entry string for the message. The thrown
    // NullPointerException means the caller gets no binding at all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
