/*
 * Declares the six button handles and the single bindable variable of the middle control panel
 * layout, with factory methods that inflate that layout or attach to it. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.live_video_middle_ctrl_panel, and the
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). The concrete subclass
 * supplies setActivity and the binding logic.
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

public abstract class LiveVideoMiddleCtrlPanelBinding extends ViewDataBinding {

  @NonNull

  public final ImageButton captureButton;

  @NonNull

  public final ImageButton fullScreenButton;

  @NonNull

  public final ImageButton infraredButton;

  @NonNull

  public final ImageButton lightButton;

  @NonNull

  public final ImageButton recordButton;

  @NonNull

  public final ImageButton soundButton;

  /**
   * Written only through the subclass's setActivity and read back by getActivity; it is null until
   * a value is set.
   */
  @Bindable

  protected GroupLiveVideoActivity1 activity;

  /**
   * Stores the six buttons already found by the subclass, unchanged; _localFieldCount is the
   * number of observed fields the base class tracks.
   */
  protected LiveVideoMiddleCtrlPanelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton captureButton, ImageButton fullScreenButton,
      ImageButton infraredButton, ImageButton lightButton, ImageButton recordButton,
      ImageButton soundButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captureButton = captureButton;
    this.fullScreenButton = fullScreenButton;
    this.infraredButton = infraredButton;
    this.lightButton = lightButton;
    this.recordButton = recordButton;
    this.soundButton = soundButton;
  }

  
  
  public abstract void setActivity(@Nullable GroupLiveVideoActivity1 activity);

  @Nullable
  public GroupLiveVideoActivity1 getActivity() {
    return activity;
  }

  @NonNull
  public static LiveVideoMiddleCtrlPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  

  @NonNull
  @Deprecated
  public static LiveVideoMiddleCtrlPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.live_video_middle_ctrl_panel, null, false, component);
  }

  @NonNull
  public static LiveVideoMiddleCtrlPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the root view is added to root during inflation; when it is
    // false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());

  }

  @NonNull
  @Deprecated
  public static LiveVideoMiddleCtrlPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiveVideoMiddleCtrlPanelBinding>inflateInternal(inflater, R.layout.live_video_middle_ctrl_panel, root, attachToRoot, component);
  }

  /**
   * Wraps a view that already holds this layout instead of inflating a new one; the layout id
   * tells the library which binding class to build.
   */
  public static LiveVideoMiddleCtrlPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveVideoMiddleCtrlPanelBinding bind(@NonNull View view, @Nullable Object component) {
    return (LiveVideoMiddleCtrlPanelBinding)ViewDataBinding.bind(component, view, R.layout.live_video_middle_ctrl_panel);
  }
}
