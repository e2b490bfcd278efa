/*
 * Binds the e-mail password reset form to typed fields, covering a LinearLayout root and seven
 * required children. inflate creates the view tree and passes it to bind, and bind can also take a
 * root inflated elsewhere. Each child is resolved by id inside this root only, so ids that share
 * names with other layouts, such as password_edit or send_verify_code, do not clash. The binding
 * is built only when every lookup succeeds, and otherwise the first missing id is named in the
 * exception.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class ResetPwdEmailLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView emailTv;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final ImageView phoneNumberImg;

  /**
   * Filled from the view with id resetpwd_btn; the field name and the id spelling differ, so
   * search the layout by the id.
   */
  @NonNull
  public final Button resetPwdBtn;

  @NonNull
  public final TextView sendVerifyCode;

  @NonNull
  public final EditText verifyCodeEdit;

  @NonNull
  public final ImageView verifyCodeImg;

  public ResetPwdEmailLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView emailTv,
      @NonNull EditText passwordEdit, @NonNull ImageView phoneNumberImg,
      @NonNull Button resetPwdBtn, @NonNull TextView sendVerifyCode,
      @NonNull EditText verifyCodeEdit, @NonNull ImageView verifyCodeImg) {
    this.rootView = rootView;
    this.emailTv = emailTv;
    this.passwordEdit = passwordEdit;
    this.phoneNumberImg = phoneNumberImg;
    this.resetPwdBtn = resetPwdBtn;
    this.sendVerifyCode = sendVerifyCode;
    this.verifyCodeEdit = verifyCodeEdit;
    this.verifyCodeImg = verifyCodeImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPwdEmailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the layout_ attributes on the root are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPwdEmailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the attach step below calls addView on parent, which therefore
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.reset_pwd_email_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPwdEmailLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    // Lookups follow field order, so the reported id is the earliest absent one; e.g. with
    // email_tv present but password_edit absent, id is password_edit at the break.
    missingId: {
      id = R.id.email_tv;
      TextView emailTv = ViewBindings.findChildViewById(rootView, id);
      if (emailTv == null) {
        break missingId;
      }

      id = R.id.password_edit;
      EditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.phone_number_img;
      ImageView phoneNumberImg = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberImg == null) {
        break missingId;
      }

      id = R.id.resetpwd_btn;
      // A view with this id but not of class Button throws ClassCastException on assignment, since
      // the generic lookup casts implicitly.
      Button resetPwdBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetPwdBtn == null) {
        break missingId;
      }

      id = R.id.send_verify_code;
      TextView sendVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (sendVerifyCode == null) {
        break missingId;
      }

      id = R.id.verify_code_edit;
      EditText verifyCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeEdit == null) {
        break missingId;
      }

      id = R.id.verify_code_img;
      ImageView verifyCodeImg = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeImg == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; the constructor stores the views without
      // further checks.
      return new ResetPwdEmailLayoutBinding((LinearLayout) rootView, emailTv, passwordEdit,
          phoneNumberImg, resetPwdBtn, sendVerifyCode, verifyCodeEdit, verifyCodeImg);
    }
    // getResourceName gives the package:type/entry form of the failing id, so the message names
    // the view to restore in reset_pwd_email_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
