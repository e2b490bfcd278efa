/*
 * Holds typed references to the views of one layout: a ConstraintLayout root with three groups
 * (auto, open, close), each made of an ImageView, a plain View and a TextView, plus four line
 * views, cancelBtn and title. Callers either call inflate, which creates the views and passes the
 * new root to bind, or pass an already inflated root to bind directly. bind finds every child by
 * id before it calls the constructor. All fields are final, so a binding keeps pointing at the
 * same views for its whole life.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class InfraredNighVisionLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView autoIv;

  @NonNull
  public final View autoLayout;

  @NonNull
  public final TextView autoText;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final View closeLayout;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final ImageView openIv;

  @NonNull
  public final View openLayout;

  @NonNull
  public final TextView openText;

  @NonNull
  public final TextView title;

  public InfraredNighVisionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView autoIv, @NonNull View autoLayout, @NonNull TextView autoText,
      @NonNull TextView cancelBtn, @NonNull ImageView closeIv, @NonNull View closeLayout,
      @NonNull TextView closeText, @NonNull View line1, @NonNull View line2, @NonNull View line3,
      @NonNull View line4, @NonNull ImageView openIv, @NonNull View openLayout,
      @NonNull TextView openText, @NonNull TextView title) {
    this.rootView = rootView;
    this.autoIv = autoIv;
    this.autoLayout = autoLayout;
    this.autoText = autoText;
    this.cancelBtn = cancelBtn;
    this.closeIv = closeIv;
    this.closeLayout = closeLayout;
    this.closeText = closeText;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.openIv = openIv;
    this.openLayout = openLayout;
    this.openText = openText;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfraredNighVisionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfraredNighVisionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false: a non-null parent still supplies layout params for the root,
    // and attaching is done below by addView, so bind receives the root rather than the parent.
    View root = inflater.inflate(R.layout.infrared_nigh_vision_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfraredNighVisionLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error below.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if auto_iv is found but
    // auto_layout is not, id still holds auto_layout, the other thirteen ids are never looked up,
    // and the error names auto_layout.
    missingId: {
      id = R.id.auto_iv;
      // findChildViewById searches only the root's descendants, not the root itself, and returns
      // null when no view carries the id.
      ImageView autoIv = ViewBindings.findChildViewById(rootView, id);
      if (autoIv == null) {
        break missingId;
      }

      id = R.id.auto_layout;
      View autoLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoLayout == null) {
        break missingId;
      }

      id = R.id.auto_text;
      TextView autoText = ViewBindings.findChildViewById(rootView, id);
      if (autoText == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.close_layout;
      View closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.close_text;
      TextView closeText = ViewBindings.findChildViewById(rootView, id);
      if (closeText == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.open_iv;
      ImageView openIv = ViewBindings.findChildViewById(rootView, id);
      if (openIv == null) {
        break missingId;
      }

      id = R.id.open_layout;
      View openLayout = ViewBindings.findChildViewById(rootView, id);
      if (openLayout == null) {
        break missingId;
      }

      id = R.id.open_text;
      TextView openText = ViewBindings.findChildViewById(rootView, id);
      if (openText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new InfraredNighVisionLayoutBinding((ConstraintLayout) rootView, autoIv, autoLayout,
          autoText, cancelBtn, closeIv, closeLayout, closeText, line1, line2, line3, line4, openIv,
          openLayout, openText, title);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never hold a binding with an unset
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
