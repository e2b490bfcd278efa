/*
 * Binds the popupwindow_custom layout, a RelativeLayout with a cancel Button, a ListView and a
 * title TextView, to typed fields. The inflate overloads create the tree and delegate to bind.
 * bind finds the three children by id and reuses the root itself as the main field, so one
 * required view needs no lookup. The binding returns only when every lookup succeeds; otherwise it
 * throws naming the first missing id.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class PopupwindowCustomBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btCancelPopupwindowCustom;

  @NonNull
  public final ListView mListViewPopupwindowCustom;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView tvTitlePopupwindowCustom;

  public PopupwindowCustomBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btCancelPopupwindowCustom, @NonNull ListView mListViewPopupwindowCustom,
      @NonNull RelativeLayout main, @NonNull TextView tvTitlePopupwindowCustom) {
    // rootView and main receive the same object from bind, so changes made through either field
    // affect the same view.
    this.rootView = rootView;
    this.btCancelPopupwindowCustom = btCancelPopupwindowCustom;
    this.mListViewPopupwindowCustom = mListViewPopupwindowCustom;
    this.main = main;
    this.tvTitlePopupwindowCustom = tvTitlePopupwindowCustom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no container layout params; the caller must add it to a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popupwindow_custom, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowCustomBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break reports the view that failed; main has no id check
    // and never triggers this path.
    missingId: {
      id = R.id.bt_cancel_popupwindow_custom;
      Button btCancelPopupwindowCustom = ViewBindings.findChildViewById(rootView, id);
      if (btCancelPopupwindowCustom == null) {
        break missingId;
      }

      id = R.id.mListView_popupwindow_custom;
      ListView mListViewPopupwindowCustom = ViewBindings.findChildViewById(rootView, id);
      if (mListViewPopupwindowCustom == null) {
        break missingId;
      }

      // The root view doubles as the "main" layout.
      RelativeLayout main = (RelativeLayout) rootView;

      // rootView has already been cast above, so a root that is not a RelativeLayout fails with
      // ClassCastException before this lookup runs.
      id = R.id.tv_title_popupwindow_custom;
      TextView tvTitlePopupwindowCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePopupwindowCustom == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as main.
      return new PopupwindowCustomBinding((RelativeLayout) rootView, btCancelPopupwindowCustom,
          mListViewPopupwindowCustom, main, tvTitlePopupwindowCustom);
    }
    // Names only the first missing view, checking cancel button, list and title in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
