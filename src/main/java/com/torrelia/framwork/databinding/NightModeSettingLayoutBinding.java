/*
 * Binds the views of the R.layout.night_mode_setting_layout layout into one object of final
 * fields. The names point to three option rows, auto, bw and colorful, plus a title row and a
 * cancel view. inflate creates the layout and passes its root to bind; bind can also be called
 * directly on a root that is already inflated. bind looks up every child by id in a fixed order
 * and builds the binding only when all of them exist. Otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.torrelia.framwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.R;

/**
 * Keeps only the view references fixed at construction; it adds no behaviour to the views.
 */
public final class NightModeSettingLayoutBinding implements ViewBinding {
  /**
   * Root of the layout and the value getRoot returns. bind casts it to LinearLayout only after
   * every child has been found.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as AppCompatTextView, not Button, so the view found under cancel_btn must be that class
   * or a subclass of it.
   */
  @NonNull
  public final AppCompatTextView cancelBtn;

  @NonNull
  public final ConstraintLayout nightModeSettingAutoClayout;

  @NonNull
  public final ImageView nightModeSettingAutoFlagImg;

  @NonNull
  public final View nightModeSettingAutoLine;

  @NonNull
  public final TextView nightModeSettingAutoTxt;

  @NonNull
  public final ConstraintLayout nightModeSettingBwClayout;

  @NonNull
  public final ImageView nightModeSettingBwFlagImg;

  @NonNull
  public final View nightModeSettingBwLine;

  @NonNull
  public final TextView nightModeSettingBwTxt;

  @NonNull
  public final ConstraintLayout nightModeSettingColorfulClayout;

  @NonNull
  public final ImageView nightModeSettingColorfulFlagImg;

  @NonNull
  public final View nightModeSettingColorfulLine;

  @NonNull
  public final View nightModeSettingColorfulLine2;

  @NonNull
  public final TextView nightModeSettingColorfulTxt;

  @NonNull
  public final ConstraintLayout nightModeSettingTitleClayout;

  @NonNull
  public final TextView nightModeSettingTitleTxt;

