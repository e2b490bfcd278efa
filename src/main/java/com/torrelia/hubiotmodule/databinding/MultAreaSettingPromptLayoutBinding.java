/*
 * Binds the mult_area_setting_prompt_layout tree to final fields: a RelativeLayout root with the
 * text views care_title_tv, drag_point and region_uncrossable, the image colose_prompt, and three
 * images divide_pic_1 to divide_pic_3. inflate builds the tree and passes its root to bind, which
 * looks up all seven ids in a fixed order and throws on the first absent one. A returned binding
 * therefore always holds seven non-null children. The root is the only view that is not looked up,
 * only cast.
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

public final class MultAreaSettingPromptLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final AppCompatTextView careTitleTv;

  /**
   * Filled from the id colose_prompt.
   */
  @NonNull
  public final AppCompatImageView colosePrompt;

  /**
   * The three divide_pic fields come from separate lookups, and each view must exist in the
   * layout; there is no array or count behind them.
   */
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

  /**
   * Stores the references as given, without checks; only bind verifies that each one exists.
   */
  public MultAreaSettingPromptLayoutBinding(@NonNull RelativeLayout rootLayout,
      @NonNull AppCompatTextView careTitleTv, @NonNull AppCompatImageView colosePrompt,
      @NonNull AppCompatImageView dividePic1, @NonNull AppCompatImageView dividePic2,
      @NonNull AppCompatImageView dividePic3, @NonNull AppCompatTextView dragPoint,
      @NonNull AppCompatTextView regionUncrossable) {
    this.rootLayout = rootLayout;
    this.careTitleTv = careTitleTv;
    this.colosePrompt = colosePrompt;
    this.dividePic1 = dividePic1;
    this.dividePic2 = dividePic2;
    this.dividePic3 = dividePic3;
    this.dragPoint = dragPoint;
    this.regionUncrossable = regionUncrossable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MultAreaSettingPromptLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultAreaSettingPromptLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false. When parent is non-null, the root
    // receives its layout params but stays detached until addView below.
    View root = inflater.inflate(R.layout.mult_area_setting_prompt_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultAreaSettingPromptLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves this block with id still holding that lookup's id, skipping the
    // return. For example, if divide_pic_2 is absent, dividePic1 has already been found,
    // divide_pic_3 and the later ids are never searched, and the message names divide_pic_2.
    missingId: {
      id = R.id.care_title_tv;
      AppCompatTextView careTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (careTitleTv == null) {
        break missingId;
      }

      id = R.id.colose_prompt;
      AppCompatImageView colosePrompt = ViewBindings.findChildViewById(rootView, id);
      if (colosePrompt == null) {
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
      // The last required lookup; passing it means every child exists, and only the root cast
      // below can still fail.
      AppCompatTextView regionUncrossable = ViewBindings.findChildViewById(rootView, id);
      if (regionUncrossable == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it must be a RelativeLayout or ClassCastException is
      // thrown.
      return new MultAreaSettingPromptLayoutBinding((RelativeLayout) rootView, careTitleTv,
          colosePrompt, dividePic1, dividePic2, dividePic3, dragPoint, regionUncrossable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the id's resource name marks a layout that lacks a view this
    // class requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
