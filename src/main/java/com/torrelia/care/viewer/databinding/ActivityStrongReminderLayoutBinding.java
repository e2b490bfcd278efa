/*
 * Holds typed references to the views of activity_strong_reminder_layout: two radio choices with
 * their images and labels, and three SlideButton switches, each paired with a label and a plain
 * backing view. There is also a ConstraintLayout Group and a mode label. Both inflate overloads
 * end in bind, which checks seventeen children one by one and fails on the first absent one. Only
 * a fully resolved set reaches the constructor, so every field a caller reads is non-null when the
 * binding came from bind.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;
import com.torrelia.framwork.view.SlideButton;

public final class ActivityStrongReminderLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bannerImage;

  @NonNull
  public final AppCompatRadioButton bannerRadio;

  @NonNull
  public final AppCompatTextView bannerText;

  @NonNull
  public final AppCompatRadioButton fullScreenRadio;

  @NonNull
  public final AppCompatTextView fullScreenText;

  @NonNull
  public final AppCompatTextView remindModelText;

  @NonNull
  public final View remindModelView;

  /**
   * A ConstraintLayout Group is a helper that applies visibility to the views it references, so
   * toggling this field changes those views rather than showing content of its own.
   */
  @NonNull
  public final Group strongReminderGroup;

  @NonNull
  public final AppCompatImageView strongReminderImage;

  /**
   * SlideButton comes from the framwork module; this class only holds the reference and sets
   * nothing on it.
   */
  @NonNull
  public final SlideButton strongReminderSwitch;

  @NonNull
  public final View switchView;

  @NonNull
  public final SlideButton vibrationSwitch;

  @NonNull
  public final View vibrationSwitchView;

  @NonNull
  public final AppCompatTextView vibrationText;

  @NonNull
  public final SlideButton voiceSwitch;

  @NonNull
  public final View voiceSwitchView;

  @NonNull
  public final AppCompatTextView voiceText;

  /**
   * Eighteen parameters in a fixed order that bind must follow exactly. Several share a type (five
   * AppCompatTextView, four View, three SlideButton), so two swapped arguments would still compile
   * and place a view in the wrong field.
   */
  public ActivityStrongReminderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bannerImage, @NonNull AppCompatRadioButton bannerRadio,
      @NonNull AppCompatTextView bannerText, @NonNull AppCompatRadioButton fullScreenRadio,
      @NonNull AppCompatTextView fullScreenText, @NonNull AppCompatTextView remindModelText,
      @NonNull View remindModelView, @NonNull Group strongReminderGroup,
      @NonNull AppCompatImageView strongReminderImage, @NonNull SlideButton strongReminderSwitch,
      @NonNull View switchView, @NonNull SlideButton vibrationSwitch,
      @NonNull View vibrationSwitchView, @NonNull AppCompatTextView vibrationText,
      @NonNull SlideButton voiceSwitch, @NonNull View voiceSwitchView,
      @NonNull AppCompatTextView voiceText) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.bannerRadio = bannerRadio;
    this.bannerText = bannerText;
    this.fullScreenRadio = fullScreenRadio;
    this.fullScreenText = fullScreenText;
    this.remindModelText = remindModelText;
    this.remindModelView = remindModelView;
    this.strongReminderGroup = strongReminderGroup;
    this.strongReminderImage = strongReminderImage;
    this.strongReminderSwitch = strongReminderSwitch;
    this.switchView = switchView;
    this.vibrationSwitch = vibrationSwitch;
    this.vibrationSwitchView = vibrationSwitchView;
    this.vibrationText = vibrationText;
    this.voiceSwitch = voiceSwitch;
    this.voiceSwitchView = voiceSwitchView;
    this.voiceText = voiceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStrongReminderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStrongReminderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; the explicit add below runs when attachToParent is
    // true, and bind runs on the same root either way.
    View root = inflater.inflate(R.layout.activity_strong_reminder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStrongReminderLayoutBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    // Lookups run in id order and stop at the first null. For example, with strong_reminder_image
    // absent, the eight views checked before it were found but are dropped, the later ones are
    // never searched, and the exception names strong_reminder_image.
    missingId: {
      id = R.id.banners_remind_image;
      AppCompatImageView bannersRemindImage = ViewBindings.findChildViewById(rootView, id);
      if (bannersRemindImage == null) {
        break missingId;
      }

      id = R.id.banners_remind_radio;
      AppCompatRadioButton bannersRemindRadio = ViewBindings.findChildViewById(rootView, id);
      if (bannersRemindRadio == null) {
        break missingId;
      }

      id = R.id.banners_remind_tv;
      AppCompatTextView bannersRemindTv = ViewBindings.findChildViewById(rootView, id);
      if (bannersRemindTv == null) {
        break missingId;
      }

      id = R.id.full_screen_remind_radio;
      AppCompatRadioButton fullScreenRemindRadio = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenRemindRadio == null) {
        break missingId;
      }

      id = R.id.full_screen_remind_tv;
      AppCompatTextView fullScreenRemindTv = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenRemindTv == null) {
        break missingId;
      }

      id = R.id.remind_model_actv;
      AppCompatTextView remindModelActv = ViewBindings.findChildViewById(rootView, id);
      if (remindModelActv == null) {
        break missingId;
      }

      id = R.id.remind_model_view;
      View remindModelView = ViewBindings.findChildViewById(rootView, id);
      if (remindModelView == null) {
        break missingId;
      }

      // The Group is looked up like any view, so the layout must give it this id or the whole bind
      // fails.
      id = R.id.strong_reminder_group;
      Group strongReminderGroup = ViewBindings.findChildViewById(rootView, id);
      if (strongReminderGroup == null) {
        break missingId;
      }

      id = R.id.strong_reminder_image;
      AppCompatImageView strongReminderImage = ViewBindings.findChildViewById(rootView, id);
      if (strongReminderImage == null) {
        break missingId;
      }

      id = R.id.strong_reminder_switch;
      SlideButton strongReminderSwitch = ViewBindings.findChildViewById(rootView, id);
      if (strongReminderSwitch == null) {
        break missingId;
      }

      id = R.id.switch_view;
      View switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.vibration_switch;
      SlideButton vibrationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vibrationSwitch == null) {
        break missingId;
      }

      id = R.id.vibration_switch_view;
      View vibrationSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (vibrationSwitchView == null) {
        break missingId;
      }

      id = R.id.vibration_tv;
      AppCompatTextView vibrationTv = ViewBindings.findChildViewById(rootView, id);
      if (vibrationTv == null) {
        break missingId;
      }

      id = R.id.voice_switch;
      SlideButton voiceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (voiceSwitch == null) {
        break missingId;
      }

      id = R.id.voice_switch_view;
      View voiceSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (voiceSwitchView == null) {
        break missingId;
      }

      id = R.id.voice_text;
      AppCompatTextView voiceText = ViewBindings.findChildViewById(rootView, id);
      if (voiceText == null) {
        break missingId;
      }

      // Lookup locals are renamed to field names on the way in: banners_remind_tv becomes
      // bannerText, remind_model_actv becomes remindModelText and vibration_tv becomes
      // vibrationText. The cast requires a ConstraintLayout root.
      return new ActivityStrongReminderLayoutBinding((ConstraintLayout) rootView,
          bannersRemindImage, bannersRemindRadio, bannersRemindTv, fullScreenRemindRadio,
          fullScreenRemindTv, remindModelActv, remindModelView, strongReminderGroup,
          strongReminderImage, strongReminderSwitch, switchView, vibrationSwitch,
          vibrationSwitchView, vibrationTv, voiceSwitch, voiceSwitchView, voiceText);
    }
    // Only reached through a break, so id is always the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
