/*
 * Holds the views of one device tile from R.layout.group_list_item_layout: a state icon, a state
 * LinearLayout, an offline icon and an AddedImagView. A tile can be inflated on its own, or bound
 * inside a card by GroupDeviceListLayoutBinding, which calls bind once for each of its four tiles.
 * bind resolves the four children in order and throws on the first one that is absent.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;
import com.torrelia.grouping.view.AddedImagView;

public final class GroupListItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView deviceStateIcon;

  /**
   * Bound to device_state_ll. Field names differ from ids throughout: for example, offlineIcon is
   * device_state_offline_icon and deviceStateIcon is device_state_iv.
   */
  @NonNull
  public final LinearLayout deviceStateLayout;

  @NonNull
  public final ImageView offlineIcon;

  /**
   * An AddedImagView from com.torrelia.grouping.view, at id image_view. The view found there must be
   * of that class, or the assignment throws ClassCastException.
   */
  @NonNull
  public final AddedImagView imageView;

  public GroupListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deviceStateIcon, @NonNull LinearLayout deviceStateLayout,
      @NonNull ImageView offlineIcon, @NonNull AddedImagView imageView) {
    this.rootView = rootView;
    this.deviceStateIcon = deviceStateIcon;
    this.deviceStateLayout = deviceStateLayout;
    this.offlineIcon = offlineIcon;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below runs only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.group_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupListItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.device_state_iv;
      ImageView deviceStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceStateIcon == null) {
        break missingId;
      }

      id = R.id.device_state_ll;
      LinearLayout deviceStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceStateLayout == null) {
        break missingId;
      }

      id = R.id.device_state_offline_icon;
      ImageView offlineIcon = ViewBindings.findChildViewById(rootView, id);
      if (offlineIcon == null) {
        break missingId;
      }

      id = R.id.image_view;
      AddedImagView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // When this is called from GroupDeviceListLayoutBinding, the cast applies to an included
      // tile's root, so every tile must have a ConstraintLayout root.
      return new GroupListItemLayoutBinding((ConstraintLayout) rootView, deviceStateIcon,
          deviceStateLayout, offlineIcon, imageView);
    }
    // When this is called from GroupDeviceListLayoutBinding.bind, this exception propagates out of
    // that method unchanged, with the tile's inner id in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
