/*
 * Inflates the bluetooth_search_result_list_item layout and exposes its three required child views
 * as typed final fields. Both inflate overloads end in bind, which finds each child under the
 * root, fails on the first one that is absent, and only then runs the constructor. As a result,
 * every instance that bind returns holds a non-null reference for each field.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class BluetoothSearchResultListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView deviceIconIv;

  @NonNull
  public final AppCompatImageView deviceMoreIv;

  @NonNull
  public final TextView deviceNameTv;

  public BluetoothSearchResultListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView deviceIconIv, @NonNull AppCompatImageView deviceMoreIv,
      @NonNull TextView deviceNameTv) {
    this.rootView = rootView;
    this.deviceIconIv = deviceIconIv;
    this.deviceMoreIv = deviceMoreIv;
    this.deviceNameTv = deviceNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BluetoothSearchResultListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BluetoothSearchResultListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, not the parent, so bind
    // searches the right tree. The parent is still used to build layout params.
    View root = inflater.inflate(R.layout.bluetooth_search_result_list_item, parent, false);
    if (attachToParent) {
      // The view is attached by hand after inflation, so a caller that passes true must also
      // supply a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BluetoothSearchResultListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.device_icon_iv;
      AppCompatImageView deviceIconIv = ViewBindings.findChildViewById(rootView, id);
      if (deviceIconIv == null) {
        // The break leaves the block with id still holding device_icon_iv. The error names that
        // view, and device_more_iv and device_name_tv are never looked up.
        break missingId;
      }

      id = R.id.device_more_iv;
      AppCompatImageView deviceMoreIv = ViewBindings.findChildViewById(rootView, id);
      if (deviceMoreIv == null) {
        break missingId;
      }

      id = R.id.device_name_tv;
      TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      return new BluetoothSearchResultListItemBinding((ConstraintLayout) rootView, deviceIconIv,
          deviceMoreIv, deviceNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
