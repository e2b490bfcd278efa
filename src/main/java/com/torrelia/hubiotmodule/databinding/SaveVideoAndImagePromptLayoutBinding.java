/*
 * Binds save_video_and_image_prompt_layout, collecting a ConstraintLayout root and seven child
 * views into final fields. The inflate overloads inflate the layout and hand the root to bind,
 * which looks up every child in turn. An instance is returned only when all seven are present.
 * Otherwise the id of the first absent view is named in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class SaveVideoAndImagePromptLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView clientSaveVideoSucText;

  @NonNull
  public final ImageView close;

  /**
   * firstLine, secondLine and thirdLine hold the views with ids line1, line2 and line3. Because
   * they are typed as View, any widget type carrying those ids is accepted.
   */
  @NonNull
  public final View firstLine;

  @NonNull
  public final View secondLine;

  @NonNull
  public final View thirdLine;

  @NonNull
  public final TextView shareButton;

  @NonNull
  public final TextView toView;

  public SaveVideoAndImagePromptLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView clientSaveVideoSucText, @NonNull ImageView close, @NonNull View firstLine,
      @NonNull View secondLine, @NonNull View thirdLine, @NonNull TextView shareButton,
      @NonNull TextView toView) {
    this.rootView = rootView;
    this.clientSaveVideoSucText = clientSaveVideoSucText;
    this.close = close;
    this.firstLine = firstLine;
    this.secondLine = secondLine;
    this.thirdLine = thirdLine;
    this.shareButton = shareButton;
    this.toView = toView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveVideoAndImagePromptLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null. The root is inflated without attaching
   * so that the parent only provides layout params, and it is then added explicitly.
   */
  @NonNull
  public static SaveVideoAndImagePromptLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.save_video_and_image_prompt_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveVideoAndImagePromptLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.client_save_video_suc_text;
      TextView clientSaveVideoSucText = ViewBindings.findChildViewById(rootView, id);
      if (clientSaveVideoSucText == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.line1;
      View firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.line2;
      View secondLine = ViewBindings.findChildViewById(rootView, id);
      if (secondLine == null) {
        break missingId;
      }

      id = R.id.line3;
      View thirdLine = ViewBindings.findChildViewById(rootView, id);
      if (thirdLine == null) {
        break missingId;
      }

      // The shareButton field is filled from the id share_but, so this id string and the field
      // name differ.
      id = R.id.share_but;
      TextView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.to_view;
      TextView toView = ViewBindings.findChildViewById(rootView, id);
      if (toView == null) {
        break missingId;
      }

      return new SaveVideoAndImagePromptLayoutBinding((ConstraintLayout) rootView,
          clientSaveVideoSucText, close, firstLine, secondLine, thirdLine, shareButton, toView);
    }
    // Only a break reaches this point, so id is always the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
