/*
 * Wraps the cloud_buy_layout view tree in typed final fields: a WebView with its progress bar, a
 * load-failure panel with a retry button, a divider image and a title bar. The title bar is
 * exposed as a CloudTitleLayoutBinding, not a plain View. Construction always passes through bind,
 * which checks the children in a fixed order and throws on the first one it cannot find. That
 * nested binding means a missing child inside the title bar also stops construction here.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class CloudBuyLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final WebView cloudBuyWebview;

  @NonNull
  public final LinearLayout loadFailLayout;

  @NonNull
  public final Button resetLoading;

  /**
   * This is a nested binding, so the title bar's own children are reached through it, for example
   * titleLayout.backBtn or titleLayout.titleContent. Its getRoot is the view found under
   * title_layout.
   */
  @NonNull
  public final CloudTitleLayoutBinding titleLayout;

  @NonNull
  public final ImageView titleLine;

  @NonNull
  public final ProgressBar webviewPb;

  public CloudBuyLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView cloudBuyWebview, @NonNull LinearLayout loadFailLayout,
      @NonNull Button resetLoading, @NonNull CloudTitleLayoutBinding titleLayout,
      @NonNull ImageView titleLine, @NonNull ProgressBar webviewPb) {
    this.rootView = rootView;
    this.cloudBuyWebview = cloudBuyWebview;
    this.loadFailLayout = loadFailLayout;
    this.resetLoading = resetLoading;
    this.titleLayout = titleLayout;
    this.titleLine = titleLine;
    this.webviewPb = webviewPb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudBuyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudBuyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only lends layout params. The explicit addView
    // below attaches the root only when asked, which makes a null parent with attachToParent true
    // fail there.
    View root = inflater.inflate(R.layout.cloud_buy_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudBuyLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id first, so a break leaves id naming the first missing view in the order
    // written below.
    missingId: {
      id = R.id.cloud_buy_webview;
      WebView cloudBuyWebview = ViewBindings.findChildViewById(rootView, id);
      if (cloudBuyWebview == null) {
        break missingId;
      }

      id = R.id.load_fail_layout;
      LinearLayout loadFailLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadFailLayout == null) {
        break missingId;
      }

      id = R.id.reset_loading;
      Button resetLoading = ViewBindings.findChildViewById(rootView, id);
      if (resetLoading == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Found as a plain View because it is bound by the nested binding class just after, not
      // stored directly.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // This nested bind runs before title_line and webview_pb are checked. A missing child inside
      // the title bar therefore throws from CloudTitleLayoutBinding.bind with that child's id,
      // ahead of any later missing view here. A title_layout root that is not a ConstraintLayout
      // throws ClassCastException there.
      CloudTitleLayoutBinding binding_titleLayout = CloudTitleLayoutBinding.bind(titleLayout);

      id = R.id.title_line;
      ImageView titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.webview_pb;
      ProgressBar webviewPb = ViewBindings.findChildViewById(rootView, id);
      if (webviewPb == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout means this binding only accepts a tree whose top view
      // is a RelativeLayout.
      return new CloudBuyLayoutBinding((RelativeLayout) rootView, cloudBuyWebview, loadFailLayout,
          resetLoading, binding_titleLayout, titleLine, webviewPb);
    }
    // Reached only through a break. The numeric id is turned into its resource name so the message
    // points at the layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
