/*
 * Binds the event_message_item layout, whose ConstraintLayout root holds one required
 * RoundedImageView, event_img_iv, exposed as eventImgIv.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class EventMessageItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView eventImgIv;

  public EventMessageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView eventImgIv) {
    this.rootView = rootView;
    this.eventImgIv = eventImgIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent only shaping layout params. The root is attached below
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.event_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventMessageItemBinding bind(@NonNull View rootView) {
    // Only one view is required, so the check and the throw sit inline, with no labeled block.
    int id = R.id.event_img_iv;

    // findChildViewById looks below the root. A view with this id that is not a RoundedImageView
    // fails with ClassCastException at this assignment.
    RoundedImageView eventImgIv = ViewBindings.findChildViewById(rootView, id);
    if (eventImgIv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout for this cast.
    return new EventMessageItemBinding((ConstraintLayout) rootView, eventImgIv);
  }
}
