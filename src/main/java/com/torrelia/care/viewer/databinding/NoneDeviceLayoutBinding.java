/*
 * Binds the four children of the none_device_layout layout to typed final fields under a
 * ConstraintLayout root. inflate builds the tree unattached, attaches it when asked, then calls
 * bind. bind looks each id up in order and constructs the object only if all are present; the
 * first absent id ends in a NullPointerException naming it. Two fields carry names that differ
 * from their layout ids, relativeLayout5 and view21.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class NoneDeviceLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView addDeviceImg;

  /**
   * Filled from the relativeLayout5 id, not an id matching this field's name.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RoundedImageView serverCellCameraIv;

  /**
   * Filled from the view21 id; a search of the layout for this field's name will not find it.
   */
  @NonNull
  public final View divider;

  public NoneDeviceLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addDeviceImg,
      @NonNull RelativeLayout contentLayout, @NonNull RoundedImageView serverCellCameraIv,
      @NonNull View divider) {
    this.rootView = rootView;
    this.addDeviceImg = addDeviceImg;
    this.contentLayout = contentLayout;
    this.serverCellCameraIv = serverCellCameraIv;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoneDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoneDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.none_device_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoneDeviceLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.add_device_img;
      ImageView addDeviceImg = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceImg == null) {
        break missingId;
      }

      // The id is relativeLayout5, and that name is what a failure here reports.
      id = R.id.relativeLayout5;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The id server_cell_camera fills serverCellCameraIv, and a miss reports the id name.
      id = R.id.server_cell_camera;
      RoundedImageView serverCellCameraIv = ViewBindings.findChildViewById(rootView, id);
      if (serverCellCameraIv == null) {
        break missingId;
      }

      id = R.id.view21;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; the view type is not checked before it.
      return new NoneDeviceLayoutBinding((ConstraintLayout) rootView, addDeviceImg, contentLayout,
          serverCellCameraIv, divider);
    }
    // If relativeLayout5 is missing, the message shows that id's resource name, not contentLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
