/*
 * Declares the single radio button handle and the model and view model variables for the
 * cruising_task_layout layout, with static inflate and bind factories. Overloads that omit a
 * component pass DataBindingUtil's default one, and all of them reach ViewDataBinding with
 * R.layout.cruising_task_layout. The subclass implements the setters and applies the model to the
 * button.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.preset.model.IntelligentCruiseModel;
import com.torrelia.care.viewer.preset.viewmodle.CruisingTaskViewModel;

public abstract class CruisingTaskLayoutBinding extends ViewDataBinding {
  /**
   * This is the layout's root view; the subclass fills it from slot 0 of its bindings.
   */
  @NonNull
  public final RadioButton radioButton;

  @Bindable
  protected IntelligentCruiseModel mModel;

  /**
   * The subclass stores this value without applying it to any view.
   */
  @Bindable
  protected CruisingTaskViewModel mViewModel;

  protected CruisingTaskLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton radioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButton = radioButton;
  }

  public abstract void setModel(@Nullable IntelligentCruiseModel model);

  @Nullable
  public IntelligentCruiseModel getModel() {
    return mModel;
  }

  /**
   * The subclass only stores the view model, so setting it alone does not refresh the radio
   * button.
   */
  public abstract void setViewModel(@Nullable CruisingTaskViewModel viewModel);

  @Nullable
  public CruisingTaskViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CruisingTaskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CruisingTaskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot has LayoutInflater's meaning. When it is true, the new view is added to root.
    return ViewDataBinding.<CruisingTaskLayoutBinding>inflateInternal(inflater, R.layout.cruising_task_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CruisingTaskLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CruisingTaskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<CruisingTaskLayoutBinding>inflateInternal(inflater, R.layout.cruising_task_layout, null, false, component);
  }

  public static CruisingTaskLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CruisingTaskLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated cruising_task_layout, because the result is cast to
    // this type.
    return (CruisingTaskLayoutBinding)bind(component, view, R.layout.cruising_task_layout);
  }
}
