/*
 * Declares the typed view references and the five bindable variables of the preset item layout,
 * with static factories that inflate that layout or bind an existing view of it. Setters are
 * abstract; the subclass stores each value in the protected field and schedules a rebind, while
 * the getters here just return the field.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.preset.adapter.PresetAdapter;
import com.torrelia.care.viewer.preset.viewmodle.PresetPositionViewModle;
import com.torrelia.hubiotmodule.camera_device.setting.entity.PresetModel;

public abstract class PresetItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View background;

  @NonNull
  public final View frame;

  @NonNull
  public final View bottomRoot;

  @NonNull
  public final AppCompatImageView presetImge;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView badge;

  /**
   * Written only through the abstract setters; the item's click handler reads adapter, position
   * and presetModel when tapped.
   */
  @Bindable
  protected PresetAdapter adapter;

  @Bindable
  protected PresetModel presetModel;

  /**
   * Boxed so it can be null; the subclass unboxes null as false.
   */
  @Bindable
  protected Boolean selected;

  @Bindable
  protected PresetPositionViewModle viewModel;

  /**
   * Boxed, so null can reach the click handler unchanged.
   */
  @Bindable
  protected Integer position;

  protected PresetItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View background, View frame, View bottomRoot, AppCompatImageView presetImge,
      TextView nameText, ImageView badge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.frame = frame;
    this.bottomRoot = bottomRoot;
    this.presetImge = presetImge;
    this.nameText = nameText;
    this.badge = badge;
  }

  public abstract void setAdapter(@Nullable PresetAdapter adapter);

  @Nullable
  public PresetAdapter getAdapter() {
    return adapter;
  }

  public abstract void setPresetModel(@Nullable PresetModel presetModel);

  @Nullable
  public PresetModel getPresetModel() {
    return presetModel;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    return selected;
  }

  public abstract void setViewModel(@Nullable PresetPositionViewModle viewModel);

  @Nullable
  public PresetPositionViewModle getViewModel() {
    return viewModel;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return position;
  }

  @NonNull
  public static PresetItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PresetItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a root and attachToRoot false, the root supplies layout params but the view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PresetItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed to preset_item_layout, so the returned binding is of this class and
    // the cast holds.
    return (PresetItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.preset_item_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PresetItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (PresetItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.preset_item_layout, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static PresetItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PresetItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (PresetItemLayoutBinding)bind(component, view, R.layout.preset_item_layout);
  }
}
