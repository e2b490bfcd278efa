/*
 * Wraps an inflated item_cruise_week layout and gives typed references to its check box, its
 * week-name text view and its root. Both inflate methods end in bind, which looks up each child
 * once and throws if one is absent, so every field is non-null once an instance exists.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class ItemCruiseWeekBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final LinearLayoutCompat layout;

  @NonNull
  public final AppCompatTextView weekNameTv;

  /**
   * Stores the views as given; when built through bind, layout and rootView are the same object.
   */
  public ItemCruiseWeekBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatCheckBox checkbox, @NonNull LinearLayoutCompat layout,
      @NonNull AppCompatTextView weekNameTv) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.layout = layout;
    this.weekNameTv = weekNameTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCruiseWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCruiseWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent still supplies layout params, then adds the
    // view by hand only when asked; the returned View is always the item's own root, which bind
    // needs.
    View root = inflater.inflate(R.layout.item_cruise_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCruiseWeekBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Checkbox is looked up before tv_week_name; if only tv_week_name is absent, id still holds
    // R.id.tv_week_name when the block is left, so the message names that view.
    missingId: {
      id = R.id.checkbox;
      AppCompatCheckBox checkbox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // The root itself fills the layout field, so layout and rootView point at one
      // LinearLayoutCompat, and a root of any other type fails here with ClassCastException.
      LinearLayoutCompat layout = (LinearLayoutCompat) rootView;

      id = R.id.tv_week_name;
      AppCompatTextView weekNameTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (weekNameTv == null) {
        break missingId;
      }

      return new ItemCruiseWeekBinding((LinearLayoutCompat) rootView, checkbox, layout,
          weekNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
