/*
 * Exposes the views of one_video_layout together with two bindable variables, a VideoUIHelp helper
 * and a VideoStatus. The views are loading, offline, error, control and overlay containers, plus a
 * video container, cover, play and control icons, two progress bars and two text views. Instances
 * come from the static inflate or bind methods, which delegate to ViewDataBinding and return a
 * concrete subclass. The constructor only stores the fourteen views. Variables must be changed
 * through the abstract setters so that a subclass can flag them and rebind. The getters return the
 * last value stored, or null.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;
import com.torrelia.grouping.status.VideoStatus;
import com.torrelia.grouping.uihelp.VideoUIHelp;

public abstract class OneVideoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ImageView offlineImage;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout videoContainer;

  @NonNull
  public final ImageView controlIcon;

  @NonNull
  public final ProgressBar bufferProgress;

  @NonNull
  public final RelativeLayout overlayLayout;

  @NonNull
  public final RelativeLayout offlineLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final LinearLayout controlContainer;

  @NonNull
  public final LinearLayout loadingContainer;

  @NonNull
  public final RelativeLayout errorLayout;

  @NonNull
  public final ProgressBar loadingProgress;

  /**
   * Protected so that the implementing setter can store it. It is null until setVideoUIHelper is
   * called.
   */
  @Bindable
  protected VideoUIHelp mVideoUIHelper;

  /**
   * Null until setVideoStatus is called. getVideoStatus returns it unchanged.
   */
  @Bindable
  protected VideoStatus mVideoStatus;

  /**
   * Takes fourteen views in this order: three LinearLayouts, four ImageViews, two TextViews, two
   * ProgressBars and three RelativeLayouts, mixed together. The caller must keep the order,
   * because swapping two views of the same type still compiles.
   */
  protected OneVideoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout loadingContainer, LinearLayout videoContainer, ImageView coverImage,
      TextView statusText, ProgressBar loadingProgress, ImageView offlineImage,
      RelativeLayout offlineLayout, LinearLayout controlContainer, ImageView controlIcon,
      RelativeLayout errorLayout, TextView errorText, ProgressBar bufferProgress,
      ImageView playIcon, RelativeLayout overlayLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingContainer = loadingContainer;
    this.videoContainer = videoContainer;
    this.coverImage = coverImage;
    this.statusText = statusText;
    this.loadingProgress = loadingProgress;
    this.offlineImage = offlineImage;
    this.offlineLayout = offlineLayout;
    this.controlContainer = controlContainer;
    this.controlIcon = controlIcon;
    this.errorLayout = errorLayout;
    this.errorText = errorText;
    this.bufferProgress = bufferProgress;
    this.playIcon = playIcon;
    this.overlayLayout = overlayLayout;
  }

  /**
   * An implementation decides how a new helper reaches the views. Assigning mVideoUIHelper
   * directly skips that step.
   */
  public abstract void setVideoUIHelper(@Nullable VideoUIHelp videoUIHelper);

  @Nullable
  public VideoUIHelp getVideoUIHelper() {
    return mVideoUIHelper;
  }

  /**
   * Same contract as setVideoUIHelper: store the status and schedule a rebind, rather than
   * assigning mVideoStatus directly.
   */
  public abstract void setVideoStatus(@Nullable VideoStatus videoStatus);

  @Nullable
  public VideoStatus getVideoStatus() {
    return mVideoStatus;
  }

  /**
   * With attachToParent false, the parent only supplies layout params. The component is
   * DataBindingUtil's current default.
   */
  @NonNull
  public static OneVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in the parentless variant below, both using
   * R.layout.one_video_layout.
   */
  @Deprecated
  @NonNull
  public static OneVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<OneVideoLayoutBinding>inflateInternal(inflater, R.layout.one_video_layout, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached.
   */
  @NonNull
  public static OneVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OneVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OneVideoLayoutBinding>inflateInternal(inflater, R.layout.one_video_layout, null, false, component);
  }

  /**
   * Wraps an already inflated one_video_layout hierarchy instead of creating a new one.
   */
  public static OneVideoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The explicit component is passed through, and the result is cast to this type.
   */
  @Deprecated
  public static OneVideoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (OneVideoLayoutBinding)bind(component, view, R.layout.one_video_layout);
  }
}
