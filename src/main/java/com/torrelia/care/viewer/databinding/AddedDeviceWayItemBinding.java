/*
 * Wraps the added_device_way_item layout: a ConstraintLayout root with two TextViews, two
 * ImageViews named icon and endTo, and two divider Views. A caller gets an instance from inflate,
 * which builds the tree and optionally attaches it to a parent, or from bind on an existing tree.
 * bind verifies all six children exist before construction and throws otherwise. getRoot returns
 * the root.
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

public final class AddedDeviceWayItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView endTo;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView name;

  /**
   * Keeps the views exactly as passed. Only bind confirms they exist, so direct use of this
   * constructor skips that check.
   */
  public AddedDeviceWayItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentTv, @NonNull ImageView endTo, @NonNull ImageView icon,
      @NonNull View line1, @NonNull View line2, @NonNull TextView name) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.endTo = endTo;
    this.icon = icon;
    this.line1 = line1;
    this.line2 = line2;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddedDeviceWayItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddedDeviceWayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is needed when attachToParent is true, because addView is then called on
    // it; with false, parent may be null.
    View root = inflater.inflate(R.layout.added_device_way_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddedDeviceWayItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Six ids are tried in this order, and a null result breaks to the throw, so the exception
    // always names the earliest missing view rather than all of them.
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.end_to;
      ImageView endTo = ViewBindings.findChildViewById(rootView, id);
      if (endTo == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Casting requires a ConstraintLayout root. Another root type fails here with
      // ClassCastException after the lookups have passed.
      return new AddedDeviceWayItemBinding((ConstraintLayout) rootView, contentTv, endTo, icon,
          line1, line2, name);
    }
    // Uses the id left from the failed step to get its resource name, which is joined onto the
    // fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
