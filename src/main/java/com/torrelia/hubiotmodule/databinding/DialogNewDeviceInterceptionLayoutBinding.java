/*
 * Binds a dialog layout holding a close icon, a payment button, an image, an agreement text, a
 * count text and two guidelines. bind looks up each child in a fixed order and casts the root to
 * ConstraintLayout partway through, storing it as both rootView and root. Any missing child ends
 * binding with a NullPointerException that names the first absent id.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class DialogNewDeviceInterceptionLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeDialogIv;

  @NonNull
  public final AppCompatButton firmPaymentButton;

  @NonNull
  public final AppCompatImageView ivCloudStorage;

  /**
   * Typed as plain TextView, so any TextView subclass under this id satisfies bind.
   */
  @NonNull
  public final TextView notSupportMotionServiceAgreementTv;

  /**
   * Same object as rootView, obtained by casting rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Guidelines are child views of the ConstraintLayout, so bind finds and requires them exactly
   * like visible children.
   */
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final AppCompatTextView tvCountTime;

  /**
   * The constructor does no checking; bind is what guarantees the references are non-null.
   */
  public DialogNewDeviceInterceptionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeDialogIv, @NonNull AppCompatButton firmPaymentButton,
      @NonNull AppCompatImageView ivCloudStorage,
      @NonNull TextView notSupportMotionServiceAgreementTv, @NonNull ConstraintLayout root,
      @NonNull Guideline startGuideline, @NonNull Guideline topGuideline,
      @NonNull AppCompatTextView tvCountTime) {
    this.rootView = rootView;
    this.closeDialogIv = closeDialogIv;
    this.firmPaymentButton = firmPaymentButton;
    this.ivCloudStorage = ivCloudStorage;
    this.notSupportMotionServiceAgreementTv = notSupportMotionServiceAgreementTv;
    this.root = root;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
    this.tvCountTime = tvCountTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewDeviceInterceptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewDeviceInterceptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching, so bind gets the new root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_new_device_interception_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewDeviceInterceptionLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.close_dialog_iv;
      AppCompatImageView closeDialogIv = ViewBindings.findChildViewById(rootView, id);
      if (closeDialogIv == null) {
        break missingId;
      }

      id = R.id.firm_payment_button;
      AppCompatButton firmPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (firmPaymentButton == null) {
        break missingId;
      }

      id = R.id.ivCloudStorage;
      AppCompatImageView ivCloudStorage = ViewBindings.findChildViewById(rootView, id);
      if (ivCloudStorage == null) {
        break missingId;
      }

      id = R.id.not_support_motion_service_agreement_tv;
      TextView notSupportMotionServiceAgreementTv = ViewBindings.findChildViewById(rootView, id);
      if (notSupportMotionServiceAgreementTv == null) {
        break missingId;
      }

      // The cast runs before the guideline and count-text lookups. A root that is not a
      // ConstraintLayout therefore throws a ClassCastException here, even if a later child is also
      // missing.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.tvCountTime;
      // Looked up after both guidelines, so if several ids are absent the first one in this order
      // is the one reported.
      AppCompatTextView tvCountTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTime == null) {
        break missingId;
      }

      return new DialogNewDeviceInterceptionLayoutBinding((ConstraintLayout) rootView, closeDialogIv,
          firmPaymentButton, ivCloudStorage, notSupportMotionServiceAgreementTv, root, startGuideline,
          topGuideline, tvCountTime);
    }
    // getResourceName turns the failed numeric id into its package:id/name form, for example one
    // ending in ":id/tvCountTime" when the count text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
