/*
 * Inflates the Bluetooth add-failure dialog layout and exposes its root and four required children
 * as final fields. Both inflate overloads end in bind. bind finds each child by id in a fixed
 * order and either builds the holder or throws, naming the first id it could not find. The holder
 * only keeps references and never changes the views.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class BluetoothAddDeviceFailedDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addedFailurePrompt;

  @NonNull
  public final AppCompatTextView confirmButton;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Stores the references without checks; bind is the path that guarantees none of them is null.
   */
  public BluetoothAddDeviceFailedDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addedFailurePrompt, @NonNull AppCompatTextView confirmButton,
      @NonNull View divider, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.addedFailurePrompt = addedFailurePrompt;
    this.confirmButton = confirmButton;
    this.divider = divider;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BluetoothAddDeviceFailedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root stays detached and its own layout_ attributes are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BluetoothAddDeviceFailedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind receives the inflated root rather than the parent;
    // attachToParent true needs a non-null parent because addView is then called on it.
    View root = inflater.inflate(R.layout.bluetooth_add_device_failed_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BluetoothAddDeviceFailedDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break skips the return and falls through to the throw, with id still holding the lookup
    // that failed.
    missingId: {
      id = R.id.bluetooth_added_failure_prompt;
      AppCompatTextView addedFailurePrompt = ViewBindings.findChildViewById(rootView, id);
      if (addedFailurePrompt == null) {
        break missingId;
      }

      id = R.id.confirm_know_btn_tv;
      AppCompatTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.line;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new BluetoothAddDeviceFailedDialogBinding((ConstraintLayout) rootView,
          addedFailurePrompt, confirmButton, divider, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
