/*
 * Binds the R.layout.not_img_toast_layout layout, a LinearLayout root with one text view under the
 * toast_text id. It works the same way as NotImgCenterToastLayoutBinding: inflate creates the
 * layout and passes its root to bind. bind returns the binding, or throws a NullPointerException
 * naming the id when the view is absent.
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

public final class NotImgToastLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView toastText;

  public NotImgToastLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView toastText) {
    this.rootView = rootView;
    this.toastText = toastText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotImgToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotImgToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that the result is the layout root; the parent is used only
    // for layout parameters and, when attachToParent is true, for addView, which then needs it
    // non-null.
    View root = inflater.inflate(R.layout.not_img_toast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotImgToastLayoutBinding bind(@NonNull View rootView) {
    // Looks up the required child view; if it is missing it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.toast_text;
      TextView toastText = ViewBindings.findChildViewById(rootView, id);
      if (toastText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the lookup, so a root of another type throws
      // ClassCastException here rather than a NullPointerException.
      return new NotImgToastLayoutBinding((LinearLayout) rootView, toastText);
    }
    // Reached only when toast_text is absent; getResourceName gives the package:type/entry name
    // put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
