/*
 * Gives typed access to the land_record_or_capture_prompt_live_layout views: a LinearLayout root,
 * a TextView label and three LinearLayout children for close, look and share. Either inflate
 * overload builds the tree and passes it to bind. bind looks up each child by id in a fixed order,
 * then either returns a binding holding all four children or throws naming the first missing id.
 * The fields are final and set once in the constructor, so a binding always refers to the same
 * view instances.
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

public final class LandRecordOrCapturePromptLiveLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout landRecordCapturePromptClose;

  @NonNull
  public final TextView landRecordCapturePromptLabel;

  @NonNull
  public final LinearLayout landRecordCapturePromptLook;

  @NonNull
  public final LinearLayout landRecordCapturePromptShare;

  /**
   * The constructor does no lookups or checks of its own, so any caller other than bind must pass
   * the right instances in this order.
   */
  public LandRecordOrCapturePromptLiveLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout landRecordCapturePromptClose,
      @NonNull TextView landRecordCapturePromptLabel,
      @NonNull LinearLayout landRecordCapturePromptLook,
      @NonNull LinearLayout landRecordCapturePromptShare) {
    this.rootView = rootView;
    this.landRecordCapturePromptClose = landRecordCapturePromptClose;
    this.landRecordCapturePromptLabel = landRecordCapturePromptLabel;
    this.landRecordCapturePromptLook = landRecordCapturePromptLook;
    this.landRecordCapturePromptShare = landRecordCapturePromptShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandRecordOrCapturePromptLiveLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandRecordOrCapturePromptLiveLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attachment happens at most once below, and a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.land_record_or_capture_prompt_live_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandRecordOrCapturePromptLiveLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id for the error.
    int id;
    missingId: {
      id = R.id.land_record_capture_prompt_close;
      LinearLayout landRecordCapturePromptClose = ViewBindings.findChildViewById(rootView, id);
      if (landRecordCapturePromptClose == null) {
        break missingId;
      }

      id = R.id.land_record_capture_prompt_label;
      TextView landRecordCapturePromptLabel = ViewBindings.findChildViewById(rootView, id);
      if (landRecordCapturePromptLabel == null) {
        break missingId;
      }

      id = R.id.land_record_capture_prompt_look;
      LinearLayout landRecordCapturePromptLook = ViewBindings.findChildViewById(rootView, id);
      if (landRecordCapturePromptLook == null) {
        break missingId;
      }

      id = R.id.land_record_capture_prompt_share;
      LinearLayout landRecordCapturePromptShare = ViewBindings.findChildViewById(rootView, id);
      if (landRecordCapturePromptShare == null) {
        break missingId;
      }

      // This line is reached only when all four lookups succeeded. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new LandRecordOrCapturePromptLiveLayoutBinding((LinearLayout) rootView,
          landRecordCapturePromptClose, landRecordCapturePromptLabel, landRecordCapturePromptLook,
          landRecordCapturePromptShare);
    }
    // Example: if the look view is absent, id still holds land_record_capture_prompt_look's value,
    // so the message ends with that resource's name, and share is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
