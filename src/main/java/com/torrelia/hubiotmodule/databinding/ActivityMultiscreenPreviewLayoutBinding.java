/*
 * Declares the typed view references and the one bindable Context for the multiscreen preview
 * layout, along with static factories that either inflate that layout or bind an existing view of
 * it. Subclasses fill the final fields through the constructor and implement setContext, and
 * callers read views straight from the public fields.
 */
package com.torrelia.hubiotmodule.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.torrelia.framwork.view.MultiLightTimeView;
import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.view.ChannelSelectIndicator;

public abstract class ActivityMultiscreenPreviewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backImageView;

  @NonNull
  public final ChannelSelectIndicator channelIndicator;

  @NonNull
  public final AppCompatTextView deviceNameText;

  @NonNull
  public final AppCompatImageView gestureNavigationView;

  @NonNull
  public final AppCompatImageButton intercomButton;

  /**
   * This is the binding object of an included layout rather than a view; its views and its
   * setContext are reached through it.
   */
  @NonNull
  public final MultiscreenLandVideoControlBinding landVideoControl;

  @NonNull
  public final AppCompatImageView landscapeScreenButton;

  @NonNull
  public final AppCompatImageButton lightOnButton;

  @NonNull
  public final MultiLightTimeView lightTimeView;

  /**
   * Also the binding of an included layout, reached the same way as landVideoControl.
   */
  @NonNull
  public final MultiScreenRecordOrCapturePromptLayoutBinding recordOrCapturePrompt;

  @NonNull
  public final AppCompatImageButton recordingButton;

  @NonNull
  public final AppCompatImageButton screenshotsButton;

  @NonNull
  public final ProgressBar soundProgress;

  @NonNull
  public final AppCompatImageButton speakerButton;

  @NonNull
  public final AppCompatTextView subDeviceNameText;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  protected Context mContext;

  protected ActivityMultiscreenPreviewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView backImageView, ChannelSelectIndicator channelIndicator,
      AppCompatTextView deviceNameText, AppCompatImageView gestureNavigationView,
      AppCompatImageButton intercomButton, MultiscreenLandVideoControlBinding landVideoControl,
      AppCompatImageView landscapeScreenButton, AppCompatImageButton lightOnButton,
      MultiLightTimeView lightTimeView,
      MultiScreenRecordOrCapturePromptLayoutBinding recordOrCapturePrompt,
      AppCompatImageButton recordingButton, AppCompatImageButton screenshotsButton,
      ProgressBar soundProgress, AppCompatImageButton speakerButton,
      AppCompatTextView subDeviceNameText, RelativeLayout titleLayout, ViewPager2 viewPager) {
    // _localFieldCount tells the base class how many observed local fields to track for
    // onFieldChange.
    super(_bindingComponent, _root, _localFieldCount);
    this.backImageView = backImageView;
    this.channelIndicator = channelIndicator;
    this.deviceNameText = deviceNameText;
    this.gestureNavigationView = gestureNavigationView;
    this.intercomButton = intercomButton;
    this.landVideoControl = landVideoControl;
    this.landscapeScreenButton = landscapeScreenButton;
    this.lightOnButton = lightOnButton;
    this.lightTimeView = lightTimeView;
    this.recordOrCapturePrompt = recordOrCapturePrompt;
    this.recordingButton = recordingButton;
    this.screenshotsButton = screenshotsButton;
    this.soundProgress = soundProgress;
    this.speakerButton = speakerButton;
    this.subDeviceNameText = subDeviceNameText;
    this.titleLayout = titleLayout;
    this.viewPager = viewPager;
  }

  /**
   * Abstract so the concrete binding can also flag the change and schedule a rebind.
   */
  public abstract void setContext(@Nullable Context context);

  @Nullable
  public Context getContext() {
    return mContext;
  }

  @NonNull
  public static ActivityMultiscreenPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot true the inflated root is added to
    // root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMultiscreenPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_multiscreen_preview_layout and returns its binding, typed by the
    // type argument.
    return ViewDataBinding.<ActivityMultiscreenPreviewLayoutBinding>inflateInternal(inflater, R.layout.activity_multiscreen_preview_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMultiscreenPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view gets no parent layout parameters and stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMultiscreenPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMultiscreenPreviewLayoutBinding>inflateInternal(inflater, R.layout.activity_multiscreen_preview_layout, null, false, component);
  }

  /**
   * For a view already inflated from this layout; delegates with the default component.
   */
  public static ActivityMultiscreenPreviewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMultiscreenPreviewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds with this layout's id and casts the result to this type.
    return (ActivityMultiscreenPreviewLayoutBinding)bind(component, view, R.layout.activity_multiscreen_preview_layout);
  }
}
