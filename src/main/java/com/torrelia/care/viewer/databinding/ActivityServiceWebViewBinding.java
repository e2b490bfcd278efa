/*
 * Binds the activity_service_web_view layout: a title bar held as its own nested binding and an
 * XMWebView, both inside a LinearLayout root. bind first resolves the included title view and
 * hands it to BasicTitleLayoutBinding.bind, then finds the web view. Only after both succeed does
 * the constructor receive everything, so all fields are ready together.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.webview.servierutil.view.XMWebView;
import com.torrelia.framwork.databinding.BasicTitleLayoutBinding;

public final class ActivityServiceWebViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final BasicTitleLayoutBinding titleBinding;

  @NonNull
  public final XMWebView webView;

  /**
   * Arguments come in the order title, container, web view, which differs from the field order.
   * When built by bind, container and rootView are the same object.
   */
  public ActivityServiceWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull BasicTitleLayoutBinding titleBinding, @NonNull LinearLayout container,
      @NonNull XMWebView webView) {
    this.rootView = rootView;
    this.container = container;
    this.titleBinding = titleBinding;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false only borrows its layout params; any add happens on the
    // next lines.
    View root = inflater.inflate(R.layout.activity_service_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceWebViewBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.inTitle;
      View inTitle = ViewBindings.findChildViewById(rootView, id);
      if (inTitle == null) {
        break missingId;
      }
      // The included view is bound by its own binding class, which does its own lookups and can
      // throw before wbService is ever searched.
      BasicTitleLayoutBinding titleBinding = BasicTitleLayoutBinding.bind(inTitle);

      // The root doubles as the container, so this step needs no lookup and cannot break out of
      // the block.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.wbService;
      XMWebView wbService = ViewBindings.findChildViewById(rootView, id);
      if (wbService == null) {
        break missingId;
      }

      return new ActivityServiceWebViewBinding((LinearLayout) rootView, titleBinding, container,
          wbService);
    }
    // At this point id is either inTitle or wbService, whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
