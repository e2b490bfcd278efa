/*
 * Holds typed references to every view of the dialog_activity layout, so callers reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which pass the new root to bind, or hands an already inflated root straight to bind.
 * bind looks up each required child by ID in a fixed order and builds an instance only when all of
 * them are present. The first absent view stops the lookups with an exception that names it. Every
 * field is final and set once in the constructor, so an instance always reflects the views found
 * at bind time.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

/**
 * Implementing ViewBinding lets generic code get the root through getRoot. bind never calls the
 * constructor with a missing view, so every field of an instance it returns is non-null.
 */
public final class DialogActivityBinding implements ViewBinding {
  /**
   * The top-level view of the layout. bind casts its argument to ConstraintLayout, so the layout's
   * root element must be of that type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Guidelines draw nothing and only anchor constraints. Holding them here lets code change their
   * position at runtime.
   */
  @NonNull
  public final Guideline discountGuideLineH;

  @NonNull
  public final Guideline discountGuideLineV;

  @NonNull
  public final ConstraintLayout dlActivityCl;

  @NonNull
  public final ConstraintLayout dlActivityHoldCl;

  @NonNull
  public final ConstraintLayout dlActivityPackageCl;

  @NonNull
  public final ConstraintLayout dlContentCl;

  @NonNull
  public final ImageView dlGoBuyIv;

  @NonNull
  public final TextView dlMinTv;

  @NonNull
  public final TextView dlMsSplitTv;

  @NonNull
  public final TextView dlSecondTv;

  @NonNull
  public final TextView hmSplitTv;

  @NonNull
  public final TextView hourTv;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMarketing;

  @NonNull
  public final TextView laterBuyTv;

  @NonNull
  public final TextView minTv;

  @NonNull
  public final TextView msSplitTv;

  @NonNull
  public final TextView noBuyTv;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so setting it
   * shows or hides those views together.
   */
  @NonNull
  public final Group prizeGroup;

  @NonNull
  public final Group resultGroup;

  @NonNull
  public final TextView secondTv;

  @NonNull
  public final TextView subtitleTv;

  @NonNull
  public final Guideline timerBottomGuideLine;

  @NonNull
  public final ConstraintLayout timerCl;

  @NonNull
  public final Guideline timerLeftGuideLine;

  @NonNull
  public final Guideline timerTopGuideLine;

  @NonNull
  public final ImageView titleIv;

  @NonNull
  public final TextView titleTv;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vBtn;

