/*
 * Wraps the localvideolist layout: a RelativeLayout root holding a ListView, a network icon and
 * text, and a no_video_rl layout, each reached by id. Both inflate overloads funnel into bind,
 * which resolves the four ids in a fixed order. It returns a binding only when all four are
 * present; otherwise it throws with the resource name of the first absent id.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class LocalvideolistBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ListView locallistListView;

  @NonNull
  public final ImageView networkIcon;

  @NonNull
  public final TextView networkTxt;

  @NonNull
  public final RelativeLayout noVideoLayout;

  public LocalvideolistBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView locallistListView, @NonNull ImageView networkIcon,
      @NonNull TextView networkTxt, @NonNull RelativeLayout noVideoLayout) {
    this.rootView = rootView;
    this.locallistListView = locallistListView;
    this.networkIcon = networkIcon;
    this.networkTxt = networkTxt;
    this.noVideoLayout = noVideoLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalvideolistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no layout params from a container. Use the
    // three-argument form with a parent when those params matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalvideolistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.localvideolist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalvideolistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.locallist_listview;
      ListView locallistListView = ViewBindings.findChildViewById(rootView, id);
      if (locallistListView == null) {
        break missingId;
      }

      id = R.id.network_icon;
      ImageView networkIcon = ViewBindings.findChildViewById(rootView, id);
      if (networkIcon == null) {
        break missingId;
      }

      id = R.id.network_txt;
      TextView networkTxt = ViewBindings.findChildViewById(rootView, id);
      if (networkTxt == null) {
        break missingId;
      }

      // The id no_video_rl fills the field noVideoLayout. The lookup order here decides which name
      // appears in the exception when several views are absent.
      id = R.id.no_video_rl;
      RelativeLayout noVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (noVideoLayout == null) {
        break missingId;
      }

      return new LocalvideolistBinding((RelativeLayout) rootView, locallistListView, networkIcon,
          networkTxt, noVideoLayout);
    }
    // getResourceName turns the int id back into its package:type/entry form, so the message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
