/*
 * Declares the binding type for the tone list screen. Every inflate and bind factory comes down to
 * ViewDataBinding's inflate or bind with R.layout.prompt_tone_setting_layout. That route reaches
 * the module's DataBinderMapperImpl, which builds PromptToneSettingLayoutBindingImpl. The subclass
 * fills recyclerView through the protected constructor.
 */
package com.torrelia.prompttone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrelia.prompttone.R;

/**
 * Holds the views of prompt_tone_setting_layout, the prompt tone list screen: the list of tones.
 * It has no variables.
 */
public abstract class PromptToneSettingLayoutBinding extends ViewDataBinding {
  /**
   * The screen's list, passed in by the subclass from its mapped views.
   */
  @NonNull
  public final RecyclerView recyclerView;

  protected PromptToneSettingLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static PromptToneSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads that take no component use the default DataBindingComponent set on
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PromptToneSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PromptToneSettingLayoutBinding>inflateInternal(inflater, R.layout.prompt_tone_setting_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PromptToneSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PromptToneSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the root unattached, so the caller adds the root itself.
    return ViewDataBinding.<PromptToneSettingLayoutBinding>inflateInternal(inflater, R.layout.prompt_tone_setting_layout, null, false, component);
  }

  public static PromptToneSettingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PromptToneSettingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view's tag is checked through the mapper. A view not inflated from this layout raises
    // IllegalArgumentException there, and a view with no tag raises RuntimeException.
    return (PromptToneSettingLayoutBinding)bind(component, view, R.layout.prompt_tone_setting_layout);
  }
}
