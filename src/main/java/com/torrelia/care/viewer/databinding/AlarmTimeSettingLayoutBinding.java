/*
 * Wraps the alarm_time_setting_layout in typed fields: begin, end and date rows with text and
 * arrows, a cross-day label, and WheelView pickers for start and end hour and minute. inflate
 * builds the tree and passes the root to bind. bind looks up seventeen required children in a
 * fixed order and throws, naming the first one missing, so a returned instance has all of them.
 * The binding only exposes the views; ranges, current values and how the wheels relate to the text
 * rows are handled elsewhere.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;
import com.torrelia.framwork.view.WheelView;

public final class AlarmTimeSettingLayoutBinding implements ViewBinding {
  /**
   * Set from a cast of the root given to bind, so the layout's root must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView arrow1;

  @NonNull
  public final ImageView arrow2;

  @NonNull
  public final RelativeLayout beginTimeLayout;

  @NonNull
  public final TextView beginTimeText;

  @NonNull
  public final TextView crossDayText;

  @NonNull
  public final ImageView dateArrow1;

  @NonNull
  public final TextView dateLabel1;

  @NonNull
  public final RelativeLayout dateLayout;

  @NonNull
  public final TextView dateText;

  /**
   * Paired with endMin, as startHour is with startMin. Both pairs use the WheelView type from
   * com.torrelia.framwork.view.
   */
  @NonNull
  public final WheelView endHour;

  @NonNull
  public final LinearLayout endLayout;

  @NonNull
  public final WheelView endMin;

  @NonNull
  public final RelativeLayout endTimeLayout;

  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final WheelView startHour;

  @NonNull
  public final LinearLayout startLayout;

  @NonNull
  public final WheelView startMin;

  /**
   * Only assigns fields. Many arguments share a type (four WheelViews, six TextViews), so an
   * argument placed in the wrong position still compiles and binds the wrong view.
   */
  public AlarmTimeSettingLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow1,
      @NonNull ImageView arrow2, @NonNull RelativeLayout beginTimeLayout,
      @NonNull TextView beginTimeText, @NonNull TextView crossDayText,
      @NonNull ImageView dateArrow1, @NonNull TextView dateLabel1,
      @NonNull RelativeLayout dateLayout, @NonNull TextView dateText, @NonNull WheelView endHour,
      @NonNull LinearLayout endLayout, @NonNull WheelView endMin,
      @NonNull RelativeLayout endTimeLayout, @NonNull TextView endTimeText,
      @NonNull WheelView startHour, @NonNull LinearLayout startLayout,
      @NonNull WheelView startMin) {
    this.rootView = rootView;
    this.arrow1 = arrow1;
    this.arrow2 = arrow2;
    this.beginTimeLayout = beginTimeLayout;
    this.beginTimeText = beginTimeText;
    this.crossDayText = crossDayText;
    this.dateArrow1 = dateArrow1;
    this.dateLabel1 = dateLabel1;
    this.dateLayout = dateLayout;
    this.dateText = dateText;
    this.endHour = endHour;
    this.endLayout = endLayout;
    this.endMin = endMin;
    this.endTimeLayout = endTimeLayout;
    this.endTimeText = endTimeText;
    this.startHour = startHour;
    this.startLayout = startLayout;
    this.startMin = startMin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmTimeSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmTimeSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and may be null unless attachToParent is true.
    View root = inflater.inflate(R.layout.alarm_time_setting_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, since it is reached only when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmTimeSettingLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run from arrow1 through start_min, so start_min is checked last. If only start_min
      // is missing, sixteen lookups succeed before the break, and id still holds start_min.
      id = R.id.arrow1;
      ImageView arrow1 = ViewBindings.findChildViewById(rootView, id);
      if (arrow1 == null) {
        break missingId;
      }

      id = R.id.arrow2;
      ImageView arrow2 = ViewBindings.findChildViewById(rootView, id);
      if (arrow2 == null) {
        break missingId;
      }

      id = R.id.begin_time_layout;
      RelativeLayout beginTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (beginTimeLayout == null) {
        break missingId;
      }

      id = R.id.begin_time_text;
      TextView beginTimeText = ViewBindings.findChildViewById(rootView, id);
      if (beginTimeText == null) {
        break missingId;
      }

      id = R.id.cross_day_text;
      TextView crossDayText = ViewBindings.findChildViewById(rootView, id);
      if (crossDayText == null) {
        break missingId;
      }

      id = R.id.date_arrow_1;
      ImageView dateArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (dateArrow1 == null) {
        break missingId;
      }

      id = R.id.date_label_1;
      TextView dateLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel1 == null) {
        break missingId;
      }

      id = R.id.date_layout;
      RelativeLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.end_hour;
      // The result is assigned to WheelView, so a view of another class under end_hour raises
      // ClassCastException here instead of reaching the missing-view path.
      WheelView endHour = ViewBindings.findChildViewById(rootView, id);
      if (endHour == null) {
        break missingId;
      }

      id = R.id.end_layout;
      LinearLayout endLayout = ViewBindings.findChildViewById(rootView, id);
      if (endLayout == null) {
        break missingId;
      }

      id = R.id.end_min;
      WheelView endMin = ViewBindings.findChildViewById(rootView, id);
      if (endMin == null) {
        break missingId;
      }

      id = R.id.end_time_layout;
      RelativeLayout endTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (endTimeLayout == null) {
        break missingId;
      }

      id = R.id.end_time_text;
      TextView endTimeText = ViewBindings.findChildViewById(rootView, id);
      if (endTimeText == null) {
        break missingId;
      }

      id = R.id.start_hour;
      WheelView startHour = ViewBindings.findChildViewById(rootView, id);
      if (startHour == null) {
        break missingId;
      }

      id = R.id.start_layout;
      LinearLayout startLayout = ViewBindings.findChildViewById(rootView, id);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.start_min;
      WheelView startMin = ViewBindings.findChildViewById(rootView, id);
      if (startMin == null) {
        break missingId;
      }

      // Reached only when all seventeen children were found. The root is cast last, so a root of
      // the wrong type is detected only after every child lookup passes.
      return new AlarmTimeSettingLayoutBinding((LinearLayout) rootView, arrow1, arrow2,
          beginTimeLayout, beginTimeText, crossDayText, dateArrow1, dateLabel1, dateLayout, dateText,
          endHour, endLayout, endMin, endTimeLayout, endTimeText, startHour, startLayout, startMin);
    }
    // Converts the id left by the failed check into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
