/*
 * Wraps one settting_sensor_list_item row: a RelativeLayout root holding an arrow image, name
 * text, type image and type text. Inflation goes through bind, which resolves the four children
 * once. It either returns a fully set binding or throws, so callers can use every field without
 * null checks.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class SetttingSensorListItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final TextView sensorNameTv;

  @NonNull
  public final ImageView sensorTypeIv;

  @NonNull
  public final TextView sensorTypeTv;

  /**
   * Stores views in field order without checks; bind is the path that resolves them.
   */
  public SetttingSensorListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowIv,
      @NonNull TextView sensorNameTv, @NonNull ImageView sensorTypeIv,
      @NonNull TextView sensorTypeTv) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.sensorNameTv = sensorNameTv;
    this.sensorTypeIv = sensorTypeIv;
    this.sensorTypeTv = sensorTypeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetttingSensorListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach disabled and adds the root itself only if attachToParent is true. That
   * case requires a non-null parent.
   */
  @NonNull
  public static SetttingSensorListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settting_sensor_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetttingSensorListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // id tracks the lookup in progress, so a break reports it. Example: with arrow_iv and
    // sensor_name_tv present but sensor_type_iv absent, the exception names sensor_type_iv and
    // sensor_type_tv is never checked.
    missingId: {
      id = R.id.arrow_iv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.sensor_name_tv;
      TextView sensorNameTv = ViewBindings.findChildViewById(rootView, id);
      if (sensorNameTv == null) {
        break missingId;
      }

      id = R.id.sensor_type_iv;
      ImageView sensorTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (sensorTypeIv == null) {
        break missingId;
      }

      id = R.id.sensor_type_tv;
      TextView sensorTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (sensorTypeTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new SetttingSensorListItemBinding((RelativeLayout) rootView, arrowIv, sensorNameTv,
          sensorTypeIv, sensorTypeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
