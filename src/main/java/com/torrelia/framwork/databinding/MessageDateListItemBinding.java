/*
 * Binds message_date_list_item, a ConstraintLayout item pairing a CheckBox with an indicator
 * ImageView. Views come either from inflate, which may attach the new root to a parent first, or
 * from an existing root passed to bind. Both paths end in bind's lookup of the two children, which
 * throws with the missing ID's name if either is absent.
 */
package com.torrelia.framwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.R;

public final class MessageDateListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under date_box; the binding holds only the view and keeps no checked state of its own.
   */
  @NonNull
  public final CheckBox dateBox;

  /**
   * Found under date_data_indicator and checked after dateBox.
   */
  @NonNull
  public final ImageView dateDataIndicator;

  public MessageDateListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox dateBox, @NonNull ImageView dateDataIndicator) {
    this.rootView = rootView;
    this.dateBox = dateBox;
    this.dateDataIndicator = dateDataIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageDateListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageDateListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built without attaching and added only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.message_date_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageDateListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first absent view; id keeps its ID for the message after the block.
      id = R.id.date_box;
      CheckBox dateBox = ViewBindings.findChildViewById(rootView, id);
      if (dateBox == null) {
        break missingId;
      }

      id = R.id.date_data_indicator;
      ImageView dateDataIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dateDataIndicator == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root throws ClassCastException.
      return new MessageDateListItemBinding((ConstraintLayout) rootView, dateBox,
          dateDataIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
