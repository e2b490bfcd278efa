/*
 * Declares the typed view holder for the landscape live-video control layout. The static inflate
 * or bind methods turn the layout resource into an instance whose public final fields point at the
 * layout's views. Four bindable slots carry a device info object, the activity, a device id string
 * and a view model. The setters are abstract and implemented by the concrete subclass, while the
 * getters here read back whatever was last stored, so each returns null until its setter has run.
 * Callers inflate, or bind an already inflated root, before setting variables or reading views
 * through the fields.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.GroupLiveVideoActivity1;
import com.torrelia.grouping.ui.GroupVideoViewModel;
import com.torrelia.hubiotmodule.view.RockerView;

import ptz.DeviceInfo;

public abstract class LandscapelivevideocontrolBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox changeInnerVideoModeCheck;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final AppCompatImageView bigZoomButton;

  @NonNull
  public final TextView cameraNameText;

  @NonNull
  public final ImageView controlImage;

  @NonNull
  public final RelativeLayout controlImageLayout;

  @NonNull
  public final TextView currentQualityText;

  @NonNull
  public final ImageView leftDownPressedImage;

  @NonNull
  public final ImageView leftLeftPressedImage;

  @NonNull
  public final ImageView leftRightPressedImage;

  @NonNull
  public final ImageView leftUpPressedImage;

  @NonNull
  public final RockerView leftRocker;

  @NonNull
  public final RelativeLayout leftRockerLayout;

  @NonNull
  public final TextView networkSpeedText;

  @NonNull
  public final LinearLayout qualityButtonLayout;

  @NonNull
  public final ImageView rightDownPressedImage;

  @NonNull
  public final ImageView rightLeftPressedImage;

  @NonNull
  public final ImageView rightRightPressedImage;

  @NonNull
  public final ImageView rightUpPressedImage;

  @NonNull
  public final RockerView rightRocker;

  @NonNull
  public final RelativeLayout rightRockerLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final AppCompatImageView smallZoomButton;

  @NonNull
  public final AppCompatImageView buzzerIcon;

  @NonNull
  public final View doorbellStatusView;

  @NonNull
  public final LinearLayout zoomLayout;

  @NonNull
  public final ImageView captureImage;

  @NonNull
  public final ImageView micImage;

  @NonNull
  public final ImageView recordImage;

  @NonNull
  public final ImageView soundImage;

  @NonNull
  public final ImageView noClickBottomImage;

  @NonNull
  public final CheckBox movePosition3DCheck;

  @NonNull
  public final CheckBox navigation3DCheck;

  @NonNull
  public final View position3DPromptBlackLayout;

  @NonNull
  public final LinearLayoutCompat position3DPromptLayout;

  @NonNull
  public final RelativeLayout relativeDownLayout;

  @NonNull
  public final RelativeLayout relativeUpLayout;

  @NonNull
  public final LinearLayout screenAllLayout;

  @NonNull
  public final ImageView screenImage;

  @NonNull
  public final View overlayView;

  /**
   * Written only by the subclass implementation of setDeviceInfo; read back by getDeviceInfo.
   */
  @Bindable
  protected DeviceInfo mDeviceInfo;

  /**
   * Holds the activity passed to setActivity; null until that call.
   */
  @Bindable
  protected GroupLiveVideoActivity1 mActivity;

  /**
   * Holds the string passed to setDeviceId; an empty or null id is stored as given, with no check
   * here.
   */
  @Bindable
  protected String mDeviceId;

  /**
   * Holds the view model passed to setViewModel; null until that call.
   */
  @Bindable
  protected GroupVideoViewModel mViewModel;

  /**
   * Receives each view already looked up by the subclass and stores it exactly once. The subclass
   * depends on this parameter order. Many neighbouring parameters share a type, such as the eight
   * pressed-direction ImageViews or the several RelativeLayouts, so swapping two of them still
   * compiles but silently wires the wrong view into a field.
   */
  protected LandscapelivevideocontrolBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox changeInnerVideoModeCheck, LinearLayout backLayout,
      AppCompatImageView bigZoomButton, TextView cameraNameText, ImageView controlImage,
      RelativeLayout controlImageLayout, TextView currentQualityText,
      ImageView leftDownPressedImage, ImageView leftLeftPressedImage,
      ImageView leftRightPressedImage, ImageView leftUpPressedImage, RockerView leftRocker,
      RelativeLayout leftRockerLayout, TextView networkSpeedText, LinearLayout qualityButtonLayout,
      ImageView rightDownPressedImage, ImageView rightLeftPressedImage,
      ImageView rightRightPressedImage, ImageView rightUpPressedImage, RockerView rightRocker,
      RelativeLayout rightRockerLayout, RelativeLayout rootLayout,
      AppCompatImageView smallZoomButton, AppCompatImageView buzzerIcon, View doorbellStatusView,
      LinearLayout zoomLayout, ImageView captureImage, ImageView micImage, ImageView recordImage,
      ImageView soundImage, ImageView noClickBottomImage, CheckBox movePosition3DCheck,
      CheckBox navigation3DCheck, View position3DPromptBlackLayout,
      LinearLayoutCompat position3DPromptLayout, RelativeLayout relativeDownLayout,
      RelativeLayout relativeUpLayout, LinearLayout screenAllLayout, ImageView screenImage,
      View view) {
    // Hands the component, root and count of observed local fields to ViewDataBinding before any
    // view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.changeInnerVideoModeCheck = changeInnerVideoModeCheck;
    this.backLayout = backLayout;
    this.bigZoomButton = bigZoomButton;
    this.cameraNameText = cameraNameText;
    this.controlImage = controlImage;
    this.controlImageLayout = controlImageLayout;
    this.currentQualityText = currentQualityText;
    this.leftDownPressedImage = leftDownPressedImage;
    this.leftLeftPressedImage = leftLeftPressedImage;
    this.leftRightPressedImage = leftRightPressedImage;
    this.leftUpPressedImage = leftUpPressedImage;
    this.leftRocker = leftRocker;
    this.leftRockerLayout = leftRockerLayout;
    this.networkSpeedText = networkSpeedText;
    this.qualityButtonLayout = qualityButtonLayout;
    this.rightDownPressedImage = rightDownPressedImage;
    this.rightLeftPressedImage = rightLeftPressedImage;
    this.rightRightPressedImage = rightRightPressedImage;
    this.rightUpPressedImage = rightUpPressedImage;
    this.rightRocker = rightRocker;
    this.rightRockerLayout = rightRockerLayout;
    this.rootLayout = rootLayout;
    this.smallZoomButton = smallZoomButton;
    this.buzzerIcon = buzzerIcon;
    this.doorbellStatusView = doorbellStatusView;
    this.zoomLayout = zoomLayout;
    this.captureImage = captureImage;
    this.micImage = micImage;
    this.recordImage = recordImage;
    this.soundImage = soundImage;
    this.noClickBottomImage = noClickBottomImage;
    this.movePosition3DCheck = movePosition3DCheck;
    this.navigation3DCheck = navigation3DCheck;
    this.position3DPromptBlackLayout = position3DPromptBlackLayout;
    this.position3DPromptLayout = position3DPromptLayout;
    this.relativeDownLayout = relativeDownLayout;
    this.relativeUpLayout = relativeUpLayout;
    this.screenAllLayout = screenAllLayout;
    this.screenImage = screenImage;
    // The last parameter, named view, is stored as overlayView; the names differ, so keep this
    // pairing intact when editing the list.
    this.overlayView = view;
  }

  /**
   * Abstract so the generated subclass decides what storing the value involves; the stored value
   * is read back through getDeviceInfo.
   */
  public abstract void setDeviceInfo(@Nullable DeviceInfo deviceInfo);

  @Nullable
  public DeviceInfo getDeviceInfo() {
    // Returns the stored reference as is, or null before setDeviceInfo has been called.
    return mDeviceInfo;
  }

  public abstract void setActivity(@Nullable GroupLiveVideoActivity1 groupLiveVideoActivity1);

  @Nullable
  public GroupLiveVideoActivity1 getActivity() {
    // Returns the stored activity, or null if setActivity has not run.
    return mActivity;
  }

  public abstract void setDeviceId(@Nullable String deviceId);

  @Nullable
  public String getDeviceId() {
    // Returns the stored id, or null if setDeviceId has not run.
    return mDeviceId;
  }

  public abstract void setViewModel(@Nullable GroupVideoViewModel groupVideoViewModel);

  @Nullable
  public GroupVideoViewModel getViewModel() {
    // Returns the stored view model, or null if setViewModel has not run.
    return mViewModel;
  }

  @NonNull
  public static LandscapelivevideocontrolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null unless one was registered
    // through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LandscapelivevideocontrolBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout params are applied and
    // the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LandscapelivevideocontrolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.landscapelivevideocontrol and returns the binding created for its root;
    // with attachToRoot true, the root is also added to the given parent.
    return ViewDataBinding.<LandscapelivevideocontrolBinding>inflateInternal(inflater, R.layout.landscapelivevideocontrol, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LandscapelivevideocontrolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, but with a null parent and attachToRoot false.
    return ViewDataBinding.<LandscapelivevideocontrolBinding>inflateInternal(inflater, R.layout.landscapelivevideocontrol, null, false, component);
  }

  public static LandscapelivevideocontrolBinding bind(@NonNull View view) {
    // Wraps a root view that was already inflated elsewhere instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LandscapelivevideocontrolBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root inflated from landscapelivevideocontrol; passing a root
    // from another layout does not produce this binding type.
    return (LandscapelivevideocontrolBinding)bind(component, view, R.layout.landscapelivevideocontrol);
  }
}
