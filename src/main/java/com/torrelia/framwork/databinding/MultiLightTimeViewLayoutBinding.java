/*
 * Binds the multi_light_time_view_layout layout, whose root is a ScrollView, to typed fields for
 * its radio buttons, check box, image and text views, divider views and constraint Groups. Either
 * inflate overload builds the tree and passes its root to bind. bind looks up thirty-two child ids
 * in a fixed order and returns an instance only when every one is present; otherwise it throws,
 * naming the first missing id. The instance keeps only final references and has no other state, so
 * reading a field never triggers a new lookup.
 */
package com.torrelia.framwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.R;

/**
 * All fields are final and set once by the constructor. When the instance comes from bind, every
 * one has already been found, so none is null.
 */
public final class MultiLightTimeViewLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout, cast from View in bind. ViewBindings.findChildViewById walks this
   * root's direct children and searches each child's subtree, so the root's own id is never
   * matched.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView customTimePeriod;

  @NonNull
  public final TextView customTimePeriodContent;

  @NonNull
  public final ImageView customTimePeriodIv;

  /**
   * customTimePeriodLayout, lightAuto, lightIr, timeSlot1 and the line fields are held as plain
   * View. Only View methods are available on them without a cast.
   */
  @NonNull
  public final View customTimePeriodLayout;

  /**
   * dayLongOpen, timerSwitchClose and timingOpen are three separate RadioButton references. This
   * class does not enforce any exclusivity between them, so code that checks one must clear the
   * others itself if only one may be on.
   */
  @NonNull
  public final RadioButton dayLongOpen;

  @NonNull
  public final View lightAuto;

  @NonNull
  public final View lightIr;

  /**
   * The divider fields keep the numbering of their ids (line1, line11, line5, line6, line7,
   * line9). The gaps carry no meaning in this class.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line11;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final View line7;

  @NonNull
  public final View line9;

  @NonNull
  public final TextView motionNeedOpenWhenSelectTips;

  @NonNull
  public final ImageView newLightAutoIv;

  @NonNull
  public final ImageView newLightIrIv;

  /**
   * The numbered TextView fields follow their ids as they stand. Nothing here ties them to
   * particular content, so the layout decides what each shows.
   */
  @NonNull
  public final TextView textView0;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView9;

  /**
   * A ConstraintLayout Group. Setting its visibility applies to each view it references, so
   * toggling time1Group shows or hides all of them together rather than one by one.
   */
  @NonNull
  public final Group time1Group;

  @NonNull
  public final View timeSlot1;

  /**
   * The only CheckBox in this layout. It is found on its own, and so are its surrounding
   * LinearLayout containers, timeSlot1CheckedLayout and timeSlot1Layout.
   */
  @NonNull
  public final CheckBox timeSlot1Checked;

  @NonNull
  public final LinearLayout timeSlot1CheckedLayout;

  @NonNull
  public final LinearLayout timeSlot1Layout;

  @NonNull
  public final TextView timeSlot1Time;

  @NonNull
  public final TextView timeSlot1Week;

  @NonNull
  public final RadioButton timerSwitchClose;

  /**
   * Declared as LinearLayoutCompat. RadioGroup does not extend that class, so this container
   * cannot itself be a RadioGroup grouping the radio buttons.
   */
  @NonNull
  public final LinearLayoutCompat timerSwitchStatus;

  @NonNull
  public final RadioButton timingOpen;

  /**
   * A second Group, separate from time1Group. Hiding one does not affect views referenced only by
   * the other.
   */
  @NonNull
  public final Group whiteLightOnTimeGroup;

  public MultiLightTimeViewLayoutBinding(@NonNull ScrollView rootView,
      @NonNull TextView customTimePeriod, @NonNull TextView customTimePeriodContent,
      @NonNull ImageView customTimePeriodIv, @NonNull View customTimePeriodLayout,
      @NonNull RadioButton dayLongOpen, @NonNull View lightAuto, @NonNull View lightIr,
      @NonNull View line1, @NonNull View line11, @NonNull View line5, @NonNull View line6,
      @NonNull View line7, @NonNull View line9, @NonNull TextView motionNeedOpenWhenSelectTips,
      @NonNull ImageView newLightAutoIv, @NonNull ImageView newLightIrIv,
      @NonNull TextView textView0, @NonNull TextView textView10, @NonNull TextView textView11,
      @NonNull TextView textView12, @NonNull TextView textView9, @NonNull Group time1Group,
      @NonNull View timeSlot1, @NonNull CheckBox timeSlot1Checked,
      @NonNull LinearLayout timeSlot1CheckedLayout, @NonNull LinearLayout timeSlot1Layout,
      @NonNull TextView timeSlot1Time, @NonNull TextView timeSlot1Week,
      @NonNull RadioButton timerSwitchClose, @NonNull LinearLayoutCompat timerSwitchStatus,
      @NonNull RadioButton timingOpen, @NonNull Group whiteLightOnTimeGroup) {
    this.rootView = rootView;
    this.customTimePeriod = customTimePeriod;
    this.customTimePeriodContent = customTimePeriodContent;
    this.customTimePeriodIv = customTimePeriodIv;
    this.customTimePeriodLayout = customTimePeriodLayout;
    this.dayLongOpen = dayLongOpen;
    this.lightAuto = lightAuto;
    this.lightIr = lightIr;
    this.line1 = line1;
    this.line11 = line11;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.line9 = line9;
    this.motionNeedOpenWhenSelectTips = motionNeedOpenWhenSelectTips;
    this.newLightAutoIv = newLightAutoIv;
    this.newLightIrIv = newLightIrIv;
    this.textView0 = textView0;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView9 = textView9;
    this.time1Group = time1Group;
    this.timeSlot1 = timeSlot1;
    this.timeSlot1Checked = timeSlot1Checked;
    this.timeSlot1CheckedLayout = timeSlot1CheckedLayout;
    this.timeSlot1Layout = timeSlot1Layout;
    this.timeSlot1Time = timeSlot1Time;
    this.timeSlot1Week = timeSlot1Week;
    this.timerSwitchClose = timerSwitchClose;
    this.timerSwitchStatus = timerSwitchStatus;
    this.timingOpen = timingOpen;
    this.whiteLightOnTimeGroup = whiteLightOnTimeGroup;
  }

  /**
   * Returns the ScrollView passed to the constructor. This is the view to attach to a parent or
   * window.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and gets no parent-derived layout
   * params.
   */
  @NonNull
  public static MultiLightTimeViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so LayoutParams match its type, but always with attachToRoot false.
   * Otherwise LayoutInflater would return parent instead of the ScrollView that bind casts. If
   * attachToParent is true the root is added manually, so parent must not be null then.
   */
  @NonNull
  public static MultiLightTimeViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.multi_light_time_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after addView is harmless, because the lookups search only beneath root.
    return bind(root);
  }

  /**
   * rootView must be a ScrollView. The cast happens only after all thirty-two lookups pass, so a
   * wrong root type is reported as ClassCastException, not as a missing id.
   */
  @NonNull
  public static MultiLightTimeViewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    // id is set before each search, so breaking out of this block leaves it naming the first view
    // not found. Order matters for the message: with both line9 and textView0 absent, line9 is
    // reported, since it is looked up earlier.
    missingId: {
      id = R.id.custom_time_period;
      TextView customTimePeriod = ViewBindings.findChildViewById(rootView, id);
      if (customTimePeriod == null) {
        break missingId;
      }

      id = R.id.custom_time_period_content;
      TextView customTimePeriodContent = ViewBindings.findChildViewById(rootView, id);
      if (customTimePeriodContent == null) {
        break missingId;
      }

      id = R.id.custom_time_period_iv;
      ImageView customTimePeriodIv = ViewBindings.findChildViewById(rootView, id);
      if (customTimePeriodIv == null) {
        break missingId;
      }

      id = R.id.custom_time_period_layout;
      View customTimePeriodLayout = ViewBindings.findChildViewById(rootView, id);
      if (customTimePeriodLayout == null) {
        break missingId;
      }

      id = R.id.day_long_open;
      RadioButton dayLongOpen = ViewBindings.findChildViewById(rootView, id);
      if (dayLongOpen == null) {
        break missingId;
      }

      id = R.id.light_auto;
      View lightAuto = ViewBindings.findChildViewById(rootView, id);
      if (lightAuto == null) {
        break missingId;
      }

      id = R.id.light_ir;
      View lightIr = ViewBindings.findChildViewById(rootView, id);
      if (lightIr == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line11;
      View line11 = ViewBindings.findChildViewById(rootView, id);
      if (line11 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line6;
      View line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.line7;
      View line7 = ViewBindings.findChildViewById(rootView, id);
      if (line7 == null) {
        break missingId;
      }

      id = R.id.line9;
      View line9 = ViewBindings.findChildViewById(rootView, id);
      if (line9 == null) {
        break missingId;
      }

      id = R.id.motion_need_open_when_select_tips;
      TextView motionNeedOpenWhenSelectTips = ViewBindings.findChildViewById(rootView, id);
      if (motionNeedOpenWhenSelectTips == null) {
        break missingId;
      }

      id = R.id.new_light_auto_iv;
      ImageView newLightAutoIv = ViewBindings.findChildViewById(rootView, id);
      if (newLightAutoIv == null) {
        break missingId;
      }

      id = R.id.new_light_ir_iv;
      ImageView newLightIrIv = ViewBindings.findChildViewById(rootView, id);
      if (newLightIrIv == null) {
        break missingId;
      }

      id = R.id.textView0;
      TextView textView0 = ViewBindings.findChildViewById(rootView, id);
      if (textView0 == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.time_1_group;
      Group time1Group = ViewBindings.findChildViewById(rootView, id);
      if (time1Group == null) {
        break missingId;
      }

      id = R.id.time_slot_1;
      View timeSlot1 = ViewBindings.findChildViewById(rootView, id);
      if (timeSlot1 == null) {
        break missingId;
      }

      id = R.id.time_slot_1_checked;
      CheckBox timeSlot1Checked = ViewBindings.findChildViewById(rootView, id);
      if (timeSlot1Checked == null) {
        break missingId;
      }

      id = R.id.time_slot_1_checked_layout;
      LinearLayout timeSlot1CheckedLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeSlot1CheckedLayout == null) {
        break missingId;
      }

      id = R.id.time_slot_1_layout;
      LinearLayout timeSlot1Layout = ViewBindings.findChildViewById(rootView, id);
      if (timeSlot1Layout == null) {
        break missingId;
      }

      id = R.id.time_slot_1_time;
      TextView timeSlot1Time = ViewBindings.findChildViewById(rootView, id);
      if (timeSlot1Time == null) {
        break missingId;
      }

      id = R.id.time_slot_1_week;
      TextView timeSlot1Week = ViewBindings.findChildViewById(rootView, id);
      if (timeSlot1Week == null) {
        break missingId;
      }

      id = R.id.timer_switch_close;
      RadioButton timerSwitchClose = ViewBindings.findChildViewById(rootView, id);
      if (timerSwitchClose == null) {
        break missingId;
      }

      id = R.id.timer_switch_status;
      LinearLayoutCompat timerSwitchStatus = ViewBindings.findChildViewById(rootView, id);
      if (timerSwitchStatus == null) {
        break missingId;
      }

      id = R.id.timing_open;
      RadioButton timingOpen = ViewBindings.findChildViewById(rootView, id);
      if (timingOpen == null) {
        break missingId;
      }

      id = R.id.white_light_on_time_group;
      Group whiteLightOnTimeGroup = ViewBindings.findChildViewById(rootView, id);
      if (whiteLightOnTimeGroup == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view.
      return new MultiLightTimeViewLayoutBinding((ScrollView) rootView, customTimePeriod,
          customTimePeriodContent, customTimePeriodIv, customTimePeriodLayout, dayLongOpen,
          lightAuto, lightIr, line1, line11, line5, line6, line7, line9,
          motionNeedOpenWhenSelectTips, newLightAutoIv, newLightIrIv, textView0, textView10,
          textView11, textView12, textView9, time1Group, timeSlot1, timeSlot1Checked,
          timeSlot1CheckedLayout, timeSlot1Layout, timeSlot1Time, timeSlot1Week, timerSwitchClose,
          timerSwitchStatus, timingOpen, whiteLightOnTimeGroup);
    }
    // getResourceName returns the package:type/entry form, so a missing timing_open is reported
    // with the package name followed by :id/timing_open.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partly filled binding; callers get either every
    // view or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
