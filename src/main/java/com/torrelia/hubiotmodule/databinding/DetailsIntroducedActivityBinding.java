/*
 * Binds the details_introduced_activity layout: four TextViews and a plain View named line1, held
 * under a ConstraintLayout root. inflate creates the tree, and bind resolves the five children in
 * a fixed order before building the holder. Because bind takes any View, it can also wrap a tree
 * that was inflated elsewhere. That works only if the root is a ConstraintLayout and every ID is
 * present.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class DetailsIntroducedActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView aiHumanoidDetection;

  @NonNull
  public final TextView functionIntroduced;

  /**
   * line1 is typed as plain View, so the layout element may be any view type. It is the only
   * lookup in this class that cannot fail through a type mismatch.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final TextView schematicDiagram;

  @NonNull
  public final TextView title;

  public DetailsIntroducedActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aiHumanoidDetection, @NonNull TextView functionIntroduced,
      @NonNull View line1, @NonNull TextView schematicDiagram, @NonNull TextView title) {
    this.rootView = rootView;
    this.aiHumanoidDetection = aiHumanoidDetection;
    this.functionIntroduced = functionIntroduced;
    this.line1 = line1;
    this.schematicDiagram = schematicDiagram;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsIntroducedActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsIntroducedActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it shapes the root's layout params, but attaching waits for the
    // addView call below.
    View root = inflater.inflate(R.layout.details_introduced_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsIntroducedActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.ai_humanoid_detection;
      TextView aiHumanoidDetection = ViewBindings.findChildViewById(rootView, id);
      if (aiHumanoidDetection == null) {
        break missingId;
      }

      id = R.id.function_introduced;
      TextView functionIntroduced = ViewBindings.findChildViewById(rootView, id);
      if (functionIntroduced == null) {
        break missingId;
      }

      // line1 is looked up between the text lookups. If it is missing, schematic_diagram and title
      // are never searched and the message names line1.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.schematic_diagram;
      TextView schematicDiagram = ViewBindings.findChildViewById(rootView, id);
      if (schematicDiagram == null) {
        break missingId;
      }

      // The title ID is also used by other layouts. The lookup stays within rootView, so it cannot
      // pick up a title from another tree.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DetailsIntroducedActivityBinding((ConstraintLayout) rootView, aiHumanoidDetection,
          functionIntroduced, line1, schematicDiagram, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
