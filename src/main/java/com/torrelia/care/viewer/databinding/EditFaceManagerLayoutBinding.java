/*
 * Gives typed access to the views of the edit_face_manager_layout layout: a ConstraintLayout root,
 * a bottom options bar, four text views, a RecyclerView, a nested title bar binding and a plain
 * view. inflate builds the tree and passes it to bind. bind checks the children in a fixed order,
 * wraps the title view in BaseTitleLayoutBinding along the way, and builds the instance only when
 * every lookup succeeds. A missing child raises a NullPointerException that names its ID.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;
import com.torrelia.framwork.databinding.BaseTitleLayoutBinding;

public final class EditFaceManagerLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bottomOptions;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView faceList;

  @NonNull
  public final TextView merge;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView selectNum;

  /**
   * A nested binding built from the view at title_layout, so the title bar's children are reached
   * through it rather than through fields of this class.
   */
  @NonNull
  public final BaseTitleLayoutBinding titleLayout;

  /**
   * Typed only as View: bind checks that it exists, but nothing here depends on its class.
   */
  @NonNull
  public final View view1;

  public EditFaceManagerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bottomOptions, @NonNull TextView delete, @NonNull TextView faceList,
      @NonNull TextView merge, @NonNull RecyclerView recyclerView, @NonNull TextView selectNum,
      @NonNull BaseTitleLayoutBinding titleLayout, @NonNull View view1) {
    this.rootView = rootView;
    this.bottomOptions = bottomOptions;
    this.delete = delete;
    this.faceList = faceList;
    this.merge = merge;
    this.recyclerView = recyclerView;
    this.selectNum = selectNum;
    this.titleLayout = titleLayout;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditFaceManagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditFaceManagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached and added by hand only when attachToParent is true, so the
    // parent gives layout parameters and must be non-null in that case.
    View root = inflater.inflate(R.layout.edit_face_manager_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditFaceManagerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block carries the missing ID in id to the error path. view1 is checked last,
    // after the title binding has been built, so a layout lacking only view1 still runs
    // BaseTitleLayoutBinding.bind before failing.
    missingId: {
      id = R.id.bottom_options;
      RelativeLayout bottomOptions = ViewBindings.findChildViewById(rootView, id);
      if (bottomOptions == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.face_list;
      TextView faceList = ViewBindings.findChildViewById(rootView, id);
      if (faceList == null) {
        break missingId;
      }

      id = R.id.merge;
      TextView merge = ViewBindings.findChildViewById(rootView, id);
      if (merge == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.select_num;
      TextView selectNum = ViewBindings.findChildViewById(rootView, id);
      if (selectNum == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Wrapping happens only after the null check above, so BaseTitleLayoutBinding.bind always
      // gets a found view.
      BaseTitleLayoutBinding binding_titleLayout = BaseTitleLayoutBinding.bind(titleLayout);

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type throws ClassCastException here.
      return new EditFaceManagerLayoutBinding((ConstraintLayout) rootView, bottomOptions, delete,
          faceList, merge, recyclerView, selectNum, binding_titleLayout, view1);
    }
    // The resource name of the first absent ID is put into the message, giving one error per call
    // even when several views are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
