/*
 * Declares the data-binding view holder for googlehome_femagtig_activity: six final view
 * references set once in the constructor, plus static inflate and bind entry points. Every
 * overload ends in a ViewDataBinding helper keyed by the same layout id, and the concrete instance
 * comes from the data binding library's mapping for that layout. The deprecated overloads are the
 * ones that accept an explicit binding component.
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

public abstract class GooglehomeFemagtigActivityBinding extends ViewDataBinding {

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

  public GooglehomeFemagtigActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView accountBindPrompt, AppCompatImageView careLogo,
      AppCompatButton confirmAuthorization, AppCompatTextView obtainSkillsAfter,
      AppCompatTextView obtainSkillsAfterPermission, AppCompatTextView refusalOfAuthorization) {
    // The local field count tells ViewDataBinding how many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountBindPrompt = accountBindPrompt;
    this.careLogo = careLogo;
    this.confirmAuthorization = confirmAuthorization;
    this.obtainSkillsAfter = obtainSkillsAfter;
    this.obtainSkillsAfterPermission = obtainSkillsAfterPermission;
    this.refusalOfAuthorization = refusalOfAuthorization;
  }

  @NonNull
  public static GooglehomeFemagtigActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and no parent, so the result is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GooglehomeFemagtigActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.googlehome_femagtig_activity, null, false, bindingComponent);
  }

  @NonNull
  public static GooglehomeFemagtigActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the overload below, with the default binding component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GooglehomeFemagtigActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.googlehome_femagtig_activity and returns the binding
    // mapped for that layout, attaching to root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.googlehome_femagtig_activity, root, attachToRoot, bindingComponent);
  }

  public static GooglehomeFemagtigActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GooglehomeFemagtigActivityBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Asks the data binding mapper for this layout's binding on the given view. The cast assumes
    // the mapped binding is this class.
    return (GooglehomeFemagtigActivityBinding)bind(bindingComponent, view, R.layout.googlehome_femagtig_activity);
  }
}
