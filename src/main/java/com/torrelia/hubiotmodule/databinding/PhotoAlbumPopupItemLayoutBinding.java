/*
 * Binds photo_album_popup_item_layout, whose root is itself a single TextView. The binding
 * therefore wraps only that root, and bind performs no id lookups. Its one check is that the view
 * passed in is not null.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrelia.hubiotmodule.R;

public final class PhotoAlbumPopupItemLayoutBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public PhotoAlbumPopupItemLayoutBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoAlbumPopupItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoAlbumPopupItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.photo_album_popup_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoAlbumPopupItemLayoutBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so this explicit test turns a null
    // argument into a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the inflated root to be a TextView; any other root throws
    // ClassCastException.
    return new PhotoAlbumPopupItemLayoutBinding((TextView) rootView);
  }
}
