/*
 * Wraps the inflated call-control layout, exposing its timer text, five MicCallTabView buttons and
 * two ConstraintLayout Groups as final fields so callers skip repeated lookups. Both inflate
 * overloads funnel into bind. bind resolves every child by id and builds the object only once all
 * eight are found; otherwise it throws, naming the first missing id. The instance holds view
 * references and keeps no other state.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.view.MicCallTabView;
import com.torrelia.care.viewer.R;

/**
 * Every field is assigned once in the constructor and never changes, so a binding stays tied to
 * the view tree it was built from; a new tree needs a fresh inflate or bind.
 */
public final class LiveVideoCallLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView callTimerTv;

  @NonNull
  public final MicCallTabView cameraSwitchBtn;

  @NonNull
  public final MicCallTabView hangUpBtn;

  @NonNull
  public final MicCallTabView micSwitchBtn;

  @NonNull
  public final Group notOpenCallGroup;

  @NonNull
  public final Group openCallGroup;

  @NonNull
  public final MicCallTabView videoCallBtn;

  @NonNull
  public final MicCallTabView voiceCallBtn;

  public LiveVideoCallLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView callTimerTv, @NonNull MicCallTabView cameraSwitchBtn,
      @NonNull MicCallTabView hangUpBtn, @NonNull MicCallTabView micSwitchBtn,
      @NonNull Group notOpenCallGroup, @NonNull Group openCallGroup,
      @NonNull MicCallTabView videoCallBtn, @NonNull MicCallTabView voiceCallBtn) {
    this.rootView = rootView;
    this.callTimerTv = callTimerTv;
    this.cameraSwitchBtn = cameraSwitchBtn;
    this.hangUpBtn = hangUpBtn;
    this.micSwitchBtn = micSwitchBtn;
    this.notOpenCallGroup = notOpenCallGroup;
    this.openCallGroup = openCallGroup;
    this.videoCallBtn = videoCallBtn;
    this.voiceCallBtn = voiceCallBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveVideoCallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent-derived LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveVideoCallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only shapes LayoutParams and
    // attachment happens explicitly below; a true attachToParent therefore requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.live_video_call_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveVideoCallLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path; id is set before
    // each search so it holds the id that was missing when the jump happens.
    missingId: {
      id = R.id.callTimerTv;
      TextView callTimerTv = ViewBindings.findChildViewById(rootView, id);
      if (callTimerTv == null) {
        break missingId;
      }

      id = R.id.cameraSwitchBtn;
      MicCallTabView cameraSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (cameraSwitchBtn == null) {
        break missingId;
      }

      id = R.id.hangUpBtn;
      MicCallTabView hangUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (hangUpBtn == null) {
        break missingId;
      }

      id = R.id.micSwitchBtn;
      MicCallTabView micSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (micSwitchBtn == null) {
        break missingId;
      }

      id = R.id.notOpenCallGroup;
      Group notOpenCallGroup = ViewBindings.findChildViewById(rootView, id);
      if (notOpenCallGroup == null) {
        break missingId;
      }

      id = R.id.openCallGroup;
      Group openCallGroup = ViewBindings.findChildViewById(rootView, id);
      if (openCallGroup == null) {
        break missingId;
      }

      id = R.id.videoCallBtn;
      MicCallTabView videoCallBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoCallBtn == null) {
        break missingId;
      }

      id = R.id.voiceCallBtn;
      MicCallTabView voiceCallBtn = ViewBindings.findChildViewById(rootView, id);
      if (voiceCallBtn == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new LiveVideoCallLayoutBinding((ConstraintLayout) rootView, callTimerTv,
          cameraSwitchBtn, hangUpBtn, micSwitchBtn, notOpenCallGroup, openCallGroup, videoCallBtn,
          voiceCallBtn);
    }
    // getResourceName yields the full package:type/entry form, so a missing hangUpBtn gives a
    // message ending in id/hangUpBtn, prefixed by the app package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
