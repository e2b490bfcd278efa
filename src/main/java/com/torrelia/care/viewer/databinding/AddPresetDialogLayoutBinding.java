/*
 * Holds typed references to the add_preset_dialog_layout views. The ConstraintLayout root has
 * eleven required children: two TextView buttons, a clear icon, three divider Views, a
 * RoundedImageView from the makeramen library, a prompt, an EditText with its LinearLayout, and
 * one more TextView. inflate builds the tree and hands it to bind. bind resolves all eleven ids
 * before it constructs the binding and throws on the first missing view. Every field is final, so
 * one binding always points at the same tree.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class AddPresetDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final ImageView clearName;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  /**
   * Typed as the library's RoundedImageView, so bind requires the view under preset_image to be of
   * that class for the returned reference to be usable as one.
   */
  @NonNull
  public final RoundedImageView presetImage;

  @NonNull
  public final TextView presetInputNamePrompt;

  @NonNull
  public final EditText presetName;

  @NonNull
  public final LinearLayout presetNameLayout;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final TextView setWatchPtzTv;

  /**
   * Assigns the twelve views as given, with no checking; bind is the entry point that guarantees
   * each was found first.
   */
  public AddPresetDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelBtn, @NonNull ImageView clearName, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull RoundedImageView presetImage,
      @NonNull TextView presetInputNamePrompt, @NonNull EditText presetName,
      @NonNull LinearLayout presetNameLayout, @NonNull TextView saveBtn,
      @NonNull TextView setWatchPtzTv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.clearName = clearName;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.presetImage = presetImage;
    this.presetInputNamePrompt = presetInputNamePrompt;
    this.presetName = presetName;
    this.presetNameLayout = presetNameLayout;
    this.saveBtn = saveBtn;
    this.setWatchPtzTv = setWatchPtzTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPresetDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller adds the returned root wherever
    // it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPresetDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root parent-based layout params while still
    // returning the root itself. When attachToParent is true, parent must be non-null for the
    // addView call.
    View root = inflater.inflate(R.layout.add_preset_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPresetDialogLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Eleven lookups run in the order of the fields, and each null breaks out to the throw. Adding
    // a view to the layout's required set means adding a lookup here, a field, and a constructor
    // argument in matching order.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.clear_name;
      ImageView clearName = ViewBindings.findChildViewById(rootView, id);
      if (clearName == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.preset_image;
      RoundedImageView presetImage = ViewBindings.findChildViewById(rootView, id);
      if (presetImage == null) {
        break missingId;
      }

      // The field presetInputNamePrompt is looked up under the id preset_input_name_propmt. The
      // two spellings differ, so searches for one name will not find the other.
      id = R.id.preset_input_name_propmt;
      TextView presetInputNamePrompt = ViewBindings.findChildViewById(rootView, id);
      if (presetInputNamePrompt == null) {
        break missingId;
      }

      id = R.id.preset_name;
      EditText presetName = ViewBindings.findChildViewById(rootView, id);
      if (presetName == null) {
        break missingId;
      }

      id = R.id.preset_name_layout;
      LinearLayout presetNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (presetNameLayout == null) {
        break missingId;
      }

      id = R.id.save_btn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.set_watch_ptz_tv;
      TextView setWatchPtzTv = ViewBindings.findChildViewById(rootView, id);
      if (setWatchPtzTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new AddPresetDialogLayoutBinding((ConstraintLayout) rootView, cancelBtn, clearName,
          line1, line2, line3, presetImage, presetInputNamePrompt, presetName, presetNameLayout,
          saveBtn, setWatchPtzTv);
    }
    // Reached only by a break, so id is the first of the eleven ids whose view was absent, and its
    // resource name appears in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
