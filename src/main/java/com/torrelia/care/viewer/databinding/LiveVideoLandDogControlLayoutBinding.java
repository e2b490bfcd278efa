/*
 * Holds typed references to the views of the live_video_land_dog_control_layout layout and offers
 * static factories that create such a holder or attach one to existing views. Each inflate and
 * bind overload first fills in the library's default binding component when none is given, then
 * hands the layout id to ViewDataBinding. ViewDataBinding builds the view tree if needed and
 * returns the concrete binding class the library has mapped to that id. The constructor only
 * stores views a subclass has already located, so every field is set once and never changes
 * afterwards.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.databinding.LiveVideoDeviceDogStatusBinding;

/**
 * Abstract because a subclass does the view lookup and rebind work; callers keep this type and
 * read the public view fields directly.
 */
public abstract class LiveVideoLandDogControlLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox changeInnerRecordMode;

  @NonNull
  public final CheckBox changeInnerScreenshotMode;

  @NonNull
  public final CheckBox changeInnerVoiceMode;

  @NonNull
  public final ConstraintLayout clControlDog;

  @NonNull
  public final ConstraintLayout clLandVer;

  @NonNull
  public final ImageView fbWheelDogIv;

  @NonNull
  public final ImageView ffWheelDogIv;

  @NonNull
  public final ImageView frWheelUpDog;

  @NonNull
  public final ImageView frWheepDownDog;

  @NonNull
  public final Group group3;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView icLightIvDog;

  @NonNull
  public final ImageView icMusicDog;

  @NonNull
  public final ImageView icPlayIvDog;

  @NonNull
  public final LinearLayout landBackLlDog;

  @NonNull
  public final TextView landCallTimerDogTv;

  @NonNull
  public final TextView landCameraNameDog;

  @NonNull
  public final TextView landNetworkSpeedDog;

  @NonNull
  public final ImageView landSoundIconDog;

  @NonNull
  public final ImageView landVerControlDogIv;

  /**
   * Unlike the other fields this holds a binding object for a nested layout, not a view, so its
   * views are reached through that binding's own fields.
   */
  @NonNull
  public final LiveVideoDeviceDogStatusBinding landVisualDoorbellDogStatus;

  @NonNull
  public final LinearLayoutCompat llControlBar;

  @NonNull
  public final ImageView lrControlDogIv;

  @NonNull
  public final ImageView rbWheelDogIv;

  @NonNull
  public final RelativeLayout relativeUpDog;

  @NonNull
  public final ImageView rfWheelDogIv;

  @NonNull
  public final ImageView vClickDown;

  @NonNull
  public final ImageView vClickLeft;

  @NonNull
  public final ImageView vClickRight;

  @NonNull
  public final ImageView vClickUp;

  @NonNull
  public final View view;

  /**
   * Receives every view already resolved by a subclass, and _localFieldCount tells ViewDataBinding
   * how many observable fields the subclass tracks, which LiveVideoLandDogControlLayoutBindingImpl
   * sets to 0. Arguments are matched by position, so swapping two arguments of the same type still
   * compiles but stores each view in the other's field.
   */
  public LiveVideoLandDogControlLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox changeInnerRecordMode, CheckBox changeInnerScreenshotMode,
      CheckBox changeInnerVoiceMode, ConstraintLayout clControlDog, ConstraintLayout clLandVer,
      ImageView fbWheelDogIv, ImageView ffWheelDogIv, ImageView frWheelUpDog,
      ImageView frWheepDownDog, Group group3, Guideline guideline3, Guideline guideline4,
      ImageView icLightIvDog, ImageView icMusicDog, ImageView icPlayIvDog,
      LinearLayout landBackLlDog, TextView landCallTimerDogTv, TextView landCameraNameDog,
      TextView landNetworkSpeedDog, ImageView landSoundIconDog, ImageView landVerControlDogIv,
      LiveVideoDeviceDogStatusBinding landVisualDoorbellDogStatus,
      LinearLayoutCompat llControlBar, ImageView lrControlDogIv, ImageView rbWheelDogIv,
      RelativeLayout relativeUpDog, ImageView rfWheelDogIv, ImageView vClickDown,
      ImageView vClickLeft, ImageView vClickRight, ImageView vClickUp, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeInnerRecordMode = changeInnerRecordMode;
    this.changeInnerScreenshotMode = changeInnerScreenshotMode;
    this.changeInnerVoiceMode = changeInnerVoiceMode;
    this.clControlDog = clControlDog;
    this.clLandVer = clLandVer;
    this.fbWheelDogIv = fbWheelDogIv;
    this.ffWheelDogIv = ffWheelDogIv;
    this.frWheelUpDog = frWheelUpDog;
    this.frWheepDownDog = frWheepDownDog;
    this.group3 = group3;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.icLightIvDog = icLightIvDog;
    this.icMusicDog = icMusicDog;
    this.icPlayIvDog = icPlayIvDog;
    this.landBackLlDog = landBackLlDog;
    this.landCallTimerDogTv = landCallTimerDogTv;
    this.landCameraNameDog = landCameraNameDog;
    this.landNetworkSpeedDog = landNetworkSpeedDog;
    this.landSoundIconDog = landSoundIconDog;
    this.landVerControlDogIv = landVerControlDogIv;
    this.landVisualDoorbellDogStatus = landVisualDoorbellDogStatus;
    this.llControlBar = llControlBar;
    this.lrControlDogIv = lrControlDogIv;
    this.rbWheelDogIv = rbWheelDogIv;
    this.relativeUpDog = relativeUpDog;
    this.rfWheelDogIv = rfWheelDogIv;
    this.vClickDown = vClickDown;
    this.vClickLeft = vClickLeft;
    this.vClickRight = vClickRight;
    this.vClickUp = vClickUp;
    this.view = view;
  }

  /**
   * Uses no parent and no attach, so the root element's layout_ attributes are not turned into
   * layout params until the caller adds the view to a parent.
   */
  @NonNull
  public static LiveVideoLandDogControlLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the inflated view is added to root, which must then be non-null;
   * when false, root only supplies matching layout params.
   */
  @NonNull
  public static LiveVideoLandDogControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveVideoLandDogControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id lets the library choose the concrete binding for the inflated tree, and the
    // component is passed through to that binding's _bindingComponent.
    return ViewDataBinding.<LiveVideoLandDogControlLayoutBinding>inflateInternal(inflater, com.torrelia.care.viewer.R.layout.live_video_land_dog_control_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LiveVideoLandDogControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with no parent and no attach, but with a caller-chosen
    // component.
    return ViewDataBinding.<LiveVideoLandDogControlLayoutBinding>inflateInternal(inflater, com.torrelia.care.viewer.R.layout.live_video_land_dog_control_layout, null, false, component);
  }

  /**
   * Wraps views that already exist; the view must be the root of this layout, because the lookup
   * below is keyed by this layout's id.
   */
  public static LiveVideoLandDogControlLayoutBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveVideoLandDogControlLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the library returning a subclass of this type for this layout id.
    return (LiveVideoLandDogControlLayoutBinding)bind(component, view, com.torrelia.care.viewer.R.layout.live_video_land_dog_control_layout);
  }
}
