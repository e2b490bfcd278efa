/*
 * Binds login_main_layout, a RelativeLayout root holding a FrameLayout main_layout and a title bar
 * wrapped in its own nested binding. bind finds both ids under the root, then hands the title view
 * to CustomTitleBarMainBinding.bind. Callers reach the title bar's contents through titleBar.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class LoginMainLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final CustomTitleBarMainBinding titleBar;

  public LoginMainLayoutBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout mainLayout,
      @NonNull CustomTitleBarMainBinding titleBar) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginMainLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.main_layout;
      FrameLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Found as a plain View because only the nested binding needs it. The null check here covers
      // title_layout itself; anything inside it is left to CustomTitleBarMainBinding.bind.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      CustomTitleBarMainBinding titleBar = CustomTitleBarMainBinding.bind(titleLayout);

      // main_layout is checked before title_layout, so it is the name reported when both are
      // missing.
      return new LoginMainLayoutBinding((RelativeLayout) rootView, mainLayout, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
