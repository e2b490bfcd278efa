/*
 * Binds the view_net_error layout, exposing its RelativeLayout root and one TextView, found under
 * the id tv_reload_htmlWebView, as reloadTv. Both inflate overloads hand the new tree to bind,
 * which throws if that view is missing.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class ViewNetErrorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView reloadTv;

  public ViewNetErrorBinding(@NonNull RelativeLayout rootView, @NonNull TextView reloadTv) {
    this.rootView = rootView;
    this.reloadTv = reloadTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNetErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNetErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_net_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNetErrorBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the missing view
    int id;
    missingId: {
      // The field name does not follow from this id, so the pairing of reloadTv with
      // tv_reload_htmlWebView exists only in this lookup.
      id = R.id.tv_reload_htmlWebView;
      TextView reloadTv = ViewBindings.findChildViewById(rootView, id);
      if (reloadTv == null) {
        break missingId;
      }

      return new ViewNetErrorBinding((RelativeLayout) rootView, reloadTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With only one lookup, a failure here always puts the resource name of tv_reload_htmlWebView
    // into the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
