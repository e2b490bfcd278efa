/*
 * Declares the binding type for the middle control panel layout. It has six public, final
 * ImageButton references filled once by the constructor, a bindable activity field, and static
 * helpers that either inflate that layout or bind an already-inflated view. Setting the activity
 * is left to the subclass, and the getter returns whatever was last stored, or null before any
 * set.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.GroupLiveVideoActivity1;

public abstract class GroupLiveVideoMiddleCtrlPanelBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ImageButton captureButton;

  @NonNull
  public final ImageButton fullScreenButton;

  @NonNull
  public final ImageButton primaryButton;

  @NonNull
  public final ImageButton lightButton;

  @NonNull
  public final ImageButton recordButton;

  @NonNull
  public final ImageButton soundButton;

  /**
   * Only the subclass's setActivity writes this field; getActivity reads it without locking.
   */
  @Bindable
  protected GroupLiveVideoActivity1 mActivity;

  /**
   * _localFieldCount goes to ViewDataBinding and sizes its set of observed fields; the buttons are
   * stored exactly as passed.
   */
  protected GroupLiveVideoMiddleCtrlPanelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton captureButton, ImageButton fullScreenButton,
      ImageButton primaryButton, ImageButton lightButton, ImageButton recordButton,
      ImageButton soundButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captureButton = captureButton;
    this.fullScreenButton = fullScreenButton;
    this.primaryButton = primaryButton;
    this.lightButton = lightButton;
    this.recordButton = recordButton;
    this.soundButton = soundButton;
  }

  public abstract void setActivity(@Nullable com.torrelia.care.viewer.main.GroupLiveVideoActivity1 Activity);

  @Nullable
  public com.torrelia.care.viewer.main.GroupLiveVideoActivity1 getActivity() {
    return mActivity;
  }

  /**
   * Uses the app-wide default binding component and inflates with no parent, so the result is not
   * attached anywhere.
   */
  @NonNull
  public static GroupLiveVideoMiddleCtrlPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToParent is true, the inflated root is added to parent; otherwise parent is used
   * only for layout parameters.
   */
  @NonNull
  public static GroupLiveVideoMiddleCtrlPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupLiveVideoMiddleCtrlPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<GroupLiveVideoMiddleCtrlPanelBinding>inflateInternal(inflater, R.layout.group_live_video_middle_ctrl_panel, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static GroupLiveVideoMiddleCtrlPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GroupLiveVideoMiddleCtrlPanelBinding>inflateInternal(inflater, R.layout.group_live_video_middle_ctrl_panel, null, false, component);
  }

  /**
   * Binds a view already inflated from the middle panel layout instead of inflating a new one,
   * using the default component.
   */
  public static GroupLiveVideoMiddleCtrlPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupLiveVideoMiddleCtrlPanelBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (GroupLiveVideoMiddleCtrlPanelBinding)bind(component, view, R.layout.group_live_video_middle_ctrl_panel);
  }
}
