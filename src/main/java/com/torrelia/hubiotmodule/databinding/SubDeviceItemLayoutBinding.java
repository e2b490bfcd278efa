/*
 * Declares the seven named views of the sub_device_item_layout row as public final fields and
 * offers static inflate and bind methods that return a binding for that layout. A subclass
 * supplies the views through the constructor. The overloads without a component use
 * DataBindingUtil's default component, and every inflate path reaches inflateInternal with
 * R.layout.sub_device_item_layout.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.R;

public abstract class SubDeviceItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat alarmMessageLayout;

  @NonNull
  public final LinearLayoutCompat backSeeLayout;

  @NonNull
  public final AppCompatImageView deviceScreenshot;

  /**
   * Declared as a plain View, so callers get only View methods on deviceStateLl without a cast.
   */
  @NonNull
  public final View deviceStateLl;

  @NonNull
  public final AppCompatRadioButton deviceStatusIcon;

  @NonNull
  public final LinearLayoutCompat settingLayout;

  @NonNull
  public final AppCompatTextView subDeviceName;

  protected SubDeviceItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat alarmMessageLayout,
      LinearLayoutCompat backSeeLayout, AppCompatImageView deviceScreenshot, View deviceStateLl,
      AppCompatRadioButton deviceStatusIcon, LinearLayoutCompat settingLayout,
      AppCompatTextView subDeviceName) {
    // Each view argument is stored as given, and _localFieldCount sets how many observable slots
    // the base class keeps.
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmMessageLayout = alarmMessageLayout;
    this.backSeeLayout = backSeeLayout;
    this.deviceScreenshot = deviceScreenshot;
    this.deviceStateLl = deviceStateLl;
    this.deviceStatusIcon = deviceStatusIcon;
    this.settingLayout = settingLayout;
    this.subDeviceName = subDeviceName;
  }

  @NonNull
  public static SubDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the component overload.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SubDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SubDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here and in the overload below.
    return androidx.databinding.ViewDataBinding.<SubDeviceItemLayoutBinding>inflateInternal(inflater, R.layout.sub_device_item_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SubDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<SubDeviceItemLayoutBinding>inflateInternal(inflater, R.layout.sub_device_item_layout, null, false, component);
  }

  public static SubDeviceItemLayoutBinding bind(@NonNull View view) {
    // Wraps a view tree that has already been inflated, using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubDeviceItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from sub_device_item_layout.
    return (SubDeviceItemLayoutBinding)bind(component, view, R.layout.sub_device_item_layout);
  }
}
