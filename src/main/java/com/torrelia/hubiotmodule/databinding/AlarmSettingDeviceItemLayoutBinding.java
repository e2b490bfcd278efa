/*
 * Binds one alarm-setting row for a sub-device, holding its root, three text views and an arrow
 * image. The inflate overloads build the row from alarm_setting_device_item_layout and pass it to
 * bind. bind resolves the four children in order and constructs the binding only if none is
 * missing. Fields are final, so a binding cannot be repointed at another row after creation.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class AlarmSettingDeviceItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView alarmSwitchTv;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final AppCompatTextView channelIdTv;

  /**
   * The field name differs from its id: bind looks this view up with sub_device_name, not a
   * sub_device_name_tv id.
   */
  @NonNull
  public final AppCompatTextView subDeviceNameTv;

  public AlarmSettingDeviceItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView alarmSwitchTv, @NonNull AppCompatImageView arrow,
      @NonNull AppCompatTextView channelIdTv, @NonNull AppCompatTextView subDeviceNameTv) {
    this.rootView = rootView;
    this.alarmSwitchTv = alarmSwitchTv;
    this.arrow = arrow;
    this.channelIdTv = channelIdTv;
    this.subDeviceNameTv = subDeviceNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmSettingDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmSettingDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attaching happens through addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.alarm_setting_device_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmSettingDeviceItemLayoutBinding bind(@NonNull View rootView) {
    // id keeps the view id being looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.alarm_switch_tv;
      // The first null among the four lookups ends the block. For example, a row without
      // channel_id_tv passes alarm_switch_tv and arrow, then reports channel_id_tv.
      AppCompatTextView alarmSwitchTv = ViewBindings.findChildViewById(rootView, id);
      if (alarmSwitchTv == null) {
        break missingId;
      }

      id = R.id.arrow;
      // The arrow view must be an AppCompatImageView or subclass, or the assignment throws
      // ClassCastException before any null check.
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.channel_id_tv;
      AppCompatTextView channelIdTv = ViewBindings.findChildViewById(rootView, id);
      if (channelIdTv == null) {
        break missingId;
      }

      id = R.id.sub_device_name;
      AppCompatTextView subDeviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (subDeviceNameTv == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the row's root is not a ConstraintLayout.
      return new AlarmSettingDeviceItemLayoutBinding((ConstraintLayout) rootView, alarmSwitchTv,
          arrow, channelIdTv, subDeviceNameTv);
    }
    // id is never read uninitialised here, because the block is left only by a break after id was
    // set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
