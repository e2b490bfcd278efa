/*
 * Gives typed access to the dialog_permission_desc layout, whose root is a LinearLayout holding
 * cancel and confirm Buttons plus content and description TextViews. The static inflate methods
 * turn the layout into views and delegate to bind. bind resolves each child by id and either
 * returns a fully populated binding or throws, naming the first id it could not find. Nothing is
 * cached: each inflate call makes a new view tree and a new binding.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class DialogPermissionDescBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btCancelPermissionDescDialog;

  @NonNull
  public final Button btComfirmPermissionDescDialog;

  @NonNull
  public final TextView tvContentPermissionDescDialog;

  @NonNull
  public final TextView tvDescPermissionDescDialog;

  public DialogPermissionDescBinding(@NonNull LinearLayout rootView,
      @NonNull Button btCancelPermissionDescDialog,
      @NonNull Button btComfirmPermissionDescDialog,
      @NonNull TextView tvContentPermissionDescDialog,
      @NonNull TextView tvDescPermissionDescDialog) {
    this.rootView = rootView;
    this.btCancelPermissionDescDialog = btCancelPermissionDescDialog;
    this.btComfirmPermissionDescDialog = btComfirmPermissionDescDialog;
    this.tvContentPermissionDescDialog = tvContentPermissionDescDialog;
    this.tvDescPermissionDescDialog = tvDescPermissionDescDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionDescBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached and carries
    // no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; that is left to the addView call below, so the new
    // root is added exactly once.
    View root = inflater.inflate(R.layout.dialog_permission_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionDescBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.bt_cancel_PermissionDescDialog;
      Button btCancelPermissionDescDialog = ViewBindings.findChildViewById(rootView, id);
      if (btCancelPermissionDescDialog == null) {
        break missingId;
      }

      id = R.id.bt_comfirm_PermissionDescDialog;
      Button btComfirmPermissionDescDialog = ViewBindings.findChildViewById(rootView, id);
      if (btComfirmPermissionDescDialog == null) {
        break missingId;
      }

      id = R.id.tv_content_PermissionDescDialog;
      TextView tvContentPermissionDescDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvContentPermissionDescDialog == null) {
        break missingId;
      }

      id = R.id.tv_desc_PermissionDescDialog;
      TextView tvDescPermissionDescDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvDescPermissionDescDialog == null) {
        break missingId;
      }

      // The LinearLayout cast relies on the type of the layout's top view; a different root type
      // gives a ClassCastException rather than the missing-view exception.
      return new DialogPermissionDescBinding((LinearLayout) rootView, btCancelPermissionDescDialog,
          btComfirmPermissionDescDialog, tvContentPermissionDescDialog,
          tvDescPermissionDescDialog);
    }
    // For example, when only tv_desc_PermissionDescDialog is absent, the first three lookups pass,
    // id ends as that view's id, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
