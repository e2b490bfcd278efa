/*
 * Gives typed, final references to the views of the add_device_learn_more_activity layout: a
 * ConstraintLayout root holding three TextViews and one LinearLayout. Both inflate methods build
 * the view tree and pass its root to bind. bind looks up each child by id and builds the binding
 * only if all four exist; otherwise it throws. The fields are set once, so a binding always refers
 * to one view tree, whose root getRoot returns.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class AddDeviceLearnMoreActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final LinearLayout feedbackLayout;

  @NonNull
  public final TextView moreHelpTv;

  @NonNull
  public final TextView promptTitle;

  /**
   * Only stores the views it is given and does no lookup or null check, so a caller who uses it
   * directly must pass views from one tree.
   */
  public AddDeviceLearnMoreActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentText, @NonNull LinearLayout feedbackLayout,
      @NonNull TextView moreHelpTv, @NonNull TextView promptTitle) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.feedbackLayout = feedbackLayout;
    this.moreHelpTv = moreHelpTv;
    this.promptTitle = promptTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddDeviceLearnMoreActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddDeviceLearnMoreActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply the root's layout params, and
    // it returns the inflated root rather than the parent, which is what bind needs; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.add_device_learn_more_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddDeviceLearnMoreActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.feedback_layout;
      LinearLayout feedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLayout == null) {
        break missingId;
      }

      id = R.id.more_help_tv;
      TextView moreHelpTv = ViewBindings.findChildViewById(rootView, id);
      if (moreHelpTv == null) {
        break missingId;
      }

      id = R.id.prompt_title;
      TextView promptTitle = ViewBindings.findChildViewById(rootView, id);
      if (promptTitle == null) {
        break missingId;
      }

      return new AddDeviceLearnMoreActivityBinding((ConstraintLayout) rootView, contentText,
          feedbackLayout, moreHelpTv, promptTitle);
    }
    // id still holds the id that failed the lookup. If feedback_layout were absent, for example,
    // the message would end with that view's full resource name, ending in :id/feedback_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
