/*
 * Binds a priced plan card layout to typed fields for its root, seven TextViews and two plain
 * Views. inflate creates the tree from the layout resource and passes it to bind. bind then
 * resolves all ten children in a fixed order and builds the holder only when every one exists. Its
 * constructor is public and takes its arguments by position, so the order used in bind must match
 * the order of its parameters. The fields are final and never reassigned, so one instance stays
 * tied to one view tree.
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

public final class ItemCloudPlanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cloudPlanInfoTv;

  /**
   * Typed as plain View, so any widget under this id is accepted without a type check beyond View.
   */
  @NonNull
  public final View cloudPlanRoot;

  @NonNull
  public final TextView cloudPlanTipTv;

  @NonNull
  public final TextView cloudPlanTitleTv;

  /**
   * Also a plain View; callers can only use the View API on it, such as visibility or background.
   */
  @NonNull
  public final View oriPriceLine;

  @NonNull
  public final TextView payOriPriceTv;

  @NonNull
  public final TextView payOriSymbolTv;

  @NonNull
  public final TextView payPriceTv;

  @NonNull
  public final TextView paySymbolTv;

  @NonNull
  public final TextView subscribeCloudBtn;

  /**
   * Eight of the parameters share the type TextView and two share View, so swapping two of them
   * still compiles but wires the wrong widget to a field.
   */
  public ItemCloudPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cloudPlanInfoTv, @NonNull View cloudPlanRoot,
      @NonNull TextView cloudPlanTipTv, @NonNull TextView cloudPlanTitleTv,
      @NonNull View oriPriceLine, @NonNull TextView payOriPriceTv,
      @NonNull TextView payOriSymbolTv, @NonNull TextView payPriceTv,
      @NonNull TextView paySymbolTv, @NonNull TextView subscribeCloudBtn) {
    this.rootView = rootView;
    this.cloudPlanInfoTv = cloudPlanInfoTv;
    this.cloudPlanRoot = cloudPlanRoot;
    this.cloudPlanTipTv = cloudPlanTipTv;
    this.cloudPlanTitleTv = cloudPlanTitleTv;
    this.oriPriceLine = oriPriceLine;
    this.payOriPriceTv = payOriPriceTv;
    this.payOriSymbolTv = payOriSymbolTv;
    this.payPriceTv = payPriceTv;
    this.paySymbolTv = paySymbolTv;
    this.subscribeCloudBtn = subscribeCloudBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCloudPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloudPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource is inflated detached; attaching happens only through the explicit addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_cloud_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloudPlanBinding bind(@NonNull View rootView) {
    int id;
    // With ten lookups, id always carries the last one tried, so a break reports the earliest
    // missing child in this sequence and hides any later ones.
    missingId: {
      id = R.id.cloudPlanInfoTv;
      TextView cloudPlanInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (cloudPlanInfoTv == null) {
        break missingId;
      }

      // This lookup and oriPriceLine's below accept a view of any class, so they fail only when
      // the id is absent.
      id = R.id.cloudPlanRoot;
      View cloudPlanRoot = ViewBindings.findChildViewById(rootView, id);
      if (cloudPlanRoot == null) {
        break missingId;
      }

      id = R.id.cloudPlanTipTv;
      TextView cloudPlanTipTv = ViewBindings.findChildViewById(rootView, id);
      if (cloudPlanTipTv == null) {
        break missingId;
      }

      id = R.id.cloudPlanTitleTv;
      TextView cloudPlanTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (cloudPlanTitleTv == null) {
        break missingId;
      }

      id = R.id.oriPriceLine;
      View oriPriceLine = ViewBindings.findChildViewById(rootView, id);
      if (oriPriceLine == null) {
        break missingId;
      }

      id = R.id.payOriPriceTv;
      TextView payOriPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (payOriPriceTv == null) {
        break missingId;
      }

      id = R.id.payOriSymbolTv;
      TextView payOriSymbolTv = ViewBindings.findChildViewById(rootView, id);
      if (payOriSymbolTv == null) {
        break missingId;
      }

      id = R.id.payPriceTv;
      TextView payPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (payPriceTv == null) {
        break missingId;
      }

      id = R.id.paySymbolTv;
      TextView paySymbolTv = ViewBindings.findChildViewById(rootView, id);
      if (paySymbolTv == null) {
        break missingId;
      }

      id = R.id.subscribeCloudBtn;
      TextView subscribeCloudBtn = ViewBindings.findChildViewById(rootView, id);
      if (subscribeCloudBtn == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout runs last, after all ten lookups, so a missing child is
      // reported before a wrong root type.
      return new ItemCloudPlanBinding((ConstraintLayout) rootView, cloudPlanInfoTv, cloudPlanRoot,
          cloudPlanTipTv, cloudPlanTitleTv, oriPriceLine, payOriPriceTv, payOriSymbolTv, payPriceTv,
          paySymbolTv, subscribeCloudBtn);
    }
    // getResourceName is given only ids that came from R, so it resolves to the child's resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
