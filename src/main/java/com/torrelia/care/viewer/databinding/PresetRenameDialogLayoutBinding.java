/*
 * Declares the view references of the preset rename dialog layout and static factories that
 * inflate it or bind an existing view. There are no bindable variables, so the binding only gives
 * typed access to the name field, clear icon, lines, buttons and title.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;

public abstract class PresetRenameDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView clearName;

  @NonNull
  public final EditText editName;

  @NonNull
  public final View line;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView titleText;

  /**
   * Assigns each view reference once; the fields are final and marked non-null.
   */
  protected PresetRenameDialogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView clearName, EditText editName, View line, View divider,
      AppCompatTextView cancelButton, TextView confirmButton, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearName = clearName;
    this.editName = editName;
    this.line = line;
    this.divider = divider;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.titleText = titleText;
  }

  @NonNull
  public static PresetRenameDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component held by DataBindingUtil and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PresetRenameDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PresetRenameDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed to preset_rename_dialog_layout, so the returned binding is of this
    // class and the cast holds.
    return (PresetRenameDialogLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.preset_rename_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PresetRenameDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PresetRenameDialogLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.preset_rename_dialog_layout, null, false, component);
  }

  public static PresetRenameDialogLayoutBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PresetRenameDialogLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PresetRenameDialogLayoutBinding)bind(component, view, R.layout.preset_rename_dialog_layout);
  }
}
