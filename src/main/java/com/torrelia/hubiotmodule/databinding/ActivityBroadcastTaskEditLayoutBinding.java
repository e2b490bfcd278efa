/*
 * Gives typed access to the views of activity_broadcast_task_edit_layout, a form built from rows
 * for start time, end time, repeat, broadcast content and broadcast interval. Each row contributes
 * a RelativeLayout container, a text view and an arrow image, plus one view typed only as View.
 * inflateView and inflateViewWithParent inflate the layout and bindView wraps an existing root.
 * Their one-argument forms supply DataBindingUtil's default component to the deprecated overloads,
 * which do the inflating or binding. ActivityBroadcastTaskEditLayoutBindingImpl supplies every
 * field through the protected constructor, and the fields are final afterwards.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.R;

public abstract class ActivityBroadcastTaskEditLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView broadcastContentArrow;

  @NonNull
  public final RelativeLayout broadcastContentLayout;

  @NonNull
  public final AppCompatTextView broadcastContentValue;

  @NonNull
  public final AppCompatImageView broadcastIntervalArrow;

  @NonNull
  public final RelativeLayout broadcastIntervalLayout;

  /**
   * Unlike the other rows, this row's text view is named Type rather than Value.
   */
  @NonNull
  public final AppCompatTextView broadcastIntervalType;

  @NonNull
  public final AppCompatImageView endTimeArrow;

  @NonNull
  public final RelativeLayout endTimeLayout;

  @NonNull
  public final AppCompatTextView endTimeValue;

  @NonNull
  public final AppCompatImageView repeatArrow;

  @NonNull
  public final RelativeLayout repeatLayout;

  @NonNull
  public final AppCompatTextView repeatValue;

  /**
   * Declared as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View selectorTimerLayout;

  @NonNull
  public final AppCompatImageView startTimeArrow;

  @NonNull
  public final RelativeLayout startTimeLayout;

  @NonNull
  public final AppCompatTextView startTimeValue;

  /**
   * The parameter order is alphabetical by field, not the order the rows appear in the layout. The
   * subclass must pass the view matching each name, since a swap between two views of the same
   * class would compile and run unnoticed.
   */
  protected ActivityBroadcastTaskEditLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView broadcastContentArrow,
      RelativeLayout broadcastContentLayout, AppCompatTextView broadcastContentValue,
      AppCompatImageView broadcastIntervalArrow, RelativeLayout broadcastIntervalLayout,
      AppCompatTextView broadcastIntervalType, AppCompatImageView endTimeArrow,
      RelativeLayout endTimeLayout, AppCompatTextView endTimeValue,
      AppCompatImageView repeatArrow, RelativeLayout repeatLayout,
      AppCompatTextView repeatValue, View selectorTimerLayout, AppCompatImageView startTimeArrow,
      RelativeLayout startTimeLayout, AppCompatTextView startTimeValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.broadcastContentArrow = broadcastContentArrow;
    this.broadcastContentLayout = broadcastContentLayout;
    this.broadcastContentValue = broadcastContentValue;
    this.broadcastIntervalArrow = broadcastIntervalArrow;
    this.broadcastIntervalLayout = broadcastIntervalLayout;
    this.broadcastIntervalType = broadcastIntervalType;
    this.endTimeArrow = endTimeArrow;
    this.endTimeLayout = endTimeLayout;
    this.endTimeValue = endTimeValue;
    this.repeatArrow = repeatArrow;
    this.repeatLayout = repeatLayout;
    this.repeatValue = repeatValue;
    this.selectorTimerLayout = selectorTimerLayout;
    this.startTimeArrow = startTimeArrow;
    this.startTimeLayout = startTimeLayout;
    this.startTimeValue = startTimeValue;
  }

  @NonNull
  public static ActivityBroadcastTaskEditLayoutBinding inflateView(@NonNull LayoutInflater inflater) {
    // The default component is null unless one was installed, and binding then proceeds without
    // any component.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBroadcastTaskEditLayoutBinding inflateViewWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
    // When attachToParent is true the new tree joins root, yet the binding still refers to the
    // layout's own root, not to root.
    return inflateViewWithParent(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBroadcastTaskEditLayoutBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Without a parent, layout parameters on the XML root are not applied until the caller adds
    // the view somewhere.
    return (ActivityBroadcastTaskEditLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_broadcast_task_edit_layout, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityBroadcastTaskEditLayoutBinding inflateViewWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // Passing root with attachToParent false still lets the XML root's layout parameters be
    // measured against that parent.
    return (ActivityBroadcastTaskEditLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_broadcast_task_edit_layout, root, attachToParent, bindingComponent);
  }

  public static ActivityBroadcastTaskEditLayoutBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBroadcastTaskEditLayoutBinding bindView(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view has to be the root of this layout from an inflation, because the binding is matched
    // on the layout id and the tag set on the view.
    return (ActivityBroadcastTaskEditLayoutBinding)bind(bindingComponent, view, R.layout.activity_broadcast_task_edit_layout);
  }
}
