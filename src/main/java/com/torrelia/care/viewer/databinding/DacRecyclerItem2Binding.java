/*
 * Binds the dac_recycler_item2 layout, a LinearLayout root with a container, three TextViews and
 * an ImageView. inflate creates the tree and always passes it to bind. bind resolves the five
 * children by id in a fixed order and builds the binding only if all are present. Otherwise it
 * throws with the name of the first missing id.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class DacRecyclerItem2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A separate LinearLayout field from rootView; because both share a type, swapping them in the
   * constructor compiles without error.
   */
  @NonNull
  public final LinearLayout containerView;

  @NonNull
  public final TextView dacNameTv;

  @NonNull
  public final TextView dacStatusTv;

  @NonNull
  public final ImageView dacTypeIv;

  @NonNull
  public final TextView dacTypeTv;

  public DacRecyclerItem2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerView, @NonNull TextView dacNameTv,
      @NonNull TextView dacStatusTv, @NonNull ImageView dacTypeIv, @NonNull TextView dacTypeTv) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.dacNameTv = dacNameTv;
    this.dacStatusTv = dacStatusTv;
    this.dacTypeIv = dacTypeIv;
    this.dacTypeTv = dacTypeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DacRecyclerItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DacRecyclerItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is this layout's root and not the parent.
    View root = inflater.inflate(R.layout.dac_recycler_item2, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DacRecyclerItem2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Lookup order is container_view, dacName_tv, dacStatus_tv, dacType_iv, dacType_tv. For
    // example, if dacStatus_tv is missing, the first two succeed and id ends as R.id.dacStatus_tv,
    // which the exception then names.
    missingId: {
      id = R.id.container_view;
      LinearLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.dacName_tv;
      TextView dacNameTv = ViewBindings.findChildViewById(rootView, id);
      if (dacNameTv == null) {
        break missingId;
      }

      id = R.id.dacStatus_tv;
      TextView dacStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (dacStatusTv == null) {
        break missingId;
      }

      id = R.id.dacType_iv;
      ImageView dacTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (dacTypeIv == null) {
        break missingId;
      }

      id = R.id.dacType_tv;
      TextView dacTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (dacTypeTv == null) {
        break missingId;
      }

      // Built only after all five lookups are non-null; the cast requires a LinearLayout root.
      return new DacRecyclerItem2Binding((LinearLayout) rootView, containerView, dacNameTv,
          dacStatusTv, dacTypeIv, dacTypeTv);
    }
    // Reached only through a break, so id is the first id in lookup order that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
