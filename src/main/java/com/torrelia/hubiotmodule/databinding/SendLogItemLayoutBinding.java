/*
 * Types the six id'd views of a send-log row and carries its two variables. The abstract setters
 * are left to the concrete subclass, which stores values in the @Bindable fields. The getters here
 * just return those fields, so they return null until a setter has run. The static inflate and
 * bind methods reach inflateInternal or ViewDataBinding.bind with R.layout.send_log_item_layout
 * and the default component, unless a caller passes another component.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.camera_device.model.SendLogListModel;
import com.torrelia.hubiotmodule.camera_device.setting.other_setting.sendLog.SendLogActivity;

/**
 * Holds the id'd views of send_log_item_layout (one row of the send-log list) and its two
 * variables: the row's SendLogListModel and the SendLogActivity that handles its clicks.
 */
public abstract class SendLogItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView sendTimeText;

  @NonNull
  public final ConstraintLayout itemRootLayout;

  @NonNull
  public final TextView sendStatusText;

  @NonNull
  public final CheckBox selectCheckBox;

  @NonNull
  public final RelativeLayout status;

  @NonNull
  public final TextView logNameText;

  /**
   * Stays null until setSendLogListModel is called on the concrete binding. getSendLogListModel
   * returns it as is.
   */
  @Bindable
  protected SendLogListModel mSendLogListModel;

  /**
   * Stays null until setSendLogActivity is called. getSendLogActivity returns it unchanged.
   */
  @Bindable
  protected SendLogActivity mSendLogActivity;

  /**
   * Takes the views in the order the subclass passes them. The fields are final and are assigned
   * once, here.
   */
  protected SendLogItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView sendTimeText, ConstraintLayout itemRootLayout, TextView sendStatusText,
      CheckBox selectCheckBox, RelativeLayout status, TextView logNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sendTimeText = sendTimeText;
    this.itemRootLayout = itemRootLayout;
    this.sendStatusText = sendStatusText;
    this.selectCheckBox = selectCheckBox;
    this.status = status;
    this.logNameText = logNameText;
  }

  public abstract void setSendLogListModel(@Nullable SendLogListModel sendLogListModel);

  @Nullable
  public SendLogListModel getSendLogListModel() {
    return mSendLogListModel;
  }

  public abstract void setSendLogActivity(@Nullable SendLogActivity sendLogActivity);

  @Nullable
  public SendLogActivity getSendLogActivity() {
    return mSendLogActivity;
  }

  @NonNull
  public static SendLogItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated component overload with DataBindingUtil.getDefaultComponent(),
    // keeping the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SendLogItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SendLogItemLayoutBinding>inflateInternal(inflater, R.layout.send_log_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SendLogItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with a null parent and attachToRoot
    // false, so the caller attaches the row.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SendLogItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SendLogItemLayoutBinding>inflateInternal(inflater, R.layout.send_log_item_layout, null, false, component);
  }

  public static SendLogItemLayoutBinding bind(@NonNull View view) {
    // Uses the default component. The view must have been inflated from send_log_item_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SendLogItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the component first, then the view and this layout's id, to ViewDataBinding.bind. The
    // cast expects the binding created for send_log_item_layout.
    return (SendLogItemLayoutBinding)bind(component, view, R.layout.send_log_item_layout);
  }
}
