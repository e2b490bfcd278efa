/*
 * Binds twelve required child views of the select_other_way_add_device layout, under a
 * ConstraintLayout root, to typed public fields. inflate creates the tree and passes its root to
 * bind. bind resolves the ids one by one in a fixed order. The constructor runs only when every
 * view was found; otherwise an exception names the first absent id. Field names here differ from
 * the layout ids, so a maintainer must map them through bind, not by name.
 */
package com.torrelia.care.viewer.databinding;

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

import com.torrelia.care.viewer.R;

public final class SelectOtherWayAddDeviceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view with id imageView25. Each iconN field pairs with imageViewN in the same way.
   */
  @NonNull
  public final ImageView icon25;

  @NonNull
  public final ImageView icon27;

  @NonNull
  public final ImageView icon30;

  @NonNull
  public final ImageView icon31;

  @NonNull
  public final ImageView icon32;

  @NonNull
  public final ImageView icon33;

  /**
   * Holds textView33. It is distinct from icon33, which holds imageView33, even though the numbers
   * match.
   */
  @NonNull
  public final TextView text33;

  @NonNull
  public final TextView text39;

  @NonNull
  public final TextView text43;

  /**
   * The viewN fields hold plain Views with ids of the same name, so only View methods are
   * available without a cast.
   */
  @NonNull
  public final View view12;

  @NonNull
  public final View view15;

  @NonNull
  public final View view16;

  public SelectOtherWayAddDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon25, @NonNull ImageView icon27, @NonNull ImageView icon30,
      @NonNull ImageView icon31, @NonNull ImageView icon32, @NonNull ImageView icon33,
      @NonNull TextView text33, @NonNull TextView text39, @NonNull TextView text43,
      @NonNull View view12, @NonNull View view15, @NonNull View view16) {
    this.rootView = rootView;
    this.icon25 = icon25;
    this.icon27 = icon27;
    this.icon30 = icon30;
    this.icon31 = icon31;
    this.icon32 = icon32;
    this.icon33 = icon33;
    this.text33 = text33;
    this.text39 = text39;
    this.text43 = text43;
    this.view12 = view12;
    this.view15 = view15;
    this.view16 = view16;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectOtherWayAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectOtherWayAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attaching is deferred. A true attachToParent with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.select_other_way_add_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectOtherWayAddDeviceBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The lookup uses the layout id imageView25, not the field name icon25. Renaming the field
      // leaves lookup unchanged, but renaming the id breaks it.
      id = R.id.imageView25;
      ImageView icon25 = ViewBindings.findChildViewById(rootView, id);
      if (icon25 == null) {
        break missingId;
      }

      id = R.id.imageView27;
      ImageView icon27 = ViewBindings.findChildViewById(rootView, id);
      if (icon27 == null) {
        break missingId;
      }

      id = R.id.imageView30;
      ImageView icon30 = ViewBindings.findChildViewById(rootView, id);
      if (icon30 == null) {
        break missingId;
      }

      id = R.id.imageView31;
      ImageView icon31 = ViewBindings.findChildViewById(rootView, id);
      if (icon31 == null) {
        break missingId;
      }

      id = R.id.imageView32;
      ImageView icon32 = ViewBindings.findChildViewById(rootView, id);
      if (icon32 == null) {
        break missingId;
      }

      id = R.id.imageView33;
      ImageView icon33 = ViewBindings.findChildViewById(rootView, id);
      if (icon33 == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView text33 = ViewBindings.findChildViewById(rootView, id);
      if (text33 == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView text39 = ViewBindings.findChildViewById(rootView, id);
      if (text39 == null) {
        break missingId;
      }

      id = R.id.textView43;
      TextView text43 = ViewBindings.findChildViewById(rootView, id);
      if (text43 == null) {
        break missingId;
      }

      id = R.id.view12;
      View view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      id = R.id.view15;
      View view15 = ViewBindings.findChildViewById(rootView, id);
      if (view15 == null) {
        break missingId;
      }

      id = R.id.view16;
      View view16 = ViewBindings.findChildViewById(rootView, id);
      if (view16 == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Swapping two ImageViews
      // would still type-check but bind the wrong views.
      return new SelectOtherWayAddDeviceBinding((ConstraintLayout) rootView, icon25, icon27, icon30,
          icon31, icon32, icon33, text33, text39, text43, view12, view15, view16);
    }
    // id still holds the first failed lookup. If imageView30 and view16 were both absent, the
    // message would name "<package>:id/imageView30".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
