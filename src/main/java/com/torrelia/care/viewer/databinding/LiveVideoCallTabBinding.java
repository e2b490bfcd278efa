/*
 * Gives typed access to a tab item layout: a background view, an icon and a name label under a
 * ConstraintLayout root. inflate creates the view tree and delegates to bind, which looks up the
 * three children in order and fails on the first missing one.
 */
package com.torrelia.care.viewer.databinding;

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

import com.torrelia.care.viewer.R;

public final class LiveVideoCallTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View tabBg;

  @NonNull
  public final ImageView tabIv;

  @NonNull
  public final TextView tabNameTv;

  public LiveVideoCallTabBinding(@NonNull ConstraintLayout rootView, @NonNull View tabBg,
      @NonNull ImageView tabIv, @NonNull TextView tabNameTv) {
    this.rootView = rootView;
    this.tabBg = tabBg;
    this.tabIv = tabIv;
    this.tabNameTv = tabNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveVideoCallTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveVideoCallTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent only shapes LayoutParams; when attachToParent is
    // true the parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.live_video_call_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveVideoCallTabBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so after a break it names the missing view; tabBg is
    // checked first, so if tabBg and tabIv are both absent only tabBg is reported.
    missingId: {
      id = R.id.tabBg;
      View tabBg = ViewBindings.findChildViewById(rootView, id);
      if (tabBg == null) {
        break missingId;
      }

      id = R.id.tabIv;
      ImageView tabIv = ViewBindings.findChildViewById(rootView, id);
      if (tabIv == null) {
        break missingId;
      }

      id = R.id.tabNameTv;
      TextView tabNameTv = ViewBindings.findChildViewById(rootView, id);
      if (tabNameTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise ClassCastException
      // replaces the missing-view error.
      return new LiveVideoCallTabBinding((ConstraintLayout) rootView, tabBg, tabIv, tabNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
