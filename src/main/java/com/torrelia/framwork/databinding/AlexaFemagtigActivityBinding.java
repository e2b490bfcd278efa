/*
 * Abstract data-binding class for the alexa_femagtig_activity layout. It holds final references to
 * six views of that layout: an image, four text views and a button. It also offers static inflate
 * and bind factories that all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * the layout id, so the data-binding runtime creates the object that is returned. The overloads
 * without a component fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * overloads that take one.
 */
package com.torrelia.framwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.framwork.R;

public abstract class AlexaFemagtigActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView accountBindPrompt;

  @NonNull
  public final AppCompatImageView careLogo;

  @NonNull
  public final AppCompatButton confirmAuthorization;

  @NonNull
  public final AppCompatTextView obtainSkillsAfter;

  @NonNull
  public final AppCompatTextView obtainSkillsAfterPermission;

  @NonNull
  public final AppCompatTextView refusalOfAuthorization;

  /**
   * Passes the binding component, root view and local field count up to ViewDataBinding, then
   * stores each child view as given. No lookup or null check happens here, so callers must pass
   * views already resolved from the layout.
   */
  public AlexaFemagtigActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView accountBindPrompt, AppCompatImageView careLogo,
      AppCompatButton confirmAuthorization, AppCompatTextView obtainSkillsAfter,
      AppCompatTextView obtainSkillsAfterPermission, AppCompatTextView refusalOfAuthorization) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountBindPrompt = accountBindPrompt;
    this.careLogo = careLogo;
    this.confirmAuthorization = confirmAuthorization;
    this.obtainSkillsAfter = obtainSkillsAfter;
    this.obtainSkillsAfterPermission = obtainSkillsAfterPermission;
    this.refusalOfAuthorization = refusalOfAuthorization;
  }

  @NonNull
  public static AlexaFemagtigActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil and defers to the four-argument
    // overload, so both paths inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlexaFemagtigActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attach flag go through unchanged to the runtime's inflation, so attaching and
    // layout parameters follow LayoutInflater's rules.
    return ViewDataBinding.<AlexaFemagtigActivityBinding>inflateInternal(inflater, R.layout.alexa_femagtig_activity, root, attachToRoot, component);
  }

  @NonNull
  public static AlexaFemagtigActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlexaFemagtigActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root comes back detached and without layout
    // parameters from any container.
    return ViewDataBinding.<AlexaFemagtigActivityBinding>inflateInternal(inflater, R.layout.alexa_femagtig_activity, null, false, component);
  }

  public static AlexaFemagtigActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlexaFemagtigActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime's bind returns a general ViewDataBinding for the layout id, so the result is
    // cast to this type.
    return (AlexaFemagtigActivityBinding)bind(component, view, R.layout.alexa_femagtig_activity);
  }
}
