/*
 * Holds final, typed references to the views of the activity_custom_time layout and provides the
 * ways to obtain them. Each inflate or bind overload without a component argument forwards to its
 * deprecated twin, passing DataBindingUtil's default component. Those twins hand the layout id to
 * ViewDataBinding, which creates the concrete subclass. All fields are assigned once in the
 * constructor.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Abstract: a subclass supplies the dirty-state and rebind methods, while this class only stores
 * the located views.
 */
public abstract class ActivityCustomTimeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addCustomIV;

  @NonNull
  public final TextView addCustomTimeBtn;

  @NonNull
  public final Group addCustomTimeGroup;

  @NonNull
  public final ImageView addCustomTimeIv;

  @NonNull
  public final View addCustomTimeRoot;

  @NonNull
  public final View addCustomView;

  @NonNull
  public final SwipeRecyclerView customTimeRv;

  @NonNull
  public final Group hasDataAddCustomTimeGroup;

  @NonNull
  public final View hasDataAddTimeBtn;

  @NonNull
  public final ImageView hasDataAddTimeIv;

  @NonNull
  public final TextView hasDataAddTimeTv;

  @NonNull
  public final TextView setTimePeriodTips;

  /**
   * _localFieldCount tells the base class how many observable fields to track. The views arrive
   * already located and are stored without checks.
   */
  public ActivityCustomTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addCustomIV, TextView addCustomTimeBtn, Group addCustomTimeGroup,
      ImageView addCustomTimeIv, View addCustomTimeRoot, View addCustomView,
      SwipeRecyclerView customTimeRv, Group hasDataAddCustomTimeGroup, View hasDataAddTimeBtn,
      ImageView hasDataAddTimeIv, TextView hasDataAddTimeTv, TextView setTimePeriodTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCustomIV = addCustomIV;
    this.addCustomTimeBtn = addCustomTimeBtn;
    this.addCustomTimeGroup = addCustomTimeGroup;
    this.addCustomTimeIv = addCustomTimeIv;
    this.addCustomTimeRoot = addCustomTimeRoot;
    this.addCustomView = addCustomView;
    this.customTimeRv = customTimeRv;
    this.hasDataAddCustomTimeGroup = hasDataAddCustomTimeGroup;
    this.hasDataAddTimeBtn = hasDataAddTimeBtn;
    this.hasDataAddTimeIv = hasDataAddTimeIv;
    this.hasDataAddTimeTv = hasDataAddTimeTv;
    this.setTimePeriodTips = setTimePeriodTips;
  }

  @NonNull
  public static ActivityCustomTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root; root may be null only when
    // it is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_custom_time and returns the binding created for that
    // layout id.
    return ViewDataBinding.<ActivityCustomTimeBinding>inflateInternal(inflater, R.layout.activity_custom_time, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustomTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<ActivityCustomTimeBinding>inflateInternal(inflater, R.layout.activity_custom_time, null, false, component);
  }

  public static ActivityCustomTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_custom_time hierarchy; the result is cast to this
    // type.
    return (ActivityCustomTimeBinding)bind(component, view, R.layout.activity_custom_time);
  }
}
