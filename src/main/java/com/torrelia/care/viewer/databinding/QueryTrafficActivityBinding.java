/*
 * Wraps the views of the query_traffic_activity layout in typed, final fields: a ConstraintLayout
 * root holding back controls, a title bar, a WebView with its ProgressBar, a loading-failure
 * layout with a refresh label, and the zanwei image. There are two ways in. The inflate methods
 * build the tree and pass its root to bind. Callers that already have the tree call bind directly.
 * bind finds every child before it calls the constructor, so an instance exists only when all ten
 * children were found. The fields are written once, so one binding always reflects the one tree it
 * was built from.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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

public final class QueryTrafficActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final LinearLayout loadingFaildLayout;

  @NonNull
  public final TextView refreshLoading;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView titleContent;

  /**
   * Declared only as View, so any API beyond the base View class needs a cast by the caller.
   */
  @NonNull
  public final View titleView;

  @NonNull
  public final WebView webview;

  @NonNull
  public final ProgressBar webviewPb;

  @NonNull
  public final ImageView zanwei;

  public QueryTrafficActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImg, @NonNull LinearLayout backLayout,
      @NonNull LinearLayout loadingFaildLayout, @NonNull TextView refreshLoading,
      @NonNull LinearLayout rightLayout, @NonNull TextView titleContent, @NonNull View titleView,
      @NonNull WebView webview, @NonNull ProgressBar webviewPb, @NonNull ImageView zanwei) {
    // Stores its arguments without checking them; bind is the path that ensures every one is
    // non-null.
    this.rootView = rootView;
    this.backImg = backImg;
    this.backLayout = backLayout;
    this.loadingFaildLayout = loadingFaildLayout;
    this.refreshLoading = refreshLoading;
    this.rightLayout = rightLayout;
    this.titleContent = titleContent;
    this.titleView = titleView;
    this.webview = webview;
    this.webviewPb = webviewPb;
    this.zanwei = zanwei;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same object that bind cast from its argument, not a copy, so it is the top of
    // the tree that every field points into.
    return rootView;
  }

  @NonNull
  public static QueryTrafficActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QueryTrafficActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, even when parent is given, because with true it would
    // return parent rather than the new root, and bind would then search the wrong view. Passing
    // parent still lets the inflater build layout params that suit it.
    View root = inflater.inflate(R.layout.query_traffic_activity, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QueryTrafficActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // A break leaves this labeled block with id still set to the lookup that failed, so the code
    // after the block can report it. The return inside the block is the only way to skip the
    // throw.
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

      id = R.id.loading_faild_layout;
      LinearLayout loadingFaildLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingFaildLayout == null) {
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

      id = R.id.title_view;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.webview_pb;
      ProgressBar webviewPb = ViewBindings.findChildViewById(rootView, id);
      if (webviewPb == null) {
        break missingId;
      }

      id = R.id.zanwei;
      ImageView zanwei = ViewBindings.findChildViewById(rootView, id);
      if (zanwei == null) {
        break missingId;
      }

      // Throws ClassCastException if bind was given a root that is not a ConstraintLayout, for
      // example a view from another layout.
      return new QueryTrafficActivityBinding((ConstraintLayout) rootView, backImg, backLayout,
          loadingFaildLayout, refreshLoading, rightLayout, titleContent, titleView, webview,
          webviewPb, zanwei);
    }
    // Lookups stop at the first miss. If both webview and zanwei are absent, the message names
    // webview in its full package:type/entry form, and zanwei is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
