/*
 * Binds the message_type_item layout, a RelativeLayout holding an ImageView selectedIv and a
 * TextView typeNameTv. The inflate overloads build the layout and delegate to bind. bind requires
 * both children and throws a NullPointerException naming whichever is missing first, checking
 * selected_iv before type_name_tv.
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

public final class MessageTypeItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView selectedIv;

  @NonNull
  public final TextView typeNameTv;

  public MessageTypeItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView selectedIv,
      @NonNull TextView typeNameTv) {
    this.rootView = rootView;
    this.selectedIv = selectedIv;
    this.typeNameTv = typeNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so the returned root is the layout itself; the
    // parent only contributes layout params.
    View root = inflater.inflate(R.layout.message_type_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent on this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If both children are missing, only selected_iv is reported, because the block is left at the
   * first failed lookup.
   */
  @NonNull
  public static MessageTypeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.selected_iv;
      ImageView selectedIv = ViewBindings.findChildViewById(rootView, id);
      if (selectedIv == null) {
        break missingId;
      }

      id = R.id.type_name_tv;
      TextView typeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (typeNameTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new MessageTypeItemBinding((RelativeLayout) rootView, selectedIv, typeNameTv);
    }
    // The numeric id is turned into its resource name so the exception message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
