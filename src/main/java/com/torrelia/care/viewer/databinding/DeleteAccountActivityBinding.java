/*
 * Abstract data binding of the delete_account_activity layout: the delete button and the cancel
 * button, with the activity as bindable variable. The subclass routes both clicks to the
 * activity's onClick.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.user.DeleteAccountActivity;

/**
 * The subclass finds the two views and implements setActivity. Every static factory below inflates
 * or binds against delete_account_activity and casts the result to this type.
 */
public abstract class DeleteAccountActivityBinding extends ViewDataBinding {
  @NonNull
  public final View cancel;

  @NonNull
  public final View deleteAccount;

  @Bindable
  protected DeleteAccountActivity mActivity;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the subclass passes
   * 0.
   */
  protected DeleteAccountActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View cancel, View deleteAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.deleteAccount = deleteAccount;
  }

  /**
   * Implementations store the activity and request a rebind. Null is accepted, and clicks then
   * reach nothing.
   */
  public abstract void setActivity(@Nullable DeleteAccountActivity activity);

  @Nullable
  public DeleteAccountActivity getActivity() {
    // Null until setActivity is first called, and again after setActivity(null).
    return mActivity;
  }

  @NonNull
  public static DeleteAccountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the app-wide default DataBindingComponent that DataBindingUtil keeps.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeleteAccountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeleteAccountActivityBinding>inflateInternal(inflater, R.layout.delete_account_activity, root, attachToRoot, component);
  }

  @NonNull
  public static DeleteAccountActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the root gets no layout params
    // from a parent.
    return ViewDataBinding.<DeleteAccountActivityBinding>inflateInternal(inflater, R.layout.delete_account_activity, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DeleteAccountActivityBinding bind(@NonNull View view) {
    // The view must be the root of an inflated delete_account_activity; the cast relies on that
    // layout mapping to this binding type.
    return (DeleteAccountActivityBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.delete_account_activity);
  }
}
