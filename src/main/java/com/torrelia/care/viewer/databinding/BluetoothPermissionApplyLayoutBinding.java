/*
 * Inflates the Bluetooth permission dialog layout and exposes its root plus twenty-two children
 * with ids as final fields. bind looks the children up one id at a time, in a fixed order sorted
 * by id name. It builds the holder only when all of them are present; otherwise it throws, naming
 * the first id that failed. The fields are never reassigned, so a holder stays tied to the views
 * found at bind time, and a fresh inflation needs its own bind call.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

/**
 * The holder only references views and never reads or sets their state, so whatever reacts to the
 * switches lives with the caller.
 */
public final class BluetoothPermissionApplyLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addNearbyBluetoothTv;

  @NonNull
  public final AppCompatImageView bluetoothIcon;

  @NonNull
  public final RelativeLayout bluetoothLayout;

  @NonNull
  public final AppCompatImageView bluetoothLinkIcon;

  @NonNull
  public final RelativeLayout bluetoothLinkPermissionLayout;

  @NonNull
  public final AppCompatButton bluetoothLinkPermissionSwitch;

  @NonNull
  public final AppCompatImageView bluetoothSearchIcon;

  @NonNull
  public final RelativeLayout bluetoothSearchPermissionLayout;

  @NonNull
  public final AppCompatButton bluetoothSearchPermissionSwitch;

  @NonNull
  public final AppCompatButton bluetoothSwitch;

  @NonNull
  public final AppCompatImageView closeDialog;

  @NonNull
  public final AppCompatTextView enableFollowingPermissionsTv;

  /**
   * Typed as a plain View, so any view type with this id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatImageView locationPermissionIcon;

  @NonNull
  public final RelativeLayout locationPermissionLayout;

  @NonNull
  public final AppCompatButton locationPermissionSwitch;

  @NonNull
  public final AppCompatButton systemPositionSwitch;

  @NonNull
  public final RelativeLayout systemPositioning;

  @NonNull
  public final AppCompatImageView systemPositioningIcon;

  @NonNull
  public final AppCompatImageView systemWifiIcon;

  @NonNull
  public final RelativeLayout systemWifiLayout;

  @NonNull
  public final AppCompatButton systemWifiSwitch;

  /**
   * Twenty-three arguments are assigned by position, and many share a type, such as the six
   * AppCompatButton switches and six RelativeLayout containers. Swapping two of them compiles yet
   * binds each field to the other's view.
   */
  public BluetoothPermissionApplyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addNearbyBluetoothTv, @NonNull AppCompatImageView bluetoothIcon,
      @NonNull RelativeLayout bluetoothLayout, @NonNull AppCompatImageView bluetoothLinkIcon,
      @NonNull RelativeLayout bluetoothLinkPermissionLayout,
      @NonNull AppCompatButton bluetoothLinkPermissionSwitch,
      @NonNull AppCompatImageView bluetoothSearchIcon,
      @NonNull RelativeLayout bluetoothSearchPermissionLayout,
      @NonNull AppCompatButton bluetoothSearchPermissionSwitch,
      @NonNull AppCompatButton bluetoothSwitch, @NonNull AppCompatImageView closeDialog,
      @NonNull AppCompatTextView enableFollowingPermissionsTv, @NonNull View line,
      @NonNull AppCompatImageView locationPermissionIcon,
      @NonNull RelativeLayout locationPermissionLayout,
      @NonNull AppCompatButton locationPermissionSwitch,
      @NonNull AppCompatButton systemPositionSwitch,
      @NonNull RelativeLayout systemPositioning,
      @NonNull AppCompatImageView systemPositioningIcon,
      @NonNull AppCompatImageView systemWifiIcon, @NonNull RelativeLayout systemWifiLayout,
      @NonNull AppCompatButton systemWifiSwitch) {
    // Plain assignment with no checks; only bind guarantees that none of these is null.
    this.rootView = rootView;
    this.addNearbyBluetoothTv = addNearbyBluetoothTv;
    this.bluetoothIcon = bluetoothIcon;
    this.bluetoothLayout = bluetoothLayout;
    this.bluetoothLinkIcon = bluetoothLinkIcon;
    this.bluetoothLinkPermissionLayout = bluetoothLinkPermissionLayout;
    this.bluetoothLinkPermissionSwitch = bluetoothLinkPermissionSwitch;
    this.bluetoothSearchIcon = bluetoothSearchIcon;
    this.bluetoothSearchPermissionLayout = bluetoothSearchPermissionLayout;
    this.bluetoothSearchPermissionSwitch = bluetoothSearchPermissionSwitch;
    this.bluetoothSwitch = bluetoothSwitch;
    this.closeDialog = closeDialog;
    this.enableFollowingPermissionsTv = enableFollowingPermissionsTv;
    this.line = line;
    this.locationPermissionIcon = locationPermissionIcon;
    this.locationPermissionLayout = locationPermissionLayout;
    this.locationPermissionSwitch = locationPermissionSwitch;
    this.systemPositionSwitch = systemPositionSwitch;
    this.systemPositioning = systemPositioning;
    this.systemPositioningIcon = systemPositioningIcon;
    this.systemWifiIcon = systemWifiIcon;
    this.systemWifiLayout = systemWifiLayout;
    this.systemWifiSwitch = systemWifiSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BluetoothPermissionApplyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BluetoothPermissionApplyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind always receives the dialog root; attachToParent true
    // requires a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.bluetooth_permission_apply_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BluetoothPermissionApplyLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups search only below rootView, so an id also used elsewhere, such as line, does not
    // collide. The first null leaves the block with id naming that view.
    missingId: {
      id = R.id.add_nearby_bluetooth_tv;
      // findChildViewById is generic, so this assignment casts: a view with this id but another
      // type throws ClassCastException here instead of reaching the missing-id message.
      AppCompatTextView addNearbyBluetoothTv = ViewBindings.findChildViewById(rootView, id);
      if (addNearbyBluetoothTv == null) {
        break missingId;
      }

      id = R.id.bluetooth_icon;
      AppCompatImageView bluetoothIcon = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothIcon == null) {
        break missingId;
      }

      id = R.id.bluetooth_layout;
      // Each RelativeLayout container gets its own lookup; finding it says nothing about the icon
      // or switch ids, which are checked separately.
      RelativeLayout bluetoothLayout = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothLayout == null) {
        break missingId;
      }

      id = R.id.bluetooth_link_icon;
      AppCompatImageView bluetoothLinkIcon = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothLinkIcon == null) {
        break missingId;
      }

      id = R.id.bluetooth_link_permission_layout;
      RelativeLayout bluetoothLinkPermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothLinkPermissionLayout == null) {
        break missingId;
      }

      id = R.id.bluetooth_link_permission_switch;
      AppCompatButton bluetoothLinkPermissionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothLinkPermissionSwitch == null) {
        break missingId;
      }

      id = R.id.bluetooth_search_icon;
      AppCompatImageView bluetoothSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothSearchIcon == null) {
        break missingId;
      }

      id = R.id.bluetooth_search_permission_layout;
      RelativeLayout bluetoothSearchPermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothSearchPermissionLayout == null) {
        break missingId;
      }

      id = R.id.bluetooth_search_permission_switch;
      AppCompatButton bluetoothSearchPermissionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothSearchPermissionSwitch == null) {
        break missingId;
      }

      // bluetooth_switch sorts after the search-permission ids, so its lookup runs tenth; order
      // matters only for which id is reported when several are missing.
      id = R.id.bluetooth_switch;
      AppCompatButton bluetoothSwitch = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothSwitch == null) {
        break missingId;
      }

      id = R.id.close_dialog;
      AppCompatImageView closeDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.enable_following_permissions_tv;
      AppCompatTextView enableFollowingPermissionsTv = ViewBindings.findChildViewById(rootView, id);
      if (enableFollowingPermissionsTv == null) {
        break missingId;
      }

      // Example: if both close_dialog and line were absent, the break at close_dialog fires first
      // and the message names close_dialog; line is never searched.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.location_permission_icon;
      AppCompatImageView locationPermissionIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationPermissionIcon == null) {
        break missingId;
      }

      id = R.id.location_permission_layout;
      RelativeLayout locationPermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationPermissionLayout == null) {
        break missingId;
      }

      id = R.id.location_permission_switch;
      AppCompatButton locationPermissionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (locationPermissionSwitch == null) {
        break missingId;
      }

      id = R.id.system_position_switch;
      AppCompatButton systemPositionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (systemPositionSwitch == null) {
        break missingId;
      }

      // system_position_switch is looked up before system_positioning because the ids are ordered
      // by name.
      id = R.id.system_positioning;
      RelativeLayout systemPositioning = ViewBindings.findChildViewById(rootView, id);
      if (systemPositioning == null) {
        break missingId;
      }

      id = R.id.system_positioning_icon;
      AppCompatImageView systemPositioningIcon = ViewBindings.findChildViewById(rootView, id);
      if (systemPositioningIcon == null) {
        break missingId;
      }

      id = R.id.system_wifi_icon;
      AppCompatImageView systemWifiIcon = ViewBindings.findChildViewById(rootView, id);
      if (systemWifiIcon == null) {
        break missingId;
      }

      id = R.id.system_wifi_layout;
      RelativeLayout systemWifiLayout = ViewBindings.findChildViewById(rootView, id);
      if (systemWifiLayout == null) {
        break missingId;
      }

      // Last lookup; getting past it means every one of the twenty-two children was found.
      id = R.id.system_wifi_switch;
      AppCompatButton systemWifiSwitch = ViewBindings.findChildViewById(rootView, id);
      if (systemWifiSwitch == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root, and the children go in the constructor's
      // parameter order.
      return new BluetoothPermissionApplyLayoutBinding((ConstraintLayout) rootView,
          addNearbyBluetoothTv, bluetoothIcon, bluetoothLayout, bluetoothLinkIcon,
          bluetoothLinkPermissionLayout, bluetoothLinkPermissionSwitch, bluetoothSearchIcon,
          bluetoothSearchPermissionLayout, bluetoothSearchPermissionSwitch, bluetoothSwitch,
          closeDialog, enableFollowingPermissionsTv, line, locationPermissionIcon,
          locationPermissionLayout, locationPermissionSwitch, systemPositionSwitch,
          systemPositioning, systemPositioningIcon, systemWifiIcon, systemWifiLayout,
          systemWifiSwitch);
    }
    // getResourceName gives the package, type and entry name of the failed id, for example an
    // entry ending in id/system_wifi_switch if that lookup failed. The throw is an unchecked
    // NullPointerException, so callers need no handler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
