/*
 * Binds the main_login_fragment layout into a holder of sixteen child views plus the root, all
 * final and never null. inflate builds the tree from the resource and always finishes in bind.
 * bind looks each id up in field order and throws on the first missing one, naming its resource.
 * mainLoginLayout is not looked up but is the root itself, so it and rootView are the same object.
 * Callers use getRoot as the content view and the fields for the account input, login button,
 * agreement checkbox and the two test_env text views.
 */
package com.torrelia.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.login.R;

public final class MainLoginFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView areaCode;

  @NonNull
  public final CheckBox checkboxUserAgreenment;

  /**
   * Typed as plain View, so whatever class carries the id line is accepted without a cast failure.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout lineLayout;

  @NonNull
  public final EditText loginAccountEt;

  @NonNull
  public final Button loginBut;

  @NonNull
  public final ConstraintLayout loginEditLayout;

  @NonNull
  public final ImageView loginIcon;

  @NonNull
  public final FrameLayout loginLayout;

  @NonNull
  public final TextView loginTitleText;

  /**
   * Always the same object as rootView, set from the root in bind, not found by id.
   */
  @NonNull
  public final ConstraintLayout mainLoginLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView testEnvTag;

  @NonNull
  public final TextView testEnvTip;

  @NonNull
  public final TextView userAgreenment;

  @NonNull
  public final LinearLayout userAgreenmentLayout;

  /**
   * Stores the given views without checks; the only shown caller is bind, which passes non-null
   * views for every parameter.
   */
  public MainLoginFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView areaCode, @NonNull CheckBox checkboxUserAgreenment, @NonNull View line,
      @NonNull LinearLayout lineLayout, @NonNull EditText loginAccountEt, @NonNull Button loginBut,
      @NonNull ConstraintLayout loginEditLayout, @NonNull ImageView loginIcon,
      @NonNull FrameLayout loginLayout, @NonNull TextView loginTitleText,
      @NonNull ConstraintLayout mainLoginLayout, @NonNull ScrollView scrollView,
      @NonNull TextView testEnvTag, @NonNull TextView testEnvTip, @NonNull TextView userAgreenment,
      @NonNull LinearLayout userAgreenmentLayout) {
    this.rootView = rootView;
    this.areaCode = areaCode;
    this.checkboxUserAgreenment = checkboxUserAgreenment;
    this.line = line;
    this.lineLayout = lineLayout;
    this.loginAccountEt = loginAccountEt;
    this.loginBut = loginBut;
    this.loginEditLayout = loginEditLayout;
    this.loginIcon = loginIcon;
    this.loginLayout = loginLayout;
    this.loginTitleText = loginTitleText;
    this.mainLoginLayout = mainLoginLayout;
    this.scrollView = scrollView;
    this.testEnvTag = testEnvTag;
    this.testEnvTip = testEnvTip;
    this.userAgreenment = userAgreenment;
    this.userAgreenmentLayout = userAgreenmentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainLoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params from it while the inflater does not attach. The
    // view is added below only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.main_login_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainLoginFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // The assignment from findChildViewById casts to the declared type. An id present on a view
      // of another class throws ClassCastException instead of the missing-view exception.
      id = R.id.area_code;
      TextView areaCode = ViewBindings.findChildViewById(rootView, id);
      if (areaCode == null) {
        break missingId;
      }

      id = R.id.checkbox_user_agreenment;
      CheckBox checkboxUserAgreenment = ViewBindings.findChildViewById(rootView, id);
      if (checkboxUserAgreenment == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_layout;
      LinearLayout lineLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineLayout == null) {
        break missingId;
      }

      id = R.id.login_account_et;
      EditText loginAccountEt = ViewBindings.findChildViewById(rootView, id);
      if (loginAccountEt == null) {
        break missingId;
      }

      id = R.id.login_but;
      Button loginBut = ViewBindings.findChildViewById(rootView, id);
      if (loginBut == null) {
        break missingId;
      }

      id = R.id.login_edit_layout;
      ConstraintLayout loginEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginEditLayout == null) {
        break missingId;
      }

      id = R.id.login_icon;
      ImageView loginIcon = ViewBindings.findChildViewById(rootView, id);
      if (loginIcon == null) {
        break missingId;
      }

      id = R.id.login_layout;
      FrameLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.login_title_text;
      TextView loginTitleText = ViewBindings.findChildViewById(rootView, id);
      if (loginTitleText == null) {
        break missingId;
      }

      // The root cast happens only after the first ten lookups have succeeded. A root that is not
      // a ConstraintLayout is therefore reported as ClassCastException here, but only once those
      // ten ids are found.
      ConstraintLayout mainLoginLayout = (ConstraintLayout) rootView;

      // Lookups continue after the root cast with scrollView, the two test_env views and the two
      // user_agreenment views.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.test_env_tag;
      TextView testEnvTag = ViewBindings.findChildViewById(rootView, id);
      if (testEnvTag == null) {
        break missingId;
      }

      id = R.id.test_env_tip;
      TextView testEnvTip = ViewBindings.findChildViewById(rootView, id);
      if (testEnvTip == null) {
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

      // rootView is cast again for the first argument; this succeeds because the same cast already
      // passed above.
      return new MainLoginFragmentBinding((ConstraintLayout) rootView, areaCode,
          checkboxUserAgreenment, line, lineLayout, loginAccountEt, loginBut, loginEditLayout,
          loginIcon, loginLayout, loginTitleText, mainLoginLayout, scrollView, testEnvTag,
          testEnvTip, userAgreenment, userAgreenmentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
