/*
 * Declares the typed view handle for the event type setting screen. Its rows, titles, icons,
 * labels, value texts and three switches are each held in a final field, and the screen's activity
 * is the single bindable variable, set through an abstract setter. The static inflate methods
 * build the view tree from the layout resource and return this binding, while bindView wraps a
 * tree that is already inflated. The overloads without a component fetch DataBindingUtil's default
 * component and pass it to the deprecated ones that take it, so every path ends in inflateInternal
 * or bind with the same layout.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.camera_device.setting.eventAlert.EventTypeSettingActivity;

/**
 * Abstract, so a subclass supplies setActivity; callers work only with the fields, getActivity and
 * the static factories.
 */
public abstract class ActivityEventTypeSettingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backIconIv;

  @NonNull
  public final RelativeLayout row1;

  @NonNull
  public final AppCompatTextView title1Tv;

  @NonNull
  public final RelativeLayout row2;

  @NonNull
  public final AppCompatImageView arrow2Iv;

  @NonNull
  public final RelativeLayout row3;

  @NonNull
  public final RelativeLayout row4;

  /**
   * switch1, switch2 and switch3 are SwitchCompat toggles. Their checked state lives in the views,
   * not in this binding, so code that reads a setting must query the switch itself.
   */
  @NonNull
  public final SwitchCompat switch1;

  @NonNull
  public final AppCompatTextView title2Tv;

  /**
   * A ConstraintLayout Group: changing its visibility changes the visibility of every view it
   * references. A visibility set on one of those views alone can therefore be overridden by the
   * group.
   */
  @NonNull
  public final Group group1;

  @NonNull
  public final AppCompatImageView icon3Iv;

  @NonNull
  public final RelativeLayout row5;

  @NonNull
  public final AppCompatTextView label5Tv;

  /**
   * value5Tv, value13Tv and value14Tv are the only separate value texts; the other rows carry a
   * title or label alone.
   */
  @NonNull
  public final AppCompatTextView value5Tv;

  @NonNull
  public final RelativeLayout row6;

  @NonNull
  public final SwitchCompat switch2;

  @NonNull
  public final AppCompatTextView title3Tv;

  @NonNull
  public final AppCompatImageView icon4Iv;

  @NonNull
  public final AppCompatTextView label4Tv;

  @NonNull
  public final RelativeLayout row7;

  @NonNull
  public final AppCompatTextView label7Tv;

  @NonNull
  public final SwitchCompat switch3;

  @NonNull
  public final AppCompatImageView icon7Iv;

  @NonNull
  public final RelativeLayout row8;

  @NonNull
  public final AppCompatImageView icon8Iv;

  @NonNull
  public final RelativeLayout row9;

  @NonNull
  public final AppCompatTextView label9Tv;

  @NonNull
  public final AppCompatImageView icon9Iv;

  @NonNull
  public final AppCompatImageView icon10Iv;

  @NonNull
  public final RelativeLayout row10;

  @NonNull
  public final AppCompatTextView label10Tv;

  @NonNull
  public final AppCompatImageView icon11Iv;

  @NonNull
  public final RelativeLayout row11;

  @NonNull
  public final AppCompatTextView label11Tv;

  @NonNull
  public final RelativeLayout row12;

  @NonNull
  public final AppCompatImageView icon12Iv;

  @NonNull
  public final RelativeLayout row13;

  @NonNull
  public final AppCompatTextView label13Tv;

  @NonNull
  public final AppCompatTextView value13Tv;

  @NonNull
  public final AppCompatImageView icon14Iv;

  @NonNull
  public final RelativeLayout row14;

  @NonNull
  public final AppCompatTextView label14Tv;

  @NonNull
  public final AppCompatTextView value14Tv;

  @NonNull
  public final AppCompatTextView hintTv;

  /**
   * Holds the activity passed to setActivity; it is null until then, and getActivity returns it as
   * is. The bindable variable is the activity itself rather than a separate model.
   */
  @Bindable
  protected EventTypeSettingActivity mActivity;

  /**
   * Adjacent parameters often share a type (RelativeLayout, AppCompatImageView,
   * AppCompatTextView). A subclass that passes them in the wrong order still compiles but attaches
   * views to the wrong fields.
   */
  protected ActivityEventTypeSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView backIconIv, RelativeLayout row1,
      AppCompatTextView title1Tv, RelativeLayout row2, AppCompatImageView arrow2Iv,
      RelativeLayout row3, RelativeLayout row4, SwitchCompat switch1, AppCompatTextView title2Tv,
      Group group1, AppCompatImageView icon3Iv, RelativeLayout row5, AppCompatTextView label5Tv,
      AppCompatTextView value5Tv, RelativeLayout row6, SwitchCompat switch2,
      AppCompatTextView title3Tv, AppCompatImageView icon4Iv, AppCompatTextView label4Tv,
      RelativeLayout row7, AppCompatTextView label7Tv, SwitchCompat switch3,
      AppCompatImageView icon7Iv, RelativeLayout row8, AppCompatImageView icon8Iv,
      RelativeLayout row9, AppCompatTextView label9Tv, AppCompatImageView icon9Iv,
      AppCompatImageView icon10Iv, RelativeLayout row10, AppCompatTextView label10Tv,
      AppCompatImageView icon11Iv, RelativeLayout row11, AppCompatTextView label11Tv,
      RelativeLayout row12, AppCompatImageView icon12Iv, RelativeLayout row13,
      AppCompatTextView label13Tv, AppCompatTextView value13Tv, AppCompatImageView icon14Iv,
      RelativeLayout row14, AppCompatTextView label14Tv, AppCompatTextView value14Tv,
      AppCompatTextView hintTv) {
    // The superclass is set up first. The assignments that follow only copy references and do no
    // view lookup.
    super(_bindingComponent, _root, _localFieldCount);
    this.backIconIv = backIconIv;
    this.row1 = row1;
    this.title1Tv = title1Tv;
    this.row2 = row2;
    this.arrow2Iv = arrow2Iv;
    this.row3 = row3;
    this.row4 = row4;
    this.switch1 = switch1;
    this.title2Tv = title2Tv;
    this.group1 = group1;
    this.icon3Iv = icon3Iv;
    this.row5 = row5;
    this.label5Tv = label5Tv;
    this.value5Tv = value5Tv;
    this.row6 = row6;
    this.switch2 = switch2;
    this.title3Tv = title3Tv;
    this.icon4Iv = icon4Iv;
    this.label4Tv = label4Tv;
    this.row7 = row7;
    this.label7Tv = label7Tv;
    this.switch3 = switch3;
    this.icon7Iv = icon7Iv;
    this.row8 = row8;
    this.icon8Iv = icon8Iv;
    this.row9 = row9;
    this.label9Tv = label9Tv;
    this.icon9Iv = icon9Iv;
    this.icon10Iv = icon10Iv;
    this.row10 = row10;
    this.label10Tv = label10Tv;
    this.icon11Iv = icon11Iv;
    this.row11 = row11;
    this.label11Tv = label11Tv;
    this.row12 = row12;
    this.icon12Iv = icon12Iv;
    this.row13 = row13;
    this.label13Tv = label13Tv;
    this.value13Tv = value13Tv;
    this.icon14Iv = icon14Iv;
    this.row14 = row14;
    this.label14Tv = label14Tv;
    this.value14Tv = value14Tv;
    this.hintTv = hintTv;
  }

  /**
   * The subclass implements this; a null argument is allowed and leaves the variable empty.
   */
  public abstract void setActivity(@Nullable EventTypeSettingActivity activity);

  @Nullable
  public EventTypeSettingActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityEventTypeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container until the caller
    // adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEventTypeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated views are added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEventTypeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEventTypeSettingBinding>inflateInternal(inflater, R.layout.activity_event_type_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityEventTypeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityEventTypeSettingBinding>inflateInternal(inflater, R.layout.activity_event_type_setting, null, false, component);
  }

  public static ActivityEventTypeSettingBinding bindView(@NonNull View view) {
    // For a view tree already inflated from this layout, this wraps it instead of inflating a
    // second copy.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEventTypeSettingBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells bind which binding to create, and the result is cast to this type.
    return (ActivityEventTypeSettingBinding) bind(component, view, R.layout.activity_event_type_setting);
  }
}
