/*
 * Holds typed references to the views of the ap_setting_watting layout so callers can reach them
 * without repeated id lookups. inflate builds the view tree from the layout, optionally adds it to
 * a parent, and hands the root to bind. bind resolves sixteen child ids under that root and passes
 * them, with the root, to the constructor. Every reference is final and set once, so a binding
 * object reflects one inflated tree for its whole life. A view absent from the tree makes bind
 * throw instead of returning a partial binding.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.view.HorizontalProgressBar;
import com.torrelia.care.viewer.R;

public final class ApSettingWattingBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it is given to
   * ConstraintLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so one call on
   * this field can show or hide that whole set of views together.
   */
  @NonNull
  public final Group connectFailedGroup;

  @NonNull
  public final ImageView connectingWarnIcon;

  @NonNull
  public final ImageView failedIv;

  @NonNull
  public final TextView failedTips1Tv;

  @NonNull
  public final TextView failedTips2Tv;

  @NonNull
  public final TextView failedTips3Tv;

  @NonNull
  public final TextView failedTitleTv;

  /**
   * A Guideline only positions other views inside the ConstraintLayout and draws nothing itself.
   */
  @NonNull
  public final Guideline guideline5;

  /**
   * Held as a RelativeLayout; the lookup in bind is typed by this field, so the view under this id
   * must be one.
   */
  @NonNull
  public final RelativeLayout linear;

  @NonNull
  public final TextView percentageTextTv;

  /**
   * Held as HorizontalProgressBar; the view under the progressBar id must be of that class for the
   * typed lookup in bind to succeed.
   */
  @NonNull
  public final HorizontalProgressBar progressBar;

  @NonNull
  public final TextView progressPercentage;

  @NonNull
  public final Button retryBtn;

  @NonNull
  public final ImageView searchWifiIv;

  @NonNull
  public final TextView selectOtherTv;

  @NonNull
  public final TextView waitDescTv;

  public ApSettingWattingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group connectFailedGroup, @NonNull ImageView connectingWarnIcon,
      @NonNull ImageView failedIv, @NonNull TextView failedTips1Tv, @NonNull TextView failedTips2Tv,
      @NonNull TextView failedTips3Tv, @NonNull TextView failedTitleTv,
      @NonNull Guideline guideline5, @NonNull RelativeLayout linear,
      @NonNull TextView percentageTextTv, @NonNull HorizontalProgressBar progressBar,
      @NonNull TextView progressPercentage, @NonNull Button retryBtn,
      @NonNull ImageView searchWifiIv, @NonNull TextView selectOtherTv,
      @NonNull TextView waitDescTv) {
    // Stores each view exactly as given with no null check, so the non-null guarantee rests on
    // bind having checked every lookup first.
    this.rootView = rootView;
    this.connectFailedGroup = connectFailedGroup;
    this.connectingWarnIcon = connectingWarnIcon;
    this.failedIv = failedIv;
    this.failedTips1Tv = failedTips1Tv;
    this.failedTips2Tv = failedTips2Tv;
    this.failedTips3Tv = failedTips3Tv;
    this.failedTitleTv = failedTitleTv;
    this.guideline5 = guideline5;
    this.linear = linear;
    this.percentageTextTv = percentageTextTv;
    this.progressBar = progressBar;
    this.progressPercentage = progressPercentage;
    this.retryBtn = retryBtn;
    this.searchWifiIv = searchWifiIv;
    this.selectOtherTv = selectOtherTv;
    this.waitDescTv = waitDescTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The narrowed return type lets callers use ConstraintLayout members without a cast.
    return rootView;
  }

  @NonNull
  public static ApSettingWattingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build LayoutParams for the root, so the root's
    // layout_ attributes are dropped and a later addView gives it default parameters from the new
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApSettingWattingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets LayoutParams built for it, but attach is always false
    // here: inflating with attach true would return the parent rather than the layout root, and
    // bind needs the root.
    View root = inflater.inflate(R.layout.ap_setting_watting, parent, false);
    // A true attachToParent requires a non-null parent, since the parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApSettingWattingBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed, skipping the return and reaching the throw below; when several views are absent, the
    // first one checked in this order is the one reported.
    missingId: {
      id = R.id.connect_failed_group;
      // A view of a different class under this id fails at this assignment with ClassCastException
      // instead of being reported as missing.
      Group connectFailedGroup = ViewBindings.findChildViewById(rootView, id);
      if (connectFailedGroup == null) {
        break missingId;
      }

      id = R.id.connecting_warn_icon;
      ImageView connectingWarnIcon = ViewBindings.findChildViewById(rootView, id);
      if (connectingWarnIcon == null) {
        break missingId;
      }

      id = R.id.failed_iv;
      ImageView failedIv = ViewBindings.findChildViewById(rootView, id);
      if (failedIv == null) {
        break missingId;
      }

      id = R.id.failed_tips1_tv;
      TextView failedTips1Tv = ViewBindings.findChildViewById(rootView, id);
      if (failedTips1Tv == null) {
        break missingId;
      }

      id = R.id.failed_tips2_tv;
      TextView failedTips2Tv = ViewBindings.findChildViewById(rootView, id);
      if (failedTips2Tv == null) {
        break missingId;
      }

      id = R.id.failed_tips3_tv;
      TextView failedTips3Tv = ViewBindings.findChildViewById(rootView, id);
      if (failedTips3Tv == null) {
        break missingId;
      }

      id = R.id.failed_title_tv;
      TextView failedTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (failedTitleTv == null) {
        break missingId;
      }

      // The Guideline is required like any visible view, so removing it from the layout also makes
      // bind fail.
      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.linear;
      RelativeLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.percentage_text_tv;
      TextView percentageTextTv = ViewBindings.findChildViewById(rootView, id);
      if (percentageTextTv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      HorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_percentage;
      TextView progressPercentage = ViewBindings.findChildViewById(rootView, id);
      if (progressPercentage == null) {
        break missingId;
      }

      id = R.id.retry_btn;
      Button retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.search_wifi_iv;
      ImageView searchWifiIv = ViewBindings.findChildViewById(rootView, id);
      if (searchWifiIv == null) {
        break missingId;
      }

      id = R.id.select_other_tv;
      TextView selectOtherTv = ViewBindings.findChildViewById(rootView, id);
      if (selectOtherTv == null) {
        break missingId;
      }

      id = R.id.wait_desc_tv;
      TextView waitDescTv = ViewBindings.findChildViewById(rootView, id);
      if (waitDescTv == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast requires the layout's root
      // element to be a ConstraintLayout.
      return new ApSettingWattingBinding((ConstraintLayout) rootView, connectFailedGroup,
          connectingWarnIcon, failedIv, failedTips1Tv, failedTips2Tv, failedTips3Tv, failedTitleTv,
          guideline5, linear, percentageTextTv, progressBar, progressPercentage, retryBtn,
          searchWifiIv, selectOtherTv, waitDescTv);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message shows
    // which layout id is absent rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at bind time so a layout lacking any required view fails immediately, not later at
    // the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
