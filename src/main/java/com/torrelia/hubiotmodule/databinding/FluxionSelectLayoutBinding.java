/*
 * Gives typed access to the fluxion_select_layout tree: a ConstraintLayout root holding a
 * RadioGroup and three RadioButtons. Callers obtain a binding through inflate or by passing an
 * existing root to bind. bind resolves the three buttons first and then the group. Only when all
 * four are present is a binding built, otherwise a NullPointerException names the first id that
 * was not found.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class FluxionSelectLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioButton radioButton3;

  @NonNull
  public final RadioGroup radioGroup;

  public FluxionSelectLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton radioButton1, @NonNull RadioButton radioButton2,
      @NonNull RadioButton radioButton3, @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FluxionSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless overload yields a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FluxionSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so bind always receives the layout root itself. With
    // attachToParent true the root is added here by addView, and parent must be non-null.
    View root = inflater.inflate(R.layout.fluxion_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FluxionSelectLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so leaving the block through break gives the message
    // the right view; with radio_button3 missing, buttons 1 and 2 resolve and the error names
    // radio_button3.
    missingId: {
      // findChildViewById walks the root's children and their descendants but not the root itself,
      // so a button nested at any depth under the root is found.
      id = R.id.radio_button1;
      RadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.radio_button2;
      RadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.radio_button3;
      RadioButton radioButton3 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton3 == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout.
      return new FluxionSelectLayoutBinding((ConstraintLayout) rootView, radioButton1, radioButton2,
          radioButton3, radioGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
