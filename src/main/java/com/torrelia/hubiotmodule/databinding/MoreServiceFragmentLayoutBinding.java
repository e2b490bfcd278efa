/*
 * Binds the more_service_fragment_layout tree, a ConstraintLayout root that holds one required
 * RecyclerView, to final fields. inflate builds the tree and passes its root to bind. bind finds
 * more_service_list, throws with that id's name if it is absent, and otherwise returns a binding
 * whose getRoot is the cast root.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class MoreServiceFragmentLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView moreServiceList;

  public MoreServiceFragmentLayoutBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView moreServiceList) {
    this.rootLayout = rootLayout;
    this.moreServiceList = moreServiceList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MoreServiceFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreServiceFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, so parent only supplies layout
    // params. addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.more_service_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreServiceFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.more_service_list;
      RecyclerView moreServiceList = ViewBindings.findChildViewById(rootView, id);
      if (moreServiceList == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new MoreServiceFragmentLayoutBinding((ConstraintLayout) rootView, moreServiceList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
