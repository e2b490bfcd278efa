/*
 * Binds the R.layout.none_message_list_view layout, whose root is a ConstraintLayout holding a
 * button, an image and a text view. inflate creates the layout and passes its root to bind. bind
 * finds the three children by id and throws a NullPointerException naming the first one that is
 * missing.
 */
package com.torrelia.framwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.R;

public final class NoneMessageListViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button fotoCloudBuy;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final TextView noneMessageTv;

  /**
   * Only stores the references; bind calls it only after all three children have been found.
   */
  public NoneMessageListViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button fotoCloudBuy, @NonNull ImageView imageView12, @NonNull TextView noneMessageTv) {
    this.rootView = rootView;
    this.fotoCloudBuy = fotoCloudBuy;
    this.imageView12 = imageView12;
    this.noneMessageTv = noneMessageTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoneMessageListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoneMessageListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so that bind receives the layout root and not the parent.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.none_message_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoneMessageListViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks out with id holding that id. Example: if imageView12 is absent,
    // foto_cloud_buy has already been found and none_message_tv is never looked up.
    missingId: {
      id = R.id.foto_cloud_buy;
      Button fotoCloudBuy = ViewBindings.findChildViewById(rootView, id);
      if (fotoCloudBuy == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.none_message_tv;
      TextView noneMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (noneMessageTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a root of another type fails after the
      // lookups with ClassCastException.
      return new NoneMessageListViewBinding((ConstraintLayout) rootView, fotoCloudBuy, imageView12,
          noneMessageTv);
    }
    // Reports the failed id by its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
