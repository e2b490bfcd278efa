/*
 * Exposes the six views of channel_select_dialog_layout (title, subtitle, a WheelView selector, a
 * divider and two text views for cancel and ok) as final fields, with static factories that
 * inflate the layout or bind to an existing tree. All inflate overloads go through
 * ViewDataBinding.inflateInternal with R.layout.channel_select_dialog_layout, and bind goes
 * through ViewDataBinding.bind with the same id. The class declares no bindable variable, so
 * callers only read the view fields.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.framwork.view.WheelView;
import com.torrelia.hubiotmodule.R;

public abstract class ChannelSelectDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cancelBtn;

  /**
   * Typed as the framework module's WheelView, so the view with id R.id.channel_selector must be
   * of that class or construction fails on the cast.
   */
  @NonNull
  public final WheelView channelSelector;

  @NonNull
  public final AppCompatTextView dialogTitle;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView okBtn;

  @NonNull
  public final AppCompatTextView subTitle;

  /**
   * Stores the views in the order given without null checks; a subclass must pass cancelBtn first
   * and subTitle last.
   */
  protected ChannelSelectDialogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView cancelBtn, WheelView channelSelector,
      AppCompatTextView dialogTitle, View line, AppCompatTextView okBtn,
      AppCompatTextView subTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.channelSelector = channelSelector;
    this.dialogTitle = dialogTitle;
    this.line = line;
    this.okBtn = okBtn;
    this.subTitle = subTitle;
  }

  /**
   * Inflates detached from any parent, using the default binding component.
   */
  @NonNull
  public static ChannelSelectDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true and a non-null root, the inflated tree is added to root.
   */
  @NonNull
  public static ChannelSelectDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChannelSelectDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChannelSelectDialogLayoutBinding>inflateInternal(inflater, R.layout.channel_select_dialog_layout, root, attachToRoot, component);
  }

  /**
   * Equivalent to the four-argument form with a null root and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ChannelSelectDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChannelSelectDialogLayoutBinding>inflateInternal(inflater, R.layout.channel_select_dialog_layout, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from channel_select_dialog_layout, since that
   * layout id picks the binding class.
   */
  public static ChannelSelectDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChannelSelectDialogLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ChannelSelectDialogLayoutBinding)bind(component, view, R.layout.channel_select_dialog_layout);
  }
}
