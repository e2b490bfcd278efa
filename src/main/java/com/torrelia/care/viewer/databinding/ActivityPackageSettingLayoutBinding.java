/*
 * Gives typed access to the views of the package setting layout. inflate builds the view tree from
 * R.layout.activity_package_setting_layout, attaches it to a parent if asked, and passes the root
 * to bind. bind looks up six required children by id and wraps them, together with the root, in
 * one instance whose fields never change. A failed lookup stops the chain and throws, so any
 * binding that is returned has every field set.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class ActivityPackageSettingLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout openCloudLayout;

  @NonNull
  public final SwitchCompat openCloudSwitch;

  @NonNull
  public final LinearLayout userAgreementSplit;

  @NonNull
  public final AppCompatTextView conformTv;

  @NonNull
  public final AppCompatTextView userAgreementTitleTv;

  @NonNull
  public final AppCompatTextView userAgreementTv;

  public ActivityPackageSettingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout openCloudLayout, @NonNull SwitchCompat openCloudSwitch,
      @NonNull LinearLayout userAgreementSplit, @NonNull AppCompatTextView conformTv,
      @NonNull AppCompatTextView userAgreementTitleTv, @NonNull AppCompatTextView userAgreementTv) {
    this.rootView = rootView;
    this.openCloudLayout = openCloudLayout;
    this.openCloudSwitch = openCloudSwitch;
    this.userAgreementSplit = userAgreementSplit;
    this.conformTv = conformTv;
    this.userAgreementTitleTv = userAgreementTitleTv;
    this.userAgreementTv = userAgreementTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPackageSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPackageSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. Attaching
    // happens in the addView call below, which keeps the returned value as the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_package_setting_layout, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPackageSettingLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before it searches. When a view is absent, the break leaves id
    // holding that first missing id for the error message below.
    missingId: {
      id = R.id.pkOpenCloudLayout;
      RelativeLayout openCloudLayout = ViewBindings.findChildViewById(rootView, id);
      if (openCloudLayout == null) {
        break missingId;
      }

      id = R.id.pkOpenCloudSwitch;
      SwitchCompat openCloudSwitch = ViewBindings.findChildViewById(rootView, id);
      if (openCloudSwitch == null) {
        break missingId;
      }

      id = R.id.pkSettingUserAgreementSplit;
      LinearLayout userAgreementSplit = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementSplit == null) {
        break missingId;
      }

      id = R.id.plConformTv;
      AppCompatTextView conformTv = ViewBindings.findChildViewById(rootView, id);
      if (conformTv == null) {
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

      // The cast needs the view given to bind to be a ConstraintLayout. Any other root type throws
      // ClassCastException, and it does so only after all six lookups have succeeded.
      return new ActivityPackageSettingLayoutBinding((ConstraintLayout) rootView, openCloudLayout,
          openCloudSwitch, userAgreementSplit, conformTv, userAgreementTitleTv, userAgreementTv);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing conform
    // text names id/plConformTv. An id with no resource makes this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
