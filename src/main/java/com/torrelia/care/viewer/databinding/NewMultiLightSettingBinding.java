/*
 * Binds the forty children of the new_multi_light_setting layout, rooted in a ScrollView, to typed
 * final fields so screen code can reach each one without its own id lookups. Both inflate
 * overloads end in bind, and bind can also wrap a view tree that was inflated elsewhere. bind
 * searches the ids one at a time and constructs the object only once every child is found, so a
 * returned binding never holds a null field. The first absent id ends the search and is reported
 * by name in a NullPointerException, so a layout lacking any one of these views cannot be bound at
 * all.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

/**
 * Every field is final and assigned once in the constructor, so a binding stays attached to the
 * single view tree it was built from; binding a fresh tree means calling bind or inflate again.
 */
public final class NewMultiLightSettingBinding implements ViewBinding {
  /**
   * The same object bind was given, cast to ScrollView; getRoot hands it out so it can be placed
   * in a window or container.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView addText;

  /**
   * Group is a ConstraintLayout helper, not a drawn view; setting its visibility applies to each
   * view it references, so the added, time1, time2 and whiteLightOnTime groups let whole clusters
   * be shown or hidden with one call.
   */
  @NonNull
  public final Group addedGroup;

  @NonNull
  public final ImageView addedIcon;

  @NonNull
  public final View addedView;

  @NonNull
  public final TextView customTimePeriod;

  @NonNull
  public final TextView customTimePeriodContent;

  @NonNull
  public final ImageView customTimePeriodIv;

  @NonNull
  public final View line1;

  @NonNull
  public final View line10;

  @NonNull
  public final View line11;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final View line7;

  @NonNull
  public final View line8;

  @NonNull
  public final View line9;

  @NonNull
  public final ImageView newLightAutoIv;

  @NonNull
  public final ImageView newLightIrIv;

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

  @NonNull
  public final Group time1Group;

  @NonNull
  public final Group time2Group;

  /**
   * The timeSlot1 and timeSlot2 fields form two parallel sets, each with a plain View, a CheckBox,
   * the LinearLayout holding it, an outer LinearLayout and time and week TextViews, and bind looks
   * both sets up in the same order.
   */
  @NonNull
  public final View timeSlot1;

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
  public final View timeSlot2;

  @NonNull
  public final CheckBox timeSlot2Checked;

  @NonNull
  public final LinearLayout timeSlot2CheckedLayout;

  @NonNull
  public final LinearLayout timeSlot2Layout;

  @NonNull
  public final TextView timeSlot2Time;

  @NonNull
  public final TextView timeSlot2Week;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final Group whiteLightOnTimeGroup;

  /**
   * Parameters are positional and many share a type, so swapping two View or TextView arguments
   * would still compile and bind the wrong views; bind supplies them in exactly the declared field
   * order.
   */
  public NewMultiLightSettingBinding(@NonNull ScrollView rootView, @NonNull TextView addText,
      @NonNull Group addedGroup, @NonNull ImageView addedIcon, @NonNull View addedView,
      @NonNull TextView customTimePeriod, @NonNull TextView customTimePeriodContent,
      @NonNull ImageView customTimePeriodIv, @NonNull View line1, @NonNull View line10,
      @NonNull View line11, @NonNull View line5, @NonNull View line6, @NonNull View line7,
      @NonNull View line8, @NonNull View line9, @NonNull ImageView newLightAutoIv,
      @NonNull ImageView newLightIrIv, @NonNull TextView textView0, @NonNull TextView textView10,
      @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView9,
      @NonNull Group time1Group, @NonNull Group time2Group, @NonNull View timeSlot1,
      @NonNull CheckBox timeSlot1Checked, @NonNull LinearLayout timeSlot1CheckedLayout,
      @NonNull LinearLayout timeSlot1Layout, @NonNull TextView timeSlot1Time,
      @NonNull TextView timeSlot1Week, @NonNull View timeSlot2, @NonNull CheckBox timeSlot2Checked,
      @NonNull LinearLayout timeSlot2CheckedLayout, @NonNull LinearLayout timeSlot2Layout,
      @NonNull TextView timeSlot2Time, @NonNull TextView timeSlot2Week, @NonNull View view5,
      @NonNull View view6, @NonNull View view7, @NonNull Group whiteLightOnTimeGroup) {
    // Plain assignments with no null checks; the non-null guarantee comes from bind, so a caller
    // using this constructor directly must supply real views itself.
    this.rootView = rootView;
    this.addText = addText;
    this.addedGroup = addedGroup;
    this.addedIcon = addedIcon;
    this.addedView = addedView;
    this.customTimePeriod = customTimePeriod;
    this.customTimePeriodContent = customTimePeriodContent;
    this.customTimePeriodIv = customTimePeriodIv;
    this.line1 = line1;
    this.line10 = line10;
    this.line11 = line11;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.line8 = line8;
    this.line9 = line9;
    this.newLightAutoIv = newLightAutoIv;
    this.newLightIrIv = newLightIrIv;
    this.textView0 = textView0;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView9 = textView9;
    this.time1Group = time1Group;
    this.time2Group = time2Group;
    this.timeSlot1 = timeSlot1;
    this.timeSlot1Checked = timeSlot1Checked;
    this.timeSlot1CheckedLayout = timeSlot1CheckedLayout;
    this.timeSlot1Layout = timeSlot1Layout;
    this.timeSlot1Time = timeSlot1Time;
    this.timeSlot1Week = timeSlot1Week;
    this.timeSlot2 = timeSlot2;
    this.timeSlot2Checked = timeSlot2Checked;
    this.timeSlot2CheckedLayout = timeSlot2CheckedLayout;
    this.timeSlot2Layout = timeSlot2Layout;
    this.timeSlot2Time = timeSlot2Time;
    this.timeSlot2Week = timeSlot2Week;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.whiteLightOnTimeGroup = whiteLightOnTimeGroup;
  }

