/*
 * Declares the typed view references for the notice-time layout: two time wheels with their text
 * views, plus the surrounding rows and icons. It also declares a bindable
 * SettingTimeSelectActivity variable. Concrete subclasses fill the final fields through the
 * constructor and implement setActivity, while the static inflate and bind methods create or
 * attach the binding for R.layout.activity_notice_time_layout.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;
import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.camera_device.setting.time_select.SettingTimeSelectActivity;

public abstract class ActivityNoticeTimeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat timeSetLayout;

  @NonNull
  public final AppCompatImageView timeSetIcon;

  @NonNull
  public final AppCompatTextView timeSetTitleText;

  @NonNull
  public final LinearLayoutCompat startTimeLayout;

  @NonNull
  public final LinearLayoutCompat endTimeLayout;

  @NonNull
  public final LinearLayoutCompat weekLayout;

  @NonNull
  public final LinearLayoutCompat repeatLayout;

  @NonNull
  public final AppCompatImageView repeatIcon;

  /**
   * The start and end times each have their own wheel and text view; nothing in this class links a
   * wheel to its text view.
   */
  @NonNull
  public final TimeWheelLayout startTimeWheel;

  @NonNull
  public final TimeWheelLayout endTimeWheel;

  @NonNull
  public final AppCompatTextView startTimeText;

  @NonNull
  public final AppCompatTextView endTimeText;

  @Bindable
  protected SettingTimeSelectActivity mActivity;

  protected ActivityNoticeTimeLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat timeSetLayout, AppCompatImageView timeSetIcon,
      AppCompatTextView timeSetTitleText, LinearLayoutCompat startTimeLayout,
      LinearLayoutCompat endTimeLayout, LinearLayoutCompat weekLayout,
      LinearLayoutCompat repeatLayout, AppCompatImageView repeatIcon, TimeWheelLayout startTimeWheel,
      TimeWheelLayout endTimeWheel, AppCompatTextView startTimeText,
      AppCompatTextView endTimeText) {
    // Each field is assigned exactly once here and, being final, cannot be replaced later.
    super(_bindingComponent, _root, _localFieldCount);
    this.timeSetLayout = timeSetLayout;
    this.timeSetIcon = timeSetIcon;
    this.timeSetTitleText = timeSetTitleText;
    this.startTimeLayout = startTimeLayout;
    this.endTimeLayout = endTimeLayout;
    this.weekLayout = weekLayout;
    this.repeatLayout = repeatLayout;
    this.repeatIcon = repeatIcon;
    this.startTimeWheel = startTimeWheel;
    this.endTimeWheel = endTimeWheel;
    this.startTimeText = startTimeText;
    this.endTimeText = endTimeText;
  }

  /**
   * Abstract so the concrete binding decides how a new activity is flagged and rebound.
   */
  public abstract void setActivity(@Nullable SettingTimeSelectActivity activity);

  @Nullable
  public SettingTimeSelectActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityNoticeTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot true the inflated view is added to
    // root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNoticeTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNoticeTimeLayoutBinding>inflateInternal(inflater, R.layout.activity_notice_time_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNoticeTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout parameters and stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNoticeTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNoticeTimeLayoutBinding>inflateInternal(inflater, R.layout.activity_notice_time_layout, null, false, component);
  }

  public static ActivityNoticeTimeLayoutBinding bind(@NonNull View view) {
    // Wraps an already-inflated view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNoticeTimeLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds with this layout's id and casts the result to this type.
    return (ActivityNoticeTimeLayoutBinding)bind(component, view, R.layout.activity_notice_time_layout);
  }
}
