/*
 * Holds typed references to the views of the qr_code_official_account_activity resource: three
 * ImageViews, two TextViews, a Button and one untyped View under a ConstraintLayout root. inflate
 * builds the tree and hands its root to bind, which finds all seven children by id or throws, and
 * the constructor stores them with the root in final fields.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class QrCodeOfficialAccountActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed only as View, so bind accepts any widget carrying center_point and callers get only View
   * methods.
   */
  @NonNull
  public final View centerPoint;

  @NonNull
  public final TextView qrCodeFailedTv;

  @NonNull
  public final ImageView qrCodeImg;

  @NonNull
  public final ImageView qrCodeOfficialStepIv;

  @NonNull
  public final ImageView refreshIv;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final TextView twoStep;

  public QrCodeOfficialAccountActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull View centerPoint, @NonNull TextView qrCodeFailedTv, @NonNull ImageView qrCodeImg,
      @NonNull ImageView qrCodeOfficialStepIv, @NonNull ImageView refreshIv, @NonNull Button saveBtn,
      @NonNull TextView twoStep) {
    this.rootView = rootView;
    this.centerPoint = centerPoint;
    this.qrCodeFailedTv = qrCodeFailedTv;
    this.qrCodeImg = qrCodeImg;
    this.qrCodeOfficialStepIv = qrCodeOfficialStepIv;
    this.refreshIv = refreshIv;
    this.saveBtn = saveBtn;
    this.twoStep = twoStep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrCodeOfficialAccountActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unresolved and the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrCodeOfficialAccountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the new root for bind; the manual
    // addView then needs a non-null parent when attachToParent is true, or it throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.qr_code_official_account_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrCodeOfficialAccountActivityBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Each lookup overwrites id before searching, so when a break fires id names the view that was
    // absent, e.g. refresh_iv if the four lookups before it succeeded but it did not.
    missingId: {
      id = R.id.center_point;
      View centerPoint = ViewBindings.findChildViewById(rootView, id);
      if (centerPoint == null) {
        break missingId;
      }

      id = R.id.qr_code_failed_tv;
      TextView qrCodeFailedTv = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeFailedTv == null) {
        break missingId;
      }

      id = R.id.qr_code_img;
      ImageView qrCodeImg = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImg == null) {
        break missingId;
      }

      id = R.id.qr_code_official_step_iv;
      ImageView qrCodeOfficialStepIv = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeOfficialStepIv == null) {
        break missingId;
      }

      id = R.id.refresh_iv;
      ImageView refreshIv = ViewBindings.findChildViewById(rootView, id);
      if (refreshIv == null) {
        break missingId;
      }

      id = R.id.save_btn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.two_step;
      TextView twoStep = ViewBindings.findChildViewById(rootView, id);
      if (twoStep == null) {
        break missingId;
      }

      // Only reached with all seven children found; the cast still throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new QrCodeOfficialAccountActivityBinding((ConstraintLayout) rootView, centerPoint,
          qrCodeFailedTv, qrCodeImg, qrCodeOfficialStepIv, refreshIv, saveBtn, twoStep);
    }
    // getResourceName supplies the full package:type/entry name so the message identifies the
    // layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
