/*
 * Holds typed references to the views of one hub/IoT list row from
 * R.layout.gateway_hubiot_list_item_layout: a name text, a CheckBox, a type text, an
 * unviewed-messages image and a status label. A caller gets an instance either from inflate, which
 * creates the row and then passes it to bind, or by calling bind on a view that already exists.
 * bind looks up each child by id in a fixed order and stops at the first one that is absent.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class GatewayHubiotListItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView hubIotName;

  /**
   * Bound to the view with id hub_iot_type_img. Despite the field name it is a CheckBox, so it
   * carries a checked state as well as an image.
   */
  @NonNull
  public final CheckBox typeImage;

  @NonNull
  public final AppCompatTextView typeName;

  @NonNull
  public final ImageView unviewedMessagesImage;

  @NonNull
  public final TextView statusLabel;

  public GatewayHubiotListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView hubIotName, @NonNull CheckBox typeImage,
      @NonNull AppCompatTextView typeName, @NonNull ImageView unviewedMessagesImage,
      @NonNull TextView statusLabel) {
    this.rootView = rootView;
    this.hubIotName = hubIotName;
    this.typeImage = typeImage;
    this.typeName = typeName;
    this.unviewedMessagesImage = unviewedMessagesImage;
    this.statusLabel = statusLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GatewayHubiotListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GatewayHubiotListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attachment is always false here. The view is attached by addView below, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.gateway_hubiot_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GatewayHubiotListItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id before searching, so id names the view that was not found. For
    // example, if hub_iot_name is present and hub_iot_type_img is absent, the block exits with id
    // equal to R.id.hub_iot_type_img.
    missingId: {
      id = R.id.hub_iot_name;
      AppCompatTextView hubIotName = ViewBindings.findChildViewById(rootView, id);
      if (hubIotName == null) {
        break missingId;
      }

      id = R.id.hub_iot_type_img;
      CheckBox typeImage = ViewBindings.findChildViewById(rootView, id);
      if (typeImage == null) {
        break missingId;
      }

      id = R.id.iot_type_name;
      AppCompatTextView typeName = ViewBindings.findChildViewById(rootView, id);
      if (typeName == null) {
        break missingId;
      }

      id = R.id.not_viewing_messages_img;
      ImageView unviewedMessagesImage = ViewBindings.findChildViewById(rootView, id);
      if (unviewedMessagesImage == null) {
        break missingId;
      }

      id = R.id.status_label;
      TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other root throws ClassCastException here even
      // when every child was found.
      return new GatewayHubiotListItemLayoutBinding((ConstraintLayout) rootView, hubIotName,
          typeImage, typeName, unviewedMessagesImage, statusLabel);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message reads as a resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
