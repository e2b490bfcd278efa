/*
 * Holds typed references to the views of the register_fragment_layout layout, so callers need not
 * look them up by id. Either inflate overload builds the view tree from that layout and passes it
 * to bind. bind finds every required child, wraps the included title layout in a
 * LoginTitleLayoutBinding, and builds the instance through the constructor. bind can also be
 * called directly on a tree that is already inflated; all fields are final and set once.
 */
package com.torrelia.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.login.R;

public final class RegisterFragmentLayoutBinding implements ViewBinding {
  /**
   * Root of the tree; getRoot returns it, and it is the same object stored in fragmentSeting.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView accountText;

  @NonNull
  public final CheckBox checkboxUserAgreenment;

  @NonNull
  public final LinearLayout fragmentSeting;

  @NonNull
  public final TextView countryText;

  @NonNull
  public final ImageView delectPassword;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  /**
   * Not a view but a nested binding built from the view with id login_title_layout.
   */
  @NonNull
  public final LoginTitleLayoutBinding loginTitleLayout;

  @NonNull
  public final AppCompatEditText passwordEt;

  @NonNull
  public final Button registerBut;

  @NonNull
  public final TextView sendAreaCodeTv;

  @NonNull
  public final TextView userAgreenment;

  @NonNull
  public final LinearLayout userAgreenmentLayout;

  @NonNull
  public final EditText verifyCode;

  /**
   * Only stores its arguments; the lookups and null checks happen in bind, so calling this
   * directly skips them.
   */
  public RegisterFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountText, @NonNull CheckBox checkboxUserAgreenment,
      @NonNull LinearLayout fragmentSeting, @NonNull TextView countryText,
      @NonNull ImageView delectPassword, @NonNull View line, @NonNull View line1,
      @NonNull LoginTitleLayoutBinding loginTitleLayout, @NonNull AppCompatEditText passwordEt,
      @NonNull Button registerBut, @NonNull TextView sendAreaCodeTv,
      @NonNull TextView userAgreenment, @NonNull LinearLayout userAgreenmentLayout,
      @NonNull EditText verifyCode) {
    this.rootView = rootView;
    this.accountText = accountText;
    this.checkboxUserAgreenment = checkboxUserAgreenment;
    this.fragmentSeting = fragmentSeting;
    this.countryText = countryText;
    this.delectPassword = delectPassword;
    this.line = line;
    this.line1 = line1;
    this.loginTitleLayout = loginTitleLayout;
    this.passwordEt = passwordEt;
    this.registerBut = registerBut;
    this.sendAreaCodeTv = sendAreaCodeTv;
    this.userAgreenment = userAgreenment;
    this.userAgreenmentLayout = userAgreenmentLayout;
    this.verifyCode = verifyCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be generated from it; attaching is
    // done separately below. When attachToParent is true, parent must be non-null, since addView
    // is called on it.
    View root = inflater.inflate(R.layout.register_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterFragmentLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when a lookup fails and control leaves the block,
    // the error names the first missing view.
    int id;
    // Each lookup that returns null breaks out of this labeled block to the throw below; reaching
    // the return means every required view was found.
    missingId: {
      id = R.id.account_text;
      TextView accountText = ViewBindings.findChildViewById(rootView, id);
      if (accountText == null) {
        break missingId;
      }

      id = R.id.checkbox_user_agreenment;
      CheckBox checkboxUserAgreenment = ViewBindings.findChildViewById(rootView, id);
      if (checkboxUserAgreenment == null) {
        break missingId;
      }

      // The root itself fills the fragmentSeting role: findChildViewById searches only below the
      // root, so it is cast rather than looked up. A root that is not a LinearLayout fails here
      // with ClassCastException.
      LinearLayout fragmentSeting = (LinearLayout) rootView;

      id = R.id.country_text;
      TextView countryText = ViewBindings.findChildViewById(rootView, id);
      if (countryText == null) {
        break missingId;
      }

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
      // The included title view is wrapped in its own binding type, which receives the found view
      // as its root.
      LoginTitleLayoutBinding binding_loginTitleLayout = LoginTitleLayoutBinding.bind(loginTitleLayout);

      id = R.id.password_et;
      AppCompatEditText passwordEt = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.user_agreenment;
      TextView userAgreenment = ViewBindings.findChildViewById(rootView, id);
      if (userAgreenment == null) {
        break missingId;
      }

      id = R.id.user_agreenment_layout;
      LinearLayout userAgreenmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (userAgreenmentLayout == null) {
        break missingId;
      }

      id = R.id.verify_code;
      EditText verifyCode = ViewBindings.findChildViewById(rootView, id);
      if (verifyCode == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and fragmentSeting refer to the
      // same LinearLayout.
      return new RegisterFragmentLayoutBinding((LinearLayout) rootView, accountText,
          checkboxUserAgreenment, fragmentSeting, countryText, delectPassword, line, line1,
          binding_loginTitleLayout, passwordEt, registerBut, sendAreaCodeTv, userAgreenment,
          userAgreenmentLayout, verifyCode);
    }
    // getResourceName turns the numeric id into its resource name, for example a name ending in
    // id/verify_code when verify_code was the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as NullPointerException rather than a null return, so callers never
    // receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
