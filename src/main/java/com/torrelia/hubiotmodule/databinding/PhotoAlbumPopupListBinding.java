/*
 * Binds the photo_album_popup_list layout, a LinearLayout root containing one RecyclerView.
 * inflate creates the tree and hands the root to bind. bind finds the RecyclerView by id, fails
 * with a NullPointerException naming rv_list if it is absent, and otherwise returns a binding that
 * holds both views.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class PhotoAlbumPopupListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  public PhotoAlbumPopupListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoAlbumPopupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoAlbumPopupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays unattached so that bind receives the layout root; addView attaches it when
    // asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.photo_album_popup_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoAlbumPopupListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id of that view.
    int id;
    // Only one lookup is needed, so a break here always leaves id at R.id.rv_list.
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new PhotoAlbumPopupListBinding((LinearLayout) rootView, rvList);
    }
    // Reached only when rv_list was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
