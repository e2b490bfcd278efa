/*
 * Binds the other_setting_activity layout, whose ConstraintLayout root holds thirteen child views:
 * RelativeLayout rows, AppCompat image and text views, a TextView and a plain View. A caller
 * either inflates through one of the two inflate overloads or passes an existing tree to bind.
 * Every route ends in bind, which resolves all thirteen children by id before it creates the
 * object. A missing child aborts with a NullPointerException that names it, so a returned binding
 * always has every field set.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

/**
 * Instances come only from bind or from the public constructor. Neither ever replaces a field, so
 * the references stay valid for as long as the inflated tree is in use.
 */
public final class OtherSettingActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed only as View, so any view class found under R.id.line4 is accepted. The other fields
   * need their exact widget types.
   */
  @NonNull
  public final View line4;

  @NonNull
  public final RelativeLayout lowPowerTimeZoneLayout;

  @NonNull
  public final AppCompatImageView networkSettingArrow;

  @NonNull
  public final RelativeLayout networkSettingLayout;

  @NonNull
  public final AppCompatTextView restartDevice;

  @NonNull
  public final RelativeLayout sendLogcatLayout;

  @NonNull
  public final AppCompatImageView timeAndDateArrow;

  @NonNull
  public final AppCompatImageView timeAndDateArrow2;

  @NonNull
  public final RelativeLayout timeAndDateLayout;

  @NonNull
  public final AppCompatImageView timeArrow;

  @NonNull
  public final TextView timeZoneTv;

  @NonNull
  public final AppCompatImageView transferEquipmentArrow;

  @NonNull
  public final RelativeLayout transferEquipmentLayout;

  /**
   * Takes the views in the same order bind finds them and assigns them as they are, with no null
   * or type checks of its own.
   */
  public OtherSettingActivityBinding(@NonNull ConstraintLayout rootView, @NonNull View line4,
      @NonNull RelativeLayout lowPowerTimeZoneLayout,
      @NonNull AppCompatImageView networkSettingArrow,
      @NonNull RelativeLayout networkSettingLayout, @NonNull AppCompatTextView restartDevice,
      @NonNull RelativeLayout sendLogcatLayout, @NonNull AppCompatImageView timeAndDateArrow,
      @NonNull AppCompatImageView timeAndDateArrow2, @NonNull RelativeLayout timeAndDateLayout,
      @NonNull AppCompatImageView timeArrow, @NonNull TextView timeZoneTv,
      @NonNull AppCompatImageView transferEquipmentArrow,
      @NonNull RelativeLayout transferEquipmentLayout) {
    this.rootView = rootView;
    this.line4 = line4;
    this.lowPowerTimeZoneLayout = lowPowerTimeZoneLayout;
    this.networkSettingArrow = networkSettingArrow;
    this.networkSettingLayout = networkSettingLayout;
    this.restartDevice = restartDevice;
    this.sendLogcatLayout = sendLogcatLayout;
    this.timeAndDateArrow = timeAndDateArrow;
    this.timeAndDateArrow2 = timeAndDateArrow2;
    this.timeAndDateLayout = timeAndDateLayout;
    this.timeArrow = timeArrow;
    this.timeZoneTv = timeZoneTv;
    this.transferEquipmentArrow = transferEquipmentArrow;
    this.transferEquipmentLayout = transferEquipmentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind cast and stored. An activity can pass it to
    // setContentView.
    return rootView;
  }

  @NonNull
  public static OtherSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and never attaches, so LayoutInflater ignores the
    // root's layout_* attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so that inflate returns the layout root rather than the
    // parent. The addView below does the attaching, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.other_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherSettingActivityBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id of that view.
    int id;
    // Thirteen lookups run in declaration order, and each sets id before searching. For example,
    // if timeArrow and timeZoneTv are both absent, the tenth check breaks with id equal to
    // R.id.timeArrow, and timeZoneTv is never examined.
    missingId: {
      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.lowPowerTimeZoneLayout;
      RelativeLayout lowPowerTimeZoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (lowPowerTimeZoneLayout == null) {
        break missingId;
      }

      id = R.id.network_setting_arrow;
      // The found view is cast to AppCompatImageView at this assignment. A view of another class
      // under this id therefore throws ClassCastException instead of taking the break.
      AppCompatImageView networkSettingArrow = ViewBindings.findChildViewById(rootView, id);
      if (networkSettingArrow == null) {
        break missingId;
      }

      id = R.id.network_setting_layout;
      RelativeLayout networkSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkSettingLayout == null) {
        break missingId;
      }

      id = R.id.restart_device;
      AppCompatTextView restartDevice = ViewBindings.findChildViewById(rootView, id);
      if (restartDevice == null) {
        break missingId;
      }

      id = R.id.send_logcat_layout;
      RelativeLayout sendLogcatLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendLogcatLayout == null) {
        break missingId;
      }

      id = R.id.time_and_date_arrow;
      AppCompatImageView timeAndDateArrow = ViewBindings.findChildViewById(rootView, id);
      if (timeAndDateArrow == null) {
        break missingId;
      }

      id = R.id.time_and_date_arrow2;
      AppCompatImageView timeAndDateArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (timeAndDateArrow2 == null) {
        break missingId;
      }

      id = R.id.time_and_date_layout;
      RelativeLayout timeAndDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeAndDateLayout == null) {
        break missingId;
      }

      id = R.id.timeArrow;
      AppCompatImageView timeArrow = ViewBindings.findChildViewById(rootView, id);
      if (timeArrow == null) {
        break missingId;
      }

      id = R.id.timeZoneTv;
      TextView timeZoneTv = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneTv == null) {
        break missingId;
      }

      id = R.id.transfer_equipment_arrow;
      AppCompatImageView transferEquipmentArrow = ViewBindings.findChildViewById(rootView, id);
      if (transferEquipmentArrow == null) {
        break missingId;
      }

      id = R.id.transfer_equipment_layout;
      RelativeLayout transferEquipmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (transferEquipmentLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; bind on any other root throws
      // ClassCastException after all thirteen children were found.
      return new OtherSettingActivityBinding((ConstraintLayout) rootView, line4,
          lowPowerTimeZoneLayout, networkSettingArrow, networkSettingLayout, restartDevice,
          sendLogcatLayout, timeAndDateArrow, timeAndDateArrow2, timeAndDateLayout, timeArrow,
          timeZoneTv, transferEquipmentArrow, transferEquipmentLayout);
    }
    // This point is reached only by a break, with id naming the failed lookup, which
    // getResourceName expands to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
