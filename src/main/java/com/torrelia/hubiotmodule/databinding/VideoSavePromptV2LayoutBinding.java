/*
 * Declares the data-binding base for the video save prompt layout. It holds five final view
 * references and a bindable Context variable. A generated subclass supplies setContext and the
 * binding logic. The static inflate and bind methods route through ViewDataBinding with the
 * default binding component, or one the caller passes, so the library picks the concrete class
 * that matches the layout.
 */
package com.torrelia.hubiotmodule.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.R;

public abstract class VideoSavePromptV2LayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closePrompt;

  @NonNull
  public final AppCompatTextView landRecordCapturePrompt;

  @NonNull
  public final View line2;

  @NonNull
  public final AppCompatTextView shareFile;

  @NonNull
  public final AppCompatTextView viewFile;

  /**
   * Set only through the subclass's setContext; getContext returns null until that happens.
   */
  @Bindable
  public Context mContext;

  /**
   * Passes the root and local field count to ViewDataBinding; the view arguments arrive already
   * pulled from the mapped bindings array.
   */
  public VideoSavePromptV2LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closePrompt, AppCompatTextView landRecordCapturePrompt, View line2,
      AppCompatTextView shareFile, AppCompatTextView viewFile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closePrompt = closePrompt;
    this.landRecordCapturePrompt = landRecordCapturePrompt;
    this.line2 = line2;
    this.shareFile = shareFile;
    this.viewFile = viewFile;
  }

  /**
   * Left abstract so the subclass decides how setting the variable affects bindings.
   */
  public abstract void setContext(@Nullable Context context);

  @Nullable
  public Context getContext() {
    return mContext;
  }

  @NonNull
  public static VideoSavePromptV2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, then falls through to the overload that inflates with no parent
    // and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoSavePromptV2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same inflation as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoSavePromptV2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands the layout id to ViewDataBinding.inflateInternal, which inflates it and returns the
    // binding the data-binding library maps to that layout.
    return ViewDataBinding.<VideoSavePromptV2LayoutBinding>inflateInternal(inflater, com.torrelia.hubiotmodule.R.layout.video_save_prompt_v2_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VideoSavePromptV2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VideoSavePromptV2LayoutBinding>inflateInternal(inflater, com.torrelia.hubiotmodule.R.layout.video_save_prompt_v2_layout, null, false, component);
  }

  /**
   * Binds an already inflated view, using the default component.
   */
  public static VideoSavePromptV2LayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoSavePromptV2LayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses ViewDataBinding's static bind with this layout's id; the cast holds because that layout
    // maps to a subclass of this type.
    return (VideoSavePromptV2LayoutBinding)bind(component, view, com.torrelia.hubiotmodule.R.layout.video_save_prompt_v2_layout);
  }
}
