/*
 * Gives typed access to the five views of the doorbell alarm video play status layout: two
 * LinearLayout containers, a status text and an icon and text pair. No bindable variable is
 * declared, so the class has only the view fields, a constructor that stores views found by a
 * concrete subclass, and static factories. Every inflate overload ends in inflateInternal with
 * R.layout.doorbell_alarm_video_play_status_layout, using DataBindingUtil's default component when
 * none is given, and bind wraps a view that has already been inflated.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.R;

/**
 * With no bindable variable, callers only reach the views through the final fields below.
 */
public abstract class DoorbellAlarmVideoPlayStatusLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout videoLoadingLayout;

  @NonNull
  public final LinearLayout videoLoadingLinkFaild;

  @NonNull
  public final ImageView videoLoadingLinkFaildIv;

  @NonNull
  public final TextView videoLoadingLinkFaildTv;

  @NonNull
  public final TextView videoPlayStatusTv;

  /**
   * View arguments are positional; videoLoadingLinkFaildTv and videoPlayStatusTv are both
   * TextView, so swapping them still compiles but mixes up the fields.
   */
  protected DoorbellAlarmVideoPlayStatusLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout videoLoadingLayout, LinearLayout videoLoadingLinkFaild,
      ImageView videoLoadingLinkFaildIv, TextView videoLoadingLinkFaildTv,
      TextView videoPlayStatusTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoLoadingLayout = videoLoadingLayout;
    this.videoLoadingLinkFaild = videoLoadingLinkFaild;
    this.videoLoadingLinkFaildIv = videoLoadingLinkFaildIv;
    this.videoLoadingLinkFaildTv = videoLoadingLinkFaildTv;
    this.videoPlayStatusTv = videoPlayStatusTv;
  }

  @NonNull
  public static DoorbellAlarmVideoPlayStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Lets the parent provide layout parameters while the caller chooses whether to attach the
    // view now.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static DoorbellAlarmVideoPlayStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflation path for this binding goes through this call with the fixed layout resource.
    return ViewDataBinding.<DoorbellAlarmVideoPlayStatusLayoutBinding>inflateInternal(inflater, R.layout.doorbell_alarm_video_play_status_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DoorbellAlarmVideoPlayStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static DoorbellAlarmVideoPlayStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false give a parentless view whose layout parameters come from no parent.
    return ViewDataBinding.<DoorbellAlarmVideoPlayStatusLayoutBinding>inflateInternal(inflater, R.layout.doorbell_alarm_video_play_status_layout, null, false, component);
  }

  /**
   * The view must come from doorbell_alarm_video_play_status_layout; the default component is
   * fetched as in inflate.
   */
  public static DoorbellAlarmVideoPlayStatusLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static DoorbellAlarmVideoPlayStatusLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the result is cast to this type.
    return (DoorbellAlarmVideoPlayStatusLayoutBinding)bind(component, view, R.layout.doorbell_alarm_video_play_status_layout);
  }
}
