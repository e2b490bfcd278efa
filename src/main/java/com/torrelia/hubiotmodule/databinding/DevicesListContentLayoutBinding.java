/*
 * Binds the devices list content layout. Its only tracked child is an included title layout, which
 * bind wraps by calling DevicesListTitleLayoutBinding.bind on the include's root. The root must be
 * a ConstraintLayout, and a missing include or a missing view inside it ends binding with a
 * NullPointerException that names the id.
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

public final class DevicesListContentLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding, so the title's image view is reached as layoutTitle.relayoutOpt.
   */
  @NonNull
  public final DevicesListTitleLayoutBinding layoutTitle;

  public DevicesListContentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull DevicesListTitleLayoutBinding layoutTitle) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevicesListContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevicesListContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so bind receives the created root rather than the
    // parent.
    View root = inflater.inflate(R.layout.devices_list_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevicesListContentLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // If relayout_opt is missing inside the include, the nested bind throws its own exception
      // naming that id, and the error below is not reached.
      DevicesListTitleLayoutBinding binding_layoutTitle = DevicesListTitleLayoutBinding.bind(layoutTitle);

      return new DevicesListContentLayoutBinding((ConstraintLayout) rootView, binding_layoutTitle
      );
    }
    // Reached only when the include itself, R.id.layout_title, is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
