/*
 * View-binding holder for base_web_view_activity, a RelativeLayout holding a nested
 * RelativeLayout, four LinearLayouts, five TextViews, three ImageViews, a WebView and a
 * ProgressBar. inflate creates the tree detached, attaches it to a parent only when asked, then
 * calls bind. bind resolves the fourteen children by id and throws on the first absent one.
 * Several field names differ from their ids, so searching the layout needs the id names: jumpTv
 * comes from jump, loadingFailedLayout from loading_faild_layout, webView from webview and
 * webViewProgress from webview_pb.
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

public final class BaseWebViewActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final LinearLayout cardNumberNotOperatorLayout;

  @NonNull
  public final TextView jumpTv;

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

  @NonNull
  public final WebView webView;

  @NonNull
  public final ProgressBar webViewProgress;

  @NonNull
  public final ImageView zanweiImg;

  /**
   * Parameters follow alphabetical field order, not layout order. Several share a type, such as
   * the five TextViews, so swapping two of them still compiles and wires the wrong views.
   */
  public BaseWebViewActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backImg,
      @NonNull LinearLayout backLayout, @NonNull LinearLayout cardNumberNotOperatorLayout,
      @NonNull TextView jumpTv, @NonNull LinearLayout loadingFailedLayout,
      @NonNull TextView nonCooperativeTv, @NonNull ImageView purchaseHistory,
      @NonNull TextView refreshLoading, @NonNull LinearLayout rightLayout,
      @NonNull TextView titleContent, @NonNull RelativeLayout titleLayout,
      @NonNull WebView webView, @NonNull ProgressBar webViewProgress,
      @NonNull ImageView zanweiImg) {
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
    this.webViewProgress = webViewProgress;
    this.zanweiImg = zanweiImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseWebViewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseWebViewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent is passed only so the root gets matching layout
    // parameters.
    View root = inflater.inflate(R.layout.base_web_view_activity, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseWebViewActivityBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the failure path can report it.
    int id;
    // Each step breaks out on a null lookup; only the final return leaves the block normally.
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

      // The id is jump while the field is jumpTv, so a rename of one does not carry over to the
      // other.
      id = R.id.jump;
      TextView jumpTv = ViewBindings.findChildViewById(rootView, id);
      if (jumpTv == null) {
        break missingId;
      }

      // This id spelling differs from the field name and must match the layout; changing one
      // without the other makes every bind throw with this id missing.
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

      // The ids webview and webview_pb back the webView and webViewProgress fields; the lookup
      // only takes a reference and does no WebView setup.
      id = R.id.webview;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webview_pb;
      ProgressBar webViewProgress = ViewBindings.findChildViewById(rootView, id);
      if (webViewProgress == null) {
        break missingId;
      }

      id = R.id.zanwei;
      ImageView zanweiImg = ViewBindings.findChildViewById(rootView, id);
      if (zanweiImg == null) {
        break missingId;
      }

      // All fourteen views were found at this point. The cast requires the root to be a
      // RelativeLayout; a root of another type throws ClassCastException instead of the missing-id
      // error.
      return new BaseWebViewActivityBinding((RelativeLayout) rootView, backImg, backLayout,
          cardNumberNotOperatorLayout, jumpTv, loadingFailedLayout, nonCooperativeTv,
          purchaseHistory, refreshLoading, rightLayout, titleContent, titleLayout, webView,
          webViewProgress, zanweiImg);
    }
    // getResourceName uses the root's resources and throws Resources.NotFoundException if they do
    // not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
