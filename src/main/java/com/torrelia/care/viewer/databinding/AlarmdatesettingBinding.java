/*
 * Wraps the views of the alarmdatesetting layout: a LinearLayout root holding a RelativeLayout row
 * and a ToggleButton for each of the seven weekdays. inflate builds the view tree from the layout
 * resource and hands it to bind. bind looks up all fourteen children by id and passes them to the
 * constructor, so a caller gets either a binding with every field filled or an exception. The
 * fields are final and set once, so a binding stays tied to the one tree it was built from.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class AlarmdatesettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout friLayout;

  @NonNull
  public final ToggleButton friToggle;

  @NonNull
  public final RelativeLayout monLayout;

  @NonNull
  public final ToggleButton monToggle;

  @NonNull
  public final RelativeLayout satLayout;

  @NonNull
  public final ToggleButton satToggle;

  @NonNull
  public final RelativeLayout sunLayout;

  @NonNull
  public final ToggleButton sunToggle;

  @NonNull
  public final RelativeLayout thuLayout;

  @NonNull
  public final ToggleButton thuToggle;

  @NonNull
  public final RelativeLayout tueLayout;

  @NonNull
  public final ToggleButton tueToggle;

  @NonNull
  public final RelativeLayout wedLayout;

  @NonNull
  public final ToggleButton wedToggle;

  /**
   * Stores the given views as they are and checks nothing, so bind is the path that makes each
   * reference the matching child of the root.
   */
  public AlarmdatesettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout friLayout, @NonNull ToggleButton friToggle,
      @NonNull RelativeLayout monLayout, @NonNull ToggleButton monToggle,
      @NonNull RelativeLayout satLayout, @NonNull ToggleButton satToggle,
      @NonNull RelativeLayout sunLayout, @NonNull ToggleButton sunToggle,
      @NonNull RelativeLayout thuLayout, @NonNull ToggleButton thuToggle,
      @NonNull RelativeLayout tueLayout, @NonNull ToggleButton tueToggle,
      @NonNull RelativeLayout wedLayout, @NonNull ToggleButton wedToggle) {
    this.rootView = rootView;
    this.friLayout = friLayout;
    this.friToggle = friToggle;
    this.monLayout = monLayout;
    this.monToggle = monToggle;
    this.satLayout = satLayout;
    this.satToggle = satToggle;
    this.sunLayout = sunLayout;
    this.sunToggle = sunToggle;
    this.thuLayout = thuLayout;
    this.thuToggle = thuToggle;
    this.tueLayout = tueLayout;
    this.tueToggle = tueToggle;
    this.wedLayout = wedLayout;
    this.wedToggle = wedToggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed to the constructor, which is the top of the tree holding
    // every other field.
    return rootView;
  }

  @NonNull
  public static AlarmdatesettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is nothing to attach to and no parent to make layout params from,
    // so the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmdatesettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can make layout params that suit it. false stops
    // the inflater from attaching, because it would then return the parent instead of the new root
    // and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.alarmdatesetting, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmdatesettingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Each step looks one id up among rootView's descendants and breaks out of this block at the
    // first one not found, so the return inside the block runs only when all fourteen are present.
    missingId: {
      id = R.id.fri_layout;
      RelativeLayout friLayout = ViewBindings.findChildViewById(rootView, id);
      if (friLayout == null) {
        break missingId;
      }

      id = R.id.fri_toggle;
      ToggleButton friToggle = ViewBindings.findChildViewById(rootView, id);
      if (friToggle == null) {
        break missingId;
      }

      id = R.id.mon_layout;
      RelativeLayout monLayout = ViewBindings.findChildViewById(rootView, id);
      if (monLayout == null) {
        break missingId;
      }

      id = R.id.mon_toggle;
      ToggleButton monToggle = ViewBindings.findChildViewById(rootView, id);
      if (monToggle == null) {
        break missingId;
      }

      id = R.id.sat_layout;
      RelativeLayout satLayout = ViewBindings.findChildViewById(rootView, id);
      if (satLayout == null) {
        break missingId;
      }

      id = R.id.sat_toggle;
      ToggleButton satToggle = ViewBindings.findChildViewById(rootView, id);
      if (satToggle == null) {
        break missingId;
      }

      id = R.id.sun_layout;
      RelativeLayout sunLayout = ViewBindings.findChildViewById(rootView, id);
      if (sunLayout == null) {
        break missingId;
      }

      id = R.id.sun_toggle;
      ToggleButton sunToggle = ViewBindings.findChildViewById(rootView, id);
      if (sunToggle == null) {
        break missingId;
      }

      id = R.id.thu_layout;
      RelativeLayout thuLayout = ViewBindings.findChildViewById(rootView, id);
      if (thuLayout == null) {
        break missingId;
      }

      id = R.id.thu_toggle;
      ToggleButton thuToggle = ViewBindings.findChildViewById(rootView, id);
      if (thuToggle == null) {
        break missingId;
      }

      id = R.id.tue_layout;
      RelativeLayout tueLayout = ViewBindings.findChildViewById(rootView, id);
      if (tueLayout == null) {
        break missingId;
      }

      id = R.id.tue_toggle;
      ToggleButton tueToggle = ViewBindings.findChildViewById(rootView, id);
      if (tueToggle == null) {
        break missingId;
      }

      id = R.id.wed_layout;
      RelativeLayout wedLayout = ViewBindings.findChildViewById(rootView, id);
      if (wedLayout == null) {
        break missingId;
      }

      id = R.id.wed_toggle;
      ToggleButton wedToggle = ViewBindings.findChildViewById(rootView, id);
      if (wedToggle == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout, and any other root type throws
      // ClassCastException even after every child was found.
      return new AlarmdatesettingBinding((LinearLayout) rootView, friLayout, friToggle, monLayout,
          monToggle, satLayout, satToggle, sunLayout, sunToggle, thuLayout, thuToggle, tueLayout,
          tueToggle, wedLayout, wedToggle);
    }
    // Reached only by a break, so id is the first missing id in lookup order. For example, if
    // fri_layout is found but fri_toggle is not, id is R.id.fri_toggle here and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
