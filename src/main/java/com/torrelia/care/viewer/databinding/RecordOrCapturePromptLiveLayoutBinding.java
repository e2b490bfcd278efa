/*
 * Gives typed access to the views of the record_or_capture_prompt_live_layout layout and to one
 * bindable activity reference. Callers get an instance from the static inflate overloads, which
 * build a new view tree, or from bind, which wraps a view already inflated from that layout. The
 * overloads without a component pass DataBindingUtil's default component. The four view fields are
 * fixed at construction, while the activity is held in mActivity, written by the concrete
 * subclass's setActivity and read back through getActivity.
 */
package com.torrelia.care.viewer.databinding;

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

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.GroupLiveVideoActivity1;

public abstract class RecordOrCapturePromptLiveLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout closeLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final LinearLayout lookLayout;

  @NonNull
  public final LinearLayout shareLayout;

  /**
   * Stays null until setActivity is called, so getActivity can return null.
   */
  @Bindable
  protected GroupLiveVideoActivity1 mActivity;

  /**
   * _localFieldCount tells the base class how many observable fields to track;
   * RecordOrCapturePromptLiveLayoutBindingImpl passes 0.
   */
  protected RecordOrCapturePromptLiveLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout closeLayout, TextView labelText, LinearLayout lookLayout,
      LinearLayout shareLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeLayout = closeLayout;
    this.labelText = labelText;
    this.lookLayout = lookLayout;
    this.shareLayout = shareLayout;
  }

  public abstract void setActivity(@Nullable GroupLiveVideoActivity1 activity);

  @Nullable
  public GroupLiveVideoActivity1 getActivity() {
    return mActivity;
  }

  @NonNull
  public static RecordOrCapturePromptLiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordOrCapturePromptLiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated root unattached, so the caller
    // must add it to a container.
    return ViewDataBinding.<RecordOrCapturePromptLiveLayoutBinding>inflateInternal(inflater, R.layout.record_or_capture_prompt_live_layout, null, false, component);
  }

  @NonNull
  public static RecordOrCapturePromptLiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordOrCapturePromptLiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecordOrCapturePromptLiveLayoutBinding>inflateInternal(inflater, R.layout.record_or_capture_prompt_live_layout, root, attachToRoot, component);
  }

  public static RecordOrCapturePromptLiveLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecordOrCapturePromptLiveLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from record_or_capture_prompt_live_layout, because the result is cast to
    // this type.
    return (RecordOrCapturePromptLiveLayoutBinding)bind(component, view, R.layout.record_or_capture_prompt_live_layout);
  }
}
