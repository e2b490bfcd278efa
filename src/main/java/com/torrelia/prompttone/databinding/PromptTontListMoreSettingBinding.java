/*
 * Declares the sheet's four TextViews and its two binding variables, and leaves the setters to the
 * Impl subclass, which records each change and applies it on the next binding pass. Callers get an
 * instance from inflate, which inflates prompt_tont_list_more_setting, or from bind on a root that
 * is already inflated. They then set the name and the handler fragment.
 */
package com.torrelia.prompttone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.TextView;

import androidx.databinding.Bindable;

import com.torrelia.prompttone.R;
import com.torrelia.prompttone.fragment.PromptToneSettingFragment;

/**
 * Holds the views of prompt_tont_list_more_setting, the bottom sheet of a recorded tone: its
 * name, "delete", "rename" and "cancel". The variables are the tone's name and the fragment whose
 * onClick handles the three actions.
 */
public abstract class PromptTontListMoreSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView soundNameTv;

  @NonNull
  public final TextView deleteItem;

  @NonNull
  public final TextView chegeName;

  @NonNull
  public final TextView cancelTv;

  /**
   * Only setName in the subclass writes this field. getName returns it at once, so it can be newer
   * than the text on screen until the next binding pass runs.
   */
  @Bindable
  protected String mName;

  @Bindable
  protected PromptToneSettingFragment mHandler;

  /**
   * _localFieldCount is the number of observed fields. The Impl passes 0 because neither variable
   * is observable.
   */
  protected PromptTontListMoreSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView soundNameTv, TextView deleteItem, TextView chegeName,
      TextView cancelTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.soundNameTv = soundNameTv;
    this.deleteItem = deleteItem;
    this.chegeName = chegeName;
    this.cancelTv = cancelTv;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setHandler(@Nullable PromptToneSettingFragment handler);

  @Nullable
  public PromptToneSettingFragment getHandler() {
    return mHandler;
  }

  @NonNull
  public static PromptTontListMoreSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PromptTontListMoreSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PromptTontListMoreSettingBinding>inflateInternal(inflater, R.layout.prompt_tont_list_more_setting, root, attachToRoot, component);
  }

  @NonNull
  public static PromptTontListMoreSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout params that the XML root declares are not applied and
    // nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PromptTontListMoreSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PromptTontListMoreSettingBinding>inflateInternal(inflater, R.layout.prompt_tont_list_more_setting, null, false, component);
  }

  public static PromptTontListMoreSettingBinding bind(@NonNull View view) {
    // Expects a view already inflated from this layout, and returns the binding already attached
    // to it if there is one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PromptTontListMoreSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (PromptTontListMoreSettingBinding)bind(component, view, R.layout.prompt_tont_list_more_setting);
  }
}
