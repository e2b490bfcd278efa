/*
 * Exposes the activity_ap_direct_connect layout as a RecyclerView and a nested binding for an
 * included layout. It also has two bindable variables: a presenter of type ApDeviceInfo and a view
 * model. The inflate and bind overloads find the layout by its id and use DataBindingUtil's
 * default component when none is given. The variable setters are abstract, so the subclass decides
 * how a new value marks the binding dirty and reaches the included layout.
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
import com.torrelia.hubiotmodule.apModle.ApDeviceInfo;
import com.torrelia.hubiotmodule.apModle.viewModel.ApDirectConnectViewModel;

public abstract class ActivityApDirectConnectBinding extends ViewDataBinding {
  /**
   * Read through getPresenter and may be null; in the code shown, only setPresenter assigns it.
   */
  @Bindable
  protected ApDeviceInfo mPresenter;

  @Bindable
  protected ApDirectConnectViewModel mViewModel;

  @NonNull
  public final RecyclerView apDirectDeviceList;

  /**
   * Binding of the included layout; its views and variables are reached through this object rather
   * than directly.
   */
  @NonNull
  public final NotApDirectConnectLayoutBinding notApDirectConnectLayout;

  protected ActivityApDirectConnectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView apDirectDeviceList,
      NotApDirectConnectLayoutBinding notApDirectConnectLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.apDirectDeviceList = apDirectDeviceList;
    this.notApDirectConnectLayout = notApDirectConnectLayout;
  }

  @NonNull
  public static ActivityApDirectConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent container and with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityApDirectConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityApDirectConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityApDirectConnectBinding>inflateInternal(inflater, R.layout.activity_ap_direct_connect, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityApDirectConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityApDirectConnectBinding>inflateInternal(inflater, R.layout.activity_ap_direct_connect, null, false, component);
  }

  public static ActivityApDirectConnectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of a view inflated from activity_ap_direct_connect; the cast relies on
   * the binding class being looked up by that layout id.
   */
  @Deprecated
  public static ActivityApDirectConnectBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityApDirectConnectBinding)bind(component, view, R.layout.activity_ap_direct_connect);
  }

  @Nullable
  public ApDeviceInfo getPresenter() {
    return mPresenter;
  }

  @Nullable
  public ApDirectConnectViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations store the value, set its dirty bit and request a rebind.
   */
  public abstract void setPresenter(@Nullable ApDeviceInfo presenter);

  public abstract void setViewModel(@Nullable ApDirectConnectViewModel viewModel);
}
