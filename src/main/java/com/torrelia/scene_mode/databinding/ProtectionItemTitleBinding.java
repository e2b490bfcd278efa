/*
 * Binds protection_item_title, a ConstraintLayout root that holds a single TextView with id
 * title_name. bind returns a holder only when title_name is found and the root is a
 * ConstraintLayout. Otherwise it throws, with NullPointerException for the missing id and
 * ClassCastException for the root type.
 */
package com.torrelia.scene_mode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.scene_mode.R;

public final class ProtectionItemTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleName;

  public ProtectionItemTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleName) {
    this.rootView = rootView;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProtectionItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the root detached, with no parent for its XML layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProtectionItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens separately so that bind sees the layout root. Attaching to a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.protection_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProtectionItemTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      // The cast is checked only after title_name has been found.
      return new ProtectionItemTitleBinding((ConstraintLayout) rootView, titleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
