/*
 * Gives typed access to the activity_nvr_alarm_setting views: the not_subdevice_layout container
 * and the sub_device_list RecyclerView. Both inflate overloads inflate the layout and pass its
 * root to bind. bind finds each child by id and throws if one is missing, so an instance always
 * holds non-null views.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class ActivityNvrAlarmSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat notSubdeviceLayout;

  @NonNull
  public final RecyclerView subDeviceList;

  public ActivityNvrAlarmSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat notSubdeviceLayout, @NonNull RecyclerView subDeviceList) {
    this.rootView = rootView;
    this.notSubdeviceLayout = notSubdeviceLayout;
    this.subDeviceList = subDeviceList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNvrAlarmSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the returned view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNvrAlarmSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout root itself; when attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_nvr_alarm_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNvrAlarmSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A miss leaves this labeled block by break, carrying the current id to the error path; the
    // return inside is the only normal exit.
    missingId: {
      id = R.id.not_subdevice_layout;
      LinearLayoutCompat notSubdeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (notSubdeviceLayout == null) {
        break missingId;
      }

      id = R.id.sub_device_list;
      RecyclerView subDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (subDeviceList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityNvrAlarmSettingBinding((ConstraintLayout) rootView, notSubdeviceLayout,
          subDeviceList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
