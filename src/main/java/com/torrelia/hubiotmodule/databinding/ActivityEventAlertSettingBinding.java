/*
 * Declares the binding type for the activity_event_alert_setting layout: one RecyclerView field, a
 * bindable EventAlertViewModel, and static inflate and bind factories. The factories without a
 * component pass DataBindingUtil.getDefaultComponent(). The four-argument inflate and the
 * two-argument bind do the actual work through ViewDataBinding, and setViewModel is left to the
 * subclass.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.camera_device.setting.eventAlert.viewModel.EventAlertViewModel;

public abstract class ActivityEventAlertSettingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView eventAlertRv;

  /**
   * Written only through the subclass's setViewModel. getViewModel returns null until then.
   */
  @Bindable
  protected EventAlertViewModel viewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected ActivityEventAlertSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView eventAlertRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventAlertRv = eventAlertRv;
  }

  public abstract void setViewModel(@Nullable EventAlertViewModel viewModel);

  @Nullable
  public EventAlertViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityEventAlertSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEventAlertSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false inflates the view without a parent.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static ActivityEventAlertSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEventAlertSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Creates new views from the layout, unlike bind, which wraps existing ones. The result is
    // cast to this type.
    return (ActivityEventAlertSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_event_alert_setting, root, attachToRoot, component);
  }

  public static ActivityEventAlertSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEventAlertSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityEventAlertSettingBinding) ViewDataBinding.bind(component, view, R.layout.activity_event_alert_setting);
  }
}
