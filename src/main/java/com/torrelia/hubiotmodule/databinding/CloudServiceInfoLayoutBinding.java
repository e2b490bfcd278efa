/*
 * Binds the cloud_service_info_layout row. inflate builds the tree and passes it to bind, which
 * finds the package date and package name text views and wraps them with the LinearLayout root.
 * Construction fails fast with a NullPointerException when either text view is absent.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class CloudServiceInfoLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView packageDate;

  @NonNull
  public final TextView packageName;

  /**
   * No null checks happen here; callers that skip bind must supply both text views themselves.
   */
  public CloudServiceInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView packageDate, @NonNull TextView packageName) {
    this.rootView = rootView;
    this.packageDate = packageDate;
    this.packageName = packageName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudServiceInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudServiceInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cloud_service_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudServiceInfoLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The date is checked before the name, so if both are missing the message names
    // cloud_package_date. When only the name is missing, id has already moved on to
    // cloud_package_name.
    missingId: {
      id = R.id.cloud_package_date;
      TextView packageDate = ViewBindings.findChildViewById(rootView, id);
      if (packageDate == null) {
        break missingId;
      }

      id = R.id.cloud_package_name;
      TextView packageName = ViewBindings.findChildViewById(rootView, id);
      if (packageName == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other root throws
      // ClassCastException.
      return new CloudServiceInfoLayoutBinding((LinearLayout) rootView, packageDate, packageName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
