/*
 * Binds the device settings screen, whose root is a ScrollView. Four of its children are included
 * layouts. bind finds the root of each include by id and passes it to that layout's own bind, so
 * the returned object nests their bindings. The root ScrollView is exposed twice, as rootView and
 * as main, alongside a plain divider view, line2. Any missing view, whether direct or inside an
 * include, ends the whole bind with an exception.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class DeviceSettingLayoutActivityBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final SettingDeviceOfflineLayoutBinding deviceOfflineLayout;

  @NonNull
  public final DeviceSettignTitleLayoutBinding deviceSettignTitleLayout;

  /**
   * main is the same ScrollView instance as rootView. bind takes it by casting the root rather
   * than by looking it up, so it can never cause the missing-view error.
   */
  @NonNull
  public final ScrollView main;

  @NonNull
  public final View line2;

  @NonNull
  public final SettingDeviceOwnerLayoutBinding ownerDeviceLayout;

  @NonNull
  public final SettingDeviceShareLayoutBinding shareDeviceLayout;

  /**
   * The constructor does not check its arguments; bind is the path that guarantees every reference
   * is non-null.
   */
  public DeviceSettingLayoutActivityBinding(@NonNull ScrollView rootView,
      @NonNull SettingDeviceOfflineLayoutBinding deviceOfflineLayout,
      @NonNull DeviceSettignTitleLayoutBinding deviceSettignTitleLayout,
      @NonNull ScrollView main, @NonNull View line2,
      @NonNull SettingDeviceOwnerLayoutBinding ownerDeviceLayout,
      @NonNull SettingDeviceShareLayoutBinding shareDeviceLayout) {
    this.rootView = rootView;
    this.deviceOfflineLayout = deviceOfflineLayout;
    this.deviceSettignTitleLayout = deviceSettignTitleLayout;
    this.main = main;
    this.line2 = line2;
    this.ownerDeviceLayout = ownerDeviceLayout;
    this.shareDeviceLayout = shareDeviceLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSettingLayoutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSettingLayoutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is called with false so that the created root, not the parent, reaches bind;
    // attaching happens on the next lines.
    View root = inflater.inflate(R.layout.device_setting_layout_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSettingLayoutActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.device_offline_layout;
      View deviceOfflineLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceOfflineLayout == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException for a view missing inside the include,
      // and that exception leaves this method directly. Because it runs before line2 and the other
      // includes are checked, an error inside this include is the one reported even if later ids
      // are also absent.
      SettingDeviceOfflineLayoutBinding binding_deviceOfflineLayout = SettingDeviceOfflineLayoutBinding.bind(deviceOfflineLayout);

      id = R.id.device_settign_title_layout;
      View deviceSettignTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettignTitleLayout == null) {
        break missingId;
      }
      // The nested bind requires this include's root to be a ConstraintLayout and all fourteen of
      // its children to be present.
      DeviceSettignTitleLayoutBinding binding_deviceSettignTitleLayout = DeviceSettignTitleLayoutBinding.bind(deviceSettignTitleLayout);

      // The cast runs before line2 is checked. A root that is not a ScrollView therefore throws a
      // ClassCastException here, before any later id is examined.
      ScrollView main = (ScrollView) rootView;

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.owner_device_layout;
      View ownerDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (ownerDeviceLayout == null) {
        break missingId;
      }
      SettingDeviceOwnerLayoutBinding binding_ownerDeviceLayout = SettingDeviceOwnerLayoutBinding.bind(ownerDeviceLayout);

      id = R.id.share_device_layout;
      View shareDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareDeviceLayout == null) {
        break missingId;
      }
      SettingDeviceShareLayoutBinding binding_shareDeviceLayout = SettingDeviceShareLayoutBinding.bind(shareDeviceLayout);

      // Argument order must match the constructor: root, offline, title, main, line2, owner, then
      // share.
      return new DeviceSettingLayoutActivityBinding((ScrollView) rootView, binding_deviceOfflineLayout, binding_deviceSettignTitleLayout, main, line2, binding_ownerDeviceLayout, binding_shareDeviceLayout
      );
    }
    // Reached only when a direct child is missing; failures inside an include throw from that
    // include's bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
