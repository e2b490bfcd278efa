/*
 * Declares the data binding type for the fragment_historical_record layout, which exposes no child
 * view fields. Each inflate and bind overload either fills in the default binding component or
 * takes one explicitly. All of them end in a ViewDataBinding call that inflates or looks up the
 * layout and returns the concrete binding for it. Callers use the returned value only through this
 * abstract type.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.R;

public abstract class FragmentHistoricalRecordBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observed fields the subclass tracks, passed straight to
   * ViewDataBinding.
   */
  public FragmentHistoricalRecordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentHistoricalRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component registered through DataBindingUtil.setDefaultComponent is used here, or null
    // if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHistoricalRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and returns the matching binding, attaching it
    // to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentHistoricalRecordBinding>inflateInternal(inflater, R.layout.fragment_historical_record, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHistoricalRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHistoricalRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the layout is inflated detached and without container layout params.
    return ViewDataBinding.<FragmentHistoricalRecordBinding>inflateInternal(inflater, R.layout.fragment_historical_record, null, false, component);
  }

  public static FragmentHistoricalRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHistoricalRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind resolves the binding for view using this layout id, and the
    // result is cast to this type.
    return (FragmentHistoricalRecordBinding)bind(component, view, R.layout.fragment_historical_record);
  }
}
