/*
 * Wraps the cn_other_login_layout layout, a ConstraintLayout root holding three ImageViews found
 * by id, in a holder whose fields are set once and never null. inflate turns the layout resource
 * into views and always ends in bind. bind may also be called directly on a view tree that is
 * already inflated, as long as it has the same ids. Callers attach getRoot and set listeners on
 * the image fields.
 */
package com.torrelia.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.login.R;

public final class CnOtherLoginLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView qqLogin;

  @NonNull
  public final ImageView sinaLogin;

  @NonNull
  public final ImageView wechatLogin;

  public CnOtherLoginLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView qqLogin,
      @NonNull ImageView sinaLogin, @NonNull ImageView wechatLogin) {
    this.rootView = rootView;
    this.qqLogin = qqLogin;
    this.sinaLogin = sinaLogin;
    this.wechatLogin = wechatLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CnOtherLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CnOtherLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the view is added below only when attachToParent is true, which
    // needs a non-null parent. With the one-argument inflate, parent is null and the root gets no
    // layout params from any container.
    View root = inflater.inflate(R.layout.cn_other_login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CnOtherLoginLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.qq_login;
      ImageView qqLogin = ViewBindings.findChildViewById(rootView, id);
      if (qqLogin == null) {
        break missingId;
      }

      id = R.id.sina_login;
      ImageView sinaLogin = ViewBindings.findChildViewById(rootView, id);
      if (sinaLogin == null) {
        break missingId;
      }

      id = R.id.wechat_login;
      ImageView wechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (wechatLogin == null) {
        break missingId;
      }

      // Only reached when all three lookups succeed; a root of any other class throws
      // ClassCastException here.
      return new CnOtherLoginLayoutBinding((ConstraintLayout) rootView, qqLogin, sinaLogin,
          wechatLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
