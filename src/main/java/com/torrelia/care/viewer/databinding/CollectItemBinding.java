/*
 * Wraps the collect_item layout in typed final fields. These are five title and description text
 * pairs, plus two plain views named infoView and infoBottomView. Every construction path ends in
 * bind, which searches eleven ids from the root in a fixed order. It builds the instance only when
 * all are found, and otherwise throws, naming the first absent id.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class CollectItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView collectStatusDesc;

  @NonNull
  public final TextView collectStatusTitle;

  /**
   * A plain View, like infoView, so only View-level calls such as visibility or background are
   * available without a cast.
   */
  @NonNull
  public final View infoBottomView;

  @NonNull
  public final TextView infoContentDesc;

  @NonNull
  public final TextView infoContentTitle;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final View infoView;

  @NonNull
  public final TextView intendedUseDesc;

  @NonNull
  public final TextView intendedUseTitle;

  @NonNull
  public final TextView usageScenarioDesc;

  @NonNull
  public final TextView usageScenarioTitle;

  public CollectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView collectStatusDesc, @NonNull TextView collectStatusTitle,
      @NonNull View infoBottomView, @NonNull TextView infoContentDesc,
      @NonNull TextView infoContentTitle, @NonNull TextView infoTitle, @NonNull View infoView,
      @NonNull TextView intendedUseDesc, @NonNull TextView intendedUseTitle,
      @NonNull TextView usageScenarioDesc, @NonNull TextView usageScenarioTitle) {
    this.rootView = rootView;
    this.collectStatusDesc = collectStatusDesc;
    this.collectStatusTitle = collectStatusTitle;
    this.infoBottomView = infoBottomView;
    this.infoContentDesc = infoContentDesc;
    this.infoContentTitle = infoContentTitle;
    this.infoTitle = infoTitle;
    this.infoView = infoView;
    this.intendedUseDesc = intendedUseDesc;
    this.intendedUseTitle = intendedUseTitle;
    this.usageScenarioDesc = usageScenarioDesc;
    this.usageScenarioTitle = usageScenarioTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout params from a
    // container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true. The parent only lends layout
    // params, and the explicit addView below attaches, so a null parent with attachToParent true
    // fails there.
    View root = inflater.inflate(R.layout.collect_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each of the eleven lookups assigns id before searching, so a break leaves id at the first
    // missing view. For example, with collectStatusDesc and collectStatusTitle present but
    // infoBottomView absent, the message names infoBottomView and the remaining eight ids are
    // skipped. The search order follows the field order, not the on-screen order.
    missingId: {
      id = R.id.collectStatusDesc;
      TextView collectStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (collectStatusDesc == null) {
        break missingId;
      }

      id = R.id.collectStatusTitle;
      TextView collectStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (collectStatusTitle == null) {
        break missingId;
      }

      id = R.id.infoBottomView;
      View infoBottomView = ViewBindings.findChildViewById(rootView, id);
      if (infoBottomView == null) {
        break missingId;
      }

      id = R.id.infoContentDesc;
      TextView infoContentDesc = ViewBindings.findChildViewById(rootView, id);
      if (infoContentDesc == null) {
        break missingId;
      }

      id = R.id.infoContentTitle;
      TextView infoContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoContentTitle == null) {
        break missingId;
      }

      id = R.id.infoTitle;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.infoView;
      View infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.intendedUseDesc;
      TextView intendedUseDesc = ViewBindings.findChildViewById(rootView, id);
      if (intendedUseDesc == null) {
        break missingId;
      }

      id = R.id.intendedUseTitle;
      TextView intendedUseTitle = ViewBindings.findChildViewById(rootView, id);
      if (intendedUseTitle == null) {
        break missingId;
      }

      id = R.id.usageScenarioDesc;
      TextView usageScenarioDesc = ViewBindings.findChildViewById(rootView, id);
      if (usageScenarioDesc == null) {
        break missingId;
      }

      id = R.id.usageScenarioTitle;
      TextView usageScenarioTitle = ViewBindings.findChildViewById(rootView, id);
      if (usageScenarioTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root must be a ConstraintLayout, or the cast
      // throws ClassCastException instead of the missing-view error.
      return new CollectItemBinding((ConstraintLayout) rootView, collectStatusDesc,
          collectStatusTitle, infoBottomView, infoContentDesc, infoContentTitle, infoTitle,
          infoView, intendedUseDesc, intendedUseTitle, usageScenarioDesc, usageScenarioTitle);
    }
    // Only reached through a break. The numeric id is resolved to its resource name so the
    // NullPointerException identifies the absent layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
