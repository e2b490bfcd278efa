/*
 * Collects the dialog_setting_layout views into one object: a ConstraintLayout root, a
 * RecyclerView, a close ImageView, a nested ConstraintLayout header and two TextViews. inflate
 * produces the tree from the layout resource and routes it through bind. bind looks each child up
 * by id and builds the binding only once all five are present. The binding keeps no state beyond
 * these final references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class DialogSettingLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView dsActionRv;

  @NonNull
  public final ImageView dsCloseIv;

  /**
   * A ConstraintLayout nested inside the root and found by ds_header_cl; it is a different view
   * from rootView.
   */
  @NonNull
  public final ConstraintLayout dsHeaderCl;

  @NonNull
  public final TextView dsSureTv;

  @NonNull
  public final TextView dsTitleTv;

  public DialogSettingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView dsActionRv, @NonNull ImageView dsCloseIv,
      @NonNull ConstraintLayout dsHeaderCl, @NonNull TextView dsSureTv,
      @NonNull TextView dsTitleTv) {
    this.rootView = rootView;
    this.dsActionRv = dsActionRv;
    this.dsCloseIv = dsCloseIv;
    this.dsHeaderCl = dsHeaderCl;
    this.dsSureTv = dsSureTv;
    this.dsTitleTv = dsTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here while attachToRoot is false gives the root layout params sized for
    // that parent without adding it.
    View root = inflater.inflate(R.layout.dialog_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.ds_action_rv;
      // The RecyclerView is only located here; this class sets no adapter or layout manager on it.
      RecyclerView dsActionRv = ViewBindings.findChildViewById(rootView, id);
      if (dsActionRv == null) {
        break missingId;
      }

      id = R.id.ds_close_iv;
      ImageView dsCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (dsCloseIv == null) {
        break missingId;
      }

      id = R.id.ds_header_cl;
      // findChildViewById matches only views below rootView, so this id must belong to the nested
      // header, never to the root itself.
      ConstraintLayout dsHeaderCl = ViewBindings.findChildViewById(rootView, id);
      if (dsHeaderCl == null) {
        break missingId;
      }

      id = R.id.ds_sure_tv;
      TextView dsSureTv = ViewBindings.findChildViewById(rootView, id);
      if (dsSureTv == null) {
        break missingId;
      }

      id = R.id.ds_title_tv;
      TextView dsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dsTitleTv == null) {
        break missingId;
      }

      return new DialogSettingLayoutBinding((ConstraintLayout) rootView, dsActionRv, dsCloseIv,
          dsHeaderCl, dsSureTv, dsTitleTv);
    }
    // When ds_sure_tv is the first missing id, the four earlier lookups have passed and this line
    // names the ds_sure_tv resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
