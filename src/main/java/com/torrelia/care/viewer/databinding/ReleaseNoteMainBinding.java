/*
 * Binds the release note screen, a RelativeLayout root with five required children, to typed
 * fields. inflate builds the view tree and hands it to bind. bind resolves each child by id in
 * order and constructs the binding only when none is missing. Otherwise it throws and names the
 * first absent id.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class ReleaseNoteMainBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout curVersionRl;

  @NonNull
  public final TextView curVersionTv;

  @NonNull
  public final RelativeLayout newVersionRl;

  @NonNull
  public final TextView newVersionTv;

  @NonNull
  public final TextView releaseNoteTv;

  public ReleaseNoteMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout curVersionRl, @NonNull TextView curVersionTv,
      @NonNull RelativeLayout newVersionRl, @NonNull TextView newVersionTv,
      @NonNull TextView releaseNoteTv) {
    this.rootView = rootView;
    this.curVersionRl = curVersionRl;
    this.curVersionTv = curVersionTv;
    this.newVersionRl = newVersionRl;
    this.newVersionTv = newVersionTv;
    this.releaseNoteTv = releaseNoteTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReleaseNoteMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReleaseNoteMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching is left to addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.release_note_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReleaseNoteMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    // If, say, cur_version_rl and cur_version_tv are found but new_version_rl is not, id is
    // new_version_rl when the break fires, and the later lookups never run.
    missingId: {
      id = R.id.cur_version_rl;
      RelativeLayout curVersionRl = ViewBindings.findChildViewById(rootView, id);
      if (curVersionRl == null) {
        break missingId;
      }

      id = R.id.cur_version_tv;
      TextView curVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (curVersionTv == null) {
        break missingId;
      }

      id = R.id.new_version_rl;
      RelativeLayout newVersionRl = ViewBindings.findChildViewById(rootView, id);
      if (newVersionRl == null) {
        break missingId;
      }

      id = R.id.new_version_tv;
      TextView newVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (newVersionTv == null) {
        break missingId;
      }

      id = R.id.release_note_tv;
      TextView releaseNoteTv = ViewBindings.findChildViewById(rootView, id);
      if (releaseNoteTv == null) {
        break missingId;
      }

      // The root element must be a RelativeLayout for this cast; any other root type throws
      // ClassCastException even though every child was found.
      return new ReleaseNoteMainBinding((RelativeLayout) rootView, curVersionRl, curVersionTv,
          newVersionRl, newVersionTv, releaseNoteTv);
    }
    // The numeric id becomes its package:type/entry name, so the message points at the layout
    // entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
