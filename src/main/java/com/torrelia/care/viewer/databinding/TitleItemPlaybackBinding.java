/*
 * Binds the title_item_playback layout, whose root is a ConstraintLayout holding an ImageView and
 * a TextView, to typed fields. Both inflate overloads end in bind, which looks up the two children
 * and fails fast with a NullPointerException naming the first one not found.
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

public final class TitleItemPlaybackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView cloudIv;

  @NonNull
  public final TextView deviceNameTv;

  public TitleItemPlaybackBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cloudIv,
      @NonNull TextView deviceNameTv) {
    this.rootView = rootView;
    this.cloudIv = cloudIv;
    this.deviceNameTv = deviceNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleItemPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleItemPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root; with attach true,
    // inflate would hand back parent instead.
    View root = inflater.inflate(R.layout.title_item_playback, parent, false);
    // A null parent with attachToParent true fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleItemPlaybackBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that after a break it identifies the missing view: if
    // cloudIv is absent, the message names cloudIv and deviceNameTv is never checked.
    missingId: {
      id = R.id.cloudIv;
      ImageView cloudIv = ViewBindings.findChildViewById(rootView, id);
      if (cloudIv == null) {
        break missingId;
      }

      id = R.id.deviceNameTv;
      TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      return new TitleItemPlaybackBinding((ConstraintLayout) rootView, cloudIv, deviceNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
