/*
 * Declares the data-binding class for dialog_update_layout, which holds a ConstraintLayout named
 * root, a CheckBox and five TextViews. Unlike the plain view bindings, it extends ViewDataBinding.
 * Inflating and binding therefore go through that class's inflateInternal and bind, using the
 * layout id and a binding component. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take the
 * component explicitly.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;

public abstract class DialogUpdateLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  public DialogUpdateLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, CheckBox checkBox, TextView text1, TextView text2, TextView text3,
      TextView text4, TextView text5) {
    // _localFieldCount goes to ViewDataBinding, which uses it to set up tracking for that many
    // observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.checkBox = checkBox;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
  }

  @NonNull
  public static DialogUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUpdateLayoutBinding>inflateInternal(inflater, R.layout.dialog_update_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogUpdateLayoutBinding>inflateInternal(inflater, R.layout.dialog_update_layout, null, false, component);
  }

  public static DialogUpdateLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUpdateLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the superclass bind returning the binding type registered for
    // dialog_update_layout.
    return (DialogUpdateLayoutBinding)bind(component, view, R.layout.dialog_update_layout);
  }
}
