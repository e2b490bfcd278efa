/*
 * Abstract data-binding holder for the device cloud card layout. It keeps final references to
 * eight views from that layout and one bindable card-view variable. Its static factories either
 * inflate the layout or attach to a view that already exists. Every path ends in
 * ViewDataBinding.inflateInternal or the library's bind call with the layout id, which returns the
 * concrete subclass. The overloads without a component pass DataBindingUtil's default component.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.component.settingCloud.DeviceSettingCloudCardView;

public abstract class DeviceCloudCardViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView allDayStorageName;

  @NonNull
  public final AppCompatImageView cloudIcon;

  @NonNull
  public final ConstraintLayout cloudPackageInfoLayout;

  @NonNull
  public final AppCompatTextView eventStoreName;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final LinearLayoutCompat notCloudLayout;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final AppCompatTextView statusText;

  /**
   * Written only by the subclass setter; getCardView returns it, so it stays null until a card
   * view is set.
   */
  @Bindable
  public DeviceSettingCloudCardView mCardView;

  /**
   * Receives views the subclass has already found in the inflated tree; _localFieldCount goes to
   * the base class, which uses it to size its observable-field tracking.
   */
  public DeviceCloudCardViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView allDayStorageName, AppCompatImageView cloudIcon, ConstraintLayout cloudPackageInfoLayout,
      AppCompatTextView eventStoreName, AppCompatButton primaryButton, LinearLayoutCompat notCloudLayout,
      AppCompatButton secondaryButton, AppCompatTextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allDayStorageName = allDayStorageName;
    this.cloudIcon = cloudIcon;
    this.cloudPackageInfoLayout = cloudPackageInfoLayout;
    this.eventStoreName = eventStoreName;
    this.primaryButton = primaryButton;
    this.notCloudLayout = notCloudLayout;
    this.secondaryButton = secondaryButton;
    this.statusText = statusText;
  }

  /**
   * Abstract so the implementation can mark its dirty flag and request a rebind as well as storing
   * the value.
   */
  public abstract void setCardView(@Nullable DeviceSettingCloudCardView cardView);

  @Nullable
  public DeviceSettingCloudCardView getCardView() {
    return mCardView;
  }

  @NonNull
  public static DeviceCloudCardViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated tree is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeviceCloudCardViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceCloudCardViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only casts; inflateInternal returns whatever binding the library creates
    // for this layout id.
    return ViewDataBinding.<DeviceCloudCardViewLayoutBinding>inflateInternal(inflater, R.layout.device_cloud_card_view_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DeviceCloudCardViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeviceCloudCardViewLayoutBinding>inflateInternal(inflater, R.layout.device_cloud_card_view_layout, null, false, component);
  }

  public static DeviceCloudCardViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceCloudCardViewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library result to this type, so the view is expected to be the root of
    // device_cloud_card_view_layout.
    return (DeviceCloudCardViewLayoutBinding)bind(component, view, R.layout.device_cloud_card_view_layout);
  }
}
