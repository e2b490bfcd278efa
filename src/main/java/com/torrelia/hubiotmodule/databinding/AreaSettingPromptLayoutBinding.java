/*
 * Binds the area_setting_prompt_layout tree, whose root is a RelativeLayout, to seven typed child
 * fields: text views, a close image and three divider images. inflate builds the tree and passes
 * it to bind. bind looks every child up by id and either returns a full instance or throws for the
 * first id it cannot find.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class AreaSettingPromptLayoutBinding implements ViewBinding {
  /**
   * bind casts the given root to RelativeLayout, so this type must match the layout's root
   * element.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView careTitleTv;

  /**
   * Filled from the id colose_prompt, so the field name and the id it comes from do not match
   * letter for letter.
   */
  @NonNull
  public final AppCompatImageView closePrompt;

  @NonNull
  public final AppCompatImageView dividePic1;

  @NonNull
  public final AppCompatImageView dividePic2;

  @NonNull
  public final AppCompatImageView dividePic3;

  @NonNull
  public final AppCompatTextView dragPoint;

  @NonNull
  public final AppCompatTextView regionUncrossable;

  public AreaSettingPromptLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView careTitleTv, @NonNull AppCompatImageView closePrompt,
      @NonNull AppCompatImageView dividePic1, @NonNull AppCompatImageView dividePic2,
      @NonNull AppCompatImageView dividePic3, @NonNull AppCompatTextView dragPoint,
      @NonNull AppCompatTextView regionUncrossable) {
    this.rootView = rootView;
    this.careTitleTv = careTitleTv;
    this.closePrompt = closePrompt;
    this.dividePic1 = dividePic1;
    this.dividePic2 = dividePic2;
    this.dividePic3 = dividePic3;
    this.dragPoint = dragPoint;
    this.regionUncrossable = regionUncrossable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AreaSettingPromptLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the returned root is detached, and the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreaSettingPromptLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, so bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.area_setting_prompt_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreaSettingPromptLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // The lookups run in declaration order. Each null breaks here with id still set, so later
    // lookups are skipped.
    missingId: {
      id = R.id.care_title_tv;
      AppCompatTextView careTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (careTitleTv == null) {
        break missingId;
      }

      id = R.id.colose_prompt;
      AppCompatImageView closePrompt = ViewBindings.findChildViewById(rootView, id);
      if (closePrompt == null) {
        break missingId;
      }

      id = R.id.divide_pic_1;
      AppCompatImageView dividePic1 = ViewBindings.findChildViewById(rootView, id);
      if (dividePic1 == null) {
        break missingId;
      }

      id = R.id.divide_pic_2;
      AppCompatImageView dividePic2 = ViewBindings.findChildViewById(rootView, id);
      if (dividePic2 == null) {
        break missingId;
      }

      id = R.id.divide_pic_3;
      AppCompatImageView dividePic3 = ViewBindings.findChildViewById(rootView, id);
      if (dividePic3 == null) {
        break missingId;
      }

      id = R.id.drag_point;
      AppCompatTextView dragPoint = ViewBindings.findChildViewById(rootView, id);
      if (dragPoint == null) {
        break missingId;
      }

      id = R.id.region_uncrossable;
      AppCompatTextView regionUncrossable = ViewBindings.findChildViewById(rootView, id);
      if (regionUncrossable == null) {
        break missingId;
      }

      // Only reached once all seven children were found, which is what makes each field non-null.
      return new AreaSettingPromptLayoutBinding((RelativeLayout) rootView, careTitleTv,
          closePrompt, dividePic1, dividePic2, dividePic3, dragPoint, regionUncrossable);
    }
    // For example, if drag_point is the first view absent, id holds R.id.drag_point and the
    // message ends in :id/drag_point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
