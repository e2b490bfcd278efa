/*
 * Gives typed access to the seventeen views of the help layout under a LinearLayout root: six
 * RelativeLayout rows, four image views, four ConstraintLayout containers and three text views.
 * inflate creates the tree and delegates to bind, which resolves every child by ID in alphabetical
 * field order and builds the binding only when all seventeen are found. A missing child ends the
 * lookups at once, so later children are never looked up, and bind throws NullPointerException
 * with that child's resource name. Every field is final and non-null once construction succeeds,
 * and getRoot returns the same LinearLayout that was passed to bind.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

/**
 * A view binding for {@link com.torrelia.care.viewer.R.layout#help}
 */
public final class HelpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RelativeLayout commonQuestionLayout;

  @NonNull
  public final RelativeLayout contactUs;

  @NonNull
  public final RelativeLayout followWeixinLayout;

  @NonNull
  public final RelativeLayout helpLayout;

  @NonNull
  public final ImageView ivHelpEmail;

  @NonNull
  public final ConstraintLayout ivHelpEmailCl;

  @NonNull
  public final ImageView ivHelpFeed;

  @NonNull
  public final ConstraintLayout ivHelpFeedCl;

  @NonNull
  public final ImageView ivHelpServer;

  @NonNull
  public final ConstraintLayout ivHelpServerCl;

  @NonNull
  public final ImageView ivServer;

  @NonNull
  public final RelativeLayout problemFeedback;

  @NonNull
  public final RelativeLayout sendLogLayout;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final ConstraintLayout tvContactCl;

  @NonNull
  public final TextView tvHi;

  @NonNull
  public final TextView tvServer;

  /**
   * Stores each reference as given and does no lookup or check of its own, so callers other than
   * bind must supply non-null views themselves.
   */
  public HelpBinding(@NonNull LinearLayout root, @NonNull RelativeLayout commonQuestionLayout,
      @NonNull RelativeLayout contactUs, @NonNull RelativeLayout followWeixinLayout,
      @NonNull RelativeLayout helpLayout, @NonNull ImageView ivHelpEmail,
      @NonNull ConstraintLayout ivHelpEmailCl, @NonNull ImageView ivHelpFeed,
      @NonNull ConstraintLayout ivHelpFeedCl, @NonNull ImageView ivHelpServer,
      @NonNull ConstraintLayout ivHelpServerCl, @NonNull ImageView ivServer,
      @NonNull RelativeLayout problemFeedback, @NonNull RelativeLayout sendLogLayout,
      @NonNull TextView tvContact, @NonNull ConstraintLayout tvContactCl, @NonNull TextView tvHi,
      @NonNull TextView tvServer) {
    this.root = root;
    this.commonQuestionLayout = commonQuestionLayout;
    this.contactUs = contactUs;
    this.followWeixinLayout = followWeixinLayout;
    this.helpLayout = helpLayout;
    this.ivHelpEmail = ivHelpEmail;
    this.ivHelpEmailCl = ivHelpEmailCl;
    this.ivHelpFeed = ivHelpFeed;
    this.ivHelpFeedCl = ivHelpFeedCl;
    this.ivHelpServer = ivHelpServer;
    this.ivHelpServerCl = ivHelpServerCl;
    this.ivServer = ivServer;
    this.problemFeedback = problemFeedback;
    this.sendLogLayout = sendLogLayout;
    this.tvContact = tvContact;
    this.tvContactCl = tvContactCl;
    this.tvHi = tvHi;
    this.tvServer = tvServer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller decides where the returned
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout
    // params. The explicit addView below does the attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // id is assigned before each lookup, so on any break it names the view that failed. For
    // example, if the first four lookups succeed and ivHelpEmail is missing, id is
    // R.id.ivHelpEmail when control leaves the block, and tvServer and the rest are never
    // searched.
    missingId: {
      id = R.id.common_question_layout;
      RelativeLayout commonQuestionLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonQuestionLayout == null) {
        break missingId;
      }

      id = R.id.contact_us;
      RelativeLayout contactUs = ViewBindings.findChildViewById(rootView, id);
      if (contactUs == null) {
        break missingId;
      }

      id = R.id.follow_weixin_layout;
      RelativeLayout followWeixinLayout = ViewBindings.findChildViewById(rootView, id);
      if (followWeixinLayout == null) {
        break missingId;
      }

      // help_layout is also looked up by HelpAndClearcatchCamLayoutBinding. The search is confined
      // to this rootView's descendants, so each binding finds the view in its own tree.
      id = R.id.help_layout;
      RelativeLayout helpLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpLayout == null) {
        break missingId;
      }

      id = R.id.ivHelpEmail;
      ImageView ivHelpEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpEmail == null) {
        break missingId;
      }

      // The Cl-suffixed IDs are separate views typed as ConstraintLayout and are looked up on
      // their own. Removing one from the layout makes bind fail even if its matching ImageView
      // remains.
      id = R.id.ivHelpEmailCl;
      ConstraintLayout ivHelpEmailCl = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpEmailCl == null) {
        break missingId;
      }

      id = R.id.ivHelpFeed;
      ImageView ivHelpFeed = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpFeed == null) {
        break missingId;
      }

      id = R.id.ivHelpFeedCl;
      ConstraintLayout ivHelpFeedCl = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpFeedCl == null) {
        break missingId;
      }

      id = R.id.ivHelpServer;
      ImageView ivHelpServer = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpServer == null) {
        break missingId;
      }

      id = R.id.ivHelpServerCl;
      ConstraintLayout ivHelpServerCl = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpServerCl == null) {
        break missingId;
      }

      id = R.id.ivServer;
      ImageView ivServer = ViewBindings.findChildViewById(rootView, id);
      if (ivServer == null) {
        break missingId;
      }

      id = R.id.problem_feedback;
      RelativeLayout problemFeedback = ViewBindings.findChildViewById(rootView, id);
      if (problemFeedback == null) {
        break missingId;
      }

      id = R.id.send_log_layout;
      RelativeLayout sendLogLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendLogLayout == null) {
        break missingId;
      }

      id = R.id.tvContact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tvContactCl;
      ConstraintLayout tvContactCl = ViewBindings.findChildViewById(rootView, id);
      if (tvContactCl == null) {
        break missingId;
      }

      id = R.id.tvHi;
      TextView tvHi = ViewBindings.findChildViewById(rootView, id);
      if (tvHi == null) {
        break missingId;
      }

      id = R.id.tvServer;
      TextView tvServer = ViewBindings.findChildViewById(rootView, id);
      if (tvServer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. The argument order must match
      // the constructor's parameters, which follow the same alphabetical order as the lookups.
      return new HelpBinding((LinearLayout) rootView, commonQuestionLayout, contactUs,
          followWeixinLayout, helpLayout, ivHelpEmail, ivHelpEmailCl, ivHelpFeed, ivHelpFeedCl,
          ivHelpServer, ivHelpServerCl, ivServer, problemFeedback, sendLogLayout, tvContact,
          tvContactCl, tvHi, tvServer);
    }
    // Only reached through a break, with id holding the first missing view's ID; getResourceName
    // gives the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
