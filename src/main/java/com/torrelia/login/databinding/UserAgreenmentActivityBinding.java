/*
 * Binds the user_agreenment_activity layout: inflate creates it, and bind requires two children
 * before building the instance. These are the title_layout view, wrapped in the TitleLayoutBinding
 * from the framework module, and the WebView. If either is absent, bind throws
 * NullPointerException naming the first missing id, with title_layout checked first.
 */
package com.torrelia.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.databinding.TitleLayoutBinding;
import com.torrelia.login.R;

public final class UserAgreenmentActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested binding of the included title view, not a plain view.
   */
  @NonNull
  public final TitleLayoutBinding titleLayout;

  @NonNull
  public final WebView webview;

  public UserAgreenmentActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleLayoutBinding titleLayout, @NonNull WebView webview) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAgreenmentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAgreenmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.user_agreenment_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAgreenmentActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      TitleLayoutBinding binding_titleLayout = TitleLayoutBinding.bind(titleLayout);

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new UserAgreenmentActivityBinding((ConstraintLayout) rootView, binding_titleLayout,
          webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
