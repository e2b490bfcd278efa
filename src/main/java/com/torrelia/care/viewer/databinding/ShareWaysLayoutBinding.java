/*
 * Holds typed references to the two containers in share_ways_layout, which are named for sharing
 * by account and sharing by QR code. inflate builds the tree and passes it to bind. bind requires
 * both containers and throws naming the first one absent.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class ShareWaysLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Resolved from share_by_account_ll; only the view is bound, and any click handling is left to
   * the caller.
   */
  @NonNull
  public final LinearLayout shareByAccountLl;

  @NonNull
  public final LinearLayout shareByQrcodeLl;

  /**
   * Assigns without checks; callers that bypass bind must supply non-null views themselves.
   */
  public ShareWaysLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout shareByAccountLl, @NonNull LinearLayout shareByQrcodeLl) {
    this.rootView = rootView;
    this.shareByAccountLl = shareByAccountLl;
    this.shareByQrcodeLl = shareByQrcodeLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareWaysLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareWaysLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation. With attachToParent true, parent must be
    // non-null for the manual addView.
    View root = inflater.inflate(R.layout.share_ways_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareWaysLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A null result leaves the loop-free block early with id naming the missing view.
    missingId: {
      id = R.id.share_by_account_ll;
      LinearLayout shareByAccountLl = ViewBindings.findChildViewById(rootView, id);
      if (shareByAccountLl == null) {
        break missingId;
      }

      id = R.id.share_by_qrcode_ll;
      LinearLayout shareByQrcodeLl = ViewBindings.findChildViewById(rootView, id);
      if (shareByQrcodeLl == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new ShareWaysLayoutBinding((RelativeLayout) rootView, shareByAccountLl,
          shareByQrcodeLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
