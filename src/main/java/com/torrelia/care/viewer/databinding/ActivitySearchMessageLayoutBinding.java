/*
 * Wraps the views of the activity_search_message_layout resource in typed final fields, so callers
 * reach the back icon, the key field, the result list and the rest without their own lookups. Both
 * inflate overloads end in bind. bind finds each required child by id and only then calls the
 * constructor. getRoot hands back the ConstraintLayout to install as content. A missing child ends
 * in an exception, never in a partly filled binding.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class ActivitySearchMessageLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final View keyBg;

  @NonNull
  public final EditText keyEt;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final TextView sendIv;

  @NonNull
  public final AppCompatTextView titleTv;

  /**
   * Only stores what it is given and does no lookup or null test itself; bind is the path that
   * checks every view before calling it.
   */
  public ActivitySearchMessageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backIv, @NonNull View keyBg, @NonNull EditText keyEt,
      @NonNull RecyclerView resultList, @NonNull TextView sendIv,
      @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.keyBg = keyBg;
    this.keyEt = keyEt;
    this.resultList = resultList;
    this.sendIv = sendIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is left unattached,
    // so the caller must add getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the parent only supplies layout params and the add
    // happens below. bind then runs on the same root whichever way it was attached. A true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_search_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchMessageLayoutBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    // Each step sets id before its lookup, so a break leaves the failing id behind. For example,
    // if sMsgKeyBg is absent, keyEt and later views are never searched and the message names
    // sMsgKeyBg.
    missingId: {
      id = R.id.sMsgBackIv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.sMsgKeyBg;
      View keyBg = ViewBindings.findChildViewById(rootView, id);
      if (keyBg == null) {
        break missingId;
      }

      id = R.id.sMsgKeyEt;
      EditText keyEt = ViewBindings.findChildViewById(rootView, id);
      if (keyEt == null) {
        break missingId;
      }

      id = R.id.sMsgResultRv;
      RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = R.id.sMsgSendIv;
      TextView sendIv = ViewBindings.findChildViewById(rootView, id);
      if (sendIv == null) {
        break missingId;
      }

      id = R.id.sMsgTitleTv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view, and the cast requires the inflated root to
      // be a ConstraintLayout.
      return new ActivitySearchMessageLayoutBinding((ConstraintLayout) rootView, backIv, keyBg,
          keyEt, resultList, sendIv, titleTv);
    }
    // getResourceName gives the full package:type/entry name for the id assigned last, which is
    // the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
