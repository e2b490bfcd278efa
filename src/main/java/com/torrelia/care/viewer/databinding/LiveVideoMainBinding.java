/*
 * Holds typed references to the id-bearing views of the live video main layout, including child
 * bindings for its included layouts, so callers reach any part of the screen through one object.
 * It declares no bindable variables and no setters, and its constructor only stores the views it
 * is given. The static inflate and bind factories all pass the same layout resource to
 * ViewDataBinding, and the short overloads fill in DataBindingUtil's default component. The nested
 * panel bindings keep their own variables, so, for example, the bottom media panel's view model is
 * set on bottomMediaPanel rather than here.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.view.zoom.ChangeVideoZoomView;
import com.torrelia.framwork.view.MultiLightTimeView;

public abstract class LiveVideoMainBinding extends ViewDataBinding {
  /**
   * These plain view fields are final and set once by the constructor; any later change happens on
   * the views themselves, not by replacing the references.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ChangeVideoZoomView zoomView;

  @NonNull
  public final LinearLayout zoomLayout;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout controlLayout;

  /**
   * SwitchCompat keeps its own checked state, and this binding never sets it.
   */
  @NonNull
  public final SwitchCompat switchButton;

  @NonNull
  public final View leftDivider;

  @NonNull
  public final View rightDivider;

  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final LinearLayout settingLayout;

  @NonNull
  public final TextView settingText;

  @NonNull
  public final ImageView micIcon;

  @NonNull
  public final LinearLayout micLayout;

  @NonNull
  public final RelativeLayout videoLayout;

  @NonNull
  public final TextView videoText;

  @NonNull
  public final ImageView videoIcon;

  /**
   * A child binding for an included layout; its inner views are reached through its own fields,
   * not through this class.
   */
  @NonNull
  public final InfraredSettingBinding infraredSetting;

  @NonNull
  public final View infraredDivider;

  @NonNull
  public final ImageView infraredIcon;

  /**
   * Another child binding; any variables it declares must be set on it directly.
   */
  @NonNull
  public final LightSettingBinding lightSetting;

  @NonNull
  public final TextView lightText;

  @NonNull
  public final ImageView lightIcon;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final ImageButton fullScreenButton;

  /**
   * The same type as the media panel when inflated alone, so setDeviceUid and setViewModel must be
   * called on this field before its capture clicks reach a view model.
   */
  @NonNull
  public final LiveVideoBottomMediaCtrlPanelBinding bottomMediaPanel;

  /**
   * A child binding for the middle control panel; its views and any variables it declares belong
   * to it.
   */
  @NonNull
  public final LiveVideoMiddleCtrlPanelBinding middlePanel;

  @NonNull
  public final MultiLightTimeView lightTimeView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView dateIcon;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final LinearLayoutCompat actionLayout;

  @NonNull
  public final ImageButton recordButton;

  /**
   * Calling setPtzState on this field updates the direction icons in this screen's ptz panel;
   * until then, all four icons are hidden.
   */
  @NonNull
  public final LiveVideoBottomPtzCtrlPanelBinding bottomPtzPanel;

  @NonNull
  public final LinearLayout ptzLayout;

  /**
   * A child binding for the record or capture prompt layout, reached as a single object.
   */
  @NonNull
  public final RecordOrCapturePromptLiveLayoutBinding promptLayout;

  @NonNull
  public final ImageView promptIcon;

  @NonNull
  public final RelativeLayout promptContainer;

  @NonNull
  public final TextView promptText;

  @NonNull
  public final RelativeLayout alertLayout;

  @NonNull
  public final LinearLayout alertContent;

  @NonNull
  public final ProgressBar alertProgress;

  @NonNull
  public final RelativeLayout bottomBarLayout;

  @NonNull
  public final View alertDivider;

  @NonNull
  public final TextView alertText;

  @NonNull
  public final RelativeLayout weakAlarmLayout;

  @NonNull
  public final ImageView weakAlarmIcon;

  @NonNull
  public final RelativeLayout weakAlarmContainer;

  /**
   * A child binding; the weak alarm views above it are separate fields of this layout.
   */
  @NonNull
  public final WeakAlarmMainBinding weakAlarmPanel;

  /** The landscape control include; the subclass sets it from its slot. */
  public LandscapelivevideocontrolBinding includeLayout;

  /**
   * Every field except includeLayout arrives through this constructor, so includeLayout stays null
   * until it is assigned after construction and needs a null check before use.
   */
  protected LiveVideoMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView backIcon, LinearLayout topBar, LinearLayout bottomBar,
      View topDivider, TextView statusText, ChangeVideoZoomView zoomView,
      LinearLayout zoomLayout, FrameLayout videoContainer, TextView timeText,
      ImageButton backButton, View bottomDivider, TextView nameText, LinearLayout controlLayout,
      SwitchCompat switchButton, View leftDivider, View rightDivider, ImageView settingIcon,
      LinearLayout settingLayout, TextView settingText, ImageView micIcon, LinearLayout micLayout,
      RelativeLayout videoLayout, TextView videoText, ImageView videoIcon,
      InfraredSettingBinding infraredSetting, View infraredDivider, ImageView infraredIcon,
      LightSettingBinding lightSetting, TextView lightText, ImageView lightIcon,
      ProgressBar loadingBar, ImageButton fullScreenButton,
      LiveVideoBottomMediaCtrlPanelBinding bottomMediaPanel,
      LiveVideoMiddleCtrlPanelBinding middlePanel, MultiLightTimeView lightTimeView,
      TextView dateText, ImageView dateIcon, ImageButton closeButton,
      LinearLayoutCompat actionLayout, ImageButton recordButton,
      LiveVideoBottomPtzCtrlPanelBinding bottomPtzPanel, LinearLayout ptzLayout,
      RecordOrCapturePromptLiveLayoutBinding promptLayout, ImageView promptIcon,
      RelativeLayout promptContainer, TextView promptText, RelativeLayout alertLayout,
      LinearLayout alertContent, ProgressBar alertProgress, RelativeLayout bottomBarLayout,
      View alertDivider, TextView alertText, RelativeLayout weakAlarmLayout,
      ImageView weakAlarmIcon, RelativeLayout weakAlarmContainer,
      WeakAlarmMainBinding weakAlarmPanel) {
    // The local field count is forwarded so the superclass can size its observable tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.backIcon = backIcon;
    this.topBar = topBar;
    this.bottomBar = bottomBar;
    this.topDivider = topDivider;
    this.statusText = statusText;
    this.zoomView = zoomView;
    this.zoomLayout = zoomLayout;
    this.videoContainer = videoContainer;
    this.timeText = timeText;
    this.backButton = backButton;
    this.bottomDivider = bottomDivider;
    this.nameText = nameText;
    this.controlLayout = controlLayout;
    this.switchButton = switchButton;
    this.leftDivider = leftDivider;
    this.rightDivider = rightDivider;
    this.settingIcon = settingIcon;
    this.settingLayout = settingLayout;
    this.settingText = settingText;
    this.micIcon = micIcon;
    this.micLayout = micLayout;
    this.videoLayout = videoLayout;
    this.videoText = videoText;
    this.videoIcon = videoIcon;
    this.infraredSetting = infraredSetting;
    this.infraredDivider = infraredDivider;
    this.infraredIcon = infraredIcon;
    this.lightSetting = lightSetting;
    this.lightText = lightText;
    this.lightIcon = lightIcon;
    this.loadingBar = loadingBar;
    this.fullScreenButton = fullScreenButton;
    // Child bindings are stored as they are passed in; each one runs its own binding passes.
    this.bottomMediaPanel = bottomMediaPanel;
    this.middlePanel = middlePanel;
    this.lightTimeView = lightTimeView;
    this.dateText = dateText;
    this.dateIcon = dateIcon;
    this.closeButton = closeButton;
    this.actionLayout = actionLayout;
    this.recordButton = recordButton;
    this.bottomPtzPanel = bottomPtzPanel;
    this.ptzLayout = ptzLayout;
    this.promptLayout = promptLayout;
    this.promptIcon = promptIcon;
    this.promptContainer = promptContainer;
    this.promptText = promptText;
    this.alertLayout = alertLayout;
    this.alertContent = alertContent;
    this.alertProgress = alertProgress;
    this.bottomBarLayout = bottomBarLayout;
    this.alertDivider = alertDivider;
    this.alertText = alertText;
    this.weakAlarmLayout = weakAlarmLayout;
    this.weakAlarmIcon = weakAlarmIcon;
    this.weakAlarmContainer = weakAlarmContainer;
    this.weakAlarmPanel = weakAlarmPanel;
  }

  @NonNull
  public static LiveVideoMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveVideoMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The cast holds because inflateInternal creates the binding registered for the live video
    // main layout.
    return (LiveVideoMainBinding)ViewDataBinding.inflateInternal(inflater, com.torrelia.care.viewer.R.layout.live_video_main, null, false, bindingComponent);
  }

  @NonNull
  public static LiveVideoMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true, the tree is also
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveVideoMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // This overload is deprecated; the non-deprecated overload reaches it with the default
    // component.
    return (LiveVideoMainBinding)ViewDataBinding.inflateInternal(inflater, com.torrelia.care.viewer.R.layout.live_video_main, root, attachToRoot, bindingComponent);
  }

  public static LiveVideoMainBinding bind(@NonNull View view) {
    // Binds a view already inflated from the live video main layout instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveVideoMainBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Uses the same layout resource as inflate, so the view must come from that layout.
    return (LiveVideoMainBinding)ViewDataBinding.bind(bindingComponent, view, com.torrelia.care.viewer.R.layout.live_video_main);
  }
}
