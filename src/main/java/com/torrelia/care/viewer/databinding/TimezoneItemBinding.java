/*
 * Binds the timezone_item layout, a LinearLayout root with two text views, through inflate or
 * bind. bind finds each text view by id and throws naming the first one that is absent; otherwise
 * it casts the root and builds the object.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class TimezoneItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from id timezone_gmt. timezoneName below comes from timezone_name, and both are
   * required.
   */
  @NonNull
  public final TextView timezoneGmt;

  @NonNull
  public final TextView timezoneName;

  public TimezoneItemBinding(@NonNull LinearLayout rootView, @NonNull TextView timezoneGmt,
      @NonNull TextView timezoneName) {
    this.rootView = rootView;
    this.timezoneGmt = timezoneGmt;
    this.timezoneName = timezoneName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimezoneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimezoneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches by hand if asked. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.timezone_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimezoneItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.timezone_gmt;
      TextView timezoneGmt = ViewBindings.findChildViewById(rootView, id);
      if (timezoneGmt == null) {
        break missingId;
      }

      id = R.id.timezone_name;
      TextView timezoneName = ViewBindings.findChildViewById(rootView, id);
      if (timezoneName == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root type makes this cast throw
      // ClassCastException after both lookups have succeeded.
      return new TimezoneItemBinding((LinearLayout) rootView, timezoneGmt, timezoneName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
