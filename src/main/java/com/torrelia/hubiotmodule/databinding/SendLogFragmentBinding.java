/*
 * Exposes the send-log list view and the ways to build this binding from send_log_fragment. The
 * three-argument and one-argument inflate methods go through deprecated overloads with the default
 * component and end in inflateInternal. bind goes the same way to ViewDataBinding.bind. The
 * subclass supplies the list view from its mapped slots.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrelia.hubiotmodule.R;

/**
 * Holds the views of send_log_fragment, the send-log screen: the list of logs that can be sent.
 * It has no variables.
 */
public abstract class SendLogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected SendLogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static SendLogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Hands the default component to the deprecated overload, keeping the caller's parent and
    // attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SendLogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SendLogFragmentBinding>inflateInternal(inflater, R.layout.send_log_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SendLogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, which leaves attaching the root to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SendLogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SendLogFragmentBinding>inflateInternal(inflater, R.layout.send_log_fragment, null, false, component);
  }

  public static SendLogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SendLogFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be inflated from send_log_fragment, because this layout id selects the binding
    // that the cast expects.
    return (SendLogFragmentBinding)bind(component, view, R.layout.send_log_fragment);
  }
}
