/*
 * Binds the views of the time_slot_setting_activity layout into one object of final fields, so
 * callers reach them without their own lookups. Callers either call inflate, which inflates the
 * layout and passes the root to bind, or call bind directly on a root that is already inflated.
 * bind looks up thirty-nine child views by id in a fixed order and stops at the first absent one,
 * throwing with its resource name. Only when every lookup succeeds does it cast the root to
 * ConstraintLayout and call the constructor. The resulting object holds references and keeps no
 * other state.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;
import com.torrelia.framwork.view.WheelView;

public final class TimeSlotSettingActivityBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it was given to ConstraintLayout, and getRoot
   * returns this same reference.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final View centerView;

  @NonNull
  public final View contentLayout;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final ImageView durationArrowIcon;

  @NonNull
  public final View durationLayout;

  /**
   * A ConstraintLayout Group sets the visibility of every view it references at once, so showing
   * or hiding the duration selector goes through this field rather than through each child view.
   */
  @NonNull
  public final Group durationSelectGroup;

  @NonNull
  public final View durationTimeLayout;

  @NonNull
  public final TextView durationTimeText;

  /**
   * One of seven weekday check boxes, each bound from its own id (friday, monday, saturday,
   * sunday, thursday, tuesday, wednesday). Fields follow the alphabetical order of the ids, not
   * the order of the week.
   */
  @NonNull
  public final CheckBox fridayCheckBox;

  /**
   * Bound from id hour. The separate hourSelectWheel comes from hour_select_view, so the two
   * wheels are distinct views and must not be swapped.
   */
  @NonNull
  public final WheelView hourWheel;

  @NonNull
  public final FrameLayout hourLayout;

  @NonNull
  public final WheelView hourSelectWheel;

  @NonNull
  public final FrameLayout hourSelectLayout;

  /**
   * The field names differ from the ids here: hourLabel comes from hour_text and hourTextView from
   * hour_tv.
   */
  @NonNull
  public final TextView hourLabel;

  @NonNull
  public final TextView hourTextView;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final CheckBox mondayCheckBox;

  @NonNull
  public final WheelView monthWheel;

  @NonNull
  public final FrameLayout monthLayout;

  @NonNull
  public final TextView promptText;

  @NonNull
  public final CheckBox saturdayCheckBox;

  /**
   * Typed as plain View, unlike deleteButton, so only View methods such as click listeners are
   * available through it without a cast.
   */
  @NonNull
  public final View saveButton;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final View startSelectTimeLayout;

  @NonNull
  public final ImageView startTimeIcon;

  @NonNull
  public final View startTimeLayout;

  /**
   * Second Group, for the start time selector. Like durationSelectGroup, it changes the visibility
   * of all its referenced views together.
   */
  @NonNull
  public final Group startTimeSelectGroup;

  @NonNull
  public final CheckBox sundayCheckBox;

  @NonNull
  public final CheckBox thursdayCheckBox;

  /**
   * Bound from id time_slot_setting_ptompt. The field name and the id differ, so search the layout
   * for the id, not the field name.
   */
  @NonNull
  public final TextView timeSlotSettingPrompt;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final View titleView;

  @NonNull
  public final CheckBox tuesdayCheckBox;

  @NonNull
  public final CheckBox wednesdayCheckBox;

  @NonNull
  public final View weeksLayout;

  @NonNull
  public final TextView weeksPromptText;

  /**
   * Stores the given references as they are, with no checks. bind is the path that ensures each
   * view was found, so direct callers must supply views from the same inflated layout themselves.
   */
  public TimeSlotSettingActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowIcon, @NonNull ImageView backButton, @NonNull View centerView,
      @NonNull View contentLayout, @NonNull Button deleteButton,
      @NonNull ImageView durationArrowIcon, @NonNull View durationLayout,
      @NonNull Group durationSelectGroup, @NonNull View durationTimeLayout,
      @NonNull TextView durationTimeText, @NonNull CheckBox fridayCheckBox,
      @NonNull WheelView hourWheel, @NonNull FrameLayout hourLayout,
      @NonNull WheelView hourSelectWheel, @NonNull FrameLayout hourSelectLayout,
      @NonNull TextView hourLabel, @NonNull TextView hourTextView, @NonNull View line1,
      @NonNull View line2, @NonNull CheckBox mondayCheckBox, @NonNull WheelView monthWheel,
      @NonNull FrameLayout monthLayout, @NonNull TextView promptText,
      @NonNull CheckBox saturdayCheckBox, @NonNull View saveButton, @NonNull TextView saveText,
      @NonNull View startSelectTimeLayout, @NonNull ImageView startTimeIcon,
      @NonNull View startTimeLayout, @NonNull Group startTimeSelectGroup,
      @NonNull CheckBox sundayCheckBox, @NonNull CheckBox thursdayCheckBox,
      @NonNull TextView timeSlotSettingPrompt, @NonNull TextView titleContent,
      @NonNull View titleView, @NonNull CheckBox tuesdayCheckBox,
      @NonNull CheckBox wednesdayCheckBox, @NonNull View weeksLayout,
      @NonNull TextView weeksPromptText) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.backButton = backButton;
    this.centerView = centerView;
    this.contentLayout = contentLayout;
    this.deleteButton = deleteButton;
    this.durationArrowIcon = durationArrowIcon;
    this.durationLayout = durationLayout;
    this.durationSelectGroup = durationSelectGroup;
    this.durationTimeLayout = durationTimeLayout;
    this.durationTimeText = durationTimeText;
    this.fridayCheckBox = fridayCheckBox;
    this.hourWheel = hourWheel;
    this.hourLayout = hourLayout;
    this.hourSelectWheel = hourSelectWheel;
    this.hourSelectLayout = hourSelectLayout;
    this.hourLabel = hourLabel;
    this.hourTextView = hourTextView;
    this.line1 = line1;
    this.line2 = line2;
    this.mondayCheckBox = mondayCheckBox;
    this.monthWheel = monthWheel;
    this.monthLayout = monthLayout;
    this.promptText = promptText;
    this.saturdayCheckBox = saturdayCheckBox;
    this.saveButton = saveButton;
    this.saveText = saveText;
    this.startSelectTimeLayout = startSelectTimeLayout;
    this.startTimeIcon = startTimeIcon;
    this.startTimeLayout = startTimeLayout;
    this.startTimeSelectGroup = startTimeSelectGroup;
    this.sundayCheckBox = sundayCheckBox;
    this.thursdayCheckBox = thursdayCheckBox;
    this.timeSlotSettingPrompt = timeSlotSettingPrompt;
    this.titleContent = titleContent;
    this.titleView = titleView;
    this.tuesdayCheckBox = tuesdayCheckBox;
    this.wednesdayCheckBox = wednesdayCheckBox;
    this.weeksLayout = weeksLayout;
    this.weeksPromptText = weeksPromptText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that was passed to the constructor, which an activity can hand to
    // setContentView.
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout parameters from, so the root's
   * layout_ attributes take no effect until it is added to a parent.
   */
  @NonNull
  public static TimeSlotSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeSlotSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout parameters suited to the parent
    // while leaving the actual attachment to the check below.
    View root = inflater.inflate(R.layout.time_slot_setting_activity, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must have children carrying every id below. Lookups run in the fixed order shown and
   * the first absent view ends the search, so at most one missing id is reported per call even
   * when several are absent.
   */
  @NonNull
  public static TimeSlotSettingActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.arrow_icon;
      // findChildViewById searches the descendants of rootView, not rootView itself. If rootView
      // is not a ViewGroup it yields null, so this first lookup fails and the error names
      // arrow_icon.
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.center_view;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      View contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      // The result is assigned to its declared type. A view found under this id that is not a
      // Button therefore fails with ClassCastException instead of the missing-view error.
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.duration_arrow_icon;
      ImageView durationArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (durationArrowIcon == null) {
        break missingId;
      }

      id = R.id.duration_layout;
      View durationLayout = ViewBindings.findChildViewById(rootView, id);
      if (durationLayout == null) {
        break missingId;
      }

      id = R.id.duration_select_group;
      Group durationSelectGroup = ViewBindings.findChildViewById(rootView, id);
      if (durationSelectGroup == null) {
        break missingId;
      }

      id = R.id.duration_time_layout;
      View durationTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (durationTimeLayout == null) {
        break missingId;
      }

      id = R.id.duration_time_tv;
      TextView durationTimeText = ViewBindings.findChildViewById(rootView, id);
      if (durationTimeText == null) {
        break missingId;
      }

      id = R.id.friday;
      CheckBox fridayCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (fridayCheckBox == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hourWheel = ViewBindings.findChildViewById(rootView, id);
      if (hourWheel == null) {
        break missingId;
      }

      id = R.id.hour_layout;
      FrameLayout hourLayout = ViewBindings.findChildViewById(rootView, id);
      if (hourLayout == null) {
        break missingId;
      }

      id = R.id.hour_select_view;
      WheelView hourSelectWheel = ViewBindings.findChildViewById(rootView, id);
      if (hourSelectWheel == null) {
        break missingId;
      }

      id = R.id.hour_select_view_layout;
      FrameLayout hourSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (hourSelectLayout == null) {
        break missingId;
      }

      id = R.id.hour_text;
      TextView hourLabel = ViewBindings.findChildViewById(rootView, id);
      if (hourLabel == null) {
        break missingId;
      }

      id = R.id.hour_tv;
      TextView hourTextView = ViewBindings.findChildViewById(rootView, id);
      if (hourTextView == null) {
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
      CheckBox mondayCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (mondayCheckBox == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView monthWheel = ViewBindings.findChildViewById(rootView, id);
      if (monthWheel == null) {
        break missingId;
      }

      id = R.id.month_layout;
      FrameLayout monthLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthLayout == null) {
        break missingId;
      }

      id = R.id.prompt;
      TextView promptText = ViewBindings.findChildViewById(rootView, id);
      if (promptText == null) {
        break missingId;
      }

      id = R.id.saturday;
      CheckBox saturdayCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (saturdayCheckBox == null) {
        break missingId;
      }

      id = R.id.save_btn;
      View saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.save_text;
      TextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      id = R.id.start_select_time_layout;
      View startSelectTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (startSelectTimeLayout == null) {
        break missingId;
      }

      id = R.id.start_time_icon;
      ImageView startTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (startTimeIcon == null) {
        break missingId;
      }

      id = R.id.start_time_layout;
      View startTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (startTimeLayout == null) {
        break missingId;
      }

      id = R.id.start_time_select_group;
      Group startTimeSelectGroup = ViewBindings.findChildViewById(rootView, id);
      if (startTimeSelectGroup == null) {
        break missingId;
      }

      id = R.id.sunday;
      CheckBox sundayCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (sundayCheckBox == null) {
        break missingId;
      }

      id = R.id.thursday;
      CheckBox thursdayCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (thursdayCheckBox == null) {
        break missingId;
      }

      id = R.id.time_slot_setting_ptompt;
      TextView timeSlotSettingPrompt = ViewBindings.findChildViewById(rootView, id);
      if (timeSlotSettingPrompt == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_view;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tuesday;
      CheckBox tuesdayCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (tuesdayCheckBox == null) {
        break missingId;
      }

      id = R.id.wednesday;
      CheckBox wednesdayCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (wednesdayCheckBox == null) {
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

      // The root is cast only after all thirty-nine lookups succeed. A root that is not a
      // ConstraintLayout throws ClassCastException here, not the missing-view error.
      return new TimeSlotSettingActivityBinding((ConstraintLayout) rootView, arrowIcon, backButton,
          centerView, contentLayout, deleteButton, durationArrowIcon, durationLayout,
          durationSelectGroup, durationTimeLayout, durationTimeText, fridayCheckBox, hourWheel,
          hourLayout, hourSelectWheel, hourSelectLayout, hourLabel, hourTextView, line1, line2,
          mondayCheckBox, monthWheel, monthLayout, promptText, saturdayCheckBox, saveButton,
          saveText, startSelectTimeLayout, startTimeIcon, startTimeLayout, startTimeSelectGroup,
          sundayCheckBox, thursdayCheckBox, timeSlotSettingPrompt, titleContent, titleView,
          tuesdayCheckBox, wednesdayCheckBox, weeksLayout, weeksPromptText);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, if
    // arrow_icon is found but back_btn is not, id is R.id.back_btn and getResourceName gives a
    // name of the form package:id/back_btn.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown, never returned as null, so callers get either a fully populated
    // binding or none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
