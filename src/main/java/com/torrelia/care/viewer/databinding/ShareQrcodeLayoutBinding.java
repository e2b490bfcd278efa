/*
 * Holds typed references to the share_qrcode_layout views: an image for the code, a refresh button
 * and a tips text, all under a ScrollView root. inflate creates the tree and delegates to bind.
 * bind checks each child in order and throws on the first one missing.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class ShareQrcodeLayoutBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * Resolved from qrcode_iv. The binding supplies only the view; filling it with an image is up to
   * the caller.
   */
  @NonNull
  public final ImageView qrcodeIv;

  @NonNull
  public final Button refreshQrcodeBtn;

  @NonNull
  public final TextView shareTipsTv;

  /**
   * Stores the views exactly as given, with no checks; bind is the path that guarantees they are
   * non-null.
   */
  public ShareQrcodeLayoutBinding(@NonNull ScrollView rootView, @NonNull ImageView qrcodeIv,
      @NonNull Button refreshQrcodeBtn, @NonNull TextView shareTipsTv) {
    this.rootView = rootView;
    this.qrcodeIv = qrcodeIv;
    this.refreshQrcodeBtn = refreshQrcodeBtn;
    this.shareTipsTv = shareTipsTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareQrcodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareQrcodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually afterwards, so a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.share_qrcode_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareQrcodeLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id always holds the last ID tried, so breaking out reports the exact missing view.
    missingId: {
      id = R.id.qrcode_iv;
      ImageView qrcodeIv = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeIv == null) {
        break missingId;
      }

      id = R.id.refresh_qrcode_btn;
      Button refreshQrcodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshQrcodeBtn == null) {
        break missingId;
      }

      id = R.id.share_tips_tv;
      TextView shareTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (shareTipsTv == null) {
        break missingId;
      }

      // The cast fixes the root type at ScrollView; a different root in the resource throws
      // ClassCastException here.
      return new ShareQrcodeLayoutBinding((ScrollView) rootView, qrcodeIv, refreshQrcodeBtn,
          shareTipsTv);
    }
    // Only reached when a lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
