/*
 * Holds typed references to the views of the timing_record_main layout, whose root is a
 * LinearLayout, in two sets of fields suffixed 1 and 2, each made of a RelativeLayout, an
 * ImageView, a TextView and a SwitchCompat. Both inflate overloads end in bind, and bind can also
 * wrap a tree inflated elsewhere. bind resolves every view and builds the binding, or throws if a
 * view is missing, so no field is ever left null.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class TimingRecordMainBinding implements ViewBinding {
  /**
   * The same object bind received, cast to LinearLayout; getRoot returns it so the host can add it
   * or set it as content.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout recordTimerPeriod1;

  @NonNull
  public final RelativeLayout recordTimerPeriod2;

  @NonNull
  public final ImageView tabSettingCellArrowTrigger1;

  @NonNull
  public final ImageView tabSettingCellArrowTrigger2;

  @NonNull
  public final TextView time1Tv;

  @NonNull
  public final TextView time2Tv;

  @NonNull
  public final SwitchCompat timer1Switch;

  @NonNull
  public final SwitchCompat timer2Switch;

  /**
   * Only stores references and does no lookups, so a caller building a binding directly must
   * supply views that really sit under rootView, which bind ensures by finding them there.
   */
  public TimingRecordMainBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout recordTimerPeriod1, @NonNull RelativeLayout recordTimerPeriod2,
      @NonNull ImageView tabSettingCellArrowTrigger1,
      @NonNull ImageView tabSettingCellArrowTrigger2, @NonNull TextView time1Tv,
      @NonNull TextView time2Tv, @NonNull SwitchCompat timer1Switch,
      @NonNull SwitchCompat timer2Switch) {
    this.rootView = rootView;
    this.recordTimerPeriod1 = recordTimerPeriod1;
    this.recordTimerPeriod2 = recordTimerPeriod2;
    this.tabSettingCellArrowTrigger1 = tabSettingCellArrowTrigger1;
    this.tabSettingCellArrowTrigger2 = tabSettingCellArrowTrigger2;
    this.time1Tv = time1Tv;
    this.time2Tv = time2Tv;
    this.timer1Switch = timer1Switch;
    this.timer2Switch = timer2Switch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimingRecordMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the XML are not resolved against
    // any container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimingRecordMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it; attach is always
    // false because inflate with attach true would return the parent instead of the layout root
    // that bind needs.
    View root = inflater.inflate(R.layout.timing_record_main, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimingRecordMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so breaking out on a null result leaves id naming the
    // first missing view in the order below; reaching the return means all eight were found.
    missingId: {
      id = R.id.record_timer_period1;
      RelativeLayout recordTimerPeriod1 = ViewBindings.findChildViewById(rootView, id);
      if (recordTimerPeriod1 == null) {
        break missingId;
      }

      id = R.id.record_timer_period2;
      RelativeLayout recordTimerPeriod2 = ViewBindings.findChildViewById(rootView, id);
      if (recordTimerPeriod2 == null) {
        break missingId;
      }

      id = R.id.tab_setting_cell_arrow_trigger1;
      ImageView tabSettingCellArrowTrigger1 = ViewBindings.findChildViewById(rootView, id);
      if (tabSettingCellArrowTrigger1 == null) {
        break missingId;
      }

      id = R.id.tab_setting_cell_arrow_trigger2;
      ImageView tabSettingCellArrowTrigger2 = ViewBindings.findChildViewById(rootView, id);
      if (tabSettingCellArrowTrigger2 == null) {
        break missingId;
      }

      id = R.id.time_1_tv;
      TextView time1Tv = ViewBindings.findChildViewById(rootView, id);
      if (time1Tv == null) {
        break missingId;
      }

      id = R.id.time_2_tv;
      TextView time2Tv = ViewBindings.findChildViewById(rootView, id);
      if (time2Tv == null) {
        break missingId;
      }

      id = R.id.timer_1_switch;
      SwitchCompat timer1Switch = ViewBindings.findChildViewById(rootView, id);
      if (timer1Switch == null) {
        break missingId;
      }

      id = R.id.timer_2_switch;
      SwitchCompat timer2Switch = ViewBindings.findChildViewById(rootView, id);
      if (timer2Switch == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, for example when
      // bind is given the root of another layout.
      return new TimingRecordMainBinding((LinearLayout) rootView, recordTimerPeriod1,
          recordTimerPeriod2, tabSettingCellArrowTrigger1, tabSettingCellArrowTrigger2, time1Tv,
          time2Tv, timer1Switch, timer2Switch);
    }
    // getResourceName turns the numeric ID into a readable name in package:id/entry form, such as
    // one ending in id/time_1_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
