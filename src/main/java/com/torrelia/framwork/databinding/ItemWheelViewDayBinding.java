/*
 * Binds the item_wheel_view_day layout, a LinearLayout root holding a single TextView, to typed
 * fields. Callers either inflate it, optionally attaching it to a parent, or pass an existing root
 * to bind, which looks up the text view and throws naming its ID if absent.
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

public final class ItemWheelViewDayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView coreWvTempValue;

  public ItemWheelViewDayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView coreWvTempValue) {
    this.rootView = rootView;
    this.coreWvTempValue = coreWvTempValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWheelViewDayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved against any container and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWheelViewDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params can be built for it; the add happens next, and parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_wheel_view_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWheelViewDayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.core_wv_temp_value;
      TextView coreWvTempValue = ViewBindings.findChildViewById(rootView, id);
      if (coreWvTempValue == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root throws
      // ClassCastException here.
      return new ItemWheelViewDayBinding((LinearLayout) rootView, coreWvTempValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
