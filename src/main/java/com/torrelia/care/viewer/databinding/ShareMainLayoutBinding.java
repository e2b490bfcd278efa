/*
 * Holds typed references to the share_main_layout views: two relative-layout sections, an image
 * and a list view. inflate builds the tree from the resource and delegates to bind. bind resolves
 * four children by ID in order and fails on the first one that is absent. No nested bindings are
 * involved, so every field is a plain view.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class ShareMainLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Resolved from the none_share_rl ID; the field name does not match the resource name.
   */
  @NonNull
  public final RelativeLayout noneShareLayout;

  /**
   * Resolved from the share_device_rl ID.
   */
  @NonNull
  public final RelativeLayout shareDeviceLayout;

  @NonNull
  public final ImageView shareUserIv;

  /**
   * Resolved from share_user_listview. The binding only holds the reference; attaching an adapter
   * is left to the caller.
   */
  @NonNull
  public final ListView shareUserListView;

  public ShareMainLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout noneShareLayout, @NonNull RelativeLayout shareDeviceLayout,
      @NonNull ImageView shareUserIv, @NonNull ListView shareUserListView) {
    this.rootView = rootView;
    this.noneShareLayout = noneShareLayout;
    this.shareDeviceLayout = shareDeviceLayout;
    this.shareUserIv = shareUserIv;
    this.shareUserListView = shareUserListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. When attachToParent is true the root is added manually,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.share_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareMainLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A failed lookup breaks out with id set to the failing ID, skipping the constructor call.
    missingId: {
      id = R.id.none_share_rl;
      RelativeLayout noneShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (noneShareLayout == null) {
        break missingId;
      }

      id = R.id.share_device_rl;
      RelativeLayout shareDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareDeviceLayout == null) {
        break missingId;
      }

      id = R.id.share_user_iv;
      ImageView shareUserIv = ViewBindings.findChildViewById(rootView, id);
      if (shareUserIv == null) {
        break missingId;
      }

      id = R.id.share_user_listview;
      ListView shareUserListView = ViewBindings.findChildViewById(rootView, id);
      if (shareUserListView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
      return new ShareMainLayoutBinding((LinearLayout) rootView, noneShareLayout,
          shareDeviceLayout, shareUserIv, shareUserListView);
    }
    // Turns the numeric ID into its resource name, so the message identifies which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
