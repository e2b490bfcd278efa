/*
 * Abstract data binding for bind_phone_number_dialog. It exposes five views as public final fields
 * (four TextViews and one plain View) and holds a bindable UserFragment that a subclass sets. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.bind_phone_number_dialog,
 * adding the default component where none is given. The bind methods wrap a view already inflated
 * from that layout.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.UserFragment;

public abstract class BindPhoneNumberDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirmText;

  /**
   * This is typed as a plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView titleText;

  /**
   * getUserFragment returns this field. The subclass setter stores it there, and a direct write
   * skips any change notification the setter makes.
   */
  @Bindable
  protected UserFragment mUserFragment;

  /**
   * The parameter order (confirmText, hintText, dividerView, phoneText, titleText) differs from
   * the field order. A subclass must pass views in this order, and each is stored under its own
   * name.
   */
  protected BindPhoneNumberDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView confirmText, TextView hintText, View dividerView, TextView phoneText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmText = confirmText;
    this.dividerView = dividerView;
    this.hintText = hintText;
    this.phoneText = phoneText;
    this.titleText = titleText;
  }

  public abstract void setUserFragment(@Nullable UserFragment userFragment);

  @Nullable
  public UserFragment getUserFragment() {
    return mUserFragment;
  }

  @NonNull
  public static BindPhoneNumberDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No root is given, so the layout is inflated detached by way of the null, false overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BindPhoneNumberDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BindPhoneNumberDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only supplies layout parameters. If it is true, the inflated
    // view is also added to root.
    return ViewDataBinding.<BindPhoneNumberDialogBinding>inflateInternal(inflater, R.layout.bind_phone_number_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BindPhoneNumberDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BindPhoneNumberDialogBinding>inflateInternal(inflater, R.layout.bind_phone_number_dialog, null, false, component);
  }

  public static BindPhoneNumberDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BindPhoneNumberDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from bind_phone_number_dialog, because the lookup is
    // keyed on that layout id.
    return (BindPhoneNumberDialogBinding)bind(component, view, R.layout.bind_phone_number_dialog);
  }
}
