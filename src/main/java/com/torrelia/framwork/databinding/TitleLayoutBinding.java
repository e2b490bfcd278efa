/*
 * Declares the typed holder for the title_layout views: a back container, a right-hand button and
 * a title text, which the constructor stores as final fields, plus the BaseFragment the layout is
 * bound to. A subclass implements setFragment. inflate inflates R.layout.title_layout and bind
 * wraps one that is already inflated; the overloads that take no component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.torrelia.framwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.framwork.R;
import com.torrelia.framwork.base.BaseFragment;

public abstract class TitleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backContainer;

  @NonNull
  public final TextView rightButton;

  @NonNull
  public final TextView titleText;

  /**
   * Null until setFragment runs. The subclass reads its observed field and its click handlers from
   * it.
   */
  @Bindable
  protected BaseFragment mFragment;

  protected TitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout backContainer, TextView rightButton, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backContainer = backContainer;
    this.rightButton = rightButton;
    this.titleText = titleText;
  }

  public abstract void setFragment(@Nullable BaseFragment fragment);

  @Nullable
  public BaseFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller adds the root view to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<TitleLayoutBinding>inflateInternal(inflater, R.layout.title_layout, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return inflate(inflater, null, false, bindingComponent);
  }

  @Deprecated
  public static TitleLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of an inflated title_layout, because the cast assumes its binding
    // is of this type.
    return (TitleLayoutBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.title_layout);
  }

  public static TitleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
