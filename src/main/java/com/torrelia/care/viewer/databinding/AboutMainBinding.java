/*
 * Binds the about_main layout to typed references. inflate builds the view tree and passes it to
 * bind, which finds the back image, back layout, back text and web view under the root and throws
 * if any is absent. After that the object only holds these views and returns the root through
 * getRoot, so callers reach the children through its fields without looking them up again.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class AboutMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final TextView backTv;

  @NonNull
  public final WebView webView;

  public AboutMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
      @NonNull LinearLayout backLayout, @NonNull TextView backTv, @NonNull WebView webView) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.backLayout = backLayout;
    this.backTv = backTv;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and stays detached, so the caller
    // must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false applies the parent's layout params but leaves attaching to the
    // next step. Passing attachToParent true with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.about_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutMainBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.back_layout;
      LinearLayout backLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.back_tv;
      TextView backTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (backTv == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws a ClassCastException.
      return new AboutMainBinding((ConstraintLayout) rootView, backIv, backLayout, backTv, webView);
    }
    // id still holds the lookup that failed. For example, if back_tv is absent the message names
    // back_tv, because back_iv and back_layout were found and webView was never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
