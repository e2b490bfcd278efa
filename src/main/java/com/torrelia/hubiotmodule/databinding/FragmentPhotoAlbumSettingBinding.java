/*
 * Declares the data binding type for fragment_photo_album_setting. It exposes a TextView and a
 * nested DeviceSettignTitleLayoutBinding for an included title layout instead of a raw View. The
 * concrete subclass builds both before calling the constructor. Inflate and bind overloads supply
 * either the default binding component or a given one, and all end in a ViewDataBinding call that
 * returns the concrete binding.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.R;

public abstract class FragmentPhotoAlbumSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView deleteDeviceBtn;

  @NonNull
  public final DeviceSettignTitleLayoutBinding deviceSettingTitleLayout;

  /**
   * deviceSettingTitleLayout is a binding object rather than a view, so callers reach the included
   * layout's children through it.
   */
  public FragmentPhotoAlbumSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView deleteDeviceBtn,
      DeviceSettignTitleLayoutBinding deviceSettingTitleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteDeviceBtn = deleteDeviceBtn;
    this.deviceSettingTitleLayout = deviceSettingTitleLayout;
  }

  @NonNull
  public static FragmentPhotoAlbumSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered with DataBindingUtil.setDefaultComponent, or null if none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPhotoAlbumSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and attaches the result to root only when attachToRoot
    // is true.
    return ViewDataBinding.<FragmentPhotoAlbumSettingBinding>inflateInternal(inflater, R.layout.fragment_photo_album_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPhotoAlbumSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPhotoAlbumSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the root is detached and gets no container
    // layout params.
    return ViewDataBinding.<FragmentPhotoAlbumSettingBinding>inflateInternal(inflater, R.layout.fragment_photo_album_setting, null, false, component);
  }

  public static FragmentPhotoAlbumSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPhotoAlbumSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding ViewDataBinding returns for view with this layout id is cast to this type.
    return (FragmentPhotoAlbumSettingBinding)bind(component, view, R.layout.fragment_photo_album_setting);
  }
}
