/*
 * Holds typed references to the views of the help_about layout: a RelativeLayout root with a
 * button, two LinearLayouts, a WebView and a ProgressBar. Both inflate methods build the view tree
 * and hand it to bind. bind looks up each child by ID in a fixed order and either returns a
 * binding whose fields are all non-null or throws naming the first ID it could not find. The
 * fields are final and set once by the constructor, so a binding always refers to one inflated
 * tree.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

/**
 * A view binding for {@link com.torrelia.care.viewer.R.layout#help_about}
 */
public final class HelpAboutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Button attentionWeChat;

  @NonNull
  public final LinearLayout loadFailLayout;

  @NonNull
  public final LinearLayout weChatSpace;

  @NonNull
  public final WebView webview;

  @NonNull
  public final ProgressBar webviewPb;

  public HelpAboutBinding(@NonNull RelativeLayout root, @NonNull Button attentionWeChat,
      @NonNull LinearLayout loadFailLayout, @NonNull LinearLayout weChatSpace,
      @NonNull WebView webview, @NonNull ProgressBar webviewPb) {
    this.root = root;
    this.attentionWeChat = attentionWeChat;
    this.loadFailLayout = loadFailLayout;
    this.weChatSpace = weChatSpace;
    this.webview = webview;
    this.webviewPb = webviewPb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static HelpAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the parent supply layout params while
    // this method decides itself whether to add the view. A true attachToParent needs a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(R.layout.help_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpAboutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.attention_WeChat;
      Button attentionWeChat = ViewBindings.findChildViewById(rootView, id);
      if (attentionWeChat == null) {
        break missingId;
      }

      id = R.id.load_fail_layout;
      LinearLayout loadFailLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadFailLayout == null) {
        break missingId;
      }

      id = R.id.weChat_space;
      LinearLayout weChatSpace = ViewBindings.findChildViewById(rootView, id);
      if (weChatSpace == null) {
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

      // The cast assumes the layout's root is a RelativeLayout; any other view passed to bind
      // fails here with ClassCastException.
      return new HelpAboutBinding((RelativeLayout) rootView, attentionWeChat, loadFailLayout,
          weChatSpace, webview, webviewPb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
