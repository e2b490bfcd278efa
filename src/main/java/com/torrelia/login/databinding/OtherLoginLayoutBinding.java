/*
 * Binds the other_login_layout layout, a ConstraintLayout root with seven ImageViews and one
 * LinearLayout, into a holder with final, never-null fields. inflate turns the resource into views
 * and always ends in bind. bind checks the eight ids in field order and throws on the first
 * missing one. Three ids, qq_login, sina_login and wechat_login, are also used by
 * CnOtherLoginLayoutBinding. Each binding searches only the tree passed to its own bind, so the
 * two do not see each other's views.
 */
package com.torrelia.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.login.R;

public final class OtherLoginLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView fbLogin;

  @NonNull
  public final ImageView googleLogin;

  @NonNull
  public final ImageView qqLogin;

  @NonNull
  public final ImageView quickLogin;

  /**
   * The one child typed as LinearLayout; a view of another class under quick_login_ll fails the
   * cast in bind.
   */
  @NonNull
  public final LinearLayout quickLoginLl;

  @NonNull
  public final ImageView sinaLogin;

  @NonNull
  public final ImageView twitterLogin;

  @NonNull
  public final ImageView wechatLogin;

  /**
   * Takes the views as given without checks; bind is the shown caller and always passes found,
   * non-null views.
   */
  public OtherLoginLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView fbLogin,
      @NonNull ImageView googleLogin, @NonNull ImageView qqLogin, @NonNull ImageView quickLogin,
      @NonNull LinearLayout quickLoginLl, @NonNull ImageView sinaLogin,
      @NonNull ImageView twitterLogin, @NonNull ImageView wechatLogin) {
    this.rootView = rootView;
    this.fbLogin = fbLogin;
    this.googleLogin = googleLogin;
    this.qqLogin = qqLogin;
    this.quickLogin = quickLogin;
    this.quickLoginLl = quickLoginLl;
    this.sinaLogin = sinaLogin;
    this.twitterLogin = twitterLogin;
    this.wechatLogin = wechatLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The view is added below only when attachToParent is true, which
    // requires a non-null parent, so the root is never added twice.
    View root = inflater.inflate(R.layout.other_login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherLoginLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.fb_login;
      ImageView fbLogin = ViewBindings.findChildViewById(rootView, id);
      if (fbLogin == null) {
        break missingId;
      }

      id = R.id.google_login;
      ImageView googleLogin = ViewBindings.findChildViewById(rootView, id);
      if (googleLogin == null) {
        break missingId;
      }

      // Same id constant as in CnOtherLoginLayoutBinding, but looked up only under this binding's
      // root.
      id = R.id.qq_login;
      ImageView qqLogin = ViewBindings.findChildViewById(rootView, id);
      if (qqLogin == null) {
        break missingId;
      }

      id = R.id.quick_login;
      ImageView quickLogin = ViewBindings.findChildViewById(rootView, id);
      if (quickLogin == null) {
        break missingId;
      }

      id = R.id.quick_login_ll;
      // quick_login_ll is read into a LinearLayout, unlike its ImageView neighbours, so its view
      // class in the layout must match.
      LinearLayout quickLoginLl = ViewBindings.findChildViewById(rootView, id);
      if (quickLoginLl == null) {
        break missingId;
      }

      id = R.id.sina_login;
      ImageView sinaLogin = ViewBindings.findChildViewById(rootView, id);
      if (sinaLogin == null) {
        break missingId;
      }

      id = R.id.twitter_login;
      ImageView twitterLogin = ViewBindings.findChildViewById(rootView, id);
      if (twitterLogin == null) {
        break missingId;
      }

      id = R.id.wechat_login;
      ImageView wechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (wechatLogin == null) {
        break missingId;
      }

      // Only reached after all eight lookups; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new OtherLoginLayoutBinding((ConstraintLayout) rootView, fbLogin, googleLogin, qqLogin,
          quickLogin, quickLoginLl, sinaLogin, twitterLogin, wechatLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
