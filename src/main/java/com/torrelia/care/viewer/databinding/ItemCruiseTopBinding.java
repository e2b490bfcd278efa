/*
 * Gives a header layout typed fields for its ConstraintLayout root, an AppCompatImageView, a plain
 * View and two AppCompatTextViews. inflate creates the tree from its resource and defers to bind,
 * and a view that is already inflated can go straight to bind. bind looks up the four children in
 * field order and builds the holder only if all are present. Otherwise it throws with the resource
 * name of the first missing one.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class ItemCruiseTopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgAdd;

  /**
   * Typed as plain View, so any widget under this id is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  public ItemCruiseTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgAdd, @NonNull View line, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.imgAdd = imgAdd;
    this.line = line;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCruiseTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCruiseTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.item_cruise_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCruiseTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id is also used by another binding's layout, which causes no clash because the search
      // only covers this root's descendants.
      id = R.id.img_add;
      AppCompatImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.line;
      // A generic View lookup; it fails only when the id is absent, never on the widget's class.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes last, so a wrong root type shows up only after all four
      // children were found.
      return new ItemCruiseTopBinding((ConstraintLayout) rootView, imgAdd, line, tvContent,
          tvTitle);
    }
    // At this point id holds the failed lookup's id, because each step sets it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
