/*
 * Binds light_scene_item_layout, a ConstraintLayout item with add and edit icons and a name label.
 * inflate creates and optionally attaches the view, and bind then resolves the three children. Any
 * absent child aborts with a NullPointerException carrying that child's resource name rather than
 * producing a partly filled binding.
 */
package com.torrelia.framwork.databinding;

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

import com.torrelia.framwork.R;

public final class LightSceneItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Add icon, found by R.id.lightSceneAddIv.
   */
  @NonNull
  public final ImageView lightSceneAddIv;

  /**
   * Edit icon, found by R.id.lightSceneEditIv.
   */
  @NonNull
  public final ImageView lightSceneEditIv;

  @NonNull
  public final TextView lightSceneNameTv;

  /**
   * Takes already resolved views and performs no null or type checks of its own.
   */
  public LightSceneItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView lightSceneAddIv, @NonNull ImageView lightSceneEditIv,
      @NonNull TextView lightSceneNameTv) {
    this.rootView = rootView;
    this.lightSceneAddIv = lightSceneAddIv;
    this.lightSceneEditIv = lightSceneEditIv;
    this.lightSceneNameTv = lightSceneNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LightSceneItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate; the root's layout attributes are not applied to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LightSceneItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params even when not attaching; with a null parent the root's
    // layout_ attributes are dropped.
    View root = inflater.inflate(R.layout.light_scene_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LightSceneItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so the failure message can report the first missing view,
      // checking add, then edit, then name.
      id = R.id.lightSceneAddIv;
      ImageView lightSceneAddIv = ViewBindings.findChildViewById(rootView, id);
      if (lightSceneAddIv == null) {
        break missingId;
      }

      id = R.id.lightSceneEditIv;
      ImageView lightSceneEditIv = ViewBindings.findChildViewById(rootView, id);
      if (lightSceneEditIv == null) {
        break missingId;
      }

      id = R.id.lightSceneNameTv;
      TextView lightSceneNameTv = ViewBindings.findChildViewById(rootView, id);
      if (lightSceneNameTv == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException.
      return new LightSceneItemLayoutBinding((ConstraintLayout) rootView, lightSceneAddIv,
          lightSceneEditIv, lightSceneNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
