/*
 * Binds the recording_video_propmt_layout tree: a LinearLayout root with title, msg, cancel and
 * yes TextViews, a plain line View, and an inner recordingLayout. inflate produces the tree and
 * passes its root to bind, which must find all six children before it constructs the object. Each
 * final field therefore points into that one tree for the binding's whole life.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class RecordingVideoPropmtLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * Typed only as View, so callers get just the base View API without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView msg;

  @NonNull
  public final LinearLayout recordingLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView yes;

  public RecordingVideoPropmtLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancel, @NonNull View line, @NonNull TextView msg,
      @NonNull LinearLayout recordingLayout, @NonNull TextView title, @NonNull TextView yes) {
    // Stored unchecked; the non-null guarantee comes from bind.
    this.rootView = rootView;
    this.cancel = cancel;
    this.line = line;
    this.msg = msg;
    this.recordingLayout = recordingLayout;
    this.title = title;
    this.yes = yes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordingVideoPropmtLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordingVideoPropmtLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach fixed at false, the inflater returns the new root rather than parent, which is
    // the view bind must search.
    View root = inflater.inflate(R.layout.recording_video_propmt_layout, parent, false);
    // Requires a non-null parent whenever attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordingVideoPropmtLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // On a missing view, the break leaves id pointing at it for the message that follows the
    // block.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.recording_layout;
      LinearLayout recordingLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordingLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.yes;
      TextView yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new RecordingVideoPropmtLayoutBinding((LinearLayout) rootView, cancel, line, msg,
          recordingLayout, title, yes);
    }
    // Lookups run cancel, line, msg, recording_layout, title, yes. If both msg and yes are
    // missing, only msg is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
