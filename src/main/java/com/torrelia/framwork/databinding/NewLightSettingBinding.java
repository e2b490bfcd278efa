/*
 * Binds the views of the R.layout.new_light_setting layout into one object of final fields, so
 * callers can reach each child without repeated lookups. A caller either calls inflate, which
 * hands the new root to bind, or passes an already inflated root straight to bind. bind resolves
 * every required child by id in a fixed order and only then calls the constructor. The first
 * absent child ends the lookups with a NullPointerException naming that id. The root must be a
 * RelativeLayout, because bind casts it to that type and also uses it as the settingTimeRlt field.
 */
package com.torrelia.framwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.R;
import com.torrelia.framwork.view.WhiteLightTimeView;

/**
 * Keeps no state other than the view references set once in the constructor, and never reads or
 * changes those views itself.
 */
public final class NewLightSettingBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; it is the same object as
   * settingTimeRlt.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout constranitLayout;

  @NonNull
  public final TextView customTimePeriod;

  @NonNull
  public final TextView customTimePeriodContent;

  @NonNull
  public final ImageView customTimePeriodIv;

  @NonNull
  public final View customTimePeriodLayout;

  @NonNull
  public final View lightAuto;

  @NonNull
  public final View lightIr;

  @NonNull
  public final View line10;

  @NonNull
  public final View line11;

  @NonNull
  public final LinearLayout ltimeLinn;

  @NonNull
  public final ImageView newLightAutoIv;

  @NonNull
  public final Button newLightCancelBtn;

  @NonNull
  public final ImageView newLightIrIv;

  @NonNull
  public final Button newLightOkBtn;

  /**
   * Not looked up by id: bind sets this to the root view itself, so it always refers to the same
   * RelativeLayout as rootView.
   */
  @NonNull
  public final RelativeLayout settingTimeRlt;

  @NonNull
  public final WhiteLightTimeView settingTimeView;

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
  public final View view5;

  @NonNull
  public final View view6;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility applies that visibility
   * to all the views it references.
   */
  @NonNull
  public final Group whiteLightOnTimeGroup;

  public NewLightSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout constranitLayout, @NonNull TextView customTimePeriod,
      @NonNull TextView customTimePeriodContent, @NonNull ImageView customTimePeriodIv,
      @NonNull View customTimePeriodLayout, @NonNull View lightAuto, @NonNull View lightIr,
      @NonNull View line10, @NonNull View line11, @NonNull LinearLayout ltimeLinn,
      @NonNull ImageView newLightAutoIv, @NonNull Button newLightCancelBtn,
      @NonNull ImageView newLightIrIv, @NonNull Button newLightOkBtn,
      @NonNull RelativeLayout settingTimeRlt, @NonNull WhiteLightTimeView settingTimeView,
      @NonNull TextView textView0, @NonNull TextView textView10, @NonNull TextView textView11,
      @NonNull TextView textView12, @NonNull TextView textView9, @NonNull View view5,
      @NonNull View view6, @NonNull Group whiteLightOnTimeGroup) {
    this.rootView = rootView;
    this.constranitLayout = constranitLayout;
    this.customTimePeriod = customTimePeriod;
    this.customTimePeriodContent = customTimePeriodContent;
    this.customTimePeriodIv = customTimePeriodIv;
    this.customTimePeriodLayout = customTimePeriodLayout;
    this.lightAuto = lightAuto;
    this.lightIr = lightIr;
    this.line10 = line10;
    this.line11 = line11;
    this.ltimeLinn = ltimeLinn;
    this.newLightAutoIv = newLightAutoIv;
    this.newLightCancelBtn = newLightCancelBtn;
    this.newLightIrIv = newLightIrIv;
    this.newLightOkBtn = newLightOkBtn;
    this.settingTimeRlt = settingTimeRlt;
    this.settingTimeView = settingTimeView;
    this.textView0 = textView0;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView9 = textView9;
    this.view5 = view5;
    this.view6 = view6;
    this.whiteLightOnTimeGroup = whiteLightOnTimeGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewLightSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewLightSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout parameters are generated from it, but always with attach
    // false. With attach true, inflate would return the parent, and bind needs the layout's own
    // root, so attaching is done separately by addView.
    View root = inflater.inflate(R.layout.new_light_setting, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewLightSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id that failed, so
    // the code after the block knows what to report. Example: if custom_time_period is absent, id
    // equals R.id.custom_time_period at the break, and no later lookup runs.
    missingId: {
      id = R.id.constranit_layout;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and yields null when no view has the id.
      ConstraintLayout constranitLayout = ViewBindings.findChildViewById(rootView, id);
      if (constranitLayout == null) {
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

      id = R.id.custom_time_period_layout;
      View customTimePeriodLayout = ViewBindings.findChildViewById(rootView, id);
      if (customTimePeriodLayout == null) {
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

      id = R.id.ltime_linn;
      LinearLayout ltimeLinn = ViewBindings.findChildViewById(rootView, id);
      if (ltimeLinn == null) {
        break missingId;
      }

      id = R.id.new_light_auto_iv;
      ImageView newLightAutoIv = ViewBindings.findChildViewById(rootView, id);
      if (newLightAutoIv == null) {
        break missingId;
      }

      id = R.id.new_light_cancel_btn;
      Button newLightCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (newLightCancelBtn == null) {
        break missingId;
      }

      id = R.id.new_light_ir_iv;
      ImageView newLightIrIv = ViewBindings.findChildViewById(rootView, id);
      if (newLightIrIv == null) {
        break missingId;
      }

      id = R.id.new_light_ok_btn;
      Button newLightOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (newLightOkBtn == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root that is not a RelativeLayout throws
      // ClassCastException here, before the remaining lookups run.
      RelativeLayout settingTimeRlt = (RelativeLayout) rootView;

      id = R.id.setting_time_view;
      // The assignment needs the view found under setting_time_view to be a WhiteLightTimeView or
      // a subclass of it.
      WhiteLightTimeView settingTimeView = ViewBindings.findChildViewById(rootView, id);
      if (settingTimeView == null) {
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

      id = R.id.white_light_on_time_group;
      Group whiteLightOnTimeGroup = ViewBindings.findChildViewById(rootView, id);
      if (whiteLightOnTimeGroup == null) {
        break missingId;
      }

      // Reached only when all lookups have succeeded. The same root is passed twice, once as
      // rootView and once as settingTimeRlt.
      return new NewLightSettingBinding((RelativeLayout) rootView, constranitLayout,
          customTimePeriod, customTimePeriodContent, customTimePeriodIv, customTimePeriodLayout,
          lightAuto, lightIr, line10, line11, ltimeLinn, newLightAutoIv, newLightCancelBtn,
          newLightIrIv, newLightOkBtn, settingTimeRlt, settingTimeView, textView0, textView10,
          textView11, textView12, textView9, view5, view6, whiteLightOnTimeGroup);
    }
    // id still holds the id of the failed lookup; getResourceName turns it into the
    // package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is always reported as a NullPointerException, never as a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
