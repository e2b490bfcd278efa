/*
 * Binds the date_time_setting layout, giving typed access to its rows, value TextViews and two
 * SwitchCompat controls. inflate creates the view tree and always hands it to bind. bind looks up
 * twelve required children in declared order and constructs the binding only when all exist. If
 * any is absent, it throws naming the first missing id, so every field of a returned binding is
 * non-null. Fields are final, so a binding instance always refers to one fixed set of views.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class DateTimeSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final RelativeLayout autoSyncRl;

  @NonNull
  public final RelativeLayout linlayoutSetdate;

  @NonNull
  public final RelativeLayout linlayoutSettimes;

  @NonNull
  public final RelativeLayout linlayoutSettimezone;

  @NonNull
  public final LinearLayout linlayoutShowDate;

  @NonNull
  public final TextView setDate;

  @NonNull
  public final TextView setTime;

  @NonNull
  public final TextView setTimezone;

  /**
   * A SwitchCompat from AppCompat, not the platform Switch, so the view in the layout must be that
   * class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwitchCompat timesettingSwitch;

  @NonNull
  public final SwitchCompat useHourSystemSc;

  /**
   * A RelativeLayout found by its own id, kept separately from the useHourSystemSc switch.
   */
  @NonNull
  public final RelativeLayout useHourSystemScLayout;

  /**
   * Stores arguments without checks. setDate, setTime and setTimezone are all TextViews and
   * several rows are RelativeLayouts, so swapping them compiles silently.
   */
  public DateTimeSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowIv,
      @NonNull RelativeLayout autoSyncRl, @NonNull RelativeLayout linlayoutSetdate,
      @NonNull RelativeLayout linlayoutSettimes, @NonNull RelativeLayout linlayoutSettimezone,
      @NonNull LinearLayout linlayoutShowDate, @NonNull TextView setDate,
      @NonNull TextView setTime, @NonNull TextView setTimezone,
      @NonNull SwitchCompat timesettingSwitch, @NonNull SwitchCompat useHourSystemSc,
      @NonNull RelativeLayout useHourSystemScLayout) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.autoSyncRl = autoSyncRl;
    this.linlayoutSetdate = linlayoutSetdate;
    this.linlayoutSettimes = linlayoutSettimes;
    this.linlayoutSettimezone = linlayoutSettimezone;
    this.linlayoutShowDate = linlayoutShowDate;
    this.setDate = setDate;
    this.setTime = setTime;
    this.setTimezone = setTimezone;
    this.timesettingSwitch = timesettingSwitch;
    this.useHourSystemSc = useHourSystemSc;
    this.useHourSystemScLayout = useHourSystemScLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateTimeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateTimeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters. Attaching happens below, so the
    // returned view is this layout's root.
    View root = inflater.inflate(R.layout.date_time_setting, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateTimeSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Twelve lookups run in field order, and the first null ends the block. For example, if
    // linlayout_showDate is missing, the five lookups before it succeed, id is set to
    // R.id.linlayout_showDate, and the remaining six are skipped.
    missingId: {
      id = R.id.arrow_iv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.auto_sync_rl;
      RelativeLayout autoSyncRl = ViewBindings.findChildViewById(rootView, id);
      if (autoSyncRl == null) {
        break missingId;
      }

      id = R.id.linlayout_setdate;
      RelativeLayout linlayoutSetdate = ViewBindings.findChildViewById(rootView, id);
      if (linlayoutSetdate == null) {
        break missingId;
      }

      id = R.id.linlayout_settimes;
      RelativeLayout linlayoutSettimes = ViewBindings.findChildViewById(rootView, id);
      if (linlayoutSettimes == null) {
        break missingId;
      }

      id = R.id.linlayout_settimezone;
      RelativeLayout linlayoutSettimezone = ViewBindings.findChildViewById(rootView, id);
      if (linlayoutSettimezone == null) {
        break missingId;
      }

      id = R.id.linlayout_showDate;
      LinearLayout linlayoutShowDate = ViewBindings.findChildViewById(rootView, id);
      if (linlayoutShowDate == null) {
        break missingId;
      }

      id = R.id.set_date;
      TextView setDate = ViewBindings.findChildViewById(rootView, id);
      if (setDate == null) {
        break missingId;
      }

      id = R.id.set_time;
      TextView setTime = ViewBindings.findChildViewById(rootView, id);
      if (setTime == null) {
        break missingId;
      }

      id = R.id.set_timezone;
      TextView setTimezone = ViewBindings.findChildViewById(rootView, id);
      if (setTimezone == null) {
        break missingId;
      }

      id = R.id.timesetting_switch;
      // A view under this id must be a SwitchCompat; another type fails here with
      // ClassCastException rather than the missing-view message.
      SwitchCompat timesettingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (timesettingSwitch == null) {
        break missingId;
      }

      id = R.id.use_hour_system_sc;
      SwitchCompat useHourSystemSc = ViewBindings.findChildViewById(rootView, id);
      if (useHourSystemSc == null) {
        break missingId;
      }

      // Last lookup; if it returns null, id still holds R.id.use_hour_system_sc_layout when the
      // exception is built.
      id = R.id.use_hour_system_sc_layout;
      RelativeLayout useHourSystemScLayout = ViewBindings.findChildViewById(rootView, id);
      if (useHourSystemScLayout == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast requires the inflated root to be
      // a LinearLayout.
      return new DateTimeSettingBinding((LinearLayout) rootView, arrowIv, autoSyncRl,
          linlayoutSetdate, linlayoutSettimes, linlayoutSettimezone, linlayoutShowDate, setDate,
          setTime, setTimezone, timesettingSwitch, useHourSystemSc, useHourSystemScLayout);
    }
    // Turns the failing id into its package:type/entry resource name, so the NullPointerException
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
