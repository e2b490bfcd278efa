/*
 * Declares the ten views of the transfer_device_activity layout as public final fields and offers
 * static inflate and bind methods that return a binding for that layout. A subclass passes the
 * views to the constructor. The overloads without a component use DataBindingUtil's default
 * component, and every inflate path ends in inflateInternal with
 * R.layout.transfer_device_activity.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.R;

public abstract class TransferDeviceActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final TextView countText;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final View overlayView;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final View thirdDivider;

  /**
   * The parameter order differs from the field order. countText, hintText and statusText are all
   * TextViews, and the three dividers and overlayView are all plain Views, so a caller that swaps
   * two of them still compiles and binds the wrong view.
   */
  protected TransferDeviceActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView countText, View firstDivider, View secondDivider,
      View thirdDivider, LinearLayout buttonContainer, View overlayView, ImageView iconImage,
      Button actionButton, TextView hintText, TextView statusText) {
    // _localFieldCount sets how many observable slots the base class keeps; each view is then
    // stored under its own name.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.buttonContainer = buttonContainer;
    this.countText = countText;
    this.firstDivider = firstDivider;
    this.hintText = hintText;
    this.iconImage = iconImage;
    this.overlayView = overlayView;
    this.secondDivider = secondDivider;
    this.statusText = statusText;
    this.thirdDivider = thirdDivider;
  }

  @NonNull
  public static TransferDeviceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the component overload.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TransferDeviceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TransferDeviceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here and in the overload below.
    return androidx.databinding.ViewDataBinding.<TransferDeviceActivityBinding>inflateInternal(inflater, R.layout.transfer_device_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TransferDeviceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<TransferDeviceActivityBinding>inflateInternal(inflater, R.layout.transfer_device_activity, null, false, component);
  }

  public static TransferDeviceActivityBinding bind(@NonNull View view) {
    // Wraps a view tree that has already been inflated, using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TransferDeviceActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from transfer_device_activity.
    return (TransferDeviceActivityBinding)bind(component, view, R.layout.transfer_device_activity);
  }
}
