/*
 * Binds the gesture_navigation_layout layout resource to typed fields: a close icon, a title, a
 * playback-panel text and three guide images. inflate creates the view tree and hands it to bind,
 * which resolves all six child ids in order. bind returns a binding only when each id is present;
 * otherwise it throws with the name of the first missing id.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class GestureNavigationLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up by the id close. Field names here differ from their ids: playbackPanelText comes
   * from modal_text_click_playback_panel and titleText from title.
   */
  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatTextView playbackPanelText;

  /**
   * The three guide image fields map one to one to nvr_guide_pic_1, nvr_guide_pic_2 and
   * nvr_guide_pic_3, and the constructor takes them in that order.
   */
  @NonNull
  public final AppCompatImageView nvrGuidePic1Icon;

  @NonNull
  public final AppCompatImageView nvrGuidePic2Icon;

  @NonNull
  public final AppCompatImageView nvrGuidePic3Icon;

  @NonNull
  public final AppCompatTextView titleText;

  public GestureNavigationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeIcon, @NonNull AppCompatTextView playbackPanelText,
      @NonNull AppCompatImageView nvrGuidePic1Icon, @NonNull AppCompatImageView nvrGuidePic2Icon,
      @NonNull AppCompatImageView nvrGuidePic3Icon, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.playbackPanelText = playbackPanelText;
    this.nvrGuidePic1Icon = nvrGuidePic1Icon;
    this.nvrGuidePic2Icon = nvrGuidePic2Icon;
    this.nvrGuidePic3Icon = nvrGuidePic3Icon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GestureNavigationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since the root is added by calling
   * parent.addView after inflation.
   */
  @NonNull
  public static GestureNavigationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gesture_navigation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in this order: close, the playback text, the three guide images, then title.
   * Changing the order changes which id is reported when more than one is missing.
   */
  @NonNull
  public static GestureNavigationLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.close;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.modal_text_click_playback_panel;
      AppCompatTextView playbackPanelText = ViewBindings.findChildViewById(rootView, id);
      if (playbackPanelText == null) {
        break missingId;
      }

      id = R.id.nvr_guide_pic_1;
      AppCompatImageView nvrGuidePic1Icon = ViewBindings.findChildViewById(rootView, id);
      if (nvrGuidePic1Icon == null) {
        break missingId;
      }

      id = R.id.nvr_guide_pic_2;
      AppCompatImageView nvrGuidePic2Icon = ViewBindings.findChildViewById(rootView, id);
      if (nvrGuidePic2Icon == null) {
        break missingId;
      }

      id = R.id.nvr_guide_pic_3;
      AppCompatImageView nvrGuidePic3Icon = ViewBindings.findChildViewById(rootView, id);
      if (nvrGuidePic3Icon == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // All six children were found. The root cast throws ClassCastException if the layout's root
      // is not a ConstraintLayout.
      return new GestureNavigationLayoutBinding((ConstraintLayout) rootView, closeIcon,
          playbackPanelText, nvrGuidePic1Icon, nvrGuidePic2Icon, nvrGuidePic3Icon, titleText);
    }
    // id holds the value from the lookup that failed, and resolving it to a name makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
