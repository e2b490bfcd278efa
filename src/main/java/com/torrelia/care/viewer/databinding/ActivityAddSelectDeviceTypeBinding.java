/*
 * Declares the abstract data-binding class for the activity_add_select_device_type layout. It
 * holds final references to the layout's views, two nested bindings for included sub-layouts, and
 * a bindable activity variable. All static inflate and bind factories end in ViewDataBinding's
 * inflateInternal or bind, using this layout id. Those calls return the concrete subclass, which
 * implements setActivity, attaches the click listeners and forwards clicks to the activity.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.addDevice.AddSelectDeviceTypeActivity1;

/**
 * 选择添加方式
 */
public abstract class ActivityAddSelectDeviceTypeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView addDeviceTitleTxt;

  @NonNull
  public final AppCompatImageView apHotspotAdditionIconIv;

  @NonNull
  public final RelativeLayout apLayout;

  @NonNull
  public final AppCompatImageView backImg;

  @NonNull
  public final AppCompatImageView lanAdditionIconIv;

  @NonNull
  public final RelativeLayout lanLayout;

  @NonNull
  public final AppCompatTextView manualDeviceAdditionTxt;

  /**
   * This field is a nested binding object rather than a view. The subclass builds it from the
   * included sub-layout's root view, and it is null only if that root was not found.
   */
  @NonNull
  public final NotPermissionSerachDeviceLayoutBinding notPermissionSearchDeviceLayout;

  @NonNull
  public final AppCompatImageView qrCodeAdditionIconIv;

  @NonNull
  public final RelativeLayout qrLayout;

  @NonNull
  public final RelativeLayout scanLayout;

  @NonNull
  public final AppCompatImageView scanAddedDeviceIconIv;

  /**
   * Like the field above, this is a nested binding built from an included sub-layout, not a plain
   * view.
   */
  @NonNull
  public final SerachBluetoothDeviceLayoutBinding serachBluetoothDeviceLayout;

  @NonNull
  public final LinearLayoutCompat optionListLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final AppCompatTextView cancelTxt;


  /**
   * The bound activity. It stays null until setActivity is called, and the subclass's click
   * callback reads it at click time, so clicks before that do nothing.
   */
  @Bindable
  public AddSelectDeviceTypeActivity1 mActivity;

  /**
   * The subclass must pass the views in exactly this parameter order. Swapping two arguments of
   * the same type would silently bind the wrong view to a field.
   */
  public ActivityAddSelectDeviceTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView addDeviceTitleTxt, AppCompatImageView apHotspotAdditionIconIv,
      RelativeLayout apLayout, AppCompatImageView backImg, AppCompatImageView lanAdditionIconIv,
      RelativeLayout lanLayout, AppCompatTextView manualDeviceAdditionTxt,
      NotPermissionSerachDeviceLayoutBinding notPermissionSearchDeviceLayout,
      AppCompatImageView qrCodeAdditionIconIv,
      RelativeLayout qrLayout, RelativeLayout scanLayout,
      AppCompatImageView scanAddedDeviceIconIv,
      SerachBluetoothDeviceLayoutBinding serachBluetoothDeviceLayout,
      LinearLayoutCompat optionListLayout, RelativeLayout titleLayout,
      AppCompatTextView cancelTxt) {
    // _localFieldCount is the number of observable fields the base class tracks. The subclass
    // passes 0 here.
    super(_bindingComponent, _root, _localFieldCount);
    this.addDeviceTitleTxt = addDeviceTitleTxt;
    this.apHotspotAdditionIconIv = apHotspotAdditionIconIv;
    this.apLayout = apLayout;
    this.backImg = backImg;
    this.lanAdditionIconIv = lanAdditionIconIv;
    this.lanLayout = lanLayout;
    this.manualDeviceAdditionTxt = manualDeviceAdditionTxt;
    this.notPermissionSearchDeviceLayout = notPermissionSearchDeviceLayout;
    this.qrCodeAdditionIconIv = qrCodeAdditionIconIv;
    this.qrLayout = qrLayout;
    this.scanLayout = scanLayout;
    this.scanAddedDeviceIconIv = scanAddedDeviceIconIv;
    this.serachBluetoothDeviceLayout = serachBluetoothDeviceLayout;
    this.optionListLayout = optionListLayout;
    this.titleLayout = titleLayout;
    this.cancelTxt = cancelTxt;
  }

  /**
   * The subclass both stores the value in mActivity and marks the binding dirty, so assign the
   * activity through this method rather than the field.
   */
  public abstract void setActivity(@Nullable AddSelectDeviceTypeActivity1 activity);

  /**
   * Returns whatever was last passed to setActivity, or null if it was never called.
   */
  @Nullable
  public AddSelectDeviceTypeActivity1 getActivity() {
    return mActivity;
  }

  /**
   * Inflates with no parent and no attachment, using the default binding component.
   */
  @NonNull
  public static ActivityAddSelectDeviceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddSelectDeviceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here. inflateInternal inflates this layout id and returns the
   * generated subclass instance.
   */
  @NonNull
  @Deprecated
  public static ActivityAddSelectDeviceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddSelectDeviceTypeBinding>inflateInternal(inflater, R.layout.activity_add_select_device_type, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAddSelectDeviceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddSelectDeviceTypeBinding>inflateInternal(inflater, R.layout.activity_add_select_device_type, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_add_select_device_type layout. Otherwise the
   * cast in the overload below fails.
   */
  public static ActivityAddSelectDeviceTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddSelectDeviceTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityAddSelectDeviceTypeBinding)bind(component, view, R.layout.activity_add_select_device_type);
  }
}
