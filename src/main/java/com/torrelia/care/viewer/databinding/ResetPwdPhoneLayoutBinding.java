/*
 * Keeps typed references to the views of the reset_pwd_phone_layout layout: a LinearLayout root
 * with two EditText fields, two ImageView views, two TextView views and a Button. Both inflate
 * overloads create the layout and pass its root to bind. bind looks up every required child by id
 * and hands them all to the constructor, and it also works alone on a view inflated elsewhere. All
 * fields are final, so an instance always points at the one view tree it was bound from.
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

public final class ResetPwdPhoneLayoutBinding implements ViewBinding {
  /**
   * Top view of the layout, returned unchanged by getRoot; bind only builds an instance when the
   * inflated root is a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final ImageView phoneNumberImg;

  @NonNull
  public final TextView phoneNumberTv;

  @NonNull
  public final Button resetPwdButton;

  @NonNull
  public final TextView sendVerifyCodeTv;

  @NonNull
  public final EditText verifyCodeEdit;

  @NonNull
  public final ImageView verifyCodeImg;

  /**
   * Stores the views as given, without checks. Arguments that share a type, such as the two
   * EditText or the two TextView views, must keep this order, or they would be swapped with no
   * compile error.
   */
  public ResetPwdPhoneLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText passwordEdit, @NonNull ImageView phoneNumberImg,
      @NonNull TextView phoneNumberTv, @NonNull Button resetPwdButton,
      @NonNull TextView sendVerifyCodeTv, @NonNull EditText verifyCodeEdit,
      @NonNull ImageView verifyCodeImg) {
    this.rootView = rootView;
    this.passwordEdit = passwordEdit;
    this.phoneNumberImg = phoneNumberImg;
    this.phoneNumberTv = phoneNumberTv;
    this.resetPwdButton = resetPwdButton;
    this.sendVerifyCodeTv = sendVerifyCodeTv;
    this.verifyCodeEdit = verifyCodeEdit;
    this.verifyCodeImg = verifyCodeImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPwdPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPwdPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params for parent, while
    // attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.reset_pwd_phone_layout, parent, false);
    if (attachToParent) {
      // This dereferences parent, so passing attachToParent as true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPwdPhoneLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names it in the error.
    int id;
    missingId: {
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

      id = R.id.phone_number_tv;
      TextView phoneNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTv == null) {
        break missingId;
      }

      id = R.id.resetpwd_btn;
      Button resetPwdButton = ViewBindings.findChildViewById(rootView, id);
      if (resetPwdButton == null) {
        break missingId;
      }

      id = R.id.send_verify_code;
      TextView sendVerifyCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (sendVerifyCodeTv == null) {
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

      // The cast runs only after all seven lookups succeed, so a missing child is reported before
      // a root of the wrong type.
      return new ResetPwdPhoneLayoutBinding((LinearLayout) rootView, passwordEdit, phoneNumberImg,
          phoneNumberTv, resetPwdButton, sendVerifyCodeTv, verifyCodeEdit, verifyCodeImg);
    }
    // Example: if phone_number_tv is absent, the first two lookups pass, id still holds
    // R.id.phone_number_tv at the break, and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
