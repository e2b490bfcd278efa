/*
 * Binds the web_view_activity resource, a screen under a RelativeLayout root with a title bar, a
 * WebView with its progress bar and several status and action views. inflate builds the tree and
 * hands the root to bind, which can also wrap a tree that already exists. bind resolves fourteen
 * children by ID in a fixed order and throws NullPointerException naming the first one it cannot
 * find. Several field names differ from their IDs, so a layout change must keep the IDs that bind
 * expects rather than the field names.
 */
package com.torrelia.framwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.R;

public final class WebViewActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final LinearLayout cardNumberNotOperatorLayout;

  /**
   * Filled from the view whose ID is jump.
   */
  @NonNull
  public final TextView jumpTv;

  /**
   * Filled from the ID loading_faild_layout, spelled as it is in the layout.
   */
  @NonNull
  public final LinearLayout loadingFailedLayout;

  @NonNull
  public final TextView nonCooperativeTv;

  @NonNull
  public final ImageView purchaseHistory;

  @NonNull
  public final TextView refreshLoading;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Filled from the view whose ID is webview. The element must be a WebView or a subclass of it,
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final WebView webView;

  /**
   * Filled from the view whose ID is webview_pb.
   */
  @NonNull
  public final ProgressBar webViewProgressBar;

  /**
   * Filled from the view whose ID is zanwei.
   */
  @NonNull
  public final ImageView zanweiView;

  public WebViewActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backImg,
      @NonNull LinearLayout backLayout, @NonNull LinearLayout cardNumberNotOperatorLayout,
      @NonNull TextView jumpTv, @NonNull LinearLayout loadingFailedLayout,
      @NonNull TextView nonCooperativeTv, @NonNull ImageView purchaseHistory,
      @NonNull TextView refreshLoading, @NonNull LinearLayout rightLayout,
      @NonNull TextView titleContent, @NonNull RelativeLayout titleLayout, @NonNull WebView webView,
      @NonNull ProgressBar webViewProgressBar, @NonNull ImageView zanweiView) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.backLayout = backLayout;
    this.cardNumberNotOperatorLayout = cardNumberNotOperatorLayout;
    this.jumpTv = jumpTv;
    this.loadingFailedLayout = loadingFailedLayout;
    this.nonCooperativeTv = nonCooperativeTv;
    this.purchaseHistory = purchaseHistory;
    this.refreshLoading = refreshLoading;
    this.rightLayout = rightLayout;
    this.titleContent = titleContent;
    this.titleLayout = titleLayout;
    this.webView = webView;
    this.webViewProgressBar = webViewProgressBar;
    this.zanweiView = zanweiView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept false here so the parent only provides layout params. The explicit
    // addView below then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.web_view_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewActivityBinding bind(@NonNull View rootView) {
    // On break, id holds the first required view that was not found.
    int id;
    missingId: {
      id = R.id.back_img;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.back_layout;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.card_number_not_operator_layout;
      LinearLayout cardNumberNotOperatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberNotOperatorLayout == null) {
        break missingId;
      }

      id = R.id.jump;
      TextView jumpTv = ViewBindings.findChildViewById(rootView, id);
      if (jumpTv == null) {
        break missingId;
      }

      // The ID spelling differs from the field name, so renaming the ID in the layout without
      // updating it here makes bind always fail at this step.
      id = R.id.loading_faild_layout;
      LinearLayout loadingFailedLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingFailedLayout == null) {
        break missingId;
      }

      id = R.id.non_cooperative_tv;
      TextView nonCooperativeTv = ViewBindings.findChildViewById(rootView, id);
      if (nonCooperativeTv == null) {
        break missingId;
      }

      id = R.id.purchase_history;
      ImageView purchaseHistory = ViewBindings.findChildViewById(rootView, id);
      if (purchaseHistory == null) {
        break missingId;
      }

      id = R.id.refresh_loading;
      TextView refreshLoading = ViewBindings.findChildViewById(rootView, id);
      if (refreshLoading == null) {
        break missingId;
      }

      id = R.id.right_layout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // A layout that drops the webview element makes every bind call throw here, even if the
      // title bar views above are all present.
      id = R.id.webview;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webview_pb;
      ProgressBar webViewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (webViewProgressBar == null) {
        break missingId;
      }

      id = R.id.zanwei;
      ImageView zanweiView = ViewBindings.findChildViewById(rootView, id);
      if (zanweiView == null) {
        break missingId;
      }

      // The root element must be a RelativeLayout, or this cast throws ClassCastException after
      // all fourteen lookups have succeeded.
      return new WebViewActivityBinding((RelativeLayout) rootView, backImg, backLayout,
          cardNumberNotOperatorLayout, jumpTv, loadingFailedLayout, nonCooperativeTv,
          purchaseHistory, refreshLoading, rightLayout, titleContent, titleLayout, webView,
          webViewProgressBar, zanweiView);
    }
    // getResourceName turns the numeric ID into its full resource name so the message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
