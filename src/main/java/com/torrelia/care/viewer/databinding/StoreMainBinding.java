/*
 * Binds the store_main resource, whose parts are a load-failure container, a title bar and a
 * web-view container under a RelativeLayout root. inflate builds the tree and delegates to bind.
 * bind finds each child in order, and the title_layout child is wrapped by
 * StoryTitleBarBinding.bind, so the title bar's views come through the nested binding. A missing
 * child, or one missing inside the title bar, ends in NullPointerException.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class StoreMainBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout loadFailLayout;

  /**
   * A nested binding over the view found at title_layout, not a raw view.
   */
  @NonNull
  public final StoryTitleBarBinding titleLayout;

  /**
   * Typed as LinearLayoutCompat, so the resource must declare that class or a subclass of it.
   */
  @NonNull
  public final LinearLayoutCompat webviewLayout;

  public StoreMainBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout loadFailLayout,
      @NonNull StoryTitleBarBinding titleLayout, @NonNull LinearLayoutCompat webviewLayout) {
    this.rootView = rootView;
    this.loadFailLayout = loadFailLayout;
    this.titleLayout = titleLayout;
    this.webviewLayout = webviewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Attaching happens below and fails on a null parent.
    View root = inflater.inflate(R.layout.store_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Any failed lookup breaks out with id still set to that view's ID.
    missingId: {
      id = R.id.load_fail_layout;
      LinearLayout loadFailLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadFailLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs before webview_layout is looked up. If the title bar lacks one of its own views, its
      // exception is thrown first, naming that inner view.
      StoryTitleBarBinding binding_titleLayout = StoryTitleBarBinding.bind(titleLayout);

      id = R.id.webview_layout;
      LinearLayoutCompat webviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (webviewLayout == null) {
        break missingId;
      }

      // The root cast fixes the outer layout type at RelativeLayout.
      return new StoreMainBinding((RelativeLayout) rootView, loadFailLayout, binding_titleLayout,
          webviewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
