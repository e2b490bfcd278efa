/*
 * Gives typed access to the views of reset_password_fragment: the inflate overloads build that
 * layout and pass it to bind. bind looks up each required child in turn, wraps the included title
 * layout in a LoginTitleLayoutBinding, and hands everything to the constructor. It covers a subset
 * of the register screen's views with the same ids, without the agreement checkbox, its layout and
 * text, or the country text. Here password_et is typed as a plain EditText.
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

public final class ResetPasswordFragmentBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot and also stored as fragmentSeting.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView accountText;

  @NonNull
  public final LinearLayout fragmentSeting;

  @NonNull
  public final ImageView delectPassword;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final LoginTitleLayoutBinding loginTitleLayout;

  @NonNull
  public final EditText passwordEt;

  @NonNull
  public final Button registerBut;

  @NonNull
  public final TextView sendAreaCodeTv;

  @NonNull
  public final EditText verifyCode;

  /**
   * Only assigns its arguments; the null checks live in bind.
   */
  public ResetPasswordFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountText, @NonNull LinearLayout fragmentSeting,
      @NonNull ImageView delectPassword, @NonNull View line, @NonNull View line1,
      @NonNull LoginTitleLayoutBinding loginTitleLayout, @NonNull EditText passwordEt,
      @NonNull Button registerBut, @NonNull TextView sendAreaCodeTv,
      @NonNull EditText verifyCode) {
    this.rootView = rootView;
    this.accountText = accountText;
    this.fragmentSeting = fragmentSeting;
    this.delectPassword = delectPassword;
    this.line = line;
    this.line1 = line1;
    this.loginTitleLayout = loginTitleLayout;
    this.passwordEt = passwordEt;
    this.registerBut = registerBut;
    this.sendAreaCodeTv = sendAreaCodeTv;
    this.verifyCode = verifyCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be generated from it, while false leaves
    // attaching to the addView below. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.reset_password_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPasswordFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup leaves this block early; id still holds that lookup's id, so the
    // message below names the first view that was missing.
    missingId: {
      id = R.id.account_text;
      TextView accountText = ViewBindings.findChildViewById(rootView, id);
      if (accountText == null) {
        break missingId;
      }

      // Not looked up, since findChildViewById searches only the root's descendants; the cast
      // fails with ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout fragmentSeting = (LinearLayout) rootView;

      id = R.id.delect_password;
      ImageView delectPassword = ViewBindings.findChildViewById(rootView, id);
      if (delectPassword == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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
      // The included title view becomes the root of its own nested binding.
      LoginTitleLayoutBinding binding_loginTitleLayout = LoginTitleLayoutBinding.bind(loginTitleLayout);

      id = R.id.password_et;
      EditText passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.register_but;
      Button registerBut = ViewBindings.findChildViewById(rootView, id);
      if (registerBut == null) {
        break missingId;
      }

      id = R.id.send_area_code_tv;
      TextView sendAreaCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (sendAreaCodeTv == null) {
        break missingId;
      }

      id = R.id.verify_code;
      EditText verifyCode = ViewBindings.findChildViewById(rootView, id);
      if (verifyCode == null) {
        break missingId;
      }

      return new ResetPasswordFragmentBinding((LinearLayout) rootView, accountText, fragmentSeting,
          delectPassword, line, line1, binding_loginTitleLayout, passwordEt, registerBut,
          sendAreaCodeTv, verifyCode);
    }
    // Converts the failed id to its resource name for the message, for example one ending in
    // id/send_area_code_tv if that lookup was the first to return null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
