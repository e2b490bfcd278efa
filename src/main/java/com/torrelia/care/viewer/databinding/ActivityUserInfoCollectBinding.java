/*
 * Binds the activity_user_info_collect layout: a RecyclerView list plus a tip area made of an
 * icon, a description text and two plain views, all under a ConstraintLayout root. Both inflate
 * overloads end in bind, which finds the five children in id order and passes them to the
 * constructor. Any absent child stops the lookups and produces the exception built after the
 * labelled block, naming that child's id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class ActivityUserInfoCollectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView collectList;

  @NonNull
  public final View tipBottomView;

  @NonNull
  public final TextView tipDesc;

  @NonNull
  public final ImageView tipIcon;

  @NonNull
  public final View tipView;

  /**
   * The parameters put the list last while the fields list it first. bind passes userInfoCollectRv
   * last, so the values land correctly only because they are assigned by name.
   */
  public ActivityUserInfoCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull View tipBottomView, @NonNull TextView tipDesc, @NonNull ImageView tipIcon,
      @NonNull View tipView, @NonNull RecyclerView collectList) {
    this.rootView = rootView;
    this.collectList = collectList;
    this.tipBottomView = tipBottomView;
    this.tipDesc = tipDesc;
    this.tipIcon = tipIcon;
    this.tipView = tipView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is done explicitly below, and a true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_user_info_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoCollectBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.tipBottomView;
      View tipBottomView = ViewBindings.findChildViewById(rootView, id);
      if (tipBottomView == null) {
        break missingId;
      }

      id = R.id.tipDesc;
      TextView tipDesc = ViewBindings.findChildViewById(rootView, id);
      if (tipDesc == null) {
        break missingId;
      }

      // The resource id is tipIv, but the found view is stored in the tipIcon field.
      id = R.id.tipIv;
      ImageView tipIv = ViewBindings.findChildViewById(rootView, id);
      if (tipIv == null) {
        break missingId;
      }

      id = R.id.tipView;
      View tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      // The list is looked up last, so a missing list is reported only after all four tip views
      // were found.
      id = R.id.userInfoCollectRv;
      RecyclerView userInfoCollectRv = ViewBindings.findChildViewById(rootView, id);
      if (userInfoCollectRv == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; the argument order here matches the
      // constructor, with the list last.
      return new ActivityUserInfoCollectBinding((ConstraintLayout) rootView, tipBottomView,
          tipDesc, tipIv, tipView, userInfoCollectRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
