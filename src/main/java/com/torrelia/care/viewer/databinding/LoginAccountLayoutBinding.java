/*
 * Gives typed access to the account login form in login_account_layout, all under a LinearLayout
 * root. The form has two EditTexts for account and password, an area-code row with its text and
 * image, a login Button, two TextViews and a password ImageView. Construction goes through bind,
 * directly or after inflate; bind looks up nine ids one after another. It either returns a fully
 * populated binding or throws NullPointerException naming the first id not found. The binding
 * keeps no state besides these final view references.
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

public final class LoginAccountLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText accountEdit;

  @NonNull
  public final LinearLayout areaCodeLayout;

  @NonNull
  public final TextView areaCodeText;

  @NonNull
  public final ImageView areaCodeImage;

  @NonNull
  public final TextView forgetPasswordText;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextView loginByVerifyCodeText;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final ImageView passwordImage;

  /**
   * Takes the views already resolved by bind and checks nothing itself. Callers using it directly
   * must supply non-null views in the parameter order shown.
   */
  public LoginAccountLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText accountEdit, @NonNull LinearLayout areaCodeLayout,
      @NonNull TextView areaCodeText, @NonNull ImageView areaCodeImage,
      @NonNull TextView forgetPasswordText, @NonNull Button loginButton,
      @NonNull TextView loginByVerifyCodeText, @NonNull EditText passwordEdit,
      @NonNull ImageView passwordImage) {
    this.rootView = rootView;
    this.accountEdit = accountEdit;
    this.areaCodeLayout = areaCodeLayout;
    this.areaCodeText = areaCodeText;
    this.areaCodeImage = areaCodeImage;
    this.forgetPasswordText = forgetPasswordText;
    this.loginButton = loginButton;
    this.loginByVerifyCodeText = loginByVerifyCodeText;
    this.passwordEdit = passwordEdit;
    this.passwordImage = passwordImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginAccountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here rather than by the inflater. For example, inflate(inflater,
    // container, true) inflates with container's layout params, adds the root to container, then
    // binds. The returned binding's getRoot is the inflated LinearLayout, not container.
    View root = inflater.inflate(R.layout.login_account_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginAccountLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids are used as they stand in the resource file, such as acconut_edit and
      // area_cede_layout. Renaming a field here does not change which view it finds.
      id = R.id.acconut_edit;
      EditText accountEdit = ViewBindings.findChildViewById(rootView, id);
      if (accountEdit == null) {
        break missingId;
      }

      id = R.id.area_cede_layout;
      LinearLayout areaCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (areaCodeLayout == null) {
        break missingId;
      }

      id = R.id.area_cede_tv;
      TextView areaCodeText = ViewBindings.findChildViewById(rootView, id);
      if (areaCodeText == null) {
        break missingId;
      }

      id = R.id.area_code_img;
      ImageView areaCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (areaCodeImage == null) {
        break missingId;
      }

      id = R.id.forget_password_tv;
      TextView forgetPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordText == null) {
        break missingId;
      }

      id = R.id.login_btn;
      // The lookup result is typed by assignment. If the view with login_btn is not a Button, a
      // ClassCastException is raised instead of the missing-id error.
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_by_verifycode_tv;
      TextView loginByVerifyCodeText = ViewBindings.findChildViewById(rootView, id);
      if (loginByVerifyCodeText == null) {
        break missingId;
      }

      id = R.id.password_edit;
      EditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.password_img;
      ImageView passwordImage = ViewBindings.findChildViewById(rootView, id);
      if (passwordImage == null) {
        break missingId;
      }

      return new LoginAccountLayoutBinding((LinearLayout) rootView, accountEdit, areaCodeLayout,
          areaCodeText, areaCodeImage, forgetPasswordText, loginButton, loginByVerifyCodeText,
          passwordEdit, passwordImage);
    }
    // Reached only by a break, so id still holds the value set just before the failed lookup. For
    // example, if password_edit is absent, the seven earlier views were found and the message
    // names password_edit, while password_img is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
