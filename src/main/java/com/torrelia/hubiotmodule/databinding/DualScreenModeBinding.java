/*
 * Binds the dual_screen_mode layout, whose FrameLayout root holds one required TextView with id
 * show1, exposed as show1View.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class DualScreenModeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView show1View;

  public DualScreenModeBinding(@NonNull FrameLayout rootView, @NonNull TextView show1View) {
    this.rootView = rootView;
    this.show1View = show1View;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DualScreenModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DualScreenModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent used only for layout params; the root is attached only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dual_screen_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DualScreenModeBinding bind(@NonNull View rootView) {
    // With a single required view, bind has no labeled block and throws directly at its one check.
    int id = R.id.show1;

    TextView show1View = ViewBindings.findChildViewById(rootView, id);
    if (show1View == null) {
      // The message carries the full resource name of show1, so it identifies the missing view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a FrameLayout, or the cast throws ClassCastException.
    return new DualScreenModeBinding((FrameLayout) rootView, show1View);
  }
}
