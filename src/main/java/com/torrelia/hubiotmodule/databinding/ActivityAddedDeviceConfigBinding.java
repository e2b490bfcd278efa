/*
 * Declares the typed data-binding holder for the added-device configuration screen: the action
 * button, the content layout, three nested bindings for the cloud-supported, cloud-not-supported
 * and motion-not-supported sections, and the bindable activity variable. All static inflate and
 * bind entry points go through ViewDataBinding, using either the default component or the one
 * passed in. The concrete subclass supplies setActivity, which is the only route by which the
 * variable reaches the views. Callers inflate or bind first, then call setActivity so the button
 * click and the nested sections can reach the activity.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.camera_device.setting.name.deviceConfig.AddedDeviceConfigActivity;

public abstract class ActivityAddedDeviceConfigBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final ActivityCloudNotSupportedConfigBinding cloudNotSupportedConfig;

  @NonNull
  public final ActivityCloudSupportedConfigBinding cloudSupportedConfig;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final ActivityNotSupportMotionSupportedConfigBinding notSupportMotionConfig;

  /**
   * Written by the subclass's setActivity and read when bindings are applied; it stays null until
   * set.
   */
  @Bindable
  public AddedDeviceConfigActivity mActivity;

  public ActivityAddedDeviceConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionButton, ActivityNotSupportMotionSupportedConfigBinding notSupportMotionConfig,
      LinearLayoutCompat contentLayout, ActivityCloudNotSupportedConfigBinding cloudNotSupportedConfig,
      ActivityCloudSupportedConfigBinding cloudSupportedConfig) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.notSupportMotionConfig = notSupportMotionConfig;
    this.contentLayout = contentLayout;
    this.cloudNotSupportedConfig = cloudNotSupportedConfig;
    this.cloudSupportedConfig = cloudSupportedConfig;
  }

  /**
   * The subclass stores the value in mActivity and schedules a rebind instead of updating the
   * views at once.
   */
  public abstract void setActivity(@Nullable AddedDeviceConfigActivity activity);

  @Nullable
  public AddedDeviceConfigActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityAddedDeviceConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default component; the overloads that take a component are marked
    // deprecated.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddedDeviceConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddedDeviceConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_added_device_config and returns the binding created for
    // it, typed as this class.
    return ViewDataBinding.<ActivityAddedDeviceConfigBinding>inflateInternal(inflater, R.layout.activity_added_device_config, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAddedDeviceConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddedDeviceConfigBinding>inflateInternal(inflater, R.layout.activity_added_device_config, null, false, component);
  }

  public static ActivityAddedDeviceConfigBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, such as a root set by other code; no new views
    // are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddedDeviceConfigBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds the binding for an existing view of activity_added_device_config using the given
    // component.
    return (ActivityAddedDeviceConfigBinding)bind(component, view, R.layout.activity_added_device_config);
  }
}
