/*
 * Gives typed access to the icon, container and label views of the tone_setting_default_layout
 * layout and to the RecordingStatu and ItemClick variables it binds. Every inflate and bind
 * factory ends in ViewDataBinding.inflateInternal or bind with that layout id, and the overloads
 * without a component supply DataBindingUtil.getDefaultComponent(). The setters are abstract: the
 * Impl subclass writes the protected fields that the getters return and then schedules a rebind.
 */
package com.torrelia.prompttone.databinding;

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

import com.torrelia.prompttone.R;
import com.torrelia.prompttone.bean.RecordingStatu;
import com.torrelia.prompttone.callback.ItemClick;

public abstract class ToneSettingDefaultLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final View container;

  @NonNull
  public final TextView label;

  @Bindable
  protected RecordingStatu recordingStatu;

  @Bindable
  protected ItemClick itemClick;

  /**
   * _localFieldCount sizes the base class's table of observed objects; the subclass passes 1, the
   * slot that tracks recordingStatu. The views are stored once and never reassigned.
   */
  protected ToneSettingDefaultLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, View container, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.label = label;
  }

  /**
   * Implementations must write the recordingStatu field so that getRecordingStatu sees the new
   * value; null is accepted.
   */
  public abstract void setRecordingStatu(@Nullable RecordingStatu recordingStatu);

  @Nullable
  public RecordingStatu getRecordingStatu() {
    return recordingStatu;
  }

  public abstract void setItemClick(@Nullable ItemClick itemClick);

  @Nullable
  public ItemClick getItemClick() {
    return itemClick;
  }

  @NonNull
  public static ToneSettingDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated two-argument overload, so the view is inflated with no parent
    // and is not attached to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToneSettingDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToneSettingDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToneSettingDefaultLayoutBinding>inflateInternal(inflater, R.layout.tone_setting_default_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ToneSettingDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToneSettingDefaultLayoutBinding>inflateInternal(inflater, R.layout.tone_setting_default_layout, null, false, component);
  }

  public static ToneSettingDefaultLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToneSettingDefaultLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of tone_setting_default_layout.
    return (ToneSettingDefaultLayoutBinding)bind(component, view, R.layout.tone_setting_default_layout);
  }
}