  /**
   * Stores each reference as given, without checking it. Only bind verifies that the values are
   * non-null, so calling the constructor directly skips that check.
   */
  public DialogActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline discountGuideLineH, @NonNull Guideline discountGuideLineV,
      @NonNull ConstraintLayout dlActivityCl, @NonNull ConstraintLayout dlActivityHoldCl,
      @NonNull ConstraintLayout dlActivityPackageCl, @NonNull ConstraintLayout dlContentCl,
      @NonNull ImageView dlGoBuyIv, @NonNull TextView dlMinTv, @NonNull TextView dlMsSplitTv,
      @NonNull TextView dlSecondTv, @NonNull TextView hmSplitTv, @NonNull TextView hourTv,
      @NonNull ImageView ivClose, @NonNull ImageView ivMarketing, @NonNull TextView laterBuyTv,
      @NonNull TextView minTv, @NonNull TextView msSplitTv, @NonNull TextView noBuyTv,
      @NonNull Group prizeGroup, @NonNull Group resultGroup, @NonNull TextView secondTv,
      @NonNull TextView subtitleTv, @NonNull Guideline timerBottomGuideLine,
      @NonNull ConstraintLayout timerCl, @NonNull Guideline timerLeftGuideLine,
      @NonNull Guideline timerTopGuideLine, @NonNull ImageView titleIv, @NonNull TextView titleTv,
      @NonNull View vBtn) {
    this.rootView = rootView;
    this.discountGuideLineH = discountGuideLineH;
    this.discountGuideLineV = discountGuideLineV;
    this.dlActivityCl = dlActivityCl;
    this.dlActivityHoldCl = dlActivityHoldCl;
    this.dlActivityPackageCl = dlActivityPackageCl;
    this.dlContentCl = dlContentCl;
    this.dlGoBuyIv = dlGoBuyIv;
    this.dlMinTv = dlMinTv;
    this.dlMsSplitTv = dlMsSplitTv;
    this.dlSecondTv = dlSecondTv;
    this.hmSplitTv = hmSplitTv;
    this.hourTv = hourTv;
    this.ivClose = ivClose;
    this.ivMarketing = ivMarketing;
    this.laterBuyTv = laterBuyTv;
    this.minTv = minTv;
    this.msSplitTv = msSplitTv;
    this.noBuyTv = noBuyTv;
    this.prizeGroup = prizeGroup;
    this.resultGroup = resultGroup;
    this.secondTv = secondTv;
    this.subtitleTv = subtitleTv;
    this.timerBottomGuideLine = timerBottomGuideLine;
    this.timerCl = timerCl;
    this.timerLeftGuideLine = timerLeftGuideLine;
    this.timerTopGuideLine = timerTopGuideLine;
    this.titleIv = titleIv;
    this.titleTv = titleTv;
    this.vBtn = vBtn;
  }

  /**
   * Returns the same root view that was passed to bind. This is the view to hand to a dialog or to
   * add to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root's layout parameters from the XML are therefore not resolved
   * against any container, and the caller must add the root itself.
   */
  @NonNull
  public static DialogActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent while always passing false lets LayoutInflater build layout
    // parameters from the parent without attaching. Attachment happens separately below, so bind
    // always gets the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_activity, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated view tree whose root is a ConstraintLayout and which contains all 29
   * required IDs. For example, if only title_tv were absent, the first 27 lookups would succeed,
   * id would be left at R.id.title_tv, and the exception would name that resource.
   */
  @NonNull
  public static DialogActivityBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that it survives a break and still holds the ID whose
    // lookup failed.
    int id;
    // Each step assigns id before searching, and a null result breaks out of this block to the
    // error path. When several views are missing, the order of the lookups decides which one is
    // reported.
    missingId: {
      id = R.id.discount_guide_line_h;
      // findChildViewById searches the children of rootView, and its result is assigned to the
      // declared type. A view that has this ID but another type therefore fails with
      // ClassCastException instead of reaching the null check.
      Guideline discountGuideLineH = ViewBindings.findChildViewById(rootView, id);
      if (discountGuideLineH == null) {
        break missingId;
      }

      id = R.id.discount_guide_line_v;
      Guideline discountGuideLineV = ViewBindings.findChildViewById(rootView, id);
      if (discountGuideLineV == null) {
        break missingId;
      }

      id = R.id.dl_activity_cl;
      ConstraintLayout dlActivityCl = ViewBindings.findChildViewById(rootView, id);
      if (dlActivityCl == null) {
        break missingId;
      }

      id = R.id.dl_activity_hold_cl;
      ConstraintLayout dlActivityHoldCl = ViewBindings.findChildViewById(rootView, id);
      if (dlActivityHoldCl == null) {
        break missingId;
      }

      id = R.id.dl_activity_package_cl;
      ConstraintLayout dlActivityPackageCl = ViewBindings.findChildViewById(rootView, id);
      if (dlActivityPackageCl == null) {
        break missingId;
      }

      id = R.id.dl_content_cl;
      ConstraintLayout dlContentCl = ViewBindings.findChildViewById(rootView, id);
      if (dlContentCl == null) {
        break missingId;
      }

      id = R.id.dl_go_buy_iv;
      ImageView dlGoBuyIv = ViewBindings.findChildViewById(rootView, id);
      if (dlGoBuyIv == null) {
        break missingId;
      }

      id = R.id.dl_min_tv;
      TextView dlMinTv = ViewBindings.findChildViewById(rootView, id);
      if (dlMinTv == null) {
        break missingId;
      }

      id = R.id.dl_ms_split_tv;
      TextView dlMsSplitTv = ViewBindings.findChildViewById(rootView, id);
      if (dlMsSplitTv == null) {
        break missingId;
      }

      id = R.id.dl_second_tv;
      TextView dlSecondTv = ViewBindings.findChildViewById(rootView, id);
      if (dlSecondTv == null) {
        break missingId;
      }

      id = R.id.hm_split_tv;
      TextView hmSplitTv = ViewBindings.findChildViewById(rootView, id);
      if (hmSplitTv == null) {
        break missingId;
      }

      id = R.id.hour_tv;
      TextView hourTv = ViewBindings.findChildViewById(rootView, id);
      if (hourTv == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivMarketing;
      ImageView ivMarketing = ViewBindings.findChildViewById(rootView, id);
      if (ivMarketing == null) {
        break missingId;
      }

      id = R.id.later_buy_tv;
      TextView laterBuyTv = ViewBindings.findChildViewById(rootView, id);
      if (laterBuyTv == null) {
        break missingId;
      }

      id = R.id.min_tv;
      TextView minTv = ViewBindings.findChildViewById(rootView, id);
      if (minTv == null) {
        break missingId;
      }

      id = R.id.ms_split_tv;
      TextView msSplitTv = ViewBindings.findChildViewById(rootView, id);
      if (msSplitTv == null) {
        break missingId;
      }

      id = R.id.no_buy_tv;
      TextView noBuyTv = ViewBindings.findChildViewById(rootView, id);
      if (noBuyTv == null) {
        break missingId;
      }

      id = R.id.prize_group;
      Group prizeGroup = ViewBindings.findChildViewById(rootView, id);
      if (prizeGroup == null) {
        break missingId;
      }

      id = R.id.result_group;
      Group resultGroup = ViewBindings.findChildViewById(rootView, id);
      if (resultGroup == null) {
        break missingId;
      }

      id = R.id.second_tv;
      TextView secondTv = ViewBindings.findChildViewById(rootView, id);
      if (secondTv == null) {
        break missingId;
      }

      id = R.id.subtitle_tv;
      TextView subtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTv == null) {
        break missingId;
      }

      id = R.id.timer_bottom_guide_line;
      Guideline timerBottomGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (timerBottomGuideLine == null) {
        break missingId;
      }

      id = R.id.timer_cl;
      ConstraintLayout timerCl = ViewBindings.findChildViewById(rootView, id);
      if (timerCl == null) {
        break missingId;
      }

      id = R.id.timer_left_guide_line;
      Guideline timerLeftGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (timerLeftGuideLine == null) {
        break missingId;
      }

      id = R.id.timer_top_guide_line;
      Guideline timerTopGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (timerTopGuideLine == null) {
        break missingId;
      }

      id = R.id.title_iv;
      ImageView titleIv = ViewBindings.findChildViewById(rootView, id);
      if (titleIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.vBtn;
      View vBtn = ViewBindings.findChildViewById(rootView, id);
      if (vBtn == null) {
        break missingId;
      }

      // Reached only when all 29 lookups have succeeded. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new DialogActivityBinding((ConstraintLayout) rootView, discountGuideLineH,
          discountGuideLineV, dlActivityCl, dlActivityHoldCl, dlActivityPackageCl, dlContentCl,
          dlGoBuyIv, dlMinTv, dlMsSplitTv, dlSecondTv, hmSplitTv, hourTv, ivClose, ivMarketing,
          laterBuyTv, minTv, msSplitTv, noBuyTv, prizeGroup, resultGroup, secondTv, subtitleTv,
          timerBottomGuideLine, timerCl, timerLeftGuideLine, timerTopGuideLine, titleIv, titleTv,
          vBtn);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
