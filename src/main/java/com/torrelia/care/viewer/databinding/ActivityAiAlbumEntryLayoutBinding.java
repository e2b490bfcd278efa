/*
 * Provides a plain view binding for the activity_ai_album_entry_layout layout, whose
 * ConstraintLayout root contains a single RecyclerView. inflate inflates the layout and hands the
 * root to bind. bind looks up the RecyclerView by id and throws if it is absent.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class ActivityAiAlbumEntryLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView aaSetSelectRv;

  public ActivityAiAlbumEntryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView aaSetSelectRv) {
    this.rootView = rootView;
    this.aaSetSelectRv = aaSetSelectRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiAlbumEntryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiAlbumEntryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, then adds the view by hand. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_ai_album_entry_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiAlbumEntryLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to the error path, with id still holding
    // the missing view's id.
    missingId: {
      id = R.id.aa_set_select_rv;
      RecyclerView aaSetSelectRv = ViewBindings.findChildViewById(rootView, id);
      if (aaSetSelectRv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ActivityAiAlbumEntryLayoutBinding((ConstraintLayout) rootView, aaSetSelectRv);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
