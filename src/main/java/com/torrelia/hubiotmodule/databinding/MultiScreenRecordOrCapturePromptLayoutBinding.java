/*
 * Declares the typed binding for the record-or-capture prompt layout. It holds four public view
 * references and a bindable Context, and offers static factories that inflate
 * R.layout.multi_screen_record_or_capture_prompt_layout or attach to an existing view. Each
 * inflate and bind overload without a component argument fetches DataBindingUtil's default
 * component. It then forwards to the overload that takes one, which has ViewDataBinding build the
 * concrete subclass. The constructor does no view lookup of its own. setContext is abstract, so
 * the subclass decides what storing a context triggers.
 */
package com.torrelia.hubiotmodule.databinding;

import android.content.Context;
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

import com.torrelia.hubiotmodule.R;

public abstract class MultiScreenRecordOrCapturePromptLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout closeLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final LinearLayout lookLayout;

  @NonNull
  public final LinearLayout shareLayout;

  @Bindable
  protected Context mContext;

  /**
   * Receives views the subclass has already located; _localFieldCount is the number of observed
   * fields and is passed unchanged to ViewDataBinding.
   */
  protected MultiScreenRecordOrCapturePromptLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout closeLayout, TextView labelText, LinearLayout lookLayout,
      LinearLayout shareLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeLayout = closeLayout;
    this.labelText = labelText;
    this.lookLayout = lookLayout;
    this.shareLayout = shareLayout;
  }

  public abstract void setContext(@Nullable Context context);

  /**
   * Returns whatever the subclass last stored through setContext, or null before any call.
   */
  @Nullable
  public Context getContext() {
    return mContext;
  }

  @NonNull
  public static MultiScreenRecordOrCapturePromptLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MultiScreenRecordOrCapturePromptLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MultiScreenRecordOrCapturePromptLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<MultiScreenRecordOrCapturePromptLayoutBinding>inflateInternal(inflater, R.layout.multi_screen_record_or_capture_prompt_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MultiScreenRecordOrCapturePromptLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MultiScreenRecordOrCapturePromptLayoutBinding>inflateInternal(inflater, R.layout.multi_screen_record_or_capture_prompt_layout, null, false, component);
  }

  public static MultiScreenRecordOrCapturePromptLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MultiScreenRecordOrCapturePromptLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The component comes first to match ViewDataBinding.bind's parameter order, and the result is
    // narrowed to this type.
    return (MultiScreenRecordOrCapturePromptLayoutBinding)bind(component, view, R.layout.multi_screen_record_or_capture_prompt_layout);
  }
}
