/*
 * Declares the handles of a dialog layout with a title, a message, a positive and a negative
 * button and three dividers, plus two bindable variables: a cruise model and a preset fragment.
 * Both variables live in protected fields that the getters read back, while the setters are left
 * to a concrete subclass. The inflate and bind overloads all target
 * R.layout.more_select_dialog_layout, and the ones without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.preset.PresetFragment;
import com.torrelia.care.viewer.preset.model.IntelligentCruiseModel;

public abstract class MoreSelectDialogLayoutBinding extends ViewDataBinding {

  @NonNull

  public final AppCompatTextView titleView;

  @NonNull

  public final TextView messageView;

  @NonNull

  public final AppCompatTextView positiveButton;

  @NonNull

  public final AppCompatTextView negativeButton;

  @NonNull

  public final View dividerTop;

  @NonNull

  public final View dividerMiddle;

  @NonNull

  public final View dividerBottom;

  /**
   * Nothing in this class assigns either variable field, so each stays null until the matching
   * subclass setter runs.
   */
  @Bindable

  protected IntelligentCruiseModel mCruiseModel;

  @Bindable

  protected PresetFragment mPresetFragment;

  /**
   * The seven views come already found by the subclass and are stored as final fields; the order
   * of these parameters fixes the order in which the subclass must pass them.
   */
  protected MoreSelectDialogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView titleView, TextView messageView,
      AppCompatTextView positiveButton, AppCompatTextView negativeButton, View dividerTop,
      View dividerMiddle, View dividerBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.messageView = messageView;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.dividerTop = dividerTop;
    this.dividerMiddle = dividerMiddle;
    this.dividerBottom = dividerBottom;
  }

  
  
  public abstract void setCruiseModel(@Nullable IntelligentCruiseModel cruiseModel);

  @Nullable
  public IntelligentCruiseModel getCruiseModel() {
    return mCruiseModel;
  }

  public abstract void setPresetFragment(@Nullable PresetFragment presetFragment);

  @Nullable
  public PresetFragment getPresetFragment() {
    return mPresetFragment;
  }

  @NonNull
  public static MoreSelectDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent and attachToRoot false, so the caller must place the
    // returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  

  @NonNull
  @Deprecated
  public static MoreSelectDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.more_select_dialog_layout, null, false, component);
  }

  @NonNull
  public static MoreSelectDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the root view is added to root during inflation; with false, root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());

  }

  @NonNull
  @Deprecated
  public static MoreSelectDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MoreSelectDialogLayoutBinding>inflateInternal(inflater, R.layout.more_select_dialog_layout, root, attachToRoot, component);
  }

  public static MoreSelectDialogLayoutBinding bind(@NonNull View view) {
    // Wraps a view that already holds this dialog layout; the layout id tells the library which
    // binding class to build.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MoreSelectDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (MoreSelectDialogLayoutBinding)ViewDataBinding.bind(component, view, R.layout.more_select_dialog_layout);
  }
}
