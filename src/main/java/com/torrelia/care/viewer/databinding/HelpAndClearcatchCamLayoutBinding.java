/*
 * Binds the help_and_clearcatch_cam_layout view tree, whose root is a LinearLayoutCompat, to ten
 * typed fields: four RelativeLayout rows, a text view and five image views. inflate builds the
 * tree and passes it to bind, and bind can also be called on a view inflated elsewhere. bind
 * fetches the ten children in alphabetical order of their field names and stops at the first one
 * that is missing, so a successful result never holds a null field.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

/**
 * A view binding for {@link com.torrelia.care.viewer.R.layout#help_and_clearcatch_cam_layout}
 */
public final class HelpAndClearcatchCamLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final RelativeLayout aboutLayout;

  @NonNull
  public final AppCompatTextView cacheSizeTv;

  @NonNull
  public final RelativeLayout clearCacheRl;

  @NonNull
  public final AppCompatImageView helpAndFeedbackArrow;

  @NonNull
  public final AppCompatImageView helpAndFeedbackIconIv;

  @NonNull
  public final AppCompatImageView helpAndFeedbackIconIv2;

  @NonNull
  public final RelativeLayout helpLayout;

  @NonNull
  public final AppCompatImageView notifyIconIv;

  @NonNull
  public final RelativeLayout notifyLayout;

  @NonNull
  public final AppCompatImageView personalHelpFeedbackIconIv;

  public HelpAndClearcatchCamLayoutBinding(@NonNull LinearLayoutCompat root,
      @NonNull RelativeLayout aboutLayout, @NonNull AppCompatTextView cacheSizeTv,
      @NonNull RelativeLayout clearCacheRl, @NonNull AppCompatImageView helpAndFeedbackArrow,
      @NonNull AppCompatImageView helpAndFeedbackIconIv,
      @NonNull AppCompatImageView helpAndFeedbackIconIv2, @NonNull RelativeLayout helpLayout,
      @NonNull AppCompatImageView notifyIconIv, @NonNull RelativeLayout notifyLayout,
      @NonNull AppCompatImageView personalHelpFeedbackIconIv) {
    this.root = root;
    this.aboutLayout = aboutLayout;
    this.cacheSizeTv = cacheSizeTv;
    this.clearCacheRl = clearCacheRl;
    this.helpAndFeedbackArrow = helpAndFeedbackArrow;
    this.helpAndFeedbackIconIv = helpAndFeedbackIconIv;
    this.helpAndFeedbackIconIv2 = helpAndFeedbackIconIv2;
    this.helpLayout = helpLayout;
    this.notifyIconIv = notifyIconIv;
    this.notifyLayout = notifyLayout;
    this.personalHelpFeedbackIconIv = personalHelpFeedbackIconIv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static HelpAndClearcatchCamLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the returned root has
    // no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpAndClearcatchCamLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true the view is added separately
    // below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.help_and_clearcatch_cam_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpAndClearcatchCamLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // error path while id still holds the failing ID. For example, if about_layout is found but
    // cache_size_tv is not, the break happens with id equal to cache_size_tv, and the message
    // names that resource rather than any later one.
    missingId: {
      id = R.id.about_layout;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
      // returns null when nothing matches.
      RelativeLayout aboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutLayout == null) {
        break missingId;
      }

      id = R.id.cache_size_tv;
      // The generic return is cast to AppCompatTextView at this assignment, so a view with this ID
      // but of another class throws ClassCastException instead of reaching the null check.
      AppCompatTextView cacheSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (cacheSizeTv == null) {
        break missingId;
      }

      id = R.id.clear_cache_rl;
      RelativeLayout clearCacheRl = ViewBindings.findChildViewById(rootView, id);
      if (clearCacheRl == null) {
        break missingId;
      }

      id = R.id.help_and_feedback_arrow;
      AppCompatImageView helpAndFeedbackArrow = ViewBindings.findChildViewById(rootView, id);
      if (helpAndFeedbackArrow == null) {
        break missingId;
      }

      id = R.id.help_and_feedback_icon_iv;
      AppCompatImageView helpAndFeedbackIconIv = ViewBindings.findChildViewById(rootView, id);
      if (helpAndFeedbackIconIv == null) {
        break missingId;
      }

      id = R.id.help_and_feedback_icon_iv2;
      AppCompatImageView helpAndFeedbackIconIv2 = ViewBindings.findChildViewById(rootView, id);
      if (helpAndFeedbackIconIv2 == null) {
        break missingId;
      }

      id = R.id.help_layout;
      RelativeLayout helpLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpLayout == null) {
        break missingId;
      }

      id = R.id.notify_icon_iv;
      AppCompatImageView notifyIconIv = ViewBindings.findChildViewById(rootView, id);
      if (notifyIconIv == null) {
        break missingId;
      }

      id = R.id.notify_layout;
      RelativeLayout notifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (notifyLayout == null) {
        break missingId;
      }

      id = R.id.personal_help_feedback_icon_iv;
      AppCompatImageView personalHelpFeedbackIconIv = ViewBindings.findChildViewById(rootView, id);
      if (personalHelpFeedbackIconIv == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat. The constructor only stores the references, so the
      // binding shares the views with the tree rather than holding copies.
      return new HelpAndClearcatchCamLayoutBinding((LinearLayoutCompat) rootView, aboutLayout,
          cacheSizeTv, clearCacheRl, helpAndFeedbackArrow, helpAndFeedbackIconIv,
          helpAndFeedbackIconIv2, helpLayout, notifyIconIv, notifyLayout, personalHelpFeedbackIconIv);
    }
    // getResourceName turns the int ID into its full resource name for the message, so the
    // exception text identifies the view even though only the number was kept.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
