/*
 * Typed holder for the four views of nvr_device_item_layout: a count text, an icon, a device name
 * and a share-from name, all AppCompat views inside a ConstraintLayout root. inflate creates the
 * tree and hands it to bind. bind resolves each id in order and either returns a fully populated
 * binding or throws, naming the first id it could not find.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class NvrDeviceItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView deviceCountTv;

  @NonNull
  public final AppCompatImageView deviceIconIv;

  @NonNull
  public final AppCompatTextView deviceName;

  @NonNull
  public final AppCompatTextView shareFromName;

  /**
   * Does no lookups or checks of its own; bind is what makes every field non-null.
   */
  public NvrDeviceItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView deviceCountTv, @NonNull AppCompatImageView deviceIconIv,
      @NonNull AppCompatTextView deviceName, @NonNull AppCompatTextView shareFromName) {
    this.rootView = rootView;
    this.deviceCountTv = deviceCountTv;
    this.deviceIconIv = deviceIconIv;
    this.deviceName = deviceName;
    this.shareFromName = shareFromName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NvrDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NvrDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the item view itself. If attachToParent is true,
    // parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.nvr_device_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NvrDeviceItemLayoutBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block and reports its id below.
    int id;
    missingId: {
      // Lookups follow field order. If both share_from_name and device_name were absent, the error
      // would name device_name, because it is checked first.
      id = R.id.device_count_tv;
      AppCompatTextView deviceCountTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceCountTv == null) {
        break missingId;
      }

      id = R.id.device_icon_iv;
      AppCompatImageView deviceIconIv = ViewBindings.findChildViewById(rootView, id);
      if (deviceIconIv == null) {
        break missingId;
      }

      id = R.id.device_name;
      AppCompatTextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.share_from_name;
      AppCompatTextView shareFromName = ViewBindings.findChildViewById(rootView, id);
      if (shareFromName == null) {
        break missingId;
      }

      // The cast requires the item's root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new NvrDeviceItemLayoutBinding((ConstraintLayout) rootView, deviceCountTv, deviceIconIv,
          deviceName, shareFromName);
    }
    // getResourceName turns the failing int id into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
