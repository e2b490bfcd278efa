/*
 * Binds the cloud_storage_function_lise_layout tree, exposing its four LinearLayoutCompat sections
 * as public fields. inflate builds the tree and always hands the root to bind. bind resolves the
 * four sections in a fixed order and only then builds the immutable holder. There is no setter or
 * rebind, so binding a new layout needs a new instance.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class CloudStorageFunctionLiseLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this exact object, which bind obtains by casting the view it was given.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat encryptedUploadLayout;

  @NonNull
  public final LinearLayoutCompat infiniteStorageLayout;

  @NonNull
  public final LinearLayoutCompat mobileAlarmLayout;

  @NonNull
  public final LinearLayoutCompat watchPlaybackAnytimeLayout;

  public CloudStorageFunctionLiseLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat encryptedUploadLayout,
      @NonNull LinearLayoutCompat infiniteStorageLayout,
      @NonNull LinearLayoutCompat mobileAlarmLayout,
      @NonNull LinearLayoutCompat watchPlaybackAnytimeLayout) {
    this.rootView = rootView;
    this.encryptedUploadLayout = encryptedUploadLayout;
    this.infiniteStorageLayout = infiniteStorageLayout;
    this.mobileAlarmLayout = mobileAlarmLayout;
    this.watchPlaybackAnytimeLayout = watchPlaybackAnytimeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudStorageFunctionLiseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudStorageFunctionLiseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, which always gets false. The addView
    // below does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.cloud_storage_function_lise_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudStorageFunctionLiseLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each step overwrites id before searching, so on exit id names the lookup that failed. For
    // example, with encrypted_upload_layout and infinite_storage_layout present but
    // mobile_alarm_layout absent, the block exits at the third step. In that case
    // watch_playback_anytime_layout is never searched.
    missingId: {
      id = R.id.encrypted_upload_layout;
      LinearLayoutCompat encryptedUploadLayout = ViewBindings.findChildViewById(rootView, id);
      if (encryptedUploadLayout == null) {
        break missingId;
      }

      id = R.id.infinite_storage_layout;
      LinearLayoutCompat infiniteStorageLayout = ViewBindings.findChildViewById(rootView, id);
      if (infiniteStorageLayout == null) {
        break missingId;
      }

      id = R.id.mobile_alarm_layout;
      LinearLayoutCompat mobileAlarmLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileAlarmLayout == null) {
        break missingId;
      }

      id = R.id.watch_playback_anytime_layout;
      LinearLayoutCompat watchPlaybackAnytimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (watchPlaybackAnytimeLayout == null) {
        break missingId;
      }

      return new CloudStorageFunctionLiseLayoutBinding((ConstraintLayout) rootView,
          encryptedUploadLayout, infiniteStorageLayout, mobileAlarmLayout,
          watchPlaybackAnytimeLayout);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
