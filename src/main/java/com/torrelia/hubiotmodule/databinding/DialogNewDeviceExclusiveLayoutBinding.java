/*
 * Binds a dialog layout made of a close icon, a RecyclerView, an included function-list layout, a
 * ScrollView container, a payment button and three prompt texts. bind looks up each child in a
 * fixed order, wraps the include in its own binding, and only then casts the root. The root is
 * exposed twice, as rootView and as root. Any missing child stops binding with a
 * NullPointerException that names its id, and the include's own bind can throw the same kind of
 * error for views inside it.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class DialogNewDeviceExclusiveLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeDialogIv;

  /**
   * bind only finds this view and sets no adapter or layout manager, so the caller must attach
   * both before the list shows anything.
   */
  @NonNull
  public final RecyclerView cloudPackageListRv;

  /**
   * Looked up under R.id.cloud_storage_function_lise_layout and wrapped in that layout's binding,
   * so its children are reached through this field.
   */
  @NonNull
  public final CloudStorageFunctionLiseLayoutBinding cloudStorageFunctionLayout;

  @NonNull
  public final ScrollView contentLayout;

  @NonNull
  public final AppCompatButton firmPaymentButton;

  @NonNull
  public final AppCompatTextView newDeviceExclusivePrompt1;

  @NonNull
  public final AppCompatTextView newDeviceExclusivePrompt2;

  @NonNull
  public final AppCompatTextView newDeviceExclusivePrompt3;

  /**
   * Same object as rootView; bind obtains it by casting the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Stores its arguments unchecked; the non-null guarantee comes from bind.
   */
  public DialogNewDeviceExclusiveLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeDialogIv, @NonNull RecyclerView cloudPackageListRv,
      @NonNull CloudStorageFunctionLiseLayoutBinding cloudStorageFunctionLayout,
      @NonNull ScrollView contentLayout, @NonNull AppCompatButton firmPaymentButton,
      @NonNull AppCompatTextView newDeviceExclusivePrompt1,
      @NonNull AppCompatTextView newDeviceExclusivePrompt2,
      @NonNull AppCompatTextView newDeviceExclusivePrompt3, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.closeDialogIv = closeDialogIv;
    this.cloudPackageListRv = cloudPackageListRv;
    this.cloudStorageFunctionLayout = cloudStorageFunctionLayout;
    this.contentLayout = contentLayout;
    this.firmPaymentButton = firmPaymentButton;
    this.newDeviceExclusivePrompt1 = newDeviceExclusivePrompt1;
    this.newDeviceExclusivePrompt2 = newDeviceExclusivePrompt2;
    this.newDeviceExclusivePrompt3 = newDeviceExclusivePrompt3;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewDeviceExclusiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewDeviceExclusiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the dialog's root; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_new_device_exclusive_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewDeviceExclusiveLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.close_dialog_iv;
      AppCompatImageView closeDialogIv = ViewBindings.findChildViewById(rootView, id);
      if (closeDialogIv == null) {
        break missingId;
      }

      id = R.id.cloud_package_list_rv;
      RecyclerView cloudPackageListRv = ViewBindings.findChildViewById(rootView, id);
      if (cloudPackageListRv == null) {
        break missingId;
      }

      id = R.id.cloud_storage_function_lise_layout;
      View cloudStorageFunctionLayout = ViewBindings.findChildViewById(rootView, id);
      if (cloudStorageFunctionLayout == null) {
        break missingId;
      }
      // A view missing inside the include makes this nested bind throw its own exception, which
      // ends this method before the later ids are checked.
      CloudStorageFunctionLiseLayoutBinding binding_cloudStorageFunctionLayout = CloudStorageFunctionLiseLayoutBinding.bind(cloudStorageFunctionLayout);

      id = R.id.content_layout;
      // A view under R.id.content_layout that is not a ScrollView fails with a ClassCastException
      // at this assignment.
      ScrollView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.firm_payment_button;
      AppCompatButton firmPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (firmPaymentButton == null) {
        break missingId;
      }

      id = R.id.new_device_exclusive_prompt1;
      AppCompatTextView newDeviceExclusivePrompt1 = ViewBindings.findChildViewById(rootView, id);
      if (newDeviceExclusivePrompt1 == null) {
        break missingId;
      }

      id = R.id.new_device_exclusive_prompt2;
      AppCompatTextView newDeviceExclusivePrompt2 = ViewBindings.findChildViewById(rootView, id);
      if (newDeviceExclusivePrompt2 == null) {
        break missingId;
      }

      id = R.id.new_device_exclusive_prompt3;
      AppCompatTextView newDeviceExclusivePrompt3 = ViewBindings.findChildViewById(rootView, id);
      if (newDeviceExclusivePrompt3 == null) {
        break missingId;
      }

      // This cast is the first one applied to the root and comes after every lookup, so missing
      // children are reported before a wrong root type.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new DialogNewDeviceExclusiveLayoutBinding((ConstraintLayout) rootView, closeDialogIv,
          cloudPackageListRv, binding_cloudStorageFunctionLayout, contentLayout, firmPaymentButton,
          newDeviceExclusivePrompt1, newDeviceExclusivePrompt2, newDeviceExclusivePrompt3, root);
    }
    // Names only the first direct child that was not found; failures inside the include are
    // reported by the include's bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
