/*
 * Binds the views of the share_transfer_activity layout to typed fields, so callers reach each
 * child without their own findViewById calls. A caller either inflates the layout through one of
 * the two inflate methods, which both end in bind, or passes an already inflated root straight to
 * bind. bind looks up every required id in a fixed order and either returns a binding with all
 * fields set or throws an exception naming the first id it could not find. A returned binding
 * therefore never holds a null view.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class ShareTransferActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View line1View;

  @NonNull
  public final View line2View;

  @NonNull
  public final View line3View;

  @NonNull
  public final TextView operationsSelectedText;

  @NonNull
  public final View shareDeviceView;

  @NonNull
  public final ImageView shareDeviceIcon;

  @NonNull
  public final TextView shareDeviceText;

  @NonNull
  public final View transferDeviceView;

  @NonNull
  public final ImageView transferDeviceIcon;

  @NonNull
  public final TextView transferDeviceText;

  /**
   * Stores the views exactly as given and checks nothing; bind is the path that guarantees each
   * one was found under rootView.
   */
  public ShareTransferActivityBinding(@NonNull ConstraintLayout rootView, @NonNull View line1View,
      @NonNull View line2View, @NonNull View line3View, @NonNull TextView operationsSelectedText,
      @NonNull View shareDeviceView, @NonNull ImageView shareDeviceIcon,
      @NonNull TextView shareDeviceText, @NonNull View transferDeviceView,
      @NonNull ImageView transferDeviceIcon, @NonNull TextView transferDeviceText) {
    this.rootView = rootView;
    this.line1View = line1View;
    this.line2View = line2View;
    this.line3View = line3View;
    this.operationsSelectedText = operationsSelectedText;
    this.shareDeviceView = shareDeviceView;
    this.shareDeviceIcon = shareDeviceIcon;
    this.shareDeviceText = shareDeviceText;
    this.transferDeviceView = transferDeviceView;
    this.transferDeviceIcon = transferDeviceIcon;
    this.transferDeviceText = transferDeviceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout's top-level ConstraintLayout, the view to pass to setContentView or to
    // add to a container.
    return rootView;
  }

  @NonNull
  public static ShareTransferActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the root's XML layout attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareTransferActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params and inflate returns
    // the layout's own root rather than parent. The attach, when wanted, is done by hand below.
    View root = inflater.inflate(R.layout.share_transfer_activity, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null because addView
      // is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareTransferActivityBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup either falls through to the next or breaks out with id still set
    // to the one that failed, so the code after the block knows which view was missing.
    missingId: {
      id = R.id.line1;
      // Lookups run in this fixed order, so when several views are absent the error names the
      // first one. For example, if line1 exists but line2 and line3 do not, the message names
      // line2.
      View line1View = ViewBindings.findChildViewById(rootView, id);
      if (line1View == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2View = ViewBindings.findChildViewById(rootView, id);
      if (line2View == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3View = ViewBindings.findChildViewById(rootView, id);
      if (line3View == null) {
        break missingId;
      }

      id = R.id.operations_you_have_selected;
      TextView operationsSelectedText = ViewBindings.findChildViewById(rootView, id);
      if (operationsSelectedText == null) {
        break missingId;
      }

      id = R.id.share_device;
      View shareDeviceView = ViewBindings.findChildViewById(rootView, id);
      if (shareDeviceView == null) {
        break missingId;
      }

      id = R.id.share_device_icon;
      ImageView shareDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareDeviceIcon == null) {
        break missingId;
      }

      id = R.id.share_device_text;
      TextView shareDeviceText = ViewBindings.findChildViewById(rootView, id);
      if (shareDeviceText == null) {
        break missingId;
      }

      id = R.id.transfer_device;
      View transferDeviceView = ViewBindings.findChildViewById(rootView, id);
      if (transferDeviceView == null) {
        break missingId;
      }

      id = R.id.transfer_device_icon;
      ImageView transferDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (transferDeviceIcon == null) {
        break missingId;
      }

      id = R.id.transfer_device_text;
      TextView transferDeviceText = ViewBindings.findChildViewById(rootView, id);
      if (transferDeviceText == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException here instead of the missing-view error.
      return new ShareTransferActivityBinding((ConstraintLayout) rootView, line1View, line2View,
          line3View, operationsSelectedText, shareDeviceView, shareDeviceIcon, shareDeviceText,
          transferDeviceView, transferDeviceIcon, transferDeviceText);
    }
    // Turns the numeric id into its full resource name, so the message names the view rather than
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
