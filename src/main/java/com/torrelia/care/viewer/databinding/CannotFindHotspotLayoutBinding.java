/*
 * Turns the cannot_find_hotspot_layout layout into a typed holder with two image views and two
 * text views under a ConstraintLayout root. inflate builds the tree without attaching it,
 * optionally adds it to a parent, and then hands it to bind. bind checks the four ids in a fixed
 * order and builds the holder only when all of them resolve; otherwise it throws for the first id
 * that is missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class CannotFindHotspotLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView connectHotspotIcon1;

  @NonNull
  public final ImageView connectHotspotIcon2;

  @NonNull
  public final TextView notFindHotspotText;

  @NonNull
  public final TextView notFindHotspotText1;

  /**
   * The constructor stores the references exactly as given. The NonNull annotations are not
   * checked at runtime, so only instances built through bind are sure to have every field filled.
   */
  public CannotFindHotspotLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView connectHotspotIcon1, @NonNull ImageView connectHotspotIcon2,
      @NonNull TextView notFindHotspotText, @NonNull TextView notFindHotspotText1) {
    this.rootView = rootView;
    this.connectHotspotIcon1 = connectHotspotIcon1;
    this.connectHotspotIcon2 = connectHotspotIcon2;
    this.notFindHotspotText = notFindHotspotText;
    this.notFindHotspotText1 = notFindHotspotText1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CannotFindHotspotLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CannotFindHotspotLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which is the view bind
    // needs to search and cast.
    View root = inflater.inflate(R.layout.cannot_find_hotspot_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CannotFindHotspotLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ic_connect_hotspot_1;
      ImageView connectHotspotIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (connectHotspotIcon1 == null) {
        break missingId;
      }

      // Example: if ic_connect_hotspot_1 is found but this id is absent, the break happens with id
      // set to ic_connect_hotspot_2, and neither text view is searched.
      id = R.id.ic_connect_hotspot_2;
      ImageView connectHotspotIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (connectHotspotIcon2 == null) {
        break missingId;
      }

      id = R.id.not_find_hotspot_text;
      TextView notFindHotspotText = ViewBindings.findChildViewById(rootView, id);
      if (notFindHotspotText == null) {
        break missingId;
      }

      id = R.id.not_find_hotspot_text1;
      TextView notFindHotspotText1 = ViewBindings.findChildViewById(rootView, id);
      if (notFindHotspotText1 == null) {
        break missingId;
      }

      return new CannotFindHotspotLayoutBinding((ConstraintLayout) rootView, connectHotspotIcon1,
          connectHotspotIcon2, notFindHotspotText, notFindHotspotText1);
    }
    // getResourceName turns the numeric id recorded at the break into a full package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
