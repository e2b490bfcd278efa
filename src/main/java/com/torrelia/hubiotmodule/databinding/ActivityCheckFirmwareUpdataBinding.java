/*
 * Declares the binding type for the activity_check_firmware_updata layout: four typed view fields,
 * a bindable activity, and static inflate and bind factories that return the concrete binding as
 * this abstract type. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and setActivity is left to the subclass.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.pictureDoorbell.ActivityCheckFirmwareUpdata;

public abstract class ActivityCheckFirmwareUpdataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView downloadStatusImg;

  @NonNull
  public final TextView pleaseFollowTheSteps;

  @NonNull
  public final TextView updateBtn;

  @NonNull
  public final TextView welcomeToUpdate;

  /**
   * The subclass writes this field through setActivity. getActivity returns it and gives null
   * until it is set.
   */
  @Bindable
  protected ActivityCheckFirmwareUpdata activity;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. The
   * views must arrive in this parameter order.
   */
  protected ActivityCheckFirmwareUpdataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView downloadStatusImg, TextView pleaseFollowTheSteps,
      TextView updateBtn, TextView welcomeToUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadStatusImg = downloadStatusImg;
    this.pleaseFollowTheSteps = pleaseFollowTheSteps;
    this.updateBtn = updateBtn;
    this.welcomeToUpdate = welcomeToUpdate;
  }

  public abstract void setActivity(@Nullable ActivityCheckFirmwareUpdata activity);

  @Nullable
  public ActivityCheckFirmwareUpdata getActivity() {
    return activity;
  }

  @NonNull
  public static ActivityCheckFirmwareUpdataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckFirmwareUpdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false inflates the view detached, so the caller adds the
    // returned root itself.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static ActivityCheckFirmwareUpdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckFirmwareUpdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes the layout resource inflates to a binding of this type.
    return (ActivityCheckFirmwareUpdataBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_check_firmware_updata, root, attachToRoot, component);
  }

  public static ActivityCheckFirmwareUpdataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCheckFirmwareUpdataBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view of this layout instead of creating new views.
    return (ActivityCheckFirmwareUpdataBinding) ViewDataBinding.bind(component, view, R.layout.activity_check_firmware_updata);
  }
}
