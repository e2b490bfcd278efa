/*
 * Gives typed access to the six child views of fragment_intelligent_service_layout, among them a
 * NewWebView and a LinearLayout and Button with load-failure names. inflate creates the layout and
 * passes it to bind, which finds each view by id and throws naming the first one absent. A
 * successful bind yields an object whose fields never change.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;
import com.torrelia.framwork.view.NewWebView;

public final class FragmentIntelligentServiceLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final LinearLayout loadFailLayout;

  /**
   * Bound from id reset_loading; the field adds a Btn suffix that the id lacks.
   */
  @NonNull
  public final Button resetLoadingBtn;

  @NonNull
  public final NewWebView serviceCloudBuyWebview;

  @NonNull
  public final TextView titleContent;

  /**
   * A plain RelativeLayout found by id title_layout. The lookup is confined to this root, so the
   * same id name in other layouts does not clash.
   */
  @NonNull
  public final RelativeLayout titleLayout;

  public FragmentIntelligentServiceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImg, @NonNull LinearLayout loadFailLayout,
      @NonNull Button resetLoadingBtn, @NonNull NewWebView serviceCloudBuyWebview,
      @NonNull TextView titleContent, @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.loadFailLayout = loadFailLayout;
    this.resetLoadingBtn = resetLoadingBtn;
    this.serviceCloudBuyWebview = serviceCloudBuyWebview;
    this.titleContent = titleContent;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntelligentServiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntelligentServiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument here only supplies layout params. Attachment happens through addView
    // only when attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_intelligent_service_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the six ids in field order. If load_fail_layout and title_content were both missing,
   * the exception would name load_fail_layout.
   */
  @NonNull
  public static FragmentIntelligentServiceLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.back_img;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.load_fail_layout;
      LinearLayout loadFailLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadFailLayout == null) {
        break missingId;
      }

      id = R.id.reset_loading;
      Button resetLoadingBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetLoadingBtn == null) {
        break missingId;
      }

      id = R.id.service_cloud_buy_webview;
      NewWebView serviceCloudBuyWebview = ViewBindings.findChildViewById(rootView, id);
      if (serviceCloudBuyWebview == null) {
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

      // The cast fails with ClassCastException unless rootView is a ConstraintLayout.
      return new FragmentIntelligentServiceLayoutBinding((ConstraintLayout) rootView, backImg,
          loadFailLayout, resetLoadingBtn, serviceCloudBuyWebview, titleContent, titleLayout);
    }
    // Converts the id that failed into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
