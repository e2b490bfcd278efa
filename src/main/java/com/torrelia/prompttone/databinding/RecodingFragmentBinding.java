/*
 * Binds recoding_fragment: the record button, the time text, the recording bar and the play,
 * delete and done buttons, each a group holding its icon and its label. The fragment is kept as
 * the layout's variable, and takes the taps on the bar's back.
 */
package com.torrelia.prompttone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.prompttone.R;
import com.torrelia.prompttone.fragment.RecordingFragment;
import com.torrelia.prompttone.view.RecordingProgressBar;

/**
 * Has no static bind(View). An instance only comes from inflate, and its constructor resolves
 * every view before the binding is returned.
 */
public final class RecodingFragmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;
  @NonNull
  public final LinearLayout playButton;
  @NonNull
  public final ImageView playIcon;
  @NonNull
  public final TextView playText;
  @NonNull
  public final LinearLayout deleteButton;
  @NonNull
  public final ImageView deleteIcon;
  @NonNull
  public final TextView deleteText;
  @NonNull
  public final LinearLayout doneButton;
  @NonNull
  public final ImageView doneIcon;
  @NonNull
  public final TextView whiteText;
  @NonNull
  public final ImageView recordingIcon;
  @NonNull
  public final TextView timeText;
  @NonNull
  public final RecordingProgressBar progressBar;

  /**
   * Stays null until setFragment is called. Only getFragment reads it.
   */
  @Nullable
  private RecordingFragment fragment;

  /**
   * Each lookup goes through require, which throws at the first missing id, so a partly built
   * binding is never returned.
   */
  private RecodingFragmentBinding(@NonNull View rootView) {
    this.rootView = rootView;
    playButton = require(rootView, R.id.recoding_play);
    playIcon = require(rootView, R.id.play_icon);
    playText = require(rootView, R.id.play_text);
    deleteButton = require(rootView, R.id.delete_recoding);
    deleteIcon = require(rootView, R.id.delete_icon);
    deleteText = require(rootView, R.id.delete_text);
    doneButton = require(rootView, R.id.recoding_done);
    doneIcon = require(rootView, R.id.done_icon);
    whiteText = require(rootView, R.id.white_text);
    recordingIcon = require(rootView, R.id.recording_icon);
    timeText = require(rootView, R.id.time_text);
    progressBar = require(rootView, R.id.progress_bar);
  }

  /**
   * Also replaces the listener on the view with id back_icon, and passing null removes it. That
   * view is looked up on each call instead of being kept in a field.
   */
  public void setFragment(@Nullable RecordingFragment fragment) {
    this.fragment = fragment;
    // the bar's back goes to the fragment's onClick, as the layout's onClick binds it
    rootView.findViewById(R.id.back_icon).setOnClickListener(fragment);
  }

  @Nullable
  public RecordingFragment getFragment() {
    return fragment;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecodingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so the XML root gets layout params built for
    // that parent. The view is added only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.recoding_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new RecodingFragmentBinding(root);
  }

  @NonNull
  private static <T extends View> T require(@NonNull View root, int id) {
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      // The message gives the resource name, such as one ending in id/time_text, rather than the
      // raw number.
      throw new NullPointerException("Missing required view with ID: "
          .concat(root.getResources().getResourceName(id)));
    }
    return view;
  }
}
