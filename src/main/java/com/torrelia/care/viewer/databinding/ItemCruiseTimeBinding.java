/*
 * Binds a schedule row layout to fields for its LinearLayoutCompat root, a SwitchButton and two
 * AppCompatTextViews. inflate builds the row and passes its root to bind. bind checks the root
 * type first and then resolves the three children, throwing a NullPointerException that names the
 * first one missing. contentLayout and rootView refer to the same root object.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;
import com.torrelia.framwork.view.SwitchButton;

public final class ItemCruiseTimeBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final SwitchButton switchTime;

  @NonNull
  public final AppCompatTextView tvTimeDuration;

  @NonNull
  public final AppCompatTextView tvWeek;

  /**
   * The constructor accepts rootView and contentLayout separately, but bind always passes the same
   * object for both.
   */
  public ItemCruiseTimeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat contentLayout, @NonNull SwitchButton switchTime,
      @NonNull AppCompatTextView tvTimeDuration, @NonNull AppCompatTextView tvWeek) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.switchTime = switchTime;
    this.tvTimeDuration = tvTimeDuration;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCruiseTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCruiseTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached, and attaching is left to the addView call that runs only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_cruise_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCruiseTimeBinding bind(@NonNull View rootView) {
    // The root layout itself serves as the content layout.
    LinearLayoutCompat contentLayout = (LinearLayoutCompat) rootView;
    // Here the cast runs before any lookup, so a root of the wrong type fails with
    // ClassCastException before any missing-child check.
    int id;
    missingId: {
      id = R.id.switch_time;
      SwitchButton switchTime = ViewBindings.findChildViewById(rootView, id);
      if (switchTime == null) {
        break missingId;
      }

      id = R.id.tv_time_duration;
      AppCompatTextView tvTimeDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDuration == null) {
        break missingId;
      }

      id = R.id.tv_week;
      AppCompatTextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // Because both arguments are the same instance, a change made through contentLayout is also
      // a change to rootView.
      return new ItemCruiseTimeBinding(contentLayout, contentLayout, switchTime,
          tvTimeDuration, tvWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