  /**
   * Only stores the references and checks none for null; bind calls it only after every lookup has
   * returned a view.
   */
  public NightModeSettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView cancelBtn,
      @NonNull ConstraintLayout nightModeSettingAutoClayout,
      @NonNull ImageView nightModeSettingAutoFlagImg, @NonNull View nightModeSettingAutoLine,
      @NonNull TextView nightModeSettingAutoTxt,
      @NonNull ConstraintLayout nightModeSettingBwClayout,
      @NonNull ImageView nightModeSettingBwFlagImg, @NonNull View nightModeSettingBwLine,
      @NonNull TextView nightModeSettingBwTxt,
      @NonNull ConstraintLayout nightModeSettingColorfulClayout,
      @NonNull ImageView nightModeSettingColorfulFlagImg,
      @NonNull View nightModeSettingColorfulLine, @NonNull View nightModeSettingColorfulLine2,
      @NonNull TextView nightModeSettingColorfulTxt,
      @NonNull ConstraintLayout nightModeSettingTitleClayout,
      @NonNull TextView nightModeSettingTitleTxt) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.nightModeSettingAutoClayout = nightModeSettingAutoClayout;
    this.nightModeSettingAutoFlagImg = nightModeSettingAutoFlagImg;
    this.nightModeSettingAutoLine = nightModeSettingAutoLine;
    this.nightModeSettingAutoTxt = nightModeSettingAutoTxt;
    this.nightModeSettingBwClayout = nightModeSettingBwClayout;
    this.nightModeSettingBwFlagImg = nightModeSettingBwFlagImg;
    this.nightModeSettingBwLine = nightModeSettingBwLine;
    this.nightModeSettingBwTxt = nightModeSettingBwTxt;
    this.nightModeSettingColorfulClayout = nightModeSettingColorfulClayout;
    this.nightModeSettingColorfulFlagImg = nightModeSettingColorfulFlagImg;
    this.nightModeSettingColorfulLine = nightModeSettingColorfulLine;
    this.nightModeSettingColorfulLine2 = nightModeSettingColorfulLine2;
    this.nightModeSettingColorfulTxt = nightModeSettingColorfulTxt;
    this.nightModeSettingTitleClayout = nightModeSettingTitleClayout;
    this.nightModeSettingTitleTxt = nightModeSettingTitleTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NightModeSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached nowhere and gets no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NightModeSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the result is the layout's own root; inflating with
    // attach true would return the parent, which bind cannot use.
    View root = inflater.inflate(R.layout.night_mode_setting_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NightModeSettingLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Labeled block: a failed lookup breaks out with id holding the failed id, which the code
    // after the block then reports. Example: if night_mode_setting_bw_flag_img is absent, the
    // lookups for cancel_btn through night_mode_setting_bw_clayout have succeeded, id equals
    // R.id.night_mode_setting_bw_flag_img, and the remaining lookups are skipped.
    missingId: {
      id = R.id.cancel_btn;
      // Searches the root's descendants, not the root itself, and returns null when no view has
      // the id.
      AppCompatTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.night_mode_setting_auto_clayout;
      ConstraintLayout nightModeSettingAutoClayout = ViewBindings.findChildViewById(rootView, id);
      if (nightModeSettingAutoClayout == null) {
        break missingId;
      }

      id = R.id.night_mode_setting_auto_flag_img;
      ImageView nightModeSettingAutoFlagImg = ViewBindings.findChildViewById(rootView, id);
      if (nightModeSettingAutoFlagImg == null) {
        break missingId;
      }

      id = R.id.night_mode_setting_auto_line;
      View nightModeSettingAutoLine = ViewBindings.findChildViewById(rootView, id);
      if (nightModeSettingAutoLine == null) {
        break missingId;
      }

      id = R.id.night_mode_setting_auto_txt;
      TextView nightModeSettingAutoTxt = ViewBindings.findChildViewById(rootView, id);
      if (nightModeSettingAutoTxt == null) {
        break missingId;
      }

      id = R.id.night_mode_setting_bw_clayout;
      ConstraintLayout nightModeSettingBwClayout = ViewBindings.findChildViewById(rootView, id);
      if (nightModeSettingBwClayout == null) {
        break missingId;
      }

      id = R.id.night_mode_setting_bw_flag_img;
      ImageView nightModeSettingBwFlagImg = ViewBindings.findChildViewById(rootView, id);
      if (nightModeSettingBwFlagImg == null) {
        break missingId;
      }

      id = R.id.night_mode_setting_bw_line;
      View nightModeSettingBwLine = ViewBindings.findChildViewById(rootView, id);
      if (nightModeSettingBwLine == null) {
        break missingId;
      }

      id = R.id.night_mode_setting_bw_txt;
      TextView nightModeSettingBwTxt = ViewBindings.findChildViewById(rootView, id);
      if (nightModeSettingBwTxt == null) {
        break missingId;
      }

      id = R.id.night_mode_setting_colorful_clayout;
      ConstraintLayout nightModeSettingColorfulClayout = ViewBindings.findChildViewById(rootView, id);
      if (nightModeSettingColorfulClayout == null) {
        break missingId;
      }

      id = R.id.night_mode_setting_colorful_flag_img;
      ImageView nightModeSettingColorfulFlagImg = ViewBindings.findChildViewById(rootView, id);
      if (nightModeSettingColorfulFlagImg == null) {
        break missingId;
      }

      id = R.id.night_mode_setting_colorful_line;
      View nightModeSettingColorfulLine = ViewBindings.findChildViewById(rootView, id);
      if (nightModeSettingColorfulLine == null) {
        break missingId;
      }

      id = R.id.night_mode_setting_colorful_line2;
      View nightModeSettingColorfulLine2 = ViewBindings.findChildViewById(rootView, id);
      if (nightModeSettingColorfulLine2 == null) {
        break missingId;
      }

      id = R.id.night_mode_setting_colorful_txt;
      TextView nightModeSettingColorfulTxt = ViewBindings.findChildViewById(rootView, id);
      if (nightModeSettingColorfulTxt == null) {
        break missingId;
      }

      id = R.id.night_mode_setting_title_clayout;
      ConstraintLayout nightModeSettingTitleClayout = ViewBindings.findChildViewById(rootView, id);
      if (nightModeSettingTitleClayout == null) {
        break missingId;
      }

      id = R.id.night_mode_setting_title_txt;
      TextView nightModeSettingTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (nightModeSettingTitleTxt == null) {
        break missingId;
      }

      // The cast comes after all lookups. A root that is not a LinearLayout but still holds every
      // child passes the checks and throws ClassCastException only here.
      return new NightModeSettingLayoutBinding((LinearLayout) rootView, cancelBtn,
          nightModeSettingAutoClayout, nightModeSettingAutoFlagImg, nightModeSettingAutoLine,
          nightModeSettingAutoTxt, nightModeSettingBwClayout, nightModeSettingBwFlagImg,
          nightModeSettingBwLine, nightModeSettingBwTxt, nightModeSettingColorfulClayout,
          nightModeSettingColorfulFlagImg, nightModeSettingColorfulLine,
          nightModeSettingColorfulLine2, nightModeSettingColorfulTxt,
          nightModeSettingTitleClayout, nightModeSettingTitleTxt);
    }
    // Turns the id of the failed lookup into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view ends in this one NullPointerException, so the binding is never built with
    // a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
