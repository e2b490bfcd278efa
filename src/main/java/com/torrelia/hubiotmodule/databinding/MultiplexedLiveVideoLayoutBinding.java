/*
 * Holds typed references to the sixteen id-tagged views of the multiplexed live video layout.
 * These range from mediaRenderView and lastImage to the quality, loading, failure, offline,
 * recording-timer, added and pause/play views. There are no bindable variables, so callers drive
 * every view directly through these public fields. Instances come from the static inflate and bind
 * factories. Overloads without a component argument look up DataBindingUtil's default component
 * and forward to the component-taking overload, which builds the concrete subclass through
 * ViewDataBinding with R.layout.multiplexed_live_video_layout. The constructor only stores views
 * the subclass has already resolved.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.torrelia.hubiotmodule.R;

public abstract class MultiplexedLiveVideoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat addedLayout;

  /**
   * Resolved from id current_quality_tv, slot 4.
   */
  @NonNull
  public final TextView currentQualityText;

  @NonNull
  public final LinearLayoutCompat deviceCloseLayout;

  /**
   * Resolved from id device_offline_layout, slot 9, and typed as a text view.
   */
  @NonNull
  public final AppCompatTextView deviceOfflineText;

  @NonNull
  public final SwitchCompat deviceSwitch;

  @NonNull
  public final ImageView lastImage;

  /**
   * Resolved from id load_video_fail, slot 6.
   */
  @NonNull
  public final LinearLayoutCompat loadVideoFailLayout;

  @NonNull
  public final ProgressBar loadingProgressbar;

  /**
   * Cast from slot 1 (id media_render_view), so the view in the layout must be of this render view
   * class, or construction fails with ClassCastException.
   */
  @NonNull
  public final ZJMediaRenderView mediaRenderView;

  @NonNull
  public final AppCompatTextView notVideo;

  /**
   * A CheckBox, so callers can read and set its checked state.
   */
  @NonNull
  public final CheckBox pauseAndPlayIcon;

  @NonNull
  public final LinearLayoutCompat pausePlayLayout;

  @NonNull
  public final LinearLayoutCompat qualityBtnLl;

  @NonNull
  public final ImageView recordingRedIv;

  @NonNull
  public final TextView recordingTimeTv;

  @NonNull
  public final LinearLayoutCompat videoTimerLayout;

  /**
   * _localFieldCount is forwarded unchanged; the subclass passes 0 because it observes nothing.
   */
  protected MultiplexedLiveVideoLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat addedLayout, TextView currentQualityText,
      LinearLayoutCompat deviceCloseLayout, AppCompatTextView deviceOfflineText,
      SwitchCompat deviceSwitch, ImageView lastImage, LinearLayoutCompat loadVideoFailLayout,
      ProgressBar loadingProgressbar, ZJMediaRenderView mediaRenderView, AppCompatTextView notVideo,
      CheckBox pauseAndPlayIcon, LinearLayoutCompat pausePlayLayout,
      LinearLayoutCompat qualityBtnLl, ImageView recordingRedIv, TextView recordingTimeTv,
      LinearLayoutCompat videoTimerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addedLayout = addedLayout;
    this.currentQualityText = currentQualityText;
    this.deviceCloseLayout = deviceCloseLayout;
    this.deviceOfflineText = deviceOfflineText;
    this.deviceSwitch = deviceSwitch;
    this.lastImage = lastImage;
    this.loadVideoFailLayout = loadVideoFailLayout;
    this.loadingProgressbar = loadingProgressbar;
    this.mediaRenderView = mediaRenderView;
    this.notVideo = notVideo;
    this.pauseAndPlayIcon = pauseAndPlayIcon;
    this.pausePlayLayout = pausePlayLayout;
    this.qualityBtnLl = qualityBtnLl;
    this.recordingRedIv = recordingRedIv;
    this.recordingTimeTv = recordingTimeTv;
    this.videoTimerLayout = videoTimerLayout;
  }

  @NonNull
  public static MultiplexedLiveVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MultiplexedLiveVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MultiplexedLiveVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<MultiplexedLiveVideoLayoutBinding>inflateInternal(inflater, R.layout.multiplexed_live_video_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MultiplexedLiveVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<MultiplexedLiveVideoLayoutBinding>inflateInternal(inflater, R.layout.multiplexed_live_video_layout, null, false, component);
  }

  public static MultiplexedLiveVideoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MultiplexedLiveVideoLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The component comes first to match ViewDataBinding.bind's parameter order, and the result is
    // narrowed to this type.
    return (MultiplexedLiveVideoLayoutBinding)bind(component, view, R.layout.multiplexed_live_video_layout);
  }
}
