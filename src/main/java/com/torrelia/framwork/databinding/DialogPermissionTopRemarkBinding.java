/*
 * Wraps the dialog_permission_top_remark layout, whose LinearLayout root holds a title TextView
 * and a content TextView. inflate builds the tree and bind attaches references to it. The root is
 * exposed twice, as rootView and as dialogPermissionTopRemark.
 */
package com.torrelia.framwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.framwork.R;

public final class DialogPermissionTopRemarkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The same object as rootView; bind gets it by casting the root, not by looking up an ID.
   */
  @NonNull
  public final LinearLayout dialogPermissionTopRemark;

  @NonNull
  public final TextView tvContentPermissionTopRemark;

  @NonNull
  public final TextView tvTitlePermissionTopRemark;

  public DialogPermissionTopRemarkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogPermissionTopRemark,
      @NonNull TextView tvContentPermissionTopRemark,
      @NonNull TextView tvTitlePermissionTopRemark) {
    this.rootView = rootView;
    this.dialogPermissionTopRemark = dialogPermissionTopRemark;
    this.tvContentPermissionTopRemark = tvContentPermissionTopRemark;
    this.tvTitlePermissionTopRemark = tvTitlePermissionTopRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionTopRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionTopRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout root, which bind then casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.dialog_permission_top_remark, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast before any lookup because findChildViewById only searches below the root, so
   * the root could never be found by its own ID. A root that is not a LinearLayout fails here with
   * ClassCastException before any child is checked.
   */
  @NonNull
  public static DialogPermissionTopRemarkBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    LinearLayout dialogPermissionTopRemark = (LinearLayout) rootView;
    int id;
    missingId: {
      id = R.id.tv_content_PermissionTopRemark;
      TextView tvContentPermissionTopRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvContentPermissionTopRemark == null) {
        break missingId;
      }

      id = R.id.tv_title_PermissionTopRemark;
      TextView tvTitlePermissionTopRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePermissionTopRemark == null) {
        break missingId;
      }

      return new DialogPermissionTopRemarkBinding((LinearLayout) rootView, dialogPermissionTopRemark,
          tvContentPermissionTopRemark, tvTitlePermissionTopRemark);
    }
    // id holds the lookup that failed. If the content view is present but the title is absent, the
    // message ends in id/tv_title_PermissionTopRemark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
