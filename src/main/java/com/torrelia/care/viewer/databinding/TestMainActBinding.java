/*
 * Binds the test_main_act layout, a ConstraintLayout with nine TextView buttons, one ImageView and
 * two YPlayerView instances, to final fields. inflate creates the tree and forwards it to bind.
 * bind resolves all twelve children by id in a fixed order and only then calls the constructor, so
 * a returned binding never holds a null reference. Callers use getRoot for the ConstraintLayout
 * and the fields for the children, and the binding keeps no other state.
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

import com.evlevio.smarthome.viewer.ui.optimize.YPlayerView;
import com.torrelia.care.viewer.R;

public final class TestMainActBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView captureBtn;

  @NonNull
  public final ImageView captureIv;

  @NonNull
  public final TextView changePageBtn;

  @NonNull
  public final TextView muteBtn;

  @NonNull
  public final TextView recordVideoBtn;

  @NonNull
  public final TextView startStreamBtn;

  @NonNull
  public final TextView stopRecordVideoBtn;

  @NonNull
  public final TextView stopStreamBtn;

  @NonNull
  public final TextView switchStreamBtn;

  @NonNull
  public final TextView talkBtn;

  /**
   * yPlayerView and yPlayerView2 share a type and differ only by the id bind found them under, so
   * swapping R.id.yPlayerView and R.id.yPlayerView2 in the layout swaps which field each player
   * lands in.
   */
  @NonNull
  public final YPlayerView yPlayerView;

  @NonNull
  public final YPlayerView yPlayerView2;

  /**
   * Arguments are positional and several share the type TextView, so a reordered call still
   * compiles but puts buttons in the wrong fields; bind is the only caller shown, and it passes
   * them in declaration order.
   */
  public TestMainActBinding(@NonNull ConstraintLayout rootView, @NonNull TextView captureBtn,
      @NonNull ImageView captureIv, @NonNull TextView changePageBtn, @NonNull TextView muteBtn,
      @NonNull TextView recordVideoBtn, @NonNull TextView startStreamBtn,
      @NonNull TextView stopRecordVideoBtn, @NonNull TextView stopStreamBtn,
      @NonNull TextView switchStreamBtn, @NonNull TextView talkBtn,
      @NonNull YPlayerView yPlayerView, @NonNull YPlayerView yPlayerView2) {
    this.rootView = rootView;
    this.captureBtn = captureBtn;
    this.captureIv = captureIv;
    this.changePageBtn = changePageBtn;
    this.muteBtn = muteBtn;
    this.recordVideoBtn = recordVideoBtn;
    this.startStreamBtn = startStreamBtn;
    this.stopRecordVideoBtn = stopRecordVideoBtn;
    this.stopStreamBtn = stopStreamBtn;
    this.switchStreamBtn = switchStreamBtn;
    this.talkBtn = talkBtn;
    this.yPlayerView = yPlayerView;
    this.yPlayerView2 = yPlayerView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestMainActBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestMainActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.test_main_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestMainActBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so on failure id points at the missing view; a
    // layout lacking only talkBtn passes the first nine checks and breaks on the tenth.
    missingId: {
      id = R.id.captureBtn;
      TextView captureBtn = ViewBindings.findChildViewById(rootView, id);
      if (captureBtn == null) {
        break missingId;
      }

      id = R.id.captureIv;
      ImageView captureIv = ViewBindings.findChildViewById(rootView, id);
      if (captureIv == null) {
        break missingId;
      }

      id = R.id.changePageBtn;
      TextView changePageBtn = ViewBindings.findChildViewById(rootView, id);
      if (changePageBtn == null) {
        break missingId;
      }

      id = R.id.muteBtn;
      TextView muteBtn = ViewBindings.findChildViewById(rootView, id);
      if (muteBtn == null) {
        break missingId;
      }

      id = R.id.recordVideoBtn;
      TextView recordVideoBtn = ViewBindings.findChildViewById(rootView, id);
      if (recordVideoBtn == null) {
        break missingId;
      }

      id = R.id.startStreamBtn;
      TextView startStreamBtn = ViewBindings.findChildViewById(rootView, id);
      if (startStreamBtn == null) {
        break missingId;
      }

      id = R.id.stopRecordVideoBtn;
      TextView stopRecordVideoBtn = ViewBindings.findChildViewById(rootView, id);
      if (stopRecordVideoBtn == null) {
        break missingId;
      }

      id = R.id.stopStreamBtn;
      TextView stopStreamBtn = ViewBindings.findChildViewById(rootView, id);
      if (stopStreamBtn == null) {
        break missingId;
      }

      id = R.id.switchStreamBtn;
      TextView switchStreamBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchStreamBtn == null) {
        break missingId;
      }

      id = R.id.talkBtn;
      TextView talkBtn = ViewBindings.findChildViewById(rootView, id);
      if (talkBtn == null) {
        break missingId;
      }

      id = R.id.yPlayerView;
      YPlayerView yPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (yPlayerView == null) {
        break missingId;
      }

      id = R.id.yPlayerView2;
      YPlayerView yPlayerView2 = ViewBindings.findChildViewById(rootView, id);
      if (yPlayerView2 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast needs a ConstraintLayout root and
      // throws ClassCastException for any other type.
      return new TestMainActBinding((ConstraintLayout) rootView, captureBtn, captureIv,
          changePageBtn, muteBtn, recordVideoBtn, startStreamBtn, stopRecordVideoBtn, stopStreamBtn,
          switchStreamBtn, talkBtn, yPlayerView, yPlayerView2);
    }
    // Only the first missing id is reported even if several are absent, since the block stops at
    // the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
