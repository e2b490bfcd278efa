/*
 * Binds the message_status_view layout, a ConstraintLayout with two texts (titleTv, subTitleTv), a
 * clickable-looking TextView openBtn and an ImageView retryBtn. The inflate overloads create the
 * tree and delegate to bind. bind looks up the four children by id in order and either returns a
 * holder with all of them or throws a NullPointerException naming the first one it could not find.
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

public final class MessageStatusViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView openBtn;

  /**
   * Typed as ImageView while openBtn is a TextView, so the views under these ids must have those
   * types or bind fails with a ClassCastException.
   */
  @NonNull
  public final ImageView retryBtn;

  @NonNull
  public final TextView subTitleTv;

  @NonNull
  public final TextView titleTv;

  public MessageStatusViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView openBtn,
      @NonNull ImageView retryBtn, @NonNull TextView subTitleTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.openBtn = openBtn;
    this.retryBtn = retryBtn;
    this.subTitleTv = subTitleTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching happens separately so the
    // inflated root is what bind receives.
    View root = inflater.inflate(R.layout.message_status_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; the root is added as the last child.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if only subTitleTv is missing, openBtn and retryBtn are found and id is left as
   * subTitleTv. The titleTv lookup never runs.
   */
  @NonNull
  public static MessageStatusViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.openBtn;
      TextView openBtn = ViewBindings.findChildViewById(rootView, id);
      if (openBtn == null) {
        break missingId;
      }

      id = R.id.retryBtn;
      ImageView retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.subTitleTv;
      TextView subTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a different root type throws
      // ClassCastException.
      return new MessageStatusViewBinding((ConstraintLayout) rootView, openBtn, retryBtn,
          subTitleTv, titleTv);
    }
    // Reached only after a break. It builds the message from the resource name of the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
