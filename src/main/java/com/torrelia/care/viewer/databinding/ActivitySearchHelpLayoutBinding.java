/*
 * Gives typed access to the help layout shown when searching, which has a title and eleven tip
 * texts, all AppCompatTextView, inside a ConstraintLayout root. inflate creates the tree from
 * R.layout.activity_search_help_layout and passes its root to bind. bind resolves the twelve ids
 * in a fixed order and builds one instance whose fields never change. The first id that resolves
 * to nothing stops the lookups, and the failure is reported as a NullPointerException with that
 * id's resource name.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class ActivitySearchHelpLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * tips1Tv to tips6Tv come from R.id.no_search_tips1 to no_search_tips6 in the same numeric
   * order.
   */
  @NonNull
  public final AppCompatTextView tips1Tv;

  @NonNull
  public final AppCompatTextView tips2Tv;

  @NonNull
  public final AppCompatTextView tips3Tv;

  @NonNull
  public final AppCompatTextView tips4Tv;

  @NonNull
  public final AppCompatTextView tips5Tv;

  @NonNull
  public final AppCompatTextView tips6Tv;

  /**
   * Filled from R.id.text_4g_tip_tv; the other three device tip texts follow the same
   * text_*_tip_tv id pattern.
   */
  @NonNull
  public final AppCompatTextView text4gTipTv;

  @NonNull
  public final AppCompatTextView textDoorbellTipTv;

  @NonNull
  public final AppCompatTextView textGatewaysTipTv;

  @NonNull
  public final AppCompatTextView textLowPowerTipTv;

  /**
   * Filled from the generic R.id.title_tv id, which bind checks last.
   */
  @NonNull
  public final AppCompatTextView titleTv;

  public ActivitySearchHelpLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tips1Tv, @NonNull AppCompatTextView tips2Tv,
      @NonNull AppCompatTextView tips3Tv, @NonNull AppCompatTextView tips4Tv,
      @NonNull AppCompatTextView tips5Tv, @NonNull AppCompatTextView tips6Tv,
      @NonNull AppCompatTextView text4gTipTv, @NonNull AppCompatTextView textDoorbellTipTv,
      @NonNull AppCompatTextView textGatewaysTipTv, @NonNull AppCompatTextView textLowPowerTipTv,
      @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.tips1Tv = tips1Tv;
    this.tips2Tv = tips2Tv;
    this.tips3Tv = tips3Tv;
    this.tips4Tv = tips4Tv;
    this.tips5Tv = tips5Tv;
    this.tips6Tv = tips6Tv;
    this.text4gTipTv = text4gTipTv;
    this.textDoorbellTipTv = textDoorbellTipTv;
    this.textGatewaysTipTv = textGatewaysTipTv;
    this.textLowPowerTipTv = textLowPowerTipTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchHelpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the layout's root layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchHelpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is returned; the parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_search_help_layout, parent, false);
    // A true attachToParent with a null parent fails in addView, so a container is required in
    // that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchHelpLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first. When one fails, the labeled break leaves id holding exactly
    // the id that was missing and skips the constructor.
    missingId: {
      id = R.id.no_search_tips1;
      AppCompatTextView tips1Tv = ViewBindings.findChildViewById(rootView, id);
      if (tips1Tv == null) {
        break missingId;
      }

      id = R.id.no_search_tips2;
      AppCompatTextView tips2Tv = ViewBindings.findChildViewById(rootView, id);
      if (tips2Tv == null) {
        break missingId;
      }

      id = R.id.no_search_tips3;
      AppCompatTextView tips3Tv = ViewBindings.findChildViewById(rootView, id);
      if (tips3Tv == null) {
        break missingId;
      }

      id = R.id.no_search_tips4;
      AppCompatTextView tips4Tv = ViewBindings.findChildViewById(rootView, id);
      if (tips4Tv == null) {
        break missingId;
      }

      id = R.id.no_search_tips5;
      AppCompatTextView tips5Tv = ViewBindings.findChildViewById(rootView, id);
      if (tips5Tv == null) {
        break missingId;
      }

      id = R.id.no_search_tips6;
      AppCompatTextView tips6Tv = ViewBindings.findChildViewById(rootView, id);
      if (tips6Tv == null) {
        break missingId;
      }

      // If all six tips resolve but the 4G tip is absent, id is text_4g_tip_tv when the break
      // happens, and the message names it.
      id = R.id.text_4g_tip_tv;
      AppCompatTextView text4gTipTv = ViewBindings.findChildViewById(rootView, id);
      if (text4gTipTv == null) {
        break missingId;
      }

      id = R.id.text_doorbell_tip_tv;
      AppCompatTextView textDoorbellTipTv = ViewBindings.findChildViewById(rootView, id);
      if (textDoorbellTipTv == null) {
        break missingId;
      }

      id = R.id.text_gateways_tip_tv;
      AppCompatTextView textGatewaysTipTv = ViewBindings.findChildViewById(rootView, id);
      if (textGatewaysTipTv == null) {
        break missingId;
      }

      id = R.id.text_low_power_tip_tv;
      AppCompatTextView textLowPowerTipTv = ViewBindings.findChildViewById(rootView, id);
      if (textLowPowerTipTv == null) {
        break missingId;
      }

      // This is the last check, so a layout missing several views always reports the earliest one
      // in this order, never title_tv.
      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The arguments must stay in the constructor's parameter order. The cast throws
      // ClassCastException if the root given to bind is not a ConstraintLayout.
      return new ActivitySearchHelpLayoutBinding((ConstraintLayout) rootView, tips1Tv, tips2Tv,
          tips3Tv, tips4Tv, tips5Tv, tips6Tv, text4gTipTv, textDoorbellTipTv, textGatewaysTipTv,
          textLowPowerTipTv, titleTv);
    }
    // Converts the stored id into its package:type/entry name for the message; an id with no
    // resource makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
