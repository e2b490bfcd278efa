/*
 * Binds the not_preset_layout resource to two required views, an add icon and a text view, and to
 * two bindable variables, a PresetFragment and a PresetPositionViewModle. Every static inflate and
 * bind factory ends in ViewDataBinding's inflateInternal or bind with R.layout.not_preset_layout,
 * and that call returns the concrete subclass. The setters are abstract so the subclass decides
 * what a change does, while the getters only read the fields it writes.
 */
package com.torrelia.care.viewer.databinding;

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

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.preset.PresetFragment;
import com.torrelia.care.viewer.preset.viewmodle.PresetPositionViewModle;

/**
 * 没有预制点的布局
 */
public abstract class NotPresetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView notPresetAddIcon;

  @NonNull
  public final TextView notPresetTextTv;

  @Bindable
  public PresetFragment mFragment;

  @Bindable
  public PresetPositionViewModle mViewModel;

  /**
   * The subclass looks the views up first and passes them in; it also passes 0 as _localFieldCount
   * because it observes no fields.
   */
  public NotPresetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView notPresetAddIcon, TextView notPresetTextTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notPresetAddIcon = notPresetAddIcon;
    this.notPresetTextTv = notPresetTextTv;
  }

  /**
   * The subclass only stores the fragment here, so setting it does not refresh any view.
   */
  public abstract void setFragment(@Nullable PresetFragment fragment);

  @Nullable
  public PresetFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable PresetPositionViewModle viewModel);

  @Nullable
  public PresetPositionViewModle getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component, and attachToRoot has LayoutInflater's usual meaning: with
   * true the new view is added to root.
   */
  @NonNull
  public static NotPresetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotPresetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotPresetLayoutBinding>inflateInternal(inflater, R.layout.not_preset_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the root's XML layout params are not resolved
   * against any container.
   */
  @NonNull
  public static NotPresetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotPresetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NotPresetLayoutBinding>inflateInternal(inflater, R.layout.not_preset_layout, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from not_preset_layout, using the default component.
   */
  public static NotPresetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotPresetLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (NotPresetLayoutBinding)bind(component, view, R.layout.not_preset_layout);
  }
}
