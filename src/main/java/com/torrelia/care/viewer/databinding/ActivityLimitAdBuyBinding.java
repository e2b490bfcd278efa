/*
 * Wraps the views of the activity_limit_ad_buy layout so that callers reach the web view, the
 * load-failure panel, the title image and the progress bar through typed fields instead of
 * repeated lookups. Callers either inflate the layout through an inflate overload or pass an
 * already inflated root to bind. Both paths end in bind, which checks every required child before
 * the constructor runs, so an instance made that way always holds all five views.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class ActivityLimitAdBuyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final WebView buyWebView;

  @NonNull
  public final LinearLayout loadFailLayout;

  @NonNull
  public final ImageView titleLine;

  @NonNull
  public final ProgressBar webViewProgress;

  /**
   * Stores the views as given without checking them; bind is the path that guarantees they are
   * present and non-null.
   */
  public ActivityLimitAdBuyBinding(@NonNull RelativeLayout rootLayout,
      @NonNull WebView buyWebView, @NonNull LinearLayout loadFailLayout,
      @NonNull ImageView titleLine, @NonNull ProgressBar webViewProgress) {
    this.rootLayout = rootLayout;
    this.buyWebView = buyWebView;
    this.loadFailLayout = loadFailLayout;
    this.titleLine = titleLine;
    this.webViewProgress = webViewProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityLimitAdBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLimitAdBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attachment is done separately below, so bind
    // receives the same root either way while a non-null parent can still supply layout params.
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_limit_ad_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLimitAdBuyBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so leaving this labeled block with break leaves id
    // on the first missing view, checked in the order buy_webView, load_fail_layout, title_line,
    // webview_pb.
    missingId: {
      id = R.id.buy_webView;
      WebView buyWebView = ViewBindings.findChildViewById(rootView, id);
      if (buyWebView == null) {
        break missingId;
      }

      id = R.id.load_fail_layout;
      LinearLayout loadFailLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadFailLayout == null) {
        break missingId;
      }

      id = R.id.title_line;
      ImageView titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.webview_pb;
      ProgressBar webViewProgress = ViewBindings.findChildViewById(rootView, id);
      if (webViewProgress == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; a root of any other type throws a
      // ClassCastException at this cast.
      return new ActivityLimitAdBuyBinding((RelativeLayout) rootView, buyWebView, loadFailLayout,
          titleLine, webViewProgress);
    }
    // Reached only after a break; for example, if buy_webView and load_fail_layout are found but
    // title_line is not, the message ends with the resource name of title_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
