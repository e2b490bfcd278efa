/*
 * Abstract data binding for ap_list_layout. It exposes the layout's views as public final fields,
 * including a nested DeviceListItemLayoutBinding for an included layout, and holds one bindable
 * Activity. All inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.ap_list_layout. The bind methods wrap a view already inflated from it. A subclass
 * supplies setActivity and the work of passing the activity on.
 */
package com.torrelia.care.viewer.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;
import com.torrelia.hubiotmodule.databinding.DeviceListItemLayoutBinding;

public abstract class ApListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView apDisconnect;

  @NonNull
  public final TextView apLinkSsid;

  @NonNull
  public final ConstraintLayout apTitle;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final Button configSettingWifiBtn;

  /**
   * The subclass setter stores the activity here and marks it dirty, so it reaches devicesLayout
   * on the next binding pass. A direct write skips that.
   */
  @Bindable
  protected Activity mActivity;

  /**
   * This is a binding rather than a View, so the included layout's views are reached through its
   * own fields.
   */
  @NonNull
  public final DeviceListItemLayoutBinding devicesLayout;

  @NonNull
  public final LinearLayout linkSsidLayout;

  @NonNull
  public final Button switchDeviceBtn;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter order differs from the field order: devicesLayout comes before switchDeviceBtn,
   * and linkSsidLayout comes last. A subclass must pass views in this order, and each is stored
   * under its own name.
   */
  protected ApListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView apDisconnect, TextView apLinkSsid, ConstraintLayout apTitle, ImageView backImg,
      Button configSettingWifiBtn, DeviceListItemLayoutBinding devicesLayout,
      Button switchDeviceBtn, TextView titleText, LinearLayout linkSsidLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.apDisconnect = apDisconnect;
    this.apLinkSsid = apLinkSsid;
    this.apTitle = apTitle;
    this.backImg = backImg;
    this.configSettingWifiBtn = configSettingWifiBtn;
    this.devicesLayout = devicesLayout;
    this.switchDeviceBtn = switchDeviceBtn;
    this.titleText = titleText;
    this.linkSsidLayout = linkSsidLayout;
  }

  public abstract void setActivity(@Nullable Activity activity);

  @Nullable
  public Activity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ApListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes no parent, so the layout is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ApListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ApListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only supplies layout parameters. If it is true, the inflated
    // view is also added to root.
    return ViewDataBinding.<ApListLayoutBinding>inflateInternal(inflater, R.layout.ap_list_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ApListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ApListLayoutBinding>inflateInternal(inflater, R.layout.ap_list_layout, null, false, component);
  }

  public static ApListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ApListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from ap_list_layout.
    return (ApListLayoutBinding)bind(component, view, R.layout.ap_list_layout);
  }
}
