/*
 * Binds the activity_choose_message layout: a ConstraintLayout root with a title bar, a message
 * RecyclerView, a date header, bottom action buttons and an empty-state block. inflate creates the
 * tree and passes it to bind. bind resolves fifteen children in a fixed order and stops at the
 * first missing one. A binding therefore exists only when every view was found, and each field
 * then refers to a view inside rootView.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class ActivityChooseMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final View bottomControlRoot;

  @NonNull
  public final TextView deleteBtn;

  @NonNull
  public final TextView eventCountTv;

  @NonNull
  public final RecyclerView eventMsgRv;

  /**
   * A nested ConstraintLayout separate from rootView. bind assigns the lookup result to a
   * ConstraintLayout local, so the view with this ID must be of that class or the assignment
   * throws.
   */
  @NonNull
  public final ConstraintLayout msgDateRoot;

  @NonNull
  public final TextView msgDateTv;

  /**
   * A ConstraintLayout Group is a helper whose visibility and elevation settings apply to the
   * views it references in the layout, so one change to it can show or hide several views
   * together.
   */
  @NonNull
  public final Group noMessageGroup;

  @NonNull
  public final ImageView noMessageIv;

  @NonNull
  public final View noMessageRoot;

  @NonNull
  public final TextView noMessageTv;

  @NonNull
  public final TextView oneClickReadBtn;

  @NonNull
  public final TextView selectAllBtn;

  @NonNull
  public final View titleRoot;

  @NonNull
  public final TextView titleTv;

  public ActivityChooseMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull View bottomControlRoot, @NonNull TextView deleteBtn,
      @NonNull TextView eventCountTv, @NonNull RecyclerView eventMsgRv,
      @NonNull ConstraintLayout msgDateRoot, @NonNull TextView msgDateTv,
      @NonNull Group noMessageGroup, @NonNull ImageView noMessageIv, @NonNull View noMessageRoot,
      @NonNull TextView noMessageTv, @NonNull TextView oneClickReadBtn,
      @NonNull TextView selectAllBtn, @NonNull View titleRoot, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bottomControlRoot = bottomControlRoot;
    this.deleteBtn = deleteBtn;
    this.eventCountTv = eventCountTv;
    this.eventMsgRv = eventMsgRv;
    this.msgDateRoot = msgDateRoot;
    this.msgDateTv = msgDateTv;
    this.noMessageGroup = noMessageGroup;
    this.noMessageIv = noMessageIv;
    this.noMessageRoot = noMessageRoot;
    this.noMessageTv = noMessageTv;
    this.oneClickReadBtn = oneClickReadBtn;
    this.selectAllBtn = selectAllBtn;
    this.titleRoot = titleRoot;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout params. addView below attaches the
    // root when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_choose_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseMessageBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the field order and each records its ID first. If, say, eventMsgRv is
    // missing, the block exits with id equal to R.id.eventMsgRv, and msgDateRoot through
    // titleTv are never searched.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottomControlRoot;
      View bottomControlRoot = ViewBindings.findChildViewById(rootView, id);
      if (bottomControlRoot == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      TextView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.eventCountTv;
      TextView eventCountTv = ViewBindings.findChildViewById(rootView, id);
      if (eventCountTv == null) {
        break missingId;
      }

      id = R.id.eventMsgRv;
      RecyclerView eventMsgRv = ViewBindings.findChildViewById(rootView, id);
      if (eventMsgRv == null) {
        break missingId;
      }

      id = R.id.msgDateRoot;
      ConstraintLayout msgDateRoot = ViewBindings.findChildViewById(rootView, id);
      if (msgDateRoot == null) {
        break missingId;
      }

      id = R.id.msgDateTv;
      TextView msgDateTv = ViewBindings.findChildViewById(rootView, id);
      if (msgDateTv == null) {
        break missingId;
      }

      id = R.id.noMessageGroup;
      Group noMessageGroup = ViewBindings.findChildViewById(rootView, id);
      if (noMessageGroup == null) {
        break missingId;
      }

      // The resource ID is spelled noMessageIV while the field is noMessageIv. Renaming either one
      // means updating this lookup and the error text it yields.
      id = R.id.noMessageIV;
      ImageView noMessageIv = ViewBindings.findChildViewById(rootView, id);
      if (noMessageIv == null) {
        break missingId;
      }

      id = R.id.noMessageRoot;
      View noMessageRoot = ViewBindings.findChildViewById(rootView, id);
      if (noMessageRoot == null) {
        break missingId;
      }

      // Same casing difference as above: ID noMessageTV, field noMessageTv.
      id = R.id.noMessageTV;
      TextView noMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (noMessageTv == null) {
        break missingId;
      }

      id = R.id.oneClickReadBtn;
      TextView oneClickReadBtn = ViewBindings.findChildViewById(rootView, id);
      if (oneClickReadBtn == null) {
        break missingId;
      }

      id = R.id.selectAllBtn;
      TextView selectAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectAllBtn == null) {
        break missingId;
      }

      id = R.id.titleRoot;
      View titleRoot = ViewBindings.findChildViewById(rootView, id);
      if (titleRoot == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all fifteen views were found. The root cast assumes the layout's top
      // element is a ConstraintLayout.
      return new ActivityChooseMessageBinding((ConstraintLayout) rootView, backBtn, bottomControlRoot,
          deleteBtn, eventCountTv, eventMsgRv, msgDateRoot, msgDateTv, noMessageGroup, noMessageIv,
          noMessageRoot, noMessageTv, oneClickReadBtn, selectAllBtn, titleRoot, titleTv);
    }
    // The numeric id becomes its full resource name for the message. An ID not known to these
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
