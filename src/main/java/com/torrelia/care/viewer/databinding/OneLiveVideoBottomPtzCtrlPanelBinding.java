/*
 * Holds typed references to the views of one_live_video_bottom_ptz_ctrl_panel: a RockerView, four
 * pressed-state AppCompatImageViews, two direction ImageButtons, a Group, an ImageView, a lens
 * TextView and a plain View. It declares no bindable variables, so its only role is view lookup.
 * The inflate overloads create the hierarchy through ViewDataBinding, and bind wraps a hierarchy
 * that already exists. Every field is final and set once in the constructor.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;
import com.torrelia.hubiotmodule.view.RockerView;

public abstract class OneLiveVideoBottomPtzCtrlPanelBinding extends ViewDataBinding {
  @NonNull
  public final View cameraDoubleDeviceLine;

  /**
   * A ConstraintLayout Group only controls the visibility of the views it references and draws
   * nothing itself.
   */
  @NonNull
  public final Group fishZoomLayout;

  @NonNull
  public final AppCompatImageView controlUpPressedIv;

  @NonNull
  public final ImageButton directionUpImgBtn;

  @NonNull
  public final ImageButton directionDownImgBtn;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RockerView rockerView;

  @NonNull
  public final ImageView zoomImage;

  @NonNull
  public final AppCompatImageView controlRightPressedIv;

  @NonNull
  public final AppCompatImageView controlDownPressedIv;

  @NonNull
  public final TextView lensButton;

  @NonNull
  public final AppCompatImageView controlLeftPressedIv;

  /**
   * The argument order differs from the field declaration order. A subclass must pass the views in
   * exactly this order, because several parameters share a type and a swap would still compile.
   */
  protected OneLiveVideoBottomPtzCtrlPanelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View cameraDoubleDeviceLine, AppCompatImageView controlDownPressedIv,
      AppCompatImageView controlLeftPressedIv, AppCompatImageView controlRightPressedIv,
      AppCompatImageView controlUpPressedIv, ImageButton directionDownImgBtn,
      ImageButton directionUpImgBtn, Group fishZoomLayout, ImageView zoomImage, TextView lensButton,
      ConstraintLayout rootLayout, RockerView rockerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraDoubleDeviceLine = cameraDoubleDeviceLine;
    this.controlDownPressedIv = controlDownPressedIv;
    this.controlLeftPressedIv = controlLeftPressedIv;
    this.controlRightPressedIv = controlRightPressedIv;
    this.controlUpPressedIv = controlUpPressedIv;
    this.directionDownImgBtn = directionDownImgBtn;
    this.directionUpImgBtn = directionUpImgBtn;
    this.fishZoomLayout = fishZoomLayout;
    this.zoomImage = zoomImage;
    this.lensButton = lensButton;
    this.rootLayout = rootLayout;
    this.rockerView = rockerView;
  }

  /**
   * If attachToParent is true, the inflated root is added to parent. If false, parent only
   * supplies layout params.
   */
  @NonNull
  public static OneLiveVideoBottomPtzCtrlPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is passed through to the binding machinery. The overloads without it pass
   * DataBindingUtil's default instead.
   */
  @Deprecated
  @NonNull
  public static OneLiveVideoBottomPtzCtrlPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<OneLiveVideoBottomPtzCtrlPanelBinding>inflateInternal(inflater, R.layout.one_live_video_bottom_ptz_ctrl_panel, parent, attachToParent, component);
  }

  /**
   * No parent is given, so the root is returned detached and its XML layout params are not
   * resolved against a container.
   */
  @NonNull
  public static OneLiveVideoBottomPtzCtrlPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the overload above but with an explicit component; it always passes a null parent and
   * attachToParent false.
   */
  @Deprecated
  @NonNull
  public static OneLiveVideoBottomPtzCtrlPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OneLiveVideoBottomPtzCtrlPanelBinding>inflateInternal(inflater, R.layout.one_live_video_bottom_ptz_ctrl_panel, null, false, component);
  }

  /**
   * Reuses an existing hierarchy from this layout rather than inflating a new one.
   */
  public static OneLiveVideoBottomPtzCtrlPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OneLiveVideoBottomPtzCtrlPanelBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (OneLiveVideoBottomPtzCtrlPanelBinding)bind(component, view, R.layout.one_live_video_bottom_ptz_ctrl_panel);
  }
}
