/*
 * View-binding holder for automatic_renewal_dialog_layout, whose root is a ConstraintLayout
 * holding five AppCompatTextViews, two plain Views and a RecyclerView. inflate builds the view
 * tree without attaching it, adds it to the parent only when asked, and then hands the root to
 * bind. bind looks up each child by id in a fixed order and throws on the first one that is
 * absent. Because of that, a returned instance always has every field set.
 */
package com.torrelia.framwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.R;

public final class AutomaticRenewalDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cancelAutomaticRenewal;

  @NonNull
  public final AppCompatTextView cancelTv;

  @NonNull
  public final AppCompatTextView dialogContent;

  @NonNull
  public final AppCompatTextView dialogTitle;

  @NonNull
  public final View line1;

  @NonNull
  public final View line3;

  @NonNull
  public final AppCompatTextView okBtn;

  @NonNull
  public final RecyclerView paymentRv;

  public AutomaticRenewalDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cancelAutomaticRenewal, @NonNull AppCompatTextView cancelTv,
      @NonNull AppCompatTextView dialogContent, @NonNull AppCompatTextView dialogTitle,
      @NonNull View line1, @NonNull View line3, @NonNull AppCompatTextView okBtn,
      @NonNull RecyclerView paymentRv) {
    this.rootView = rootView;
    this.cancelAutomaticRenewal = cancelAutomaticRenewal;
    this.cancelTv = cancelTv;
    this.dialogContent = dialogContent;
    this.dialogTitle = dialogTitle;
    this.line1 = line1;
    this.line3 = line3;
    this.okBtn = okBtn;
    this.paymentRv = paymentRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutomaticRenewalDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutomaticRenewalDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted, so the parent still supplies
    // layout parameters. Adding the view afterwards keeps the returned root equal to the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.automatic_renewal_dialog_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true but parent is null, this call throws a NullPointerException
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutomaticRenewalDialogLayoutBinding bind(@NonNull View rootView) {
    // Always holds the id currently being looked up, so after a break it names the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labelled block. Only when all eight views are found
    // does the block return, so falling past it means failure.
    missingId: {
      id = R.id.cancel_automatic_renewal;
      AppCompatTextView cancelAutomaticRenewal = ViewBindings.findChildViewById(rootView, id);
      if (cancelAutomaticRenewal == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      AppCompatTextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      AppCompatTextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      AppCompatTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      AppCompatTextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.paymentRv;
      RecyclerView paymentRv = ViewBindings.findChildViewById(rootView, id);
      if (paymentRv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // here rather than the missing-id error.
      return new AutomaticRenewalDialogLayoutBinding((ConstraintLayout) rootView,
          cancelAutomaticRenewal, cancelTv, dialogContent, dialogTitle, line1, line3, okBtn,
          paymentRv);
    }
    // Turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
