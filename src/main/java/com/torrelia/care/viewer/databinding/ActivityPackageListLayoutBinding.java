/*
 * View binding for the activity_package_list_layout layout: a confirm text, a list, and an
 * agreement row with a title and body text. inflate inflates detached, attaches only on request,
 * and passes the root to bind. bind resolves the five children in order and wraps them, or throws
 * a NullPointerException naming the first missing id. The layout ids carry a pl prefix that the
 * field names drop, so each lookup must use the prefixed id.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class ActivityPackageListLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from the id plConformTv; the field name drops the prefix.
   */
  @NonNull
  public final AppCompatTextView conformTv;

  @NonNull
  public final RecyclerView listRv;

  @NonNull
  public final LinearLayout userAgreementLl;

  @NonNull
  public final AppCompatTextView userAgreementTitleTv;

  @NonNull
  public final AppCompatTextView userAgreementTv;

  public ActivityPackageListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView conformTv, @NonNull RecyclerView listRv,
      @NonNull LinearLayout userAgreementLl, @NonNull AppCompatTextView userAgreementTitleTv,
      @NonNull AppCompatTextView userAgreementTv) {
    this.rootView = rootView;
    this.conformTv = conformTv;
    this.listRv = listRv;
    this.userAgreementLl = userAgreementLl;
    this.userAgreementTitleTv = userAgreementTitleTv;
    this.userAgreementTv = userAgreementTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPackageListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPackageListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false so the returned view is the layout root; attaching happens
    // explicitly below.
    View root = inflater.inflate(R.layout.activity_package_list_layout, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPackageListLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is assigned before its lookup, so a break leaves id on the first missing view, in
    // the order plConformTv, plListRv, plUserAgreementLl, plUserAgreementTitleTv,
    // plUserAgreementTv.
    missingId: {
      id = R.id.plConformTv;
      AppCompatTextView conformTv = ViewBindings.findChildViewById(rootView, id);
      if (conformTv == null) {
        break missingId;
      }

      id = R.id.plListRv;
      RecyclerView listRv = ViewBindings.findChildViewById(rootView, id);
      if (listRv == null) {
        break missingId;
      }

      // userAgreementLl is a LinearLayout; the two agreement texts are found separately from the
      // root, not through this container.
      id = R.id.plUserAgreementLl;
      LinearLayout userAgreementLl = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementLl == null) {
        break missingId;
      }

      id = R.id.plUserAgreementTitleTv;
      AppCompatTextView userAgreementTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementTitleTv == null) {
        break missingId;
      }

      id = R.id.plUserAgreementTv;
      AppCompatTextView userAgreementTv = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementTv == null) {
        break missingId;
      }

      // All five views were found; the cast requires a ConstraintLayout root or throws
      // ClassCastException.
      return new ActivityPackageListLayoutBinding((ConstraintLayout) rootView, conformTv, listRv,
          userAgreementLl, userAgreementTitleTv, userAgreementTv);
    }
    // Reports the failing view by resource name, not by number, in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
