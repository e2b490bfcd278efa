/*
 * Exposes the views of login_or_register_layout: login and register entry layouts, a logo, and a
 * user-agreement row with checkbox and text. It also holds two LinearLayout groups of third-party
 * login TextViews, a title layout and two plain View markers. bind walks eighteen ids in a fixed
 * sequence and stops at the first one that cannot be found, throwing with its resource name.
 * Otherwise it passes all eighteen views plus the cast root to the constructor. The inflate
 * overloads only create the view tree and delegate to bind, so all checking lives there.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class LoginOrRegisterLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView centerView;

  @NonNull
  public final CheckBox userAgreementCheckBox;

  /**
   * Declared as View, so the field offers only View methods. The layout may use any view type for
   * login_center_point without breaking this binding.
   */
  @NonNull
  public final View loginCenterPoint;

  @NonNull
  public final ImageView loginLogoIcon;

  @NonNull
  public final RelativeLayout mainLogin;

  @NonNull
  public final RelativeLayout mainRegister;

  /**
   * bind requires both groups and all six provider TextViews, so each must exist in every version
   * of the layout. Callers can change their visibility but cannot drop them.
   */
  @NonNull
  public final LinearLayout otherLoginCnLayout;

  @NonNull
  public final LinearLayout otherLoginEnLayout;

  @NonNull
  public final TextView otherLoginFacebook;

  @NonNull
  public final TextView otherLoginGoogle;

  @NonNull
  public final TextView otherLoginQq;

  @NonNull
  public final TextView otherLoginTwitter;

  @NonNull
  public final TextView otherLoginWeibo;

  @NonNull
  public final TextView otherLoginWeixin;

  /**
   * Like loginCenterPoint, this is typed only as View. bind checks that register_center_point
   * exists, but nothing here reads or changes it.
   */
  @NonNull
  public final View registerCenterPoint;

  @NonNull
  public final RelativeLayout thirdTitleLayout;

  @NonNull
  public final TextView userAgreementText;

  @NonNull
  public final LinearLayout userAgreementLayout;

  /**
   * Stores the nineteen references as given. Parameter order must match the call in bind, and
   * because many parameters share the TextView type, a swapped argument would still compile.
   */
  public LoginOrRegisterLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView centerView, @NonNull CheckBox userAgreementCheckBox,
      @NonNull View loginCenterPoint, @NonNull ImageView loginLogoIcon,
      @NonNull RelativeLayout mainLogin, @NonNull RelativeLayout mainRegister,
      @NonNull LinearLayout otherLoginCnLayout, @NonNull LinearLayout otherLoginEnLayout,
      @NonNull TextView otherLoginFacebook, @NonNull TextView otherLoginGoogle,
      @NonNull TextView otherLoginQq, @NonNull TextView otherLoginTwitter,
      @NonNull TextView otherLoginWeibo, @NonNull TextView otherLoginWeixin,
      @NonNull View registerCenterPoint, @NonNull RelativeLayout thirdTitleLayout,
      @NonNull TextView userAgreementText, @NonNull LinearLayout userAgreementLayout) {
    this.rootView = rootView;
    this.centerView = centerView;
    this.userAgreementCheckBox = userAgreementCheckBox;
    this.loginCenterPoint = loginCenterPoint;
    this.loginLogoIcon = loginLogoIcon;
    this.mainLogin = mainLogin;
    this.mainRegister = mainRegister;
    this.otherLoginCnLayout = otherLoginCnLayout;
    this.otherLoginEnLayout = otherLoginEnLayout;
    this.otherLoginFacebook = otherLoginFacebook;
    this.otherLoginGoogle = otherLoginGoogle;
    this.otherLoginQq = otherLoginQq;
    this.otherLoginTwitter = otherLoginTwitter;
    this.otherLoginWeibo = otherLoginWeibo;
    this.otherLoginWeixin = otherLoginWeixin;
    this.registerCenterPoint = registerCenterPoint;
    this.thirdTitleLayout = thirdTitleLayout;
    this.userAgreementText = userAgreementText;
    this.userAgreementLayout = userAgreementLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginOrRegisterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginOrRegisterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_or_register_layout, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly. The one-argument overload passes null and false, so it returns a detached root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginOrRegisterLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.center_view;
      TextView centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      // The id checkbox_user_agreenment fills userAgreementCheckBox; further down, user_agreenment
      // fills userAgreementText and user_agreenment_layout fills userAgreementLayout. Field names
      // and ids differ, so search by id when tracing a view back to the layout.
      id = R.id.checkbox_user_agreenment;
      CheckBox userAgreementCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementCheckBox == null) {
        break missingId;
      }

      id = R.id.login_center_point;
      View loginCenterPoint = ViewBindings.findChildViewById(rootView, id);
      if (loginCenterPoint == null) {
        break missingId;
      }

      id = R.id.login_logo_icon_img;
      ImageView loginLogoIcon = ViewBindings.findChildViewById(rootView, id);
      if (loginLogoIcon == null) {
        break missingId;
      }

      id = R.id.main_login;
      RelativeLayout mainLogin = ViewBindings.findChildViewById(rootView, id);
      if (mainLogin == null) {
        break missingId;
      }

      id = R.id.main_register;
      RelativeLayout mainRegister = ViewBindings.findChildViewById(rootView, id);
      if (mainRegister == null) {
        break missingId;
      }

      id = R.id.otherLogin_cn_layout;
      LinearLayout otherLoginCnLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherLoginCnLayout == null) {
        break missingId;
      }

      id = R.id.otherLogin_en_layout;
      LinearLayout otherLoginEnLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherLoginEnLayout == null) {
        break missingId;
      }

      // The six provider lookups run in the fixed order facebook, google, qq, twitter, weibo,
      // weixin. If, for example, qq and weixin are both absent, only otherLogin_qq is reported.
      id = R.id.otherLogin_facebook;
      TextView otherLoginFacebook = ViewBindings.findChildViewById(rootView, id);
      if (otherLoginFacebook == null) {
        break missingId;
      }

      id = R.id.otherLogin_google;
      TextView otherLoginGoogle = ViewBindings.findChildViewById(rootView, id);
      if (otherLoginGoogle == null) {
        break missingId;
      }

      id = R.id.otherLogin_qq;
      TextView otherLoginQq = ViewBindings.findChildViewById(rootView, id);
      if (otherLoginQq == null) {
        break missingId;
      }

      id = R.id.otherLogin_twitter;
      TextView otherLoginTwitter = ViewBindings.findChildViewById(rootView, id);
      if (otherLoginTwitter == null) {
        break missingId;
      }

      id = R.id.otherLogin_weibo;
      TextView otherLoginWeibo = ViewBindings.findChildViewById(rootView, id);
      if (otherLoginWeibo == null) {
        break missingId;
      }

      id = R.id.otherLogin_weixin;
      TextView otherLoginWeixin = ViewBindings.findChildViewById(rootView, id);
      if (otherLoginWeixin == null) {
        break missingId;
      }

      id = R.id.register_center_point;
      View registerCenterPoint = ViewBindings.findChildViewById(rootView, id);
      if (registerCenterPoint == null) {
        break missingId;
      }

      id = R.id.third_title_layout;
      RelativeLayout thirdTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdTitleLayout == null) {
        break missingId;
      }

      id = R.id.user_agreenment;
      TextView userAgreementText = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementText == null) {
        break missingId;
      }

      id = R.id.user_agreenment_layout;
      LinearLayout userAgreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every lookup succeeds. A root of another
      // type is therefore not noticed until all eighteen children have been found.
      return new LoginOrRegisterLayoutBinding((RelativeLayout) rootView, centerView,
          userAgreementCheckBox, loginCenterPoint, loginLogoIcon, mainLogin, mainRegister,
          otherLoginCnLayout, otherLoginEnLayout, otherLoginFacebook, otherLoginGoogle, otherLoginQq,
          otherLoginTwitter, otherLoginWeibo, otherLoginWeixin, registerCenterPoint, thirdTitleLayout,
          userAgreementText, userAgreementLayout);
    }
    // Every lookup assigns id first, so the value here is always the id of the view whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
