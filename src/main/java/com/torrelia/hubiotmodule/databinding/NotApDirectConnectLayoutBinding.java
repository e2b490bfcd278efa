/*
 * Data-binding base for not_ap_direct_connect_layout, the page shown while no AP device is known:
 * a button that leads to the device's hotspot, with the screen's view model and click handler
 * (apState) as variables.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.apModle.ApDeviceInfo;
import com.torrelia.hubiotmodule.apModle.viewModel.ApDirectConnectViewModel;

public abstract class NotApDirectConnectLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView backBtn;

  @NonNull
  public final Button gotoApDirectConnect;

  /**
   * Set only through setViewModel in the subclass, which also schedules the rebind that hands it
   * to the connect button's listener.
   */
  @Bindable
  protected ApDirectConnectViewModel mViewModel;

  /**
   * While this is null, the subclass's executeBindings leaves the connect button with no click
   * listener.
   */
  @Bindable
  protected ApDeviceInfo mApState;

  protected NotApDirectConnectLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView backBtn, Button gotoApDirectConnect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.gotoApDirectConnect = gotoApDirectConnect;
  }

  public abstract void setViewModel(@Nullable ApDirectConnectViewModel viewModel);

  @Nullable
  public ApDirectConnectViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setApState(@Nullable ApDeviceInfo apState);

  @Nullable
  public ApDeviceInfo getApState() {
    return mApState;
  }

  public static NotApDirectConnectLayoutBinding bind(@NonNull View view) {
    // Only bind is offered here. The view must already be inflated from
    // not_ap_direct_connect_layout, whose id ViewDataBinding.bind uses to choose the binding.
    return (NotApDirectConnectLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.not_ap_direct_connect_layout);
  }
}
