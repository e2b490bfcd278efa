/*
 * Binds light_control_progress_bar, a ConstraintLayout row built around a LightSeekBar with an
 * image and a label on each side and a text view for a value. Callers inflate it or bind an
 * existing root; bind checks the six children in order and either returns a binding holding all of
 * them or throws naming the first missing ID.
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
import com.torrelia.framwork.view.LightSeekBar;

public final class LightControlProgressBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView leftIv;

  @NonNull
  public final TextView leftTv;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final TextView rightTv;

  /**
   * Typed as LightSeekBar, a different class from the LightControlSeekBar used by the dialog
   * binding; the lookup result is cast to it on assignment.
   */
  @NonNull
  public final LightSeekBar seekBar;

  /**
   * The binding does not connect this text to seekBar; the two are only held side by side.
   */
  @NonNull
  public final TextView seekBarVal;

  /**
   * Assigns the views without checking them, unlike bind.
   */
  public LightControlProgressBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView leftIv, @NonNull TextView leftTv, @NonNull ImageView rightIv,
      @NonNull TextView rightTv, @NonNull LightSeekBar seekBar, @NonNull TextView seekBarVal) {
    this.rootView = rootView;
    this.leftIv = leftIv;
    this.leftTv = leftTv;
    this.rightIv = rightIv;
    this.rightTv = rightTv;
    this.seekBar = seekBar;
    this.seekBarVal = seekBarVal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LightControlProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without a parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LightControlProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the optional add below needs a non-null parent.
    View root = inflater.inflate(R.layout.light_control_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LightControlProgressBarBinding bind(@NonNull View rootView) {
    int id;
    // Checks run leftIv, leftTv, rightIv, rightTv, seekBar, seekBarVal; id always holds the ID
    // currently being searched.
    missingId: {
      id = R.id.leftIv;
      ImageView leftIv = ViewBindings.findChildViewById(rootView, id);
      if (leftIv == null) {
        break missingId;
      }

      id = R.id.leftTv;
      TextView leftTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTv == null) {
        break missingId;
      }

      id = R.id.rightIv;
      ImageView rightIv = ViewBindings.findChildViewById(rootView, id);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.rightTv;
      TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.seekBar;
      LightSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seekBarVal;
      TextView seekBarVal = ViewBindings.findChildViewById(rootView, id);
      if (seekBarVal == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, otherwise ClassCastException.
      return new LightControlProgressBarBinding((ConstraintLayout) rootView, leftIv, leftTv,
          rightIv, rightTv, seekBar, seekBarVal);
    }
    // Only reached after a break, with id naming the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
