/*
 * Gives a row layout typed fields for its LinearLayout root, a SwitchButton and two
 * AppCompatTextViews. inflate creates the row and always reaches bind, and bind can also be called
 * directly on a view that is already inflated. bind resolves each child under the root and throws
 * a NullPointerException that names the first one it is missing. The holder keeps only references,
 * so the view tree stays under the control of the caller.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;
import com.torrelia.framwork.view.SwitchButton;

public final class ItemCruiseEventBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwitchButton switchEvent;

  @NonNull
  public final AppCompatTextView tvEventDetail;

  @NonNull
  public final AppCompatTextView tvEventName;

  public ItemCruiseEventBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton switchEvent, @NonNull AppCompatTextView tvEventDetail,
      @NonNull AppCompatTextView tvEventName) {
    this.rootView = rootView;
    this.switchEvent = switchEvent;
    this.tvEventDetail = tvEventDetail;
    this.tvEventName = tvEventName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCruiseEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCruiseEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, otherwise the addView call throws.
    View root = inflater.inflate(R.layout.item_cruise_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCruiseEventBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Resource ids here use underscores while the fields use camel case, so renaming an id in
      // the layout breaks this lookup rather than the field name.
      id = R.id.switch_event;
      // The result is cast to SwitchButton, a class from another package, so a different widget
      // under this id throws ClassCastException.
      SwitchButton switchEvent = ViewBindings.findChildViewById(rootView, id);
      if (switchEvent == null) {
        break missingId;
      }

      id = R.id.tv_event_detail;
      AppCompatTextView tvEventDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvEventDetail == null) {
        break missingId;
      }

      id = R.id.tv_event_name;
      AppCompatTextView tvEventName = ViewBindings.findChildViewById(rootView, id);
      if (tvEventName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast runs after the three lookups, so a missing child
      // is reported first.
      return new ItemCruiseEventBinding((LinearLayout) rootView, switchEvent, tvEventDetail,
          tvEventName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
