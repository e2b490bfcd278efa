/*
 * Binds the views of the function_picture_flip_diaolog_layout layout resource to typed final
 * fields: the horizontal-flip switch and its prompt, two check boxes, the close icon, and several
 * text and divider views. Both inflate methods end in bind, which can also be called on an
 * existing tree; bind either returns an instance whose every field is non-null or throws for the
 * first missing id. The ids close_picture_flip_dialog, picture_flip_tv and title_line are also
 * looked up by the device-audio dialog binding, so both layouts need them.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class FunctionPictureFlipDiaologLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound to the id close_picture_flip_dialog, not to an id named after the field.
   */
  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final Group horizontalFlipGroup;

  @NonNull
  public final AppCompatTextView horizontalFlipPrompt;

  @NonNull
  public final SwitchCompat horizontalFlipSwitch;

  @NonNull
  public final View line2;

  @NonNull
  public final AppCompatImageView pictureFlipHorizontalIcon;

  @NonNull
  public final AppCompatTextView pictureFlipPrompt;

  @NonNull
  public final AppCompatTextView pictureFlipText;

  @NonNull
  public final View titleLine;

  /**
   * uprightCheckBox and uprunCheckBox are independent fields; nothing in this class links their
   * checked states.
   */
  @NonNull
  public final CheckBox uprightCheckBox;

  @NonNull
  public final CheckBox uprunCheckBox;

  /**
   * Assigns each view as given, in the order bind passes them. Swapping two arguments of the same
   * type, such as the two CheckBoxes, would compile but bind the wrong views.
   */
  public FunctionPictureFlipDiaologLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeIcon, @NonNull Group horizontalFlipGroup,
      @NonNull AppCompatTextView horizontalFlipPrompt, @NonNull SwitchCompat horizontalFlipSwitch,
      @NonNull View line2, @NonNull AppCompatImageView pictureFlipHorizontalIcon,
      @NonNull AppCompatTextView pictureFlipPrompt, @NonNull AppCompatTextView pictureFlipText,
      @NonNull View titleLine, @NonNull CheckBox uprightCheckBox, @NonNull CheckBox uprunCheckBox) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.horizontalFlipGroup = horizontalFlipGroup;
    this.horizontalFlipPrompt = horizontalFlipPrompt;
    this.horizontalFlipSwitch = horizontalFlipSwitch;
    this.line2 = line2;
    this.pictureFlipHorizontalIcon = pictureFlipHorizontalIcon;
    this.pictureFlipPrompt = pictureFlipPrompt;
    this.pictureFlipText = pictureFlipText;
    this.titleLine = titleLine;
    this.uprightCheckBox = uprightCheckBox;
    this.uprunCheckBox = uprunCheckBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, so the returned root is detached.
   */
  @NonNull
  public static FunctionPictureFlipDiaologLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation. With attachToParent true the root
   * is added through addView, which needs a non-null parent.
   */
  @NonNull
  public static FunctionPictureFlipDiaologLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.function_picture_flip_diaolog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Eleven child views are found in the fixed order below. The first missing id stops the search,
   * so it is the one named in the exception even if later ids are also absent.
   */
  @NonNull
  public static FunctionPictureFlipDiaologLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.close_picture_flip_dialog;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.horizontal_flip_group;
      Group horizontalFlipGroup = ViewBindings.findChildViewById(rootView, id);
      if (horizontalFlipGroup == null) {
        break missingId;
      }

      id = R.id.horizontal_flip_prompt;
      AppCompatTextView horizontalFlipPrompt = ViewBindings.findChildViewById(rootView, id);
      if (horizontalFlipPrompt == null) {
        break missingId;
      }

      id = R.id.horizontal_flip_switch;
      SwitchCompat horizontalFlipSwitch = ViewBindings.findChildViewById(rootView, id);
      if (horizontalFlipSwitch == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.picture_flip_horizontal_icon;
      AppCompatImageView pictureFlipHorizontalIcon = ViewBindings.findChildViewById(rootView, id);
      if (pictureFlipHorizontalIcon == null) {
        break missingId;
      }

      id = R.id.picture_flip_prompt;
      AppCompatTextView pictureFlipPrompt = ViewBindings.findChildViewById(rootView, id);
      if (pictureFlipPrompt == null) {
        break missingId;
      }

      id = R.id.picture_flip_tv;
      AppCompatTextView pictureFlipText = ViewBindings.findChildViewById(rootView, id);
      if (pictureFlipText == null) {
        break missingId;
      }

      id = R.id.title_line;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.upright;
      CheckBox uprightCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (uprightCheckBox == null) {
        break missingId;
      }

      id = R.id.uprun;
      CheckBox uprunCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (uprunCheckBox == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view. rootView must itself be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new FunctionPictureFlipDiaologLayoutBinding((ConstraintLayout) rootView, closeIcon,
          horizontalFlipGroup, horizontalFlipPrompt, horizontalFlipSwitch, line2,
          pictureFlipHorizontalIcon, pictureFlipPrompt, pictureFlipText, titleLine, uprightCheckBox,
          uprunCheckBox);
    }
    // Converts the id of the failed lookup to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
