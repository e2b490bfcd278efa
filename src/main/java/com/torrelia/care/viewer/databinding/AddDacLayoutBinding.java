/*
 * Binds the add_dac_layout views under a LinearLayout root: a name EditText, a type ImageView, a
 * RecyclerView, a Button and a sensor name TextView. Both inflate overloads end in bind. bind
 * finds each child by a snake_case id, maps it to a camelCase field, and passes all five in one
 * constructor call. The first absent child aborts with an exception naming its id.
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

public final class AddDacLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText dacNameEdit;

  @NonNull
  public final ImageView dacTypeIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button resetNextButton;

  @NonNull
  public final TextView sensorNameText;

  /**
   * Parameter order matches the field order and the order bind passes them; every view is non-null
   * when the binding comes from bind.
   */
  public AddDacLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText dacNameEdit,
      @NonNull ImageView dacTypeIcon, @NonNull RecyclerView recyclerView,
      @NonNull Button resetNextButton, @NonNull TextView sensorNameText) {
    this.rootView = rootView;
    this.dacNameEdit = dacNameEdit;
    this.dacTypeIcon = dacTypeIcon;
    this.recyclerView = recyclerView;
    this.resetNextButton = resetNextButton;
    this.sensorNameText = sensorNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddDacLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddDacLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation so the parent only shapes layout params; the add happens
    // below when requested.
    View root = inflater.inflate(R.layout.add_dac_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddDacLayoutBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    // Lookups stop at the first null. For example, if reset_next_btn is missing, the three earlier
    // lookups succeed, sensor_name_tv is never searched, and the error names reset_next_btn.
    missingId: {
      id = R.id.dac_name_et;
      EditText dacNameEt = ViewBindings.findChildViewById(rootView, id);
      if (dacNameEt == null) {
        break missingId;
      }

      id = R.id.dac_type_iv;
      ImageView dacTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (dacTypeIv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reset_next_btn;
      Button resetNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetNextBtn == null) {
        break missingId;
      }

      id = R.id.sensor_name_tv;
      TextView sensorNameTv = ViewBindings.findChildViewById(rootView, id);
      if (sensorNameTv == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, or this throws
      // ClassCastException.
      return new AddDacLayoutBinding((LinearLayout) rootView, dacNameEt, dacTypeIv, recyclerView,
          resetNextBtn, sensorNameTv);
    }
    // id is always the one set just before the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
