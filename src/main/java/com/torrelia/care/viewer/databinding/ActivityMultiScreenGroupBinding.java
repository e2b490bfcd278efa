/*
 * View binding for the activity_multi_screen_group layout. It has the same flow as the other
 * bindings: inflate inflates without attaching and then calls bind. bind resolves nine required
 * children in order and builds a holder of final references, or throws a NullPointerException that
 * names the first id it could not find. The children include a RecyclerView, a Guideline, a Group
 * and a plain View. All are found the same way, so each must exist under the root with its exact
 * id.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class ActivityMultiScreenGroupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  /**
   * A Guideline is a ConstraintLayout helper view, yet it is still bound and required like the
   * visible views.
   */
  @NonNull
  public final Guideline bgGLine;

  @NonNull
  public final RecyclerView multiScreenRv;

  @NonNull
  public final TextView newAddBtn;

  /**
   * A ConstraintLayout Group is a helper that refers to other views by id rather than containing
   * them. Binding it here only holds the reference.
   */
  @NonNull
  public final Group noMultiScreenGroup;

  @NonNull
  public final ImageView noMultiScreenIv;

  @NonNull
  public final TextView noMultiScreenTv;

  @NonNull
  public final TextView titleContent;

  /**
   * Typed as a plain View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View titleView;

  public ActivityMultiScreenGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull Guideline bgGLine, @NonNull RecyclerView multiScreenRv,
      @NonNull TextView newAddBtn, @NonNull Group noMultiScreenGroup,
      @NonNull ImageView noMultiScreenIv, @NonNull TextView noMultiScreenTv,
      @NonNull TextView titleContent, @NonNull View titleView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bgGLine = bgGLine;
    this.multiScreenRv = multiScreenRv;
    this.newAddBtn = newAddBtn;
    this.noMultiScreenGroup = noMultiScreenGroup;
    this.noMultiScreenIv = noMultiScreenIv;
    this.noMultiScreenTv = noMultiScreenTv;
    this.titleContent = titleContent;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiScreenGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiScreenGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false; any attaching is done below so that bind receives the layout root,
    // not the parent.
    View root = inflater.inflate(R.layout.activity_multi_screen_group, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiScreenGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step assigns id before its lookup, so a break leaves id pointing at the missing view.
    // The order here decides which name is reported when several are missing.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bgGLine;
      Guideline bgGLine = ViewBindings.findChildViewById(rootView, id);
      if (bgGLine == null) {
        break missingId;
      }

      // The id multiScreenRV differs in case from the field multiScreenRv; changing the layout id
      // means changing this reference.
      id = R.id.multiScreenRV;
      RecyclerView multiScreenRv = ViewBindings.findChildViewById(rootView, id);
      if (multiScreenRv == null) {
        break missingId;
      }

      id = R.id.newAddBtn;
      TextView newAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (newAddBtn == null) {
        break missingId;
      }

      id = R.id.noMultiScreenGroup;
      Group noMultiScreenGroup = ViewBindings.findChildViewById(rootView, id);
      if (noMultiScreenGroup == null) {
        break missingId;
      }

      id = R.id.noMultiScreenIv;
      ImageView noMultiScreenIv = ViewBindings.findChildViewById(rootView, id);
      if (noMultiScreenIv == null) {
        break missingId;
      }

      id = R.id.noMultiScreenTv;
      TextView noMultiScreenTv = ViewBindings.findChildViewById(rootView, id);
      if (noMultiScreenTv == null) {
        break missingId;
      }

      id = R.id.titleContent;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.titleView;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root must be a ConstraintLayout for the
      // cast.
      return new ActivityMultiScreenGroupBinding((ConstraintLayout) rootView, backBtn, bgGLine,
          multiScreenRv, newAddBtn, noMultiScreenGroup, noMultiScreenIv, noMultiScreenTv,
          titleContent, titleView);
    }
    // getResourceName turns the saved id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
