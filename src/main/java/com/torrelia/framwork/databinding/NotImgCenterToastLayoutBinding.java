/*
 * Binds the R.layout.not_img_center_toast_layout layout, a LinearLayout root with one text view
 * under the toast_text id. inflate creates the layout and passes its root to bind. bind finds the
 * text view and builds the binding, or throws a NullPointerException naming the id when the view
 * is absent.
 */
package com.torrelia.framwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.R;

public final class NotImgCenterToastLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView toastText;

  public NotImgCenterToastLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView toastText) {
    this.rootView = rootView;
    this.toastText = toastText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotImgCenterToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotImgCenterToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that bind always receives the layout root; a non-null parent
    // is needed only when attachToParent is true.
    View root = inflater.inflate(R.layout.not_img_center_toast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotImgCenterToastLayoutBinding bind(@NonNull View rootView) {
    // Looks up the required child view; if it is missing it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.toast_text;
      TextView toastText = ViewBindings.findChildViewById(rootView, id);
      if (toastText == null) {
        break missingId;
      }

      // The cast to LinearLayout runs after the lookup succeeds, so a root of another type throws
      // ClassCastException here.
      return new NotImgCenterToastLayoutBinding((LinearLayout) rootView, toastText);
    }
    // Reached only when toast_text is absent; the id is turned into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
