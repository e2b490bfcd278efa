/*
 * Gives typed access to the six views of tone_setting_item_layout (content layout, leading and
 * trailing icons, divider, title and subtitle) and to the RecordingStatu and ItemClick it binds.
 * The static inflate and bind helpers all end in ViewDataBinding.inflateInternal or bind with that
 * layout id, and they use DataBindingUtil.getDefaultComponent() when no component is given. The
 * Impl subclass implements the setters, and the getters read the protected fields it writes.
 */
package com.torrelia.prompttone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.prompttone.R;
import com.torrelia.prompttone.bean.RecordingStatu;
import com.torrelia.prompttone.callback.ItemClick;

public abstract class ToneSettingItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final ImageView trailingIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  protected RecordingStatu recordingStatu;

  @Bindable
  protected ItemClick itemClick;

  /**
   * The views arrive already located by the subclass and are kept for the binding's lifetime. The
   * subclass passes 1 for _localFieldCount, which sizes the set of observed objects.
   */
  protected ToneSettingItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, ImageView leadingIcon, ImageView trailingIcon, View divider,
      TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setRecordingStatu(@Nullable RecordingStatu recordingStatu);

  @Nullable
  public RecordingStatu getRecordingStatu() {
    return recordingStatu;
  }

  /**
   * Implementations store the value in itemClick, and the click handlers read that field when a
   * tap happens.
   */
  public abstract void setItemClick(@Nullable ItemClick itemClick);

  @Nullable
  public ItemClick getItemClick() {
    return itemClick;
  }

  @NonNull
  public static ToneSettingItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToneSettingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the deprecated four-argument overload with the default component; attachToRoot decides
    // whether the inflated row is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToneSettingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToneSettingItemLayoutBinding>inflateInternal(inflater, R.layout.tone_setting_item_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ToneSettingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated row is not attached anywhere, and
    // the caller adds it.
    return ViewDataBinding.<ToneSettingItemLayoutBinding>inflateInternal(inflater, R.layout.tone_setting_item_layout, null, false, component);
  }

  public static ToneSettingItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToneSettingItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that is the root of tone_setting_item_layout.
    return (ToneSettingItemLayoutBinding)bind(component, view, R.layout.tone_setting_item_layout);
  }
}
