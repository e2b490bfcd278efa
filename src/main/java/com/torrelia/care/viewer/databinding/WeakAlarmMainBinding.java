/*
 * Abstract binding for the weak_alarm_main layout: it holds the five views the layout exposes and
 * a bindable GroupLiveVideoActivity1 variable whose setter a subclass supplies. Every static
 * factory ends in ViewDataBinding.inflateInternal or bind with R.layout.weak_alarm_main, and the
 * overloads without a component fill it in with DataBindingUtil.getDefaultComponent().
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.GroupLiveVideoActivity1;

public abstract class WeakAlarmMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageInfoTv;

  @NonNull
  public final ImageView messageTypeIv;

  @NonNull
  public final TextView messageTypeTv;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageButton weakCloseBtn;

  @Bindable
  protected GroupLiveVideoActivity1 mActivity;

  /**
   * Subclasses pass in views already located in the layout; _localFieldCount is how many
   * observable fields the subclass tracks.
   */
  protected WeakAlarmMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageInfoTv, ImageView messageTypeIv, TextView messageTypeTv,
      ConstraintLayout rootLayout, ImageButton weakCloseBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageInfoTv = messageInfoTv;
    this.messageTypeIv = messageTypeIv;
    this.messageTypeTv = messageTypeTv;
    this.rootLayout = rootLayout;
    this.weakCloseBtn = weakCloseBtn;
  }

  public abstract void setActivity(@Nullable GroupLiveVideoActivity1 activity);

  @Nullable
  public GroupLiveVideoActivity1 getActivity() {
    return mActivity;
  }

  @NonNull
  public static WeakAlarmMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and does not attach, so
    // the caller has to add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WeakAlarmMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeakAlarmMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent also supplies layout params for the inflated root, and with attachToParent true the
    // root is added to it.
    return ViewDataBinding.<WeakAlarmMainBinding>inflateInternal(inflater, R.layout.weak_alarm_main, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static WeakAlarmMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WeakAlarmMainBinding>inflateInternal(inflater, R.layout.weak_alarm_main, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static WeakAlarmMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeakAlarmMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view is expected to come from weak_alarm_main.
    return (WeakAlarmMainBinding)bind(component, view, R.layout.weak_alarm_main);
  }
}
