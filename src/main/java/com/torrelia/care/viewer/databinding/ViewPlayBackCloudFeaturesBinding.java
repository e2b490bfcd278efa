/*
 * Holds final references to ten child views of the view_play_back_cloud_features layout and to its
 * ConstraintLayout root. inflate produces the tree and passes it to bind. bind looks up the ten
 * children in constructor order, throws at the first absent one, and only then creates the
 * binding. The fields are final, so a binding stays tied to the tree it was built from.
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

public final class ViewPlayBackCloudFeaturesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cloudAdDescTv;

  @NonNull
  public final TextView cloudFeaturesTv;

  @NonNull
  public final ImageView cloudSpaceIv;

  @NonNull
  public final TextView cloudSpaceTv;

  @NonNull
  public final TextView cloudVideoTv;

  @NonNull
  public final ImageView policePushIcon;

  @NonNull
  public final TextView policePushTv;

  @NonNull
  public final ImageView recordAllDay3Icon;

  @NonNull
  public final ImageView safeIcon;

  @NonNull
  public final TextView safeIconTv;

  /**
   * Arguments are stored unchecked. Only bind ensures none is null, so direct construction carries
   * no such guarantee.
   */
  public ViewPlayBackCloudFeaturesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cloudAdDescTv, @NonNull TextView cloudFeaturesTv,
      @NonNull ImageView cloudSpaceIv, @NonNull TextView cloudSpaceTv,
      @NonNull TextView cloudVideoTv, @NonNull ImageView policePushIcon,
      @NonNull TextView policePushTv, @NonNull ImageView recordAllDay3Icon,
      @NonNull ImageView safeIcon, @NonNull TextView safeIconTv) {
    this.rootView = rootView;
    this.cloudAdDescTv = cloudAdDescTv;
    this.cloudFeaturesTv = cloudFeaturesTv;
    this.cloudSpaceIv = cloudSpaceIv;
    this.cloudSpaceTv = cloudSpaceTv;
    this.cloudVideoTv = cloudVideoTv;
    this.policePushIcon = policePushIcon;
    this.policePushTv = policePushTv;
    this.recordAllDay3Icon = recordAllDay3Icon;
    this.safeIcon = safeIcon;
    this.safeIconTv = safeIconTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayBackCloudFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayBackCloudFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_play_back_cloud_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayBackCloudFeaturesBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view
    int id;
    missingId: {
      // The id constants here mix camel case and underscores, and a field's name cannot always be
      // derived from its id. Each pairing is fixed only in this method.
      id = R.id.cloudAdDescTv;
      TextView cloudAdDescTv = ViewBindings.findChildViewById(rootView, id);
      if (cloudAdDescTv == null) {
        break missingId;
      }

      id = R.id.cloudFeaturesTv;
      TextView cloudFeaturesTv = ViewBindings.findChildViewById(rootView, id);
      if (cloudFeaturesTv == null) {
        break missingId;
      }

      id = R.id.cloud_space;
      // The id cloud_space feeds the field cloudSpaceIv, and record_all_day3 below feeds
      // recordAllDay3Icon. Renaming a layout id means editing the matching constant here.
      ImageView cloudSpaceIv = ViewBindings.findChildViewById(rootView, id);
      if (cloudSpaceIv == null) {
        break missingId;
      }

      id = R.id.cloud_space_tv;
      TextView cloudSpaceTv = ViewBindings.findChildViewById(rootView, id);
      if (cloudSpaceTv == null) {
        break missingId;
      }

      id = R.id.cloud_video_tv;
      TextView cloudVideoTv = ViewBindings.findChildViewById(rootView, id);
      if (cloudVideoTv == null) {
        break missingId;
      }

      id = R.id.police_push_icon;
      // Declared ImageView, so the view under police_push_icon must be an ImageView or a subclass.
      // Any other class fails at this assignment with ClassCastException rather than taking the
      // missing-view path.
      ImageView policePushIcon = ViewBindings.findChildViewById(rootView, id);
      if (policePushIcon == null) {
        break missingId;
      }

      id = R.id.police_push_tv;
      TextView policePushTv = ViewBindings.findChildViewById(rootView, id);
      if (policePushTv == null) {
        break missingId;
      }

      id = R.id.record_all_day3;
      ImageView recordAllDay3Icon = ViewBindings.findChildViewById(rootView, id);
      if (recordAllDay3Icon == null) {
        break missingId;
      }

      id = R.id.safe_icon;
      ImageView safeIcon = ViewBindings.findChildViewById(rootView, id);
      if (safeIcon == null) {
        break missingId;
      }

      id = R.id.safe_icon_tv;
      TextView safeIconTv = ViewBindings.findChildViewById(rootView, id);
      if (safeIconTv == null) {
        break missingId;
      }

      return new ViewPlayBackCloudFeaturesBinding((ConstraintLayout) rootView, cloudAdDescTv,
          cloudFeaturesTv, cloudSpaceIv, cloudSpaceTv, cloudVideoTv, policePushIcon, policePushTv,
          recordAllDay3Icon, safeIcon, safeIconTv);
    }
    // id identifies the lookup that failed. A layout lacking only police_push_tv passes the six
    // lookups before it, leaves id at R.id.police_push_tv, and that resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers therefore get either a complete binding or an exception, never a binding with null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
