/*
 * Gives typed access to the views of the edit_face_capture_fragment layout: a ConstraintLayout
 * root, a bottom options bar, three text views, a LinearLayout, a RecyclerView and a nested title
 * bar binding. inflate builds the tree and hands it to bind. bind resolves each child by ID in a
 * fixed order, wraps the title view in BaseTitleLayoutBinding, and only then constructs the
 * instance. Any absent child stops binding with a NullPointerException that names its ID, so a
 * returned instance holds no null field.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class EditFaceCaptureFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the ID bottom_options_layout; the field name drops the _layout suffix, so
   * searching the layout for bottomOptions will not find it.
   */
  @NonNull
  public final RelativeLayout bottomOptions;

  @NonNull
  public final TextView delete;

  @NonNull
  public final LinearLayout editFaceCaptureLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView selectAll;

  @NonNull
  public final TextView selectNum;

  /**
   * Holds a nested binding rather than a plain view: bind wraps the view found at title_layout,
   * and the title bar's own children are reached through that object.
   */
  @NonNull
  public final BaseTitleLayoutBinding titleLayout;

  public EditFaceCaptureFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bottomOptions, @NonNull TextView delete,
      @NonNull LinearLayout editFaceCaptureLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView selectAll, @NonNull TextView selectNum,
      @NonNull BaseTitleLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.bottomOptions = bottomOptions;
    this.delete = delete;
    this.editFaceCaptureLayout = editFaceCaptureLayout;
    this.recyclerView = recyclerView;
    this.selectAll = selectAll;
    this.selectNum = selectNum;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditFaceCaptureFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditFaceCaptureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed attachToParent false so the parent supplies only layout parameters;
    // when attachToParent is true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.edit_face_capture_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditFaceCaptureFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of the labeled block with id still set to the missing ID. Checks
    // run top to bottom, so with select_all missing and title_layout also missing, the error names
    // select_all.
    missingId: {
      id = R.id.bottom_options_layout;
      RelativeLayout bottomOptions = ViewBindings.findChildViewById(rootView, id);
      if (bottomOptions == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit_face_capture_layout;
      LinearLayout editFaceCaptureLayout = ViewBindings.findChildViewById(rootView, id);
      if (editFaceCaptureLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.select_all;
      TextView selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.select_num;
      TextView selectNum = ViewBindings.findChildViewById(rootView, id);
      if (selectNum == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // The view is looked up as a plain View because only BaseTitleLayoutBinding.bind uses it.
      // Its null check comes before that call, so a missing title_layout is reported by this
      // method's own message.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      BaseTitleLayoutBinding binding_titleLayout = BaseTitleLayoutBinding.bind(titleLayout);

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException after all lookups have passed.
      return new EditFaceCaptureFragmentBinding((ConstraintLayout) rootView, bottomOptions, delete,
          editFaceCaptureLayout, recyclerView, selectAll, selectNum, binding_titleLayout);
    }
    // Converts the last ID tried into its resource name so the exception shows which view is
    // absent instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
