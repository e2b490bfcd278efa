/*
 * Declares the binding type for R.layout.protection_item_layout: it holds the laid-out views as
 * public final fields plus the bindable model and view model, and leaves the setters to a
 * subclass. The static inflate methods inflate the layout, and the bind methods wrap a view that
 * is already inflated. All of them go through ViewDataBinding and use the default binding
 * component unless one is passed in.
 */
package com.torrelia.scene_mode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.scene_mode.R;
import com.torrelia.scene_mode.model.ProtectionModel;
import com.torrelia.scene_mode.viewModel.ProtectionViewModel;

public abstract class ProtectionItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView iotName;

  @NonNull
  public final TextView iotTypeName;

  @NonNull
  public final TextView openType;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Both fields are written by the subclass setters and read back through the getters; they stay
   * null until set.
   */
  @Bindable
  protected ProtectionViewModel viewModel;

  @Bindable
  protected ProtectionModel model;

  /**
   * Receives views already located in the inflated layout; _localFieldCount is how many observable
   * objects the binding can watch.
   */
  protected ProtectionItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowIcon, TextView iotName, TextView iotTypeName, TextView openType,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowIcon = arrowIcon;
    this.iotName = iotName;
    this.iotTypeName = iotTypeName;
    this.openType = openType;
    this.rootLayout = rootLayout;
  }

  public abstract void setViewModel(@Nullable ProtectionViewModel viewModel);

  @Nullable
  public ProtectionViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setModel(@Nullable ProtectionModel model);

  @Nullable
  public ProtectionModel getModel() {
    return model;
  }

  @NonNull
  public static ProtectionItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, so it behaves like the deprecated overload called
    // with that component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProtectionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the root view gets no layout params from a
    // container.
    return ViewDataBinding.<ProtectionItemLayoutBinding>inflateInternal(inflater, R.layout.protection_item_layout, null, false, bindingComponent);
  }

  @NonNull
  public static ProtectionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProtectionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true the inflated view is added to root; either way the binding for the
    // layout's root view is returned.
    return ViewDataBinding.<ProtectionItemLayoutBinding>inflateInternal(inflater, R.layout.protection_item_layout, root, attachToRoot, bindingComponent);
  }

  public static ProtectionItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProtectionItemLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must come from protection_item_layout, because the result is cast to this binding
    // type.
    return (ProtectionItemLayoutBinding)bind(bindingComponent, view, R.layout.protection_item_layout);
  }
}