  /**
   * Returns the concrete ScrollView type rather than plain View, so callers can use scrolling
   * methods without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached inflate with no parent: the root gets no layout parameters from a
   * container until someone adds it to one.
   */
  @NonNull
  public static NewMultiLightSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewMultiLightSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root instead of the
    // parent; passing parent still lets it build matching layout parameters.
    View root = inflater.inflate(R.layout.new_multi_light_setting, parent, false);
    // Attaching happens by hand afterwards, which keeps root as the value handed to bind; with
    // attachToParent true, parent must not be null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all forty ids, whether it came from inflate above or from
   * another inflater call.
   */
  @NonNull
  public static NewMultiLightSettingBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // Each step stores the id it is about to search for, then searches; after a break, id names
      // the lookup that failed, e.g. a tree missing custom_time_period breaks with id still set to
      // R.id.custom_time_period, and every later id is never checked.
      id = R.id.add_text;
      TextView addText = ViewBindings.findChildViewById(rootView, id);
      if (addText == null) {
        break missingId;
      }

      id = R.id.added_group;
      // Groups are looked up like any other view, so a Group missing from the layout fails bind
      // just as a missing TextView would.
      Group addedGroup = ViewBindings.findChildViewById(rootView, id);
      if (addedGroup == null) {
        break missingId;
      }

      id = R.id.added_icon;
      ImageView addedIcon = ViewBindings.findChildViewById(rootView, id);
      if (addedIcon == null) {
        break missingId;
      }

      id = R.id.added_view;
      View addedView = ViewBindings.findChildViewById(rootView, id);
      if (addedView == null) {
        break missingId;
      }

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

      // line1 is followed directly by line10 and line11 because ids are searched in the same order
      // as the constructor's parameters, not in numeric order; a missing line5 is therefore
      // reported only after line10 and line11 have been found.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line10;
      View line10 = ViewBindings.findChildViewById(rootView, id);
      if (line10 == null) {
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

      id = R.id.line8;
      View line8 = ViewBindings.findChildViewById(rootView, id);
      if (line8 == null) {
        break missingId;
      }

      id = R.id.line9;
      View line9 = ViewBindings.findChildViewById(rootView, id);
      if (line9 == null) {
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

      id = R.id.time_2_group;
      Group time2Group = ViewBindings.findChildViewById(rootView, id);
      if (time2Group == null) {
        break missingId;
      }

      // timeSlot1 is bound as a plain View, so only View methods are available on it without a
      // cast.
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

      id = R.id.time_slot_2;
      View timeSlot2 = ViewBindings.findChildViewById(rootView, id);
      if (timeSlot2 == null) {
        break missingId;
      }

      id = R.id.time_slot_2_checked;
      CheckBox timeSlot2Checked = ViewBindings.findChildViewById(rootView, id);
      if (timeSlot2Checked == null) {
        break missingId;
      }

      id = R.id.time_slot_2_checked_layout;
      LinearLayout timeSlot2CheckedLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeSlot2CheckedLayout == null) {
        break missingId;
      }

      id = R.id.time_slot_2_layout;
      LinearLayout timeSlot2Layout = ViewBindings.findChildViewById(rootView, id);
      if (timeSlot2Layout == null) {
        break missingId;
      }

      id = R.id.time_slot_2_time;
      TextView timeSlot2Time = ViewBindings.findChildViewById(rootView, id);
      if (timeSlot2Time == null) {
        break missingId;
      }

      id = R.id.time_slot_2_week;
      TextView timeSlot2Week = ViewBindings.findChildViewById(rootView, id);
      if (timeSlot2Week == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      // Last lookup; reaching the next statement means all forty children were found.
      id = R.id.white_light_on_time_group;
      Group whiteLightOnTimeGroup = ViewBindings.findChildViewById(rootView, id);
      if (whiteLightOnTimeGroup == null) {
        break missingId;
      }

      // The ScrollView cast happens only after every child lookup succeeds, so a wrong root type
      // surfaces as a ClassCastException here, never as the missing-view error.
      return new NewMultiLightSettingBinding((ScrollView) rootView, addText, addedGroup, addedIcon,
          addedView, customTimePeriod, customTimePeriodContent, customTimePeriodIv, line1, line10,
          line11, line5, line6, line7, line8, line9, newLightAutoIv, newLightIrIv, textView0,
          textView10, textView11, textView12, textView9, time1Group, time2Group, timeSlot1,
          timeSlot1Checked, timeSlot1CheckedLayout, timeSlot1Layout, timeSlot1Time, timeSlot1Week,
          timeSlot2, timeSlot2Checked, timeSlot2CheckedLayout, timeSlot2Layout, timeSlot2Time,
          timeSlot2Week, view5, view6, view7, whiteLightOnTimeGroup);
    }
    // Only the break path reaches this line; getResourceName expands the numeric id into its
    // package-qualified resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers get either a fully bound object or an
    // exception, never a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
