/*
 * Wraps the cloud_order_activity view tree in typed final fields. The tree holds a WebView with a
 * progress bar, a load-failure panel with a background image and a retry button, and a title area
 * with back and right-side controls, a server icon, a title text and two divider views. Unlike
 * CloudBuyLayoutBinding, it keeps title_layout as a raw ConstraintLayout and stores each
 * title-area view directly rather than through a nested binding. All construction goes through
 * bind, which searches fifteen ids from the root in a fixed order and throws on the first one
 * absent.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class CloudOrderActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Kept as a plain View, like rightBtn and topLine. Only View methods such as click listeners and
   * visibility are available on it without a cast.
   */
  @NonNull
  public final View backBtn;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final WebView cloudBuyWebview;

  @NonNull
  public final ImageView ivServer;

  @NonNull
  public final LinearLayout loadFailLayout;

  @NonNull
  public final ImageView loadFailTopBg;

  @NonNull
  public final Button resetLoading;

  @NonNull
  public final View rightBtn;

  @NonNull
  public final ImageView rightImg;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView titleContent;

  /**
   * Typed directly as a ConstraintLayout, where CloudBuyLayoutBinding holds a nested binding for
   * the same id. Every other field here, including backImg and titleContent, is therefore found by
   * searching from rootView itself rather than through a sub-binding.
   */
  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ImageView titleLine;

  @NonNull
  public final View topLine;

  @NonNull
  public final ProgressBar webviewPb;

  public CloudOrderActivityBinding(@NonNull ConstraintLayout rootView, @NonNull View backBtn,
      @NonNull ImageView backImg, @NonNull WebView cloudBuyWebview, @NonNull ImageView ivServer,
      @NonNull LinearLayout loadFailLayout, @NonNull ImageView loadFailTopBg,
      @NonNull Button resetLoading, @NonNull View rightBtn, @NonNull ImageView rightImg,
      @NonNull TextView rightText, @NonNull TextView titleContent,
      @NonNull ConstraintLayout titleLayout, @NonNull ImageView titleLine, @NonNull View topLine,
      @NonNull ProgressBar webviewPb) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.backImg = backImg;
    this.cloudBuyWebview = cloudBuyWebview;
    this.ivServer = ivServer;
    this.loadFailLayout = loadFailLayout;
    this.loadFailTopBg = loadFailTopBg;
    this.resetLoading = resetLoading;
    this.rightBtn = rightBtn;
    this.rightImg = rightImg;
    this.rightText = rightText;
    this.titleContent = titleContent;
    this.titleLayout = titleLayout;
    this.titleLine = titleLine;
    this.topLine = topLine;
    this.webviewPb = webviewPb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudOrderActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and never attaches the result anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudOrderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true. parent only supplies layout
    // params, and the addView below does the attaching, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.cloud_order_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudOrderActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each of the fifteen steps assigns id before its search, so a break always leaves id at the
    // first absent view. For example, if back_btn and back_img exist but cloud_buy_webview does
    // not, the message names cloud_buy_webview and the twelve later ids are never searched.
    missingId: {
      id = R.id.back_btn;
      View backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.back_img;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.cloud_buy_webview;
      WebView cloudBuyWebview = ViewBindings.findChildViewById(rootView, id);
      if (cloudBuyWebview == null) {
        break missingId;
      }

      id = R.id.ivServer;
      ImageView ivServer = ViewBindings.findChildViewById(rootView, id);
      if (ivServer == null) {
        break missingId;
      }

      id = R.id.load_fail_layout;
      LinearLayout loadFailLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadFailLayout == null) {
        break missingId;
      }

      id = R.id.load_fail_top_bg;
      ImageView loadFailTopBg = ViewBindings.findChildViewById(rootView, id);
      if (loadFailTopBg == null) {
        break missingId;
      }

      id = R.id.reset_loading;
      Button resetLoading = ViewBindings.findChildViewById(rootView, id);
      if (resetLoading == null) {
        break missingId;
      }

      id = R.id.right_btn;
      View rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.right_img;
      ImageView rightImg = ViewBindings.findChildViewById(rootView, id);
      if (rightImg == null) {
        break missingId;
      }

      id = R.id.right_text;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // The found view must actually be a ConstraintLayout; the typed local makes a view of
      // another class fail with ClassCastException rather than a missing-view error.
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_line;
      ImageView titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.webview_pb;
      ProgressBar webviewPb = ViewBindings.findChildViewById(rootView, id);
      if (webviewPb == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The root must be a ConstraintLayout or
      // the cast throws.
      return new CloudOrderActivityBinding((ConstraintLayout) rootView, backBtn, backImg,
          cloudBuyWebview, ivServer, loadFailLayout, loadFailTopBg, resetLoading, rightBtn,
          rightImg, rightText, titleContent, titleLayout, titleLine, topLine, webviewPb);
    }
    // Converts the id left by the break into its resource name, so the exception identifies which
    // layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
