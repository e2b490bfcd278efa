/*
 * Binds the device_offline_help layout, which has a LinearLayout root, an included title bar and
 * two text views. inflate inflates without attaching, attaches on request, and calls bind. bind
 * finds the title include first and wraps it in BasicTitleLayoutBinding, then finds the two text
 * views. It throws with the first missing id's name if any lookup returns null.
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
import com.torrelia.framwork.databinding.BasicTitleLayoutBinding;

public final class DeviceOfflineHelpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding for the included title layout rather than a view. The view it was built from
   * is not kept in a separate field.
   */
  @NonNull
  public final BasicTitleLayoutBinding titleLayoutBinding;

  @NonNull
  public final TextView offlineTips2;

  @NonNull
  public final TextView offlineTips3;

  public DeviceOfflineHelpBinding(@NonNull LinearLayout rootView,
      @NonNull BasicTitleLayoutBinding titleLayoutBinding, @NonNull TextView offlineTips2,
      @NonNull TextView offlineTips3) {
    this.rootView = rootView;
    this.titleLayoutBinding = titleLayoutBinding;
    this.offlineTips2 = offlineTips2;
    this.offlineTips3 = offlineTips3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceOfflineHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceOfflineHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching separately below keeps bind working on this layout's root rather than on the
    // parent the inflater would otherwise return.
    View root = inflater.inflate(R.layout.device_offline_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceOfflineHelpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.device_offline_help_title_layout;
      View deviceOfflineHelpTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceOfflineHelpTitleLayout == null) {
        break missingId;
      }
      // Built right after its view is found and before the text lookups. If one of those fails,
      // this binding is discarded and the method throws.
      BasicTitleLayoutBinding titleLayoutBinding = BasicTitleLayoutBinding.bind(deviceOfflineHelpTitleLayout);

      id = R.id.device_offline_tips2;
      TextView offlineTips2 = ViewBindings.findChildViewById(rootView, id);
      if (offlineTips2 == null) {
        break missingId;
      }

      id = R.id.device_offline_tips3;
      TextView offlineTips3 = ViewBindings.findChildViewById(rootView, id);
      if (offlineTips3 == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException unless the layout's root is a LinearLayout.
      return new DeviceOfflineHelpBinding((LinearLayout) rootView, titleLayoutBinding, offlineTips2,
          offlineTips3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
