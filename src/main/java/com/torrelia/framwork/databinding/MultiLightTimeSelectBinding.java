/*
 * Binds the multi_light_time_select layout to typed fields, so callers can reach its buttons, text
 * views, wheel pickers and weekday check boxes without calling findViewById themselves. Both
 * inflate overloads build the view tree and hand its root to bind. bind looks up every child id in
 * a fixed order and either returns a fully populated instance or throws. Once built, the instance
 * holds only final references and no other state, so it can be kept for as long as the view tree
 * it wraps.
 */
package com.torrelia.framwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.R;
import com.torrelia.framwork.view.MyWheelView;
import com.torrelia.framwork.view.WheelView;

/**
 * Every field is final and assigned once in the constructor. bind calls that constructor only
 * after all lookups succeed, so no reference is null when the instance comes from inflate or bind.
 */
public final class MultiLightTimeSelectBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to ConstraintLayout after all
   * child lookups pass, so a root of any other type fails there with ClassCastException and no
   * instance is created.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton cancelBtn;

  @NonNull
  public final AppCompatTextView durationTime;

  @NonNull
  public final LinearLayoutCompat durationTimeLayout;

  @NonNull
  public final AppCompatTextView durationTimeTips;

  @NonNull
  public final AppCompatTextView durationUnitTv;

  /**
   * One of seven separate weekday CheckBox fields, monday through sunday. Nothing in this class
   * links their checked states, so any rule that spans several days is left to the caller.
   */
  @NonNull
  public final CheckBox friday;

  /**
   * hour and month are declared as WheelView, while hourSelectView is declared as MyWheelView.
   * Callers see only the declared type and must cast to use anything else.
   */
  @NonNull
  public final WheelView hour;

  @NonNull
  public final LinearLayoutCompat hourAndMonth;

  @NonNull
  public final LinearLayoutCompat hourSelectLayout;

  @NonNull
  public final MyWheelView hourSelectView;

  /**
   * line, line1, line2 and weeksLayout are held only as plain View, so only View methods such as
   * setVisibility are reachable without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final CheckBox monday;

  @NonNull
  public final WheelView month;

  @NonNull
  public final AppCompatButton okBtn;

  @NonNull
  public final CheckBox saturday;

  @NonNull
  public final AppCompatTextView startTime;

  @NonNull
  public final AppCompatTextView startTimeTips;

  @NonNull
  public final CheckBox sunday;

  @NonNull
  public final CheckBox thursday;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final CheckBox tuesday;

  @NonNull
  public final CheckBox wednesday;

  @NonNull
  public final View weeksLayout;

  @NonNull
  public final TextView weeksPromptText;

  public MultiLightTimeSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton cancelBtn, @NonNull AppCompatTextView durationTime,
      @NonNull LinearLayoutCompat durationTimeLayout, @NonNull AppCompatTextView durationTimeTips,
      @NonNull AppCompatTextView durationUnitTv, @NonNull CheckBox friday, @NonNull WheelView hour,
      @NonNull LinearLayoutCompat hourAndMonth, @NonNull LinearLayoutCompat hourSelectLayout,
      @NonNull MyWheelView hourSelectView, @NonNull View line, @NonNull View line1,
      @NonNull View line2, @NonNull CheckBox monday, @NonNull WheelView month,
      @NonNull AppCompatButton okBtn, @NonNull CheckBox saturday,
      @NonNull AppCompatTextView startTime, @NonNull AppCompatTextView startTimeTips,
      @NonNull CheckBox sunday, @NonNull CheckBox thursday, @NonNull AppCompatTextView title,
      @NonNull CheckBox tuesday, @NonNull CheckBox wednesday, @NonNull View weeksLayout,
      @NonNull TextView weeksPromptText) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.durationTime = durationTime;
    this.durationTimeLayout = durationTimeLayout;
    this.durationTimeTips = durationTimeTips;
    this.durationUnitTv = durationUnitTv;
    this.friday = friday;
    this.hour = hour;
    this.hourAndMonth = hourAndMonth;
    this.hourSelectLayout = hourSelectLayout;
    this.hourSelectView = hourSelectView;
    this.line = line;
    this.line1 = line1;
    this.line2 = line2;
    this.monday = monday;
    this.month = month;
    this.okBtn = okBtn;
    this.saturday = saturday;
    this.startTime = startTime;
    this.startTimeTips = startTimeTips;
    this.sunday = sunday;
    this.thursday = thursday;
    this.title = title;
    this.tuesday = tuesday;
    this.wednesday = wednesday;
    this.weeksLayout = weeksLayout;
    this.weeksPromptText = weeksPromptText;
  }

  /**
   * Returns the same root that was passed to the constructor. This is the view to place in a
   * window or parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static MultiLightTimeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets LayoutInflater build LayoutParams of the parent's type. attachToRoot is
   * always false so that inflate returns the layout's own root rather than parent, which is the
   * view bind expects. When attachToParent is true, the root is added by hand, so parent must then
   * be non-null.
   */
  @NonNull
  public static MultiLightTimeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.multi_light_time_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // findChildViewById searches only beneath root, so attaching root to a parent first does not
    // change which views are found.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the expected ids. The view itself must also be a
   * ConstraintLayout because of the cast on success.
   */
  @NonNull
  public static MultiLightTimeSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    // Each step sets id before searching, so when a lookup returns null and the block is left, id
    // still names the view that failed. Lookups run in a fixed order and stop at the first gap: if
    // both ok_btn and title are absent, only ok_btn is reported, because it is checked earlier.
    missingId: {
      id = R.id.cancel_btn;
      AppCompatButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.duration_time;
      AppCompatTextView durationTime = ViewBindings.findChildViewById(rootView, id);
      if (durationTime == null) {
        break missingId;
      }

      id = R.id.duration_time_layout;
      LinearLayoutCompat durationTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (durationTimeLayout == null) {
        break missingId;
      }

      id = R.id.duration_time_tips;
      AppCompatTextView durationTimeTips = ViewBindings.findChildViewById(rootView, id);
      if (durationTimeTips == null) {
        break missingId;
      }

      id = R.id.duration_unit_tv;
      AppCompatTextView durationUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (durationUnitTv == null) {
        break missingId;
      }

      id = R.id.friday;
      CheckBox friday = ViewBindings.findChildViewById(rootView, id);
      if (friday == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.hour_and_month;
      LinearLayoutCompat hourAndMonth = ViewBindings.findChildViewById(rootView, id);
      if (hourAndMonth == null) {
        break missingId;
      }

      id = R.id.hour_select_layout;
      LinearLayoutCompat hourSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (hourSelectLayout == null) {
        break missingId;
      }

      id = R.id.hour_select_view;
      MyWheelView hourSelectView = ViewBindings.findChildViewById(rootView, id);
      if (hourSelectView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.monday;
      CheckBox monday = ViewBindings.findChildViewById(rootView, id);
      if (monday == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      AppCompatButton okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.saturday;
      CheckBox saturday = ViewBindings.findChildViewById(rootView, id);
      if (saturday == null) {
        break missingId;
      }

      id = R.id.start_time;
      AppCompatTextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.start_time_tips;
      AppCompatTextView startTimeTips = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTips == null) {
        break missingId;
      }

      id = R.id.sunday;
      CheckBox sunday = ViewBindings.findChildViewById(rootView, id);
      if (sunday == null) {
        break missingId;
      }

      id = R.id.thursday;
      CheckBox thursday = ViewBindings.findChildViewById(rootView, id);
      if (thursday == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tuesday;
      CheckBox tuesday = ViewBindings.findChildViewById(rootView, id);
      if (tuesday == null) {
        break missingId;
      }

      id = R.id.wednesday;
      CheckBox wednesday = ViewBindings.findChildViewById(rootView, id);
      if (wednesday == null) {
        break missingId;
      }

      id = R.id.weeks_layout;
      View weeksLayout = ViewBindings.findChildViewById(rootView, id);
      if (weeksLayout == null) {
        break missingId;
      }

      id = R.id.weeks_prompt_text;
      TextView weeksPromptText = ViewBindings.findChildViewById(rootView, id);
      if (weeksPromptText == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups found a view of the declared type.
      return new MultiLightTimeSelectBinding((ConstraintLayout) rootView, cancelBtn, durationTime,
          durationTimeLayout, durationTimeTips, durationUnitTv, friday, hour, hourAndMonth,
          hourSelectLayout, hourSelectView, line, line1, line2, monday, month, okBtn, saturday,
          startTime, startTimeTips, sunday, thursday, title, tuesday, wednesday, weeksLayout,
          weeksPromptText);
    }
    // getResourceName gives the full package:type/entry form, so a missing duration_time appears
    // in the message as the package name followed by :id/duration_time.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
