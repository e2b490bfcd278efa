/*
 * Declares the view handles and two variables, a cruise model and a task view model, for the
 * cruising_task_item_layout layout, along with static factories that inflate or bind it. Overloads
 * without a component pass DataBindingUtil's default one, and every path reaches ViewDataBinding
 * with R.layout.cruising_task_item_layout. The concrete subclass implements the two setters and
 * decides which views read each variable.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.preset.CruisingTaskScrollingView;
import com.torrelia.care.viewer.preset.model.IntelligentCruiseModel;
import com.torrelia.care.viewer.preset.viewmodle.CruisingTaskViewModel;
import com.torrelia.framwork.view.SwitchButton;

public abstract class CruisingTaskItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final AppCompatTextView intelligentCruiseText;

  @NonNull
  public final AppCompatImageView actionImage;

  @NonNull
  public final CruisingTaskScrollingView taskIconView;

  @NonNull
  public final TextView taskNumberText;

  /**
   * The subclass reads the open flag from this model for the switch and hands the model to the
   * view model on clicks.
   */
  @Bindable
  protected IntelligentCruiseModel mModel;

  /**
   * Receives the row's click events. In the subclass, a null view model makes clicks do nothing.
   */
  @Bindable
  protected CruisingTaskViewModel mViewModel;

  /**
   * The arguments are views that are already mapped, in the order the subclass takes them from its
   * bindings array. The base class only stores them.
   */
  protected CruisingTaskItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, SwitchButton switchButton,
      AppCompatTextView intelligentCruiseText, AppCompatImageView actionImage,
      CruisingTaskScrollingView taskIconView, TextView taskNumberText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.switchButton = switchButton;
    this.intelligentCruiseText = intelligentCruiseText;
    this.actionImage = actionImage;
    this.taskIconView = taskIconView;
    this.taskNumberText = taskNumberText;
  }

  /**
   * Both setters are abstract so that the subclass can set its own dirty bits and schedule a
   * rebind.
   */
  public abstract void setModel(@Nullable IntelligentCruiseModel model);

  @Nullable
  public IntelligentCruiseModel getModel() {
    return mModel;
  }

  public abstract void setViewModel(@Nullable CruisingTaskViewModel viewModel);

  @Nullable
  public CruisingTaskViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CruisingTaskItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CruisingTaskItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot has LayoutInflater's meaning. When it is true, the new view is added to root;
    // otherwise root only supplies layout parameters.
    return ViewDataBinding.<CruisingTaskItemLayoutBinding>inflateInternal(inflater, R.layout.cruising_task_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CruisingTaskItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CruisingTaskItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<CruisingTaskItemLayoutBinding>inflateInternal(inflater, R.layout.cruising_task_item_layout, null, false, component);
  }

  /**
   * The view must be the root of an inflated cruising_task_item_layout, because the result is cast
   * to this type.
   */
  public static CruisingTaskItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CruisingTaskItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CruisingTaskItemLayoutBinding)bind(component, view, R.layout.cruising_task_item_layout);
  }
}
