/*
 * Exposes the views of the bottom media control panel layout as typed final fields and holds two
 * bindable values, a device uid string and a GroupVideoViewModel, that a concrete subclass
 * applies. Instances come from the static inflate and bind factories, which all pass the same
 * layout resource to ViewDataBinding. The overloads without a component argument supply
 * DataBindingUtil's default component and delegate to the deprecated longer ones. The setters are
 * abstract, so recording a change and scheduling a rebind is left to the subclass. The getters
 * simply return the protected fields that the setters write.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.grouping.ui.GroupVideoViewModel;

public abstract class LiveVideoBottomMediaCtrlPanelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView captureImg;

  @NonNull
  public final RelativeLayout captureLayout;

  @NonNull
  public final ImageView captureBtn;

  @NonNull
  public final ImageView recordImg;

  @NonNull
  public final RelativeLayout recordLayout;

  /**
   * A ConstraintLayout Group, so changing its visibility changes the visibility of every view it
   * references at once.
   */
  @NonNull
  public final Group buzzerGroup;

  @NonNull
  public final AppCompatImageView buzzerIcon;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View buzzerLayout;

  @NonNull
  public final AppCompatTextView buzzerText;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Set through setDeviceUid and read back by getDeviceUid and by the subclass's click handling;
   * it may be null.
   */
  @Bindable
  protected String mDeviceUid;

  @Bindable
  protected GroupVideoViewModel mViewModel;

  protected LiveVideoBottomMediaCtrlPanelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView captureImg, RelativeLayout captureLayout,
      ImageView captureBtn, ImageView recordImg, RelativeLayout recordLayout, Group buzzerGroup,
      AppCompatImageView buzzerIcon, View buzzerLayout, AppCompatTextView buzzerText,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captureImg = captureImg;
    this.captureLayout = captureLayout;
    this.captureBtn = captureBtn;
    this.recordImg = recordImg;
    this.recordLayout = recordLayout;
    this.buzzerGroup = buzzerGroup;
    this.buzzerIcon = buzzerIcon;
    this.buzzerLayout = buzzerLayout;
    this.buzzerText = buzzerText;
    this.rootLayout = rootLayout;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind; getDeviceUid returns the
   * stored field directly and does not wait for that rebind.
   */
  public abstract void setDeviceUid(@Nullable String deviceUid);

  @Nullable
  public String getDeviceUid() {
    return mDeviceUid;
  }

  /**
   * Same contract as setDeviceUid, for the view model that receives capture clicks.
   */
  public abstract void setViewModel(@Nullable GroupVideoViewModel viewModel);

  @Nullable
  public GroupVideoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LiveVideoBottomMediaCtrlPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent until it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveVideoBottomMediaCtrlPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The cast holds because inflateInternal builds the binding class registered for this layout
    // resource.
    return (LiveVideoBottomMediaCtrlPanelBinding)ViewDataBinding.inflateInternal(inflater, com.torrelia.care.viewer.R.layout.live_video_bottom_media_ctrl_panel, null, false, bindingComponent);
  }

  @NonNull
  public static LiveVideoBottomMediaCtrlPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated tree
    // is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveVideoBottomMediaCtrlPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (LiveVideoBottomMediaCtrlPanelBinding)ViewDataBinding.inflateInternal(inflater, com.torrelia.care.viewer.R.layout.live_video_bottom_media_ctrl_panel, root, attachToRoot, bindingComponent);
  }

  public static LiveVideoBottomMediaCtrlPanelBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout instead of inflating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveVideoBottomMediaCtrlPanelBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Uses the same layout resource as inflate, so the view passed in must come from that layout.
    return (LiveVideoBottomMediaCtrlPanelBinding)ViewDataBinding.bind(bindingComponent, view, com.torrelia.care.viewer.R.layout.live_video_bottom_media_ctrl_panel);
  }
}
