/*
 * Binds one more_service_item_layout tree to final fields: a RelativeLayout root with a plain View
 * new_icon, an image service_icon and a text view service_name. inflate creates the tree and
 * delegates to bind, which checks the three ids in that order and throws on the first absent one,
 * so a returned binding never holds a missing view. Because inflate takes an optional parent, it
 * can build items that carry the parent's layout params without attaching them.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class MoreServiceItemLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Kept as a plain View, so only View methods such as setVisibility apply without a cast.
   */
  @NonNull
  public final View newIcon;

  @NonNull
  public final AppCompatImageView serviceIcon;

  @NonNull
  public final AppCompatTextView serviceName;

  public MoreServiceItemLayoutBinding(@NonNull RelativeLayout rootLayout, @NonNull View newIcon,
      @NonNull AppCompatImageView serviceIcon, @NonNull AppCompatTextView serviceName) {
    this.rootLayout = rootLayout;
    this.newIcon = newIcon;
    this.serviceIcon = serviceIcon;
    this.serviceName = serviceName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MoreServiceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreServiceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; attaching happens only through addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.more_service_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreServiceItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception after the block names the first absent view.
    // With both service_icon and service_name absent, only service_icon is reported.
    missingId: {
      id = R.id.new_icon;
      View newIcon = ViewBindings.findChildViewById(rootView, id);
      if (newIcon == null) {
        break missingId;
      }

      id = R.id.service_icon;
      AppCompatImageView serviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (serviceIcon == null) {
        break missingId;
      }

      id = R.id.service_name;
      AppCompatTextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it must be a RelativeLayout.
      return new MoreServiceItemLayoutBinding((RelativeLayout) rootView, newIcon, serviceIcon,
          serviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
