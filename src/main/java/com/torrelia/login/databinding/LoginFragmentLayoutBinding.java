/*
 * Binds the login_fragment_layout layout into a holder of its views, including a nested
 * LoginTitleLayoutBinding for the included title bar. inflate builds the tree and hands the root
 * to bind, which looks each id up in field order and stops at the first missing one. contentLayout
 * is not looked up by id; it is the root itself. The title part is bound through
 * LoginTitleLayoutBinding.bind, so a failure can come from either class. All fields are set once
 * and are never null.
 */
package com.torrelia.login.databinding;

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

import com.torrelia.login.R;

public final class LoginFragmentLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView accountText;

  /**
   * Same object as rootView: bind fills both from the root it was given.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView deletePasswordIcon;

  @NonNull
  public final TextView forgetPasswordText;

  /**
   * Typed as plain View, so a view of any class with the id line1 is accepted.
   */
  @NonNull
  public final View line1;

  /**
   * A binding rather than a view. The included layout's root is reached through
   * loginTitleLayout.getRoot(), and its children through that binding's fields.
   */
  @NonNull
  public final LoginTitleLayoutBinding loginTitleLayout;

  @NonNull
  public final EditText passwordEt;

  @NonNull
  public final Button registerButton;

  public LoginFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountText, @NonNull LinearLayout contentLayout,
      @NonNull ImageView deletePasswordIcon, @NonNull TextView forgetPasswordText,
      @NonNull View line1, @NonNull LoginTitleLayoutBinding loginTitleLayout,
      @NonNull EditText passwordEt, @NonNull Button registerButton) {
    this.rootView = rootView;
    this.accountText = accountText;
    this.contentLayout = contentLayout;
    this.deletePasswordIcon = deletePasswordIcon;
    this.forgetPasswordText = forgetPasswordText;
    this.line1 = line1;
    this.loginTitleLayout = loginTitleLayout;
    this.passwordEt = passwordEt;
    this.registerButton = registerButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done by hand below and only when attachToParent is true, so parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.login_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.account_text;
      TextView accountText = ViewBindings.findChildViewById(rootView, id);
      if (accountText == null) {
        break missingId;
      }

      // The cast runs after account_text was found and before the other lookups. A root that is
      // not a LinearLayout therefouse throws ClassCastException here, not the missing-view
      // exception.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.delect_password;
      ImageView deletePasswordIcon = ViewBindings.findChildViewById(rootView, id);
      if (deletePasswordIcon == null) {
        break missingId;
      }

      id = R.id.forget_password;
      TextView forgetPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordText == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.login_title_layout;
      View loginTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginTitleLayout == null) {
        break missingId;
      }
      // Runs only after the container was found. If one of its back_iv, right_tv or title_text
      // children is missing, LoginTitleLayoutBinding.bind throws naming that child, and the
      // lookups below are never reached.
      LoginTitleLayoutBinding binding_loginTitleLayout = LoginTitleLayoutBinding.bind(loginTitleLayout);

      id = R.id.password_et;
      EditText passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.register_but;
      Button registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      return new LoginFragmentLayoutBinding((LinearLayout) rootView, accountText, contentLayout,
          deletePasswordIcon, forgetPasswordText, line1, binding_loginTitleLayout, passwordEt,
          registerButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
