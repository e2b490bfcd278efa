/*
 * Gives typed access to the views of R.layout.no_cruise_support_layout and holds two bindable
 * variables: a preset position view model and the preset fragment. Callers get an instance from
 * the static inflate or bind methods, which hand off to ViewDataBinding and return a concrete
 * subclass. The constructor only stores view references. The abstract setters are where a subclass
 * records a variable, marks it dirty and schedules a rebind. The getters return whatever the last
 * setter stored, or null before any set.
 */
package com.torrelia.care.viewer.databinding;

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

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.preset.PresetFragment;
import com.torrelia.care.viewer.preset.viewmodle.PresetPositionViewModle;

public abstract class NoCruiseSupportLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView positionCorrectionTv;

  @NonNull
  public final View correctionArea;

  @NonNull
  public final TextView presetEditTv;

  @NonNull
  public final ImageView directionRecoveryIv;

  @NonNull
  public final View recoveryArea;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView editPresetIv;

  /**
   * Only changed through setPresetPositionViewModel, so that the change is flagged and the views
   * are rebound.
   */
  @Bindable
  protected PresetPositionViewModle mPresetPositionViewModel;

  /**
   * Receives the clicks wired up by the binding. While it is null, clicks are dropped.
   */
  @Bindable
  protected PresetFragment mPresetFragment;

  /**
   * _localFieldCount tells the base class how many observable fields may be registered for change
   * callbacks. The view arguments are already resolved from the inflated hierarchy and are kept
   * for the binding's lifetime.
   */
  protected NoCruiseSupportLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView directionRecoveryIv, View recoveryArea,
      ImageView editPresetIv, View correctionArea, TextView positionCorrectionTv,
      TextView presetEditTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.directionRecoveryIv = directionRecoveryIv;
    this.recoveryArea = recoveryArea;
    this.editPresetIv = editPresetIv;
    this.correctionArea = correctionArea;
    this.positionCorrectionTv = positionCorrectionTv;
    this.presetEditTv = presetEditTv;
  }

  /**
   * An implementation must store the value and request a rebind. Assigning the field directly
   * would leave the views showing the old state.
   */
  public abstract void setPresetPositionViewModel(@Nullable PresetPositionViewModle presetPositionViewModel);

  @Nullable
  public PresetPositionViewModle getPresetPositionViewModel() {
    return mPresetPositionViewModel;
  }

  public abstract void setPresetFragment(@Nullable PresetFragment presetFragment);

  @Nullable
  public PresetFragment getPresetFragment() {
    return mPresetFragment;
  }

  /**
   * With attachToParent false, the parent only supplies layout params. The component used is
   * whatever DataBindingUtil currently holds as its default.
   */
  @NonNull
  public static NoCruiseSupportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NoCruiseSupportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<NoCruiseSupportLayoutBinding>inflateInternal(inflater, R.layout.no_cruise_support_layout, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the root's layout params from the XML are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static NoCruiseSupportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NoCruiseSupportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NoCruiseSupportLayoutBinding>inflateInternal(inflater, R.layout.no_cruise_support_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one; the cast
   * assumes it came from no_cruise_support_layout.
   */
  public static NoCruiseSupportLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoCruiseSupportLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (NoCruiseSupportLayoutBinding)bind(component, view, R.layout.no_cruise_support_layout);
  }
}
