/*
 * Binds the timezonelist layout: a RelativeLayout root holding a search field with a clear icon, a
 * list view and a separate LinearLayout. inflate creates the layout and passes the root to bind.
 * bind looks up the five views by id in a fixed order and throws naming the first one absent.
 * Otherwise it casts the root and builds an object that holds plain references.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class TimezonelistBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView clearInput;

  /**
   * Bound from not_search_time_zone_layout. Only the reference is kept; nothing in this class
   * changes its visibility.
   */
  @NonNull
  public final LinearLayout notSearchTimeZoneLayout;

  @NonNull
  public final RelativeLayout searchLayout;

  /**
   * Bound from id time_zone_search_et, so the field name differs from the id used in the layout.
   */
  @NonNull
  public final EditText timeZoneSearchEdit;

  @NonNull
  public final ListView zoneListView;

  public TimezonelistBinding(@NonNull RelativeLayout rootView, @NonNull ImageView clearInput,
      @NonNull LinearLayout notSearchTimeZoneLayout, @NonNull RelativeLayout searchLayout,
      @NonNull EditText timeZoneSearchEdit, @NonNull ListView zoneListView) {
    this.rootView = rootView;
    this.clearInput = clearInput;
    this.notSearchTimeZoneLayout = notSearchTimeZoneLayout;
    this.searchLayout = searchLayout;
    this.timeZoneSearchEdit = timeZoneSearchEdit;
    this.zoneListView = zoneListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimezonelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimezonelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can create layout parameters. Attachment happens below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.timezonelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimezonelistBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.clear_input;
      ImageView clearInput = ViewBindings.findChildViewById(rootView, id);
      if (clearInput == null) {
        break missingId;
      }

      id = R.id.not_search_time_zone_layout;
      LinearLayout notSearchTimeZoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (notSearchTimeZoneLayout == null) {
        break missingId;
      }

      id = R.id.search_layout;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.time_zone_search_et;
      EditText timeZoneSearchEdit = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneSearchEdit == null) {
        break missingId;
      }

      // The id zoneListview differs in case from the field zoneListView. The R.id reference must
      // keep the layout's spelling.
      id = R.id.zoneListview;
      ListView zoneListView = ViewBindings.findChildViewById(rootView, id);
      if (zoneListView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new TimezonelistBinding((RelativeLayout) rootView, clearInput, notSearchTimeZoneLayout,
          searchLayout, timeZoneSearchEdit, zoneListView);
    }
    // id holds the lookup that failed. For example, it is R.id.search_layout when clear_input and
    // not_search_time_zone_layout exist but search_layout does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
