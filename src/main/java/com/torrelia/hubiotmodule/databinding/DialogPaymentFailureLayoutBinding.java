/*
 * Wraps the views of the dialog_payment_failure_layout layout so callers reach them as typed,
 * non-null fields instead of repeated lookups. Both inflate overloads end in bind, which checks
 * every required child id in a fixed order. It then either builds the object through the
 * constructor or throws, naming the first absent id. The cloud storage section is an included
 * layout, so bind hands its root to CloudStorageFunctionLiseLayoutBinding.bind and stores that
 * binding rather than a raw view. All fields are final and set once, so the object holds the views
 * found at bind time.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class DialogPaymentFailureLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeDialogIv;

  /**
   * Holds a nested binding rather than a view, so the included layout's own children are reached
   * through it.
   */
  @NonNull
  public final CloudStorageFunctionLiseLayoutBinding cloudStorageFunctionLayout;

  @NonNull
  public final AppCompatButton continuePayButton;

  @NonNull
  public final AppCompatTextView nonPaymentPrompt;

  @NonNull
  public final AppCompatButton seeOtherOffersButton;

  public DialogPaymentFailureLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeDialogIv,
      @NonNull CloudStorageFunctionLiseLayoutBinding cloudStorageFunctionLayout,
      @NonNull AppCompatButton continuePayButton, @NonNull AppCompatTextView nonPaymentPrompt,
      @NonNull AppCompatButton seeOtherOffersButton) {
    this.rootView = rootView;
    this.closeDialogIv = closeDialogIv;
    this.cloudStorageFunctionLayout = cloudStorageFunctionLayout;
    this.continuePayButton = continuePayButton;
    this.nonPaymentPrompt = nonPaymentPrompt;
    this.seeOtherOffersButton = seeOtherOffersButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentFailureLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentFailureLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, so parent only supplies layout
    // params here and the addView below is the only attach. attachToParent true therefore requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_payment_failure_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentFailureLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.close_dialog_iv;
      AppCompatImageView closeDialogIv = ViewBindings.findChildViewById(rootView, id);
      if (closeDialogIv == null) {
        break missingId;
      }

      id = R.id.cloud_storage_function_lise_layout;
      View cloudStorageFunctionLayout = ViewBindings.findChildViewById(rootView, id);
      if (cloudStorageFunctionLayout == null) {
        break missingId;
      }
      // The include is bound right after its null check, so a missing child inside it is reported
      // by the nested bind before continue_pay_button is even checked.
      CloudStorageFunctionLiseLayoutBinding binding_cloudStorageFunctionLayout = CloudStorageFunctionLiseLayoutBinding.bind(cloudStorageFunctionLayout);

      id = R.id.continue_pay_button;
      AppCompatButton continuePayButton = ViewBindings.findChildViewById(rootView, id);
      if (continuePayButton == null) {
        break missingId;
      }

      id = R.id.non_payment_prompt;
      AppCompatTextView nonPaymentPrompt = ViewBindings.findChildViewById(rootView, id);
      if (nonPaymentPrompt == null) {
        break missingId;
      }

      id = R.id.see_other_offers_button;
      AppCompatButton seeOtherOffersButton = ViewBindings.findChildViewById(rootView, id);
      if (seeOtherOffersButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new DialogPaymentFailureLayoutBinding((ConstraintLayout) rootView, closeDialogIv,
          binding_cloudStorageFunctionLayout, continuePayButton, nonPaymentPrompt,
          seeOtherOffersButton);
    }
    // Example: if only non_payment_prompt is absent, id still holds R.id.non_payment_prompt when
    // the block is left. The message then ends with that id's full resource name, of the form
    // package:id/non_payment_prompt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
