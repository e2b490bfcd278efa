/*
 * View binding for the activity_notify_detail_layout layout: a RelativeLayout row holding a
 * SwitchCompat and a title text view, under a ConstraintLayout root. inflate inflates detached and
 * calls bind. bind finds the three children in order and returns final references, or throws a
 * NullPointerException naming the first id that was missing.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class ActivityNotifyDetailLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout noticeLayout;

  @NonNull
  public final SwitchCompat noticeSwitch;

  /**
   * AppCompatTextView is required here; a plain TextView at this id would fail when the found view
   * is assigned.
   */
  @NonNull
  public final AppCompatTextView noticeTitleTv;

  public ActivityNotifyDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout noticeLayout, @NonNull SwitchCompat noticeSwitch,
      @NonNull AppCompatTextView noticeTitleTv) {
    this.rootView = rootView;
    this.noticeLayout = noticeLayout;
    this.noticeSwitch = noticeSwitch;
    this.noticeTitleTv = noticeTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotifyDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotifyDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so bind receives the layout root itself; the parent, if given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_notify_detail_layout, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotifyDetailLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each lookup; after a break it names the missing view. If several are
    // missing, notice_layout is reported before notice_switch and notice_title_tv.
    missingId: {
      id = R.id.notice_layout;
      RelativeLayout noticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeLayout == null) {
        break missingId;
      }

      id = R.id.notice_switch;
      SwitchCompat noticeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (noticeSwitch == null) {
        break missingId;
      }

      id = R.id.notice_title_tv;
      AppCompatTextView noticeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (noticeTitleTv == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must be a ConstraintLayout.
      return new ActivityNotifyDetailLayoutBinding((ConstraintLayout) rootView, noticeLayout,
          noticeSwitch, noticeTitleTv);
    }
    // The id is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
