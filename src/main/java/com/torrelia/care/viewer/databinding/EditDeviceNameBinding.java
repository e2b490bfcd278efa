/*
 * Gives typed access to the root LinearLayout and five child views of the edit_device_name layout,
 * so callers skip repeated lookups. Either inflate overload builds the view tree and passes it to
 * bind. bind finds each required child by ID and only then calls the constructor, so every field
 * of an instance it returns is non-null. bind can also be called on a tree that was inflated
 * elsewhere.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class EditDeviceNameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText cameraInput;

  @NonNull
  public final ImageView clearText;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button updateCamera;

  public EditDeviceNameBinding(@NonNull LinearLayout rootView, @NonNull EditText cameraInput,
      @NonNull ImageView clearText, @NonNull TextView name, @NonNull RecyclerView recyclerView,
      @NonNull Button updateCamera) {
    this.rootView = rootView;
    this.cameraInput = cameraInput;
    this.clearText = clearText;
    this.name = name;
    this.recyclerView = recyclerView;
    this.updateCamera = updateCamera;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditDeviceNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditDeviceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply only layout parameters; the root
    // is then added by hand when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.edit_device_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditDeviceNameBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the ID that was not found. Lookups run in a fixed order, so if both clear_text and
    // name are absent, the message names clear_text.
    missingId: {
      id = R.id.camera_input;
      EditText cameraInput = ViewBindings.findChildViewById(rootView, id);
      if (cameraInput == null) {
        break missingId;
      }

      id = R.id.clear_text;
      ImageView clearText = ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.update_camera;
      Button updateCamera = ViewBindings.findChildViewById(rootView, id);
      if (updateCamera == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a tree whose root is another type throws
      // ClassCastException even when every child is present.
      return new EditDeviceNameBinding((LinearLayout) rootView, cameraInput, clearText, name,
          recyclerView, updateCamera);
    }
    // getResourceName turns the integer ID into its readable resource name for the message, and
    // the failure is thrown as a NullPointerException rather than returned as null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
