/*
 * Gives typed access to the group_live_video_main layout: its direct views, child bindings for the
 * one- to four-cell video grids and the various control and setting panels, and three bindable
 * variables, namely the activity, a VideoStateBean and a GroupVideoViewModel. Callers obtain an
 * instance from an inflate overload or from bind on an existing root, and each path goes through
 * ViewDataBinding with the group_live_video_main id and casts the result. The child binding fields
 * expose each sub-layout's own views and setters, for example fourVideoLayout's setStatus and
 * setUiHelp. This class's own variables change only through abstract setters that the concrete
 * binding implements.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.GroupLiveVideoActivity1;
import com.torrelia.framwork.view.MultiLightTimeView;
import com.torrelia.grouping.data.bean.VideoStateBean;
import com.torrelia.grouping.ui.GroupVideoViewModel;

public abstract class GroupLiveVideoMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayout controlRow;

  @NonNull
  public final FrameLayout overlayContainer;

  @NonNull
  public final SwitchCompat audioSwitch;

  @NonNull
  public final View shadeView;

  /**
   * Child binding for the four-cell grid; its VideoStatus and VideoUIHelp are reached through this
   * field's own setters.
   */
  @NonNull
  public final FourVideoLayoutBinding fourVideoLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final RelativeLayout alarmLayout;

  @NonNull
  public final InfraredSettingBinding infraredSetting;

  @NonNull
  public final View separatorView;

  @NonNull
  public final LandscapelivevideocontrolBinding landscapeControl;

  @NonNull
  public final LightSettingBinding lightSetting;

  @NonNull
  public final ImageButton snapshotButton;

  @NonNull
  public final LiveVideoBottomMediaCtrlPanelBinding mediaCtrlPanel;

  @NonNull
  public final GroupLiveVideoMiddleCtrlPanelBinding middleCtrlPanel;

  @NonNull
  public final MultiLightTimeView lightTimeView;

  /**
   * Like twoVideoLayout and threeVideoLayout, this field holds a separate child binding with its
   * own views, set up together with this one in the constructor.
   */
  @NonNull
  public final OneVideoLayoutBinding oneVideoLayout;

  @NonNull
  public final TextView recordLabel;

  @NonNull
  public final ImageButton recordButton;

  @NonNull
  public final ImageButton captureButton;

  @NonNull
  public final LiveVideoBottomPtzCtrlPanelBinding ptzCtrlPanel;

  @NonNull
  public final LinearLayout ptzRow;

  @NonNull
  public final RecordOrCapturePromptLiveLayoutBinding recordPrompt;

  @NonNull
  public final ImageView promptIcon;

  @NonNull
  public final RelativeLayout rightPanel;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final ThreeVideoLayoutBinding threeVideoLayout;

  @NonNull
  public final RelativeLayout bottomLayer;

  @NonNull
  public final TwoVideoLayoutBinding twoVideoLayout;

  @NonNull
  public final ConstraintLayout rootConstraint;

  @NonNull
  public final WeakAlarmMainBinding weakAlarmMain;

  /**
   * Holds a strong reference to the activity for as long as this binding lives; it stays null
   * until setActivity runs.
   */
  @Bindable
  protected GroupLiveVideoActivity1 mActivity;

  /**
   * Last value passed to setVideoState, returned unchanged by getVideoState.
   */
  @Bindable
  protected VideoStateBean mVideoState;

  /**
   * Last value passed to setViewModel, returned unchanged by getViewModel; it is null until the
   * setter has been called.
   */
  @Bindable
  protected GroupVideoViewModel mViewModel;

  /**
   * Receives every view and child binding already resolved from the layout; _localFieldCount tells
   * ViewDataBinding how many observable slots to reserve.
   */
  protected GroupLiveVideoMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, LinearLayout topBar, LinearLayout bottomBar, TextView titleText,
      FrameLayout videoContainer, TextView timeText, ImageButton backButton, View dividerView,
      LinearLayout controlRow, FrameLayout overlayContainer, SwitchCompat audioSwitch,
      View shadeView, FourVideoLayoutBinding fourVideoLayout, RelativeLayout headerLayout,
      TextView statusText, RelativeLayout alarmLayout, InfraredSettingBinding infraredSetting,
      View separatorView, LandscapelivevideocontrolBinding landscapeControl,
      LightSettingBinding lightSetting, ImageButton snapshotButton,
      LiveVideoBottomMediaCtrlPanelBinding mediaCtrlPanel,
      GroupLiveVideoMiddleCtrlPanelBinding middleCtrlPanel, MultiLightTimeView lightTimeView,
      OneVideoLayoutBinding oneVideoLayout, TextView recordLabel, ImageButton recordButton,
      ImageButton captureButton, LiveVideoBottomPtzCtrlPanelBinding ptzCtrlPanel,
      LinearLayout ptzRow, RecordOrCapturePromptLiveLayoutBinding recordPrompt,
      ImageView promptIcon, RelativeLayout rightPanel, TextView rightText,
      ThreeVideoLayoutBinding threeVideoLayout, RelativeLayout bottomLayer,
      TwoVideoLayoutBinding twoVideoLayout, ConstraintLayout rootConstraint,
      WeakAlarmMainBinding weakAlarmMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.topBar = topBar;
    this.bottomBar = bottomBar;
    this.titleText = titleText;
    this.videoContainer = videoContainer;
    this.timeText = timeText;
    this.backButton = backButton;
    this.dividerView = dividerView;
    this.controlRow = controlRow;
    this.overlayContainer = overlayContainer;
    this.audioSwitch = audioSwitch;
    this.shadeView = shadeView;
    this.fourVideoLayout = fourVideoLayout;
    this.headerLayout = headerLayout;
    this.statusText = statusText;
    this.alarmLayout = alarmLayout;
    this.infraredSetting = infraredSetting;
    this.separatorView = separatorView;
    this.landscapeControl = landscapeControl;
    this.lightSetting = lightSetting;
    this.snapshotButton = snapshotButton;
    this.mediaCtrlPanel = mediaCtrlPanel;
    this.middleCtrlPanel = middleCtrlPanel;
    this.lightTimeView = lightTimeView;
    this.oneVideoLayout = oneVideoLayout;
    this.recordLabel = recordLabel;
    this.recordButton = recordButton;
    this.captureButton = captureButton;
    this.ptzCtrlPanel = ptzCtrlPanel;
    this.ptzRow = ptzRow;
    this.recordPrompt = recordPrompt;
    this.promptIcon = promptIcon;
    this.rightPanel = rightPanel;
    this.rightText = rightText;
    this.threeVideoLayout = threeVideoLayout;
    this.bottomLayer = bottomLayer;
    this.twoVideoLayout = twoVideoLayout;
    this.rootConstraint = rootConstraint;
    this.weakAlarmMain = weakAlarmMain;
  }

  /**
   * Abstract so the concrete binding can record the change and schedule a rebind; null is
   * accepted.
   */
  public abstract void setActivity(@Nullable GroupLiveVideoActivity1 activity);

  @Nullable
  public GroupLiveVideoActivity1 getActivity() {
    return mActivity;
  }

  public abstract void setVideoState(@Nullable VideoStateBean videoState);

  @Nullable
  public VideoStateBean getVideoState() {
    return mVideoState;
  }

  public abstract void setViewModel(@Nullable GroupVideoViewModel viewModel);

  @Nullable
  public GroupVideoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GroupLiveVideoMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil, so this overload and the deprecated one
    // produce the same binding.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GroupLiveVideoMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the root comes back unattached and its layout_
    // attributes are not resolved against any parent.
    return (GroupLiveVideoMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.group_live_video_main, null, false, bindingComponent);
  }

  @NonNull
  public static GroupLiveVideoMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GroupLiveVideoMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // When attachToRoot is true the inflated root is added to root; when it is false, root only
    // supplies layout parameters.
    return (GroupLiveVideoMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.group_live_video_main, root, attachToRoot, bindingComponent);
  }

  public static GroupLiveVideoMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupLiveVideoMainBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // view must be the root of views inflated from group_live_video_main, because ViewDataBinding
    // binds against that layout id.
    return (GroupLiveVideoMainBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.group_live_video_main);
  }
}
