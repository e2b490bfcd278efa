/*
 * Binds the light_control_dialog layout: a ConstraintLayout root holding labels, two
 * LightControlSeekBar controls, a RecyclerView of scenes, a divider view and cancel and OK
 * buttons. inflate creates the view tree, optionally attaches it, and hands the root to bind. bind
 * resolves all ten children in a fixed order and builds the binding only if every one is present.
 * The first missing ID ends the search and is reported by resource name in a NullPointerException,
 * so callers get either a fully populated binding or none.
 */
package com.torrelia.framwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.R;
import com.torrelia.framwork.view.LightControlSeekBar;

public final class LightControlDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Starts with a capital letter because it mirrors the resource ID LightSceneTv exactly.
   */
  @NonNull
  public final TextView LightSceneTv;

  /**
   * findChildViewById's generic result is cast to LightControlSeekBar on assignment, so the layout
   * must declare this class for the ID or bind throws ClassCastException.
   */
  @NonNull
  public final LightControlSeekBar brightnessPB;

  @NonNull
  public final TextView brightnessTv;

  @NonNull
  public final AppCompatButton cancelBtn;

  /**
   * Same custom seek bar type as brightnessPB, resolved from its own ID.
   */
  @NonNull
  public final LightControlSeekBar colorTemperaturePB;

  @NonNull
  public final TextView colorTemperatureTv;

  @NonNull
  public final TextView dialogTv;

  @NonNull
  public final RecyclerView lightSceneRv;

  /**
   * Typed only as View, so any widget class declared for line2 is accepted.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final AppCompatButton okBtn;

  /**
   * Stores views that are already resolved and performs no lookups or checks, so calling it
   * directly skips the presence checks done in bind.
   */
  public LightControlDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView LightSceneTv, @NonNull LightControlSeekBar brightnessPB,
      @NonNull TextView brightnessTv, @NonNull AppCompatButton cancelBtn,
      @NonNull LightControlSeekBar colorTemperaturePB, @NonNull TextView colorTemperatureTv,
      @NonNull TextView dialogTv, @NonNull RecyclerView lightSceneRv, @NonNull View line2,
      @NonNull AppCompatButton okBtn) {
    this.rootView = rootView;
    this.LightSceneTv = LightSceneTv;
    this.brightnessPB = brightnessPB;
    this.brightnessTv = brightnessTv;
    this.cancelBtn = cancelBtn;
    this.colorTemperaturePB = colorTemperaturePB;
    this.colorTemperatureTv = colorTemperatureTv;
    this.dialogTv = dialogTv;
    this.lightSceneRv = lightSceneRv;
    this.line2 = line2;
    this.okBtn = okBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates detached, with no parent and no attachment.
   */
  @NonNull
  public static LightControlDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LightControlDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given for layout params only; attaching happens next and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.light_control_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LightControlDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the listed order, and id is reassigned before each one so the throw after the
    // block names the view that failed while later views are never searched.
    missingId: {
      id = R.id.LightSceneTv;
      TextView LightSceneTv = ViewBindings.findChildViewById(rootView, id);
      if (LightSceneTv == null) {
        break missingId;
      }

      id = R.id.brightnessPB;
      LightControlSeekBar brightnessPB = ViewBindings.findChildViewById(rootView, id);
      if (brightnessPB == null) {
        break missingId;
      }

      id = R.id.brightnessTv;
      TextView brightnessTv = ViewBindings.findChildViewById(rootView, id);
      if (brightnessTv == null) {
        break missingId;
      }

      // Button IDs use underscores while fields use camel case, so cancel_btn maps to cancelBtn
      // and ok_btn to okBtn.
      id = R.id.cancel_btn;
      AppCompatButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.colorTemperaturePB;
      LightControlSeekBar colorTemperaturePB = ViewBindings.findChildViewById(rootView, id);
      if (colorTemperaturePB == null) {
        break missingId;
      }

      id = R.id.colorTemperatureTv;
      TextView colorTemperatureTv = ViewBindings.findChildViewById(rootView, id);
      if (colorTemperatureTv == null) {
        break missingId;
      }

      id = R.id.dialogTv;
      TextView dialogTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogTv == null) {
        break missingId;
      }

      id = R.id.lightSceneRv;
      RecyclerView lightSceneRv = ViewBindings.findChildViewById(rootView, id);
      if (lightSceneRv == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      AppCompatButton okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new LightControlDialogBinding((ConstraintLayout) rootView, LightSceneTv,
          brightnessPB, brightnessTv, cancelBtn, colorTemperaturePB, colorTemperatureTv, dialogTv,
          lightSceneRv, line2, okBtn);
    }
    // For example, if brightnessTv is absent, the message names that ID and the controls after it
    // are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
