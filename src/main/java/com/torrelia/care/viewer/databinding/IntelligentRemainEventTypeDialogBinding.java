/*
 * Binds the dialog layout intelligent_remain_event_type_dialog to typed fields. inflate builds the
 * view tree and passes the root to bind. bind looks up the cancel and confirm text views, the
 * RecyclerView and two plain views by id, then stores them in a new holder whose fields never
 * change. Every lookup is required, so a layout without one of these ids fails when bind runs
 * rather than when the view is first used.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class IntelligentRemainEventTypeDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView remainCancelBtn;

  @NonNull
  public final TextView remainConfirmBtn;

  @NonNull
  public final View remainEventTypeRoot;

  @NonNull
  public final RecyclerView remainEventTypeRv;

  @NonNull
  public final View remainLine;

  public IntelligentRemainEventTypeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView remainCancelBtn, @NonNull TextView remainConfirmBtn,
      @NonNull View remainEventTypeRoot, @NonNull RecyclerView remainEventTypeRv,
      @NonNull View remainLine) {
    this.rootView = rootView;
    this.remainCancelBtn = remainCancelBtn;
    this.remainConfirmBtn = remainConfirmBtn;
    this.remainEventTypeRoot = remainEventTypeRoot;
    this.remainEventTypeRv = remainEventTypeRv;
    this.remainLine = remainLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntelligentRemainEventTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntelligentRemainEventTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so the parent only supplies layout params and the call
    // returns the new root rather than the parent. When attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.intelligent_remain_event_type_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntelligentRemainEventTypeDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    // Each step stores its id in id before the lookup, so when a break leaves the block, id still
    // names the view that was not found.
    missingId: {
      id = R.id.remainCancelBtn;
      TextView remainCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (remainCancelBtn == null) {
        break missingId;
      }

      id = R.id.remainConfirmBtn;
      TextView remainConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (remainConfirmBtn == null) {
        break missingId;
      }

      id = R.id.remainEventTypeRoot;
      View remainEventTypeRoot = ViewBindings.findChildViewById(rootView, id);
      if (remainEventTypeRoot == null) {
        break missingId;
      }

      id = R.id.remainEventTypeRv;
      RecyclerView remainEventTypeRv = ViewBindings.findChildViewById(rootView, id);
      if (remainEventTypeRv == null) {
        break missingId;
      }

      id = R.id.remainLine;
      View remainLine = ViewBindings.findChildViewById(rootView, id);
      if (remainLine == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new IntelligentRemainEventTypeDialogBinding((ConstraintLayout) rootView,
          remainCancelBtn, remainConfirmBtn, remainEventTypeRoot, remainEventTypeRv, remainLine);
    }
    // Example: if only remainEventTypeRv is absent, the first three lookups succeed, id holds
    // R.id.remainEventTypeRv, and the message ends with that id's full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
