/*
 * Holds direct references to the four child views of the edit_hub_iot_item layout, kept under its
 * ConstraintLayout root, so callers can reach them without repeated lookups. Both inflate
 * overloads end in bind. bind resolves every view by id in a fixed order and either returns a
 * fully populated holder or throws. There is never a partly filled instance, and every field is
 * final once the holder is constructed.
 */
package com.torrelia.scene_mode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.scene_mode.R;

public final class EditHubIotItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView addHubiotImg;

  @NonNull
  public final TextView hubIotName;

  @NonNull
  public final ImageView hubIotTypeImg;

  @NonNull
  public final TextView hubIotTypeName;

  public EditHubIotItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addHubiotImg, @NonNull TextView hubIotName,
      @NonNull ImageView hubIotTypeImg, @NonNull TextView hubIotTypeName) {
    this.rootView = rootView;
    this.addHubiotImg = addHubiotImg;
    this.hubIotName = hubIotName;
    this.hubIotTypeImg = hubIotTypeImg;
    this.hubIotTypeName = hubIotTypeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditHubIotItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters have no container to be
    // resolved against and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditHubIotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done separately below, so bind
    // always receives the inflated layout root rather than the parent. Passing attachToParent as
    // true with a null parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.edit_hub_iot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditHubIotItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view. If hub_iot_name and hub_iot_type_img are both absent, the message reports hub_iot_name
    // only.
    missingId: {
      id = R.id.add_hubiot_img;
      ImageView addHubiotImg = ViewBindings.findChildViewById(rootView, id);
      if (addHubiotImg == null) {
        break missingId;
      }

      id = R.id.hub_iot_name;
      TextView hubIotName = ViewBindings.findChildViewById(rootView, id);
      if (hubIotName == null) {
        break missingId;
      }

      id = R.id.hub_iot_type_img;
      ImageView hubIotTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (hubIotTypeImg == null) {
        break missingId;
      }

      id = R.id.hub_iot_type_name;
      TextView hubIotTypeName = ViewBindings.findChildViewById(rootView, id);
      if (hubIotTypeName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout, and this
      // is checked only after all four lookups have succeeded.
      return new EditHubIotItemBinding((ConstraintLayout) rootView, addHubiotImg, hubIotName,
          hubIotTypeImg, hubIotTypeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
