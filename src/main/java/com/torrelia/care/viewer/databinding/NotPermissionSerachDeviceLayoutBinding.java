/*
 * Binds the four children of the not_permission_serach_device_layout layout to typed final fields
 * under a ConstraintLayout root. inflate builds the tree without attaching it, adds it to the
 * parent when requested, and hands the root to bind. bind finds each child by id in a fixed order.
 * It returns a fully built object or throws a NullPointerException naming the first id it could
 * not find. Fields are set once in the constructor and never reassigned.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class NotPermissionSerachDeviceLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the id line, so the layout entry to look for is line, not lineIv.
   */
  @NonNull
  public final ImageView lineIv;

  @NonNull
  public final AppCompatImageView notPermissionSerachImgIv;

  @NonNull
  public final AppCompatButton openImmediatelyButton;

  @NonNull
  public final AppCompatTextView openWifiBluetoothSerachTv;

  /**
   * Receives views already null-checked by bind, so none of the fields can be null when built
   * through bind or inflate.
   */
  public NotPermissionSerachDeviceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView lineIv, @NonNull AppCompatImageView notPermissionSerachImgIv,
      @NonNull AppCompatButton openImmediatelyButton,
      @NonNull AppCompatTextView openWifiBluetoothSerachTv) {
    this.rootView = rootView;
    this.lineIv = lineIv;
    this.notPermissionSerachImgIv = notPermissionSerachImgIv;
    this.openImmediatelyButton = openImmediatelyButton;
    this.openWifiBluetoothSerachTv = openWifiBluetoothSerachTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotPermissionSerachDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotPermissionSerachDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here; attaching is handled by the check
    // below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.not_permission_serach_device_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotPermissionSerachDeviceLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Successful lookups reach the return at the end of this block; the code after it runs only
    // after a break.
    missingId: {
      id = R.id.line;
      ImageView lineIv = ViewBindings.findChildViewById(rootView, id);
      if (lineIv == null) {
        break missingId;
      }

      id = R.id.not_permission_serach_img_iv;
      AppCompatImageView notPermissionSerachImgIv = ViewBindings.findChildViewById(rootView, id);
      if (notPermissionSerachImgIv == null) {
        break missingId;
      }

      id = R.id.open_immediately_button;
      // The found view is cast to AppCompatButton on assignment, so the layout must declare a
      // compatible class for this id.
      AppCompatButton openImmediatelyButton = ViewBindings.findChildViewById(rootView, id);
      if (openImmediatelyButton == null) {
        break missingId;
      }

      id = R.id.open_wifi_bluetooth_serach_tv;
      AppCompatTextView openWifiBluetoothSerachTv = ViewBindings.findChildViewById(rootView, id);
      if (openWifiBluetoothSerachTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails at this cast, not in the
      // missing-view path.
      return new NotPermissionSerachDeviceLayoutBinding((ConstraintLayout) rootView, lineIv,
          notPermissionSerachImgIv, openImmediatelyButton, openWifiBluetoothSerachTv);
    }
    // For example, if the line view is absent, the first break fires at line and the message names
    // that id, leaving the other three ids unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
