/*
 * Declares the data-binding contract for the landscape live-video control overlay: typed
 * references to its buttons, zoom controls, rocker, 3D-mode checkboxes and status views, plus four
 * bindable variables for call state, activity, view model and device id. The class is abstract;
 * its setters come from an implementation subclass that DataBindingUtil picks by layout id when
 * inflate or bind runs. Callers inflate or bind first, then set the variables and reach views
 * through the public fields. The getters return whatever the last setter stored.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.GroupLiveVideoActivity1;
import com.torrelia.grouping.ui.GroupVideoViewModel;
import com.torrelia.hubiotmodule.databinding.LiveVideoDeviceStatusBinding;
import com.torrelia.hubiotmodule.view.RockerView;

import z8.CallState;

/**
 * Extends ViewDataBinding rather than implementing ViewBinding directly, so instances take part in
 * the rebind cycle and are resolved through DataBindingUtil instead of a hand-written view search.
 */
public abstract class LiveVideoLandControlLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox changeInnerVideoModeCb;

  @NonNull
  public final LinearLayout landBackLl;

  @NonNull
  public final AppCompatImageView landBigZoom;

  @NonNull
  public final TextView landCallTimerTv;

  @NonNull
  public final TextView landCameraName;

  @NonNull
  public final ImageView landCameraSwitch;

  @NonNull
  public final TextView landCurrentQualityTv;

  /**
   * The four direction images are bound from the layout's pressed-state image ids, not from ids
   * that match these field names.
   */
  @NonNull
  public final ImageView landLeftControlDownIv;

  @NonNull
  public final ImageView landLeftControlLeftIv;

  @NonNull
  public final ImageView landLeftControlRightIv;

  @NonNull
  public final ImageView landLeftControlUpIv;

  @NonNull
  public final RockerView landLeftRocker;

  @NonNull
  public final RelativeLayout landLeftRockerRl;

  @NonNull
  public final ImageView landMicSwitch;

  @NonNull
  public final TextView landNetworkSpeed;

  @NonNull
  public final LinearLayout landQualityBtnLl;

  /**
   * landRoot is the layout's root RelativeLayout, the same view the binding reports as its root.
   */
  @NonNull
  public final RelativeLayout landRoot;

  @NonNull
  public final AppCompatImageView landSmallZoom;

  @NonNull
  public final ImageView landSoundIcon;

  @NonNull
  public final AppCompatTextView landVideoIcBuzzerCountdown;

  @NonNull
  public final AppCompatImageView landVideoIcBuzzerLayout;

  /**
   * Unlike the other fields this holds a nested binding for an included layout, and that layout's
   * own views are reached through it.
   */
  @NonNull
  public final LiveVideoDeviceStatusBinding landVisualDoorbellStatus;

  @NonNull
  public final CheckBox landZoomIcon;

  @NonNull
  public final LinearLayout landZoomLayout;

  @NonNull
  public final ImageView landscapeCapImg;

  @NonNull
  public final ImageView landscapeMicImage;

  @NonNull
  public final ImageView landscapeRecordVideo;

  @NonNull
  public final CheckBox movePosition3dCb;

  @NonNull
  public final CheckBox navigation3dCb;

  @NonNull
  public final View navigation3dView;

  @NonNull
  public final View position3dPromptBlackLayout;

  @NonNull
  public final LinearLayoutCompat position3dPromptLayout;

  @NonNull
  public final ConstraintLayout relativeDown;

  @NonNull
  public final RelativeLayout relativeUp;

  @NonNull
  public final LinearLayout screenAllLl;

  @NonNull
  public final ImageView screenIv;

  /**
   * viewRoot is not the layout root; it is bound from the view whose id is view.
   */
  @NonNull
  public final View viewRoot;

  @Bindable
  public CallState mCallState;

  @Bindable
  public GroupLiveVideoActivity1 mActivity;

  @Bindable
  public GroupVideoViewModel mViewModel;

  @Bindable
  public String mDeviceId;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks; the
   * remaining parameters are the resolved views, stored in the order given.
   */
  public LiveVideoLandControlLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox changeInnerVideoModeCb, LinearLayout landBackLl,
      AppCompatImageView landBigZoom, TextView landCallTimerTv, TextView landCameraName,
      ImageView landCameraSwitch, TextView landCurrentQualityTv, ImageView landLeftControlDownIv,
      ImageView landLeftControlLeftIv, ImageView landLeftControlRightIv,
      ImageView landLeftControlUpIv, RockerView landLeftRocker, RelativeLayout landLeftRockerRl,
      ImageView landMicSwitch, TextView landNetworkSpeed, LinearLayout landQualityBtnLl,
      RelativeLayout landRoot, AppCompatImageView landSmallZoom, ImageView landSoundIcon,
      AppCompatTextView landVideoIcBuzzerCountdown, AppCompatImageView landVideoIcBuzzerLayout,
      LiveVideoDeviceStatusBinding landVisualDoorbellStatus, CheckBox landZoomIcon,
      LinearLayout landZoomLayout, ImageView landscapeCapImg, ImageView landscapeMicImage,
      ImageView landscapeRecordVideo, CheckBox movePosition3dCb, CheckBox navigation3dCb,
      View navigation3dView, View position3dPromptBlackLayout,
      LinearLayoutCompat position3dPromptLayout, ConstraintLayout relativeDown,
      RelativeLayout relativeUp, LinearLayout screenAllLl, ImageView screenIv, View viewRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeInnerVideoModeCb = changeInnerVideoModeCb;
    this.landBackLl = landBackLl;
    this.landBigZoom = landBigZoom;
    this.landCallTimerTv = landCallTimerTv;
    this.landCameraName = landCameraName;
    this.landCameraSwitch = landCameraSwitch;
    this.landCurrentQualityTv = landCurrentQualityTv;
    this.landLeftControlDownIv = landLeftControlDownIv;
    this.landLeftControlLeftIv = landLeftControlLeftIv;
    this.landLeftControlRightIv = landLeftControlRightIv;
    this.landLeftControlUpIv = landLeftControlUpIv;
    this.landLeftRocker = landLeftRocker;
    this.landLeftRockerRl = landLeftRockerRl;
    this.landMicSwitch = landMicSwitch;
    this.landNetworkSpeed = landNetworkSpeed;
    this.landQualityBtnLl = landQualityBtnLl;
    this.landRoot = landRoot;
    this.landSmallZoom = landSmallZoom;
    this.landSoundIcon = landSoundIcon;
    this.landVideoIcBuzzerCountdown = landVideoIcBuzzerCountdown;
    this.landVideoIcBuzzerLayout = landVideoIcBuzzerLayout;
    this.landVisualDoorbellStatus = landVisualDoorbellStatus;
    this.landZoomIcon = landZoomIcon;
    this.landZoomLayout = landZoomLayout;
    this.landscapeCapImg = landscapeCapImg;
    this.landscapeMicImage = landscapeMicImage;
    this.landscapeRecordVideo = landscapeRecordVideo;
    this.movePosition3dCb = movePosition3dCb;
    this.navigation3dCb = navigation3dCb;
    this.navigation3dView = navigation3dView;
    this.position3dPromptBlackLayout = position3dPromptBlackLayout;
    this.position3dPromptLayout = position3dPromptLayout;
    this.relativeDown = relativeDown;
    this.relativeUp = relativeUp;
    this.screenAllLl = screenAllLl;
    this.screenIv = screenIv;
    this.viewRoot = viewRoot;
  }

  /**
   * Reachable directly or through setVariable by variable id; being abstract, it makes every
   * subclass supply its own storage for the value.
   */
  public abstract void setCallState(@Nullable CallState callState);

  @Nullable
  public CallState getCallState() {
    return mCallState;
  }

  public abstract void setActivity(@Nullable GroupLiveVideoActivity1 activity);

  @Nullable
  public GroupLiveVideoActivity1 getActivity() {
    return mActivity;
  }

  public abstract void setViewModel(@Nullable GroupVideoViewModel viewModel);

  @Nullable
  public GroupVideoViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setDeviceId(@Nullable String deviceId);

  @Nullable
  public String getDeviceId() {
    return mDeviceId;
  }

  @NonNull
  public static LiveVideoLandControlLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent held by DataBindingUtil, which is null unless the app
    // registered one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveVideoLandControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same default-component path but with a parent; attachToRoot true adds the inflated tree to
    // root directly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveVideoLandControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and lets DataBindingUtil build the binding class mapped
    // to this layout id, so the returned object is the concrete subclass, not this abstract type.
    return ViewDataBinding.<LiveVideoLandControlLayoutBinding>inflateInternal(inflater, R.layout.live_video_land_control_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LiveVideoLandControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach leave the tree standalone, so the caller must add getRoot() to a
    // parent itself.
    return ViewDataBinding.<LiveVideoLandControlLayoutBinding>inflateInternal(inflater, R.layout.live_video_land_control_layout, null, false, component);
  }

  @NonNull
  public static LiveVideoLandControlLayoutBinding bind(@NonNull View view) {
    // Delegates with the default component so plain bind and plain inflate share the same
    // component choice.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveVideoLandControlLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding mapped to this layout id for an existing view; the result is cast back
    // to this abstract type.
    return (LiveVideoLandControlLayoutBinding)bind(component, view, R.layout.live_video_land_control_layout);
  }
}
