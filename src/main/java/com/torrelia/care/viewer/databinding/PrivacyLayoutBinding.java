/*
 * Gives typed, named access to the views of the privacy_layout resource. Both inflate overloads
 * build the tree and end in bind, which resolves eight required children by id and stores them
 * with the root in final fields, so every binding from these factories holds non-null views tied
 * to one tree.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;
import com.torrelia.framwork.widget.MyScrollView;

public final class PrivacyLayoutBinding implements ViewBinding {
  /**
   * The very object bind received, cast to ConstraintLayout, and what getRoot returns; the other
   * fields are all views found beneath it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button agreeBtn;

  @NonNull
  public final TextView disagreeBtn;

  @NonNull
  public final TextView privacyBodyTv;

  @NonNull
  public final MyScrollView privacyScrollview;

  @NonNull
  public final TextView privacyTitleTv;

  @NonNull
  public final TextView privacyTv;

  @NonNull
  public final TextView userAgreementTv;

  @NonNull
  public final ConstraintLayout view21;

  public PrivacyLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button agreeBtn,
      @NonNull TextView disagreeBtn, @NonNull TextView privacyBodyTv,
      @NonNull MyScrollView privacyScrollview, @NonNull TextView privacyTitleTv,
      @NonNull TextView privacyTv, @NonNull TextView userAgreementTv,
      @NonNull ConstraintLayout view21) {
    this.rootView = rootView;
    this.agreeBtn = agreeBtn;
    this.disagreeBtn = disagreeBtn;
    this.privacyBodyTv = privacyBodyTv;
    this.privacyScrollview = privacyScrollview;
    this.privacyTitleTv = privacyTitleTv;
    this.privacyTv = privacyTv;
    this.userAgreementTv = userAgreementTv;
    this.view21 = view21;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot resolve the root's layout_ attributes, so they are
    // dropped, and nothing attaches the returned root; the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the new root rather than parent, which
    // bind needs; parent still supplies layout params, and a true attachToParent with a null
    // parent fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.privacy_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and the first null breaks out with id still holding that view's
    // id; the return inside the block is reached only when all eight are found, so the lines after
    // the block run only on failure.
    missingId: {
      id = R.id.agree_btn;
      Button agreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (agreeBtn == null) {
        break missingId;
      }

      id = R.id.disagree_btn;
      TextView disagreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (disagreeBtn == null) {
        break missingId;
      }

      id = R.id.privacy_body_tv;
      TextView privacyBodyTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyBodyTv == null) {
        break missingId;
      }

      id = R.id.privacy_scrollview;
      MyScrollView privacyScrollview = ViewBindings.findChildViewById(rootView, id);
      if (privacyScrollview == null) {
        break missingId;
      }

      id = R.id.privacy_title_tv;
      TextView privacyTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyTitleTv == null) {
        break missingId;
      }

      id = R.id.privacy_tv;
      TextView privacyTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyTv == null) {
        break missingId;
      }

      id = R.id.user_agreement_tv;
      TextView userAgreementTv = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementTv == null) {
        break missingId;
      }

      id = R.id.view21;
      ConstraintLayout view21 = ViewBindings.findChildViewById(rootView, id);
      if (view21 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even though
      // every child was found.
      return new PrivacyLayoutBinding((ConstraintLayout) rootView, agreeBtn, disagreeBtn,
          privacyBodyTv, privacyScrollview, privacyTitleTv, privacyTv, userAgreementTv, view21);
    }
    // getResourceName turns the int id into its package:type/entry name, so a missing privacy_tv
    // is reported by that name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
