/*
 * Declares the typed view handles and the fragment variable for the create_name_fragment layout,
 * plus static factories that inflate or bind that layout. Each inflate or bind overload without a
 * component delegates to the one that takes DataBindingUtil's default component. Those overloads
 * call into ViewDataBinding with R.layout.create_name_fragment. The concrete subclass supplies
 * setFragment and the wiring of the views.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;
import com.torrelia.grouping.ui.add_grouping.CreateNameFragment;

public abstract class CreateNameFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView createNamePrompt;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final TextView inputPrompt;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final Button confirmButton;

  @Bindable
  protected CreateNameFragment mFragment;

  protected CreateNameFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView createNamePrompt, EditText nameInput, TextView inputPrompt, LinearLayout inputLayout,
      Button confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createNamePrompt = createNamePrompt;
    this.nameInput = nameInput;
    this.inputPrompt = inputPrompt;
    this.inputLayout = inputLayout;
    this.confirmButton = confirmButton;
  }

  /**
   * Implementations store the fragment and schedule a rebind, so the views pick up its name on the
   * next pending pass.
   */
  public abstract void setFragment(@Nullable CreateNameFragment fragment);

  @Nullable
  public CreateNameFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static CreateNameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreateNameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot has LayoutInflater's meaning. When it is true, the inflated view is added to
    // root; otherwise root supplies only layout parameters.
    return ViewDataBinding.<CreateNameFragmentBinding>inflateInternal(inflater, R.layout.create_name_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CreateNameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreateNameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root gets no layout
    // parameters from a container.
    return ViewDataBinding.<CreateNameFragmentBinding>inflateInternal(inflater, R.layout.create_name_fragment, null, false, component);
  }

  public static CreateNameFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreateNameFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated create_name_fragment layout, because the result is
    // cast to this type.
    return (CreateNameFragmentBinding)bind(component, view, R.layout.create_name_fragment);
  }
}
