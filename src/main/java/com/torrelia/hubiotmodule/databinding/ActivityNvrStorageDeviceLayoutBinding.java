/*
 * Gives typed access to the activity_nvr_storage_device_layout views, whose only required child is
 * the storage_device_list RecyclerView. The inflate overloads inflate the layout and hand its root
 * to bind. bind looks the list up by id and, if it is absent, throws with the id's name.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class ActivityNvrStorageDeviceLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView storageDeviceList;

  public ActivityNvrStorageDeviceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView storageDeviceList) {
    this.rootView = rootView;
    this.storageDeviceList = storageDeviceList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNvrStorageDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNvrStorageDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind sees it directly, then added to parent by hand,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_nvr_storage_device_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNvrStorageDeviceLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.storage_device_list;
      RecyclerView storageDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (storageDeviceList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityNvrStorageDeviceLayoutBinding((ConstraintLayout) rootView,
          storageDeviceList);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
