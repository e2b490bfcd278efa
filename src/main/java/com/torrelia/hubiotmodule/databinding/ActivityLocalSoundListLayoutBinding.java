/*
 * Gives typed references to the four child views of the local sound list screen: an ImageView, a
 * TextView, a RecyclerView and a nested ConstraintLayout. inflate creates the view tree from the
 * layout resource, attaches it only when asked and passes it to bind. bind looks the children up
 * by id in a fixed order and builds the instance, or throws naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

/**
 * ViewBinding for {@code activity_local_sound_list_layout.xml}, loaded as R.layout.activity_local_sound_list_layout.
 * <p>
 * The top-level node for this file is ConstraintLayout.
 */
public final class ActivityLocalSoundListLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView addCustomSoundIv;

  @NonNull
  public final TextView addCustomTv;

  @NonNull
  public final RecyclerView localSoundList;

  @NonNull
  public final ConstraintLayout noDateCl;

  public ActivityLocalSoundListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addCustomSoundIv, @NonNull TextView addCustomTv,
      @NonNull RecyclerView localSoundList, @NonNull ConstraintLayout noDateCl) {
    this.rootView = rootView;
    this.addCustomSoundIv = addCustomSoundIv;
    this.addCustomTv = addCustomTv;
    this.localSoundList = localSoundList;
    this.noDateCl = noDateCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalSoundListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalSoundListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the parent, when given, only provides layout
    // parameters; if attachToParent is true, parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.activity_local_sound_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When a child is missing, bind throws after the root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLocalSoundListLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks here to the throw, with id holding the last id tried. If only
    // no_date_cl is absent, the first three lookups succeed and the message names no_date_cl.
    missingId: {
      id = R.id.add_custom_sound_iv;
      ImageView addCustomSoundIv = ViewBindings.findChildViewById(rootView, id);
      if (addCustomSoundIv == null) {
        break missingId;
      }

      id = R.id.add_custom_tv;
      TextView addCustomTv = ViewBindings.findChildViewById(rootView, id);
      if (addCustomTv == null) {
        break missingId;
      }

      id = R.id.local_sound_list;
      RecyclerView localSoundList = ViewBindings.findChildViewById(rootView, id);
      if (localSoundList == null) {
        break missingId;
      }

      id = R.id.no_date_cl;
      ConstraintLayout noDateCl = ViewBindings.findChildViewById(rootView, id);
      if (noDateCl == null) {
        break missingId;
      }

      // Reached only when all four children exist; the root must be a ConstraintLayout for this
      // cast to succeed.
      return new ActivityLocalSoundListLayoutBinding((ConstraintLayout) rootView, addCustomSoundIv,
          addCustomTv, localSoundList, noDateCl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
