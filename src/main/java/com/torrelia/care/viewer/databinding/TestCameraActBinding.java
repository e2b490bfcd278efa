/*
 * Binds the test_camera_act layout, a ConstraintLayout holding a TextView and a CameraView, to
 * final fields. inflate creates the views, bind resolves both children by id, and the constructor
 * only stores them. If either id is absent, bind throws a NullPointerException naming that view
 * rather than returning a binding with a null field.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlevio.smarthome.viewer.ui.cameraview.record.CameraView;
import com.torrelia.care.viewer.R;

public final class TestCameraActBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cameraFlag;

  @NonNull
  public final CameraView cameraView;

  public TestCameraActBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cameraFlag,
      @NonNull CameraView cameraView) {
    this.rootView = rootView;
    this.cameraFlag = cameraFlag;
    this.cameraView = cameraView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestCameraActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestCameraActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the manual addView rather than by the inflater, so the root is
    // never attached twice, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.test_camera_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestCameraActBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cameraFlag;
      TextView cameraFlag = ViewBindings.findChildViewById(rootView, id);
      if (cameraFlag == null) {
        break missingId;
      }

      id = R.id.cameraView;
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      return new TestCameraActBinding((ConstraintLayout) rootView, cameraFlag, cameraView);
    }
    // getResourceName turns the int kept in id into a readable name ending in id/cameraFlag or
    // id/cameraView, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
