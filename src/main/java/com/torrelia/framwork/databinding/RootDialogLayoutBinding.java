/*
 * Declares the typed holder for the root_dialog_layout views. The constructor receives five views
 * that were already found and stores them in final fields, and a subclass supplies setDialogInfo.
 * Callers get an instance through inflate, which inflates R.layout.root_dialog_layout, or through
 * bind, which wraps a view that is already inflated. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). The bound RootDialogConfig is kept in mDialogInfo and
 * read back by getDialogInfo.
 */
package com.torrelia.framwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.framwork.R;
import com.torrelia.framwork.RootDialogConfig;

public abstract class RootDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView extraText;

  /**
   * Set only by the subclass's setDialogInfo. It stays null until a config is bound, and
   * getDialogInfo returns it as is.
   */
  @Bindable
  protected RootDialogConfig mDialogInfo;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The view arguments
   * come from the subclass once the layout's views are mapped.
   */
  protected RootDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButton, TextView messageText, View divider, TextView confirmButton,
      TextView extraText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.messageText = messageText;
    this.divider = divider;
    this.confirmButton = confirmButton;
    this.extraText = extraText;
  }

  public abstract void setDialogInfo(@Nullable RootDialogConfig dialogInfo);

  @Nullable
  public RootDialogConfig getDialogInfo() {
    return mDialogInfo;
  }

  @NonNull
  public static RootDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the Object-component overload, which inflates with no parent and attachToRoot
    // false, so the caller must add the returned root view to a parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RootDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RootDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and returns its binding. When root is given and
    // attachToRoot is true, the inflated view is also added to root.
    return ViewDataBinding.<RootDialogLayoutBinding>inflateInternal(inflater, R.layout.root_dialog_layout, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static RootDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return inflate(inflater, null, false, bindingComponent);
  }

  @Deprecated
  public static RootDialogLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of an inflated root_dialog_layout, because the cast assumes the
    // binding found for it is of this type.
    return (RootDialogLayoutBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.root_dialog_layout);
  }

  public static RootDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
