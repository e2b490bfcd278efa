/*
 * Gives typed access to the activity_nvr_subdevice_channel_config views: the not_subdevice_layout
 * container and the nvr_subdevice_list RecyclerView. The inflate overloads inflate the layout and
 * pass its root to bind, which resolves both views by id and throws on the first one missing.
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

public final class ActivityNvrSubdeviceChannelConfigBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat notSubdeviceLayout;

  @NonNull
  public final RecyclerView nvrSubdeviceList;

  public ActivityNvrSubdeviceChannelConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat notSubdeviceLayout, @NonNull RecyclerView nvrSubdeviceList) {
    this.rootView = rootView;
    this.notSubdeviceLayout = notSubdeviceLayout;
    this.nvrSubdeviceList = nvrSubdeviceList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNvrSubdeviceChannelConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNvrSubdeviceChannelConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root, then added to parent by hand,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_nvr_subdevice_channel_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNvrSubdeviceChannelConfigBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Order matters for the message: if both children are missing, not_subdevice_layout is checked
    // first and is the one named.
    missingId: {
      id = R.id.not_subdevice_layout;
      LinearLayoutCompat notSubdeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (notSubdeviceLayout == null) {
        break missingId;
      }

      id = R.id.nvr_subdevice_list;
      RecyclerView nvrSubdeviceList = ViewBindings.findChildViewById(rootView, id);
      if (nvrSubdeviceList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityNvrSubdeviceChannelConfigBinding((ConstraintLayout) rootView,
          notSubdeviceLayout, nvrSubdeviceList);
    }
    // getResourceName maps the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
