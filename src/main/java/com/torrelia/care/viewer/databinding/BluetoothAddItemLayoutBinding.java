/*
 * Abstract holder for the Bluetooth add-item row under the data binding runtime, declaring a final
 * field for each of its fourteen views with ids. The subclass constructor supplies the views.
 * Every static inflate or bind here hands the layout id to ViewDataBinding, which creates the
 * concrete instance. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so they act like the deprecated ones given whatever
 * default component the app installed.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;
import com.torrelia.framwork.view.CountDownView;

public abstract class BluetoothAddItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton addDeviceBtn;

  @NonNull
  public final AppCompatImageView addDeviceFaildIcon;

  @NonNull
  public final AppCompatImageView addDeviceSuccessIcon;

  @NonNull
  public final AppCompatImageView addStatusIv;

  @NonNull
  public final ConstraintLayout addedStatusCl;

  @NonNull
  public final AppCompatTextView addedStatusTv;

  @NonNull
  public final AppCompatTextView bluetoothLicsense;

  @NonNull
  public final AppCompatTextView bluetoothName;

  @NonNull
  public final FrameLayout currentAddDeviceStatus;

  @NonNull
  public final LinearLayoutCompat deviceNameLayout;

  @NonNull
  public final AppCompatImageView editDeviceName;

  @NonNull
  public final AppCompatImageView iconBluetoothDeviceIv;

  @NonNull
  public final CountDownView progressBar05Id;

  @NonNull
  public final LinearLayoutCompat rightMoreBtnLayout;

  /**
   * Arguments are matched to the fields by position, so each view must arrive in exactly this
   * order; swapping two views of the same type compiles but binds them to the wrong fields.
   * _localFieldCount is the number of observed fields the base class tracks.
   */
  public BluetoothAddItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton addDeviceBtn, AppCompatImageView addDeviceFaildIcon,
      AppCompatImageView addDeviceSuccessIcon, AppCompatImageView addStatusIv,
      ConstraintLayout addedStatusCl, AppCompatTextView addedStatusTv,
      AppCompatTextView bluetoothLicsense, AppCompatTextView bluetoothName,
      FrameLayout currentAddDeviceStatus, LinearLayoutCompat deviceNameLayout,
      AppCompatImageView editDeviceName, AppCompatImageView iconBluetoothDeviceIv,
      CountDownView progressBar05Id, LinearLayoutCompat rightMoreBtnLayout) {
    // The base constructor receives the root and component before any field is set, because Java
    // requires the super call to come first.
    super(_bindingComponent, _root, _localFieldCount);
    this.addDeviceBtn = addDeviceBtn;
    this.addDeviceFaildIcon = addDeviceFaildIcon;
    this.addDeviceSuccessIcon = addDeviceSuccessIcon;
    this.addStatusIv = addStatusIv;
    this.addedStatusCl = addedStatusCl;
    this.addedStatusTv = addedStatusTv;
    this.bluetoothLicsense = bluetoothLicsense;
    this.bluetoothName = bluetoothName;
    this.currentAddDeviceStatus = currentAddDeviceStatus;
    this.deviceNameLayout = deviceNameLayout;
    this.editDeviceName = editDeviceName;
    this.iconBluetoothDeviceIv = iconBluetoothDeviceIv;
    this.progressBar05Id = progressBar05Id;
    this.rightMoreBtnLayout = rightMoreBtnLayout;
  }

  @NonNull
  public static BluetoothAddItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BluetoothAddItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards with the default component; the concrete type returned is decided by the layout id,
    // not by this class.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BluetoothAddItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding the framework maps to it;
    // the explicit type argument types the result without a visible cast.
    return ViewDataBinding.<BluetoothAddItemLayoutBinding>inflateInternal(inflater, R.layout.bluetooth_add_item_layout, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static BluetoothAddItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the returned root is detached, and the caller must add it.
    return ViewDataBinding.<BluetoothAddItemLayoutBinding>inflateInternal(inflater, R.layout.bluetooth_add_item_layout, null, false, component);
  }

  public static BluetoothAddItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BluetoothAddItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves a binding for this layout id on an existing view, and the cast
    // assumes that resolution yields this class.
    return (BluetoothAddItemLayoutBinding)bind(component, view, R.layout.bluetooth_add_item_layout);
  }
}
