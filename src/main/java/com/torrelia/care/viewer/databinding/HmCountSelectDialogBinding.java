/*
 * Binds the hm_count_select_dialog layout, a ConstraintLayout root holding a title container, a
 * WheelView, a close icon, a title text and a confirm text view. inflate builds the tree and
 * passes it to bind, which fetches the five children in a fixed order. bind returns a binding only
 * when every child is present; otherwise it throws NullPointerException naming the first missing
 * ID. The references are final, so one binding stays tied to one inflated tree.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hm.contrarywind.view.WheelView;
import com.torrelia.care.viewer.R;

/**
 * A view binding for {@link com.torrelia.care.viewer.R.layout#hm_count_select_dialog}
 */
public final class HmCountSelectDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final ConstraintLayout countTitleCl;

  @NonNull
  public final WheelView countWheelView;

  @NonNull
  public final ImageView dialogCloseIv;

  @NonNull
  public final TextView dialogTitleTv;

  public HmCountSelectDialogBinding(@NonNull ConstraintLayout root, @NonNull TextView confirmBtn,
      @NonNull ConstraintLayout countTitleCl, @NonNull WheelView countWheelView,
      @NonNull ImageView dialogCloseIv, @NonNull TextView dialogTitleTv) {
    this.root = root;
    this.confirmBtn = confirmBtn;
    this.countTitleCl = countTitleCl;
    this.countWheelView = countWheelView;
    this.dialogCloseIv = dialogCloseIv;
    this.dialogTitleTv = dialogTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HmCountSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmCountSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation. When attachToParent is true it is added
    // afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.hm_count_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HmCountSelectDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.confirmBtn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.count_title_cl;
      ConstraintLayout countTitleCl = ViewBindings.findChildViewById(rootView, id);
      if (countTitleCl == null) {
        break missingId;
      }

      id = R.id.countWheelView;
      // The lookup's generic type makes this assignment cast to WheelView, so a view with this ID
      // but of another class throws ClassCastException rather than taking the null path.
      WheelView countWheelView = ViewBindings.findChildViewById(rootView, id);
      if (countWheelView == null) {
        break missingId;
      }

      id = R.id.dialogCloseIv;
      ImageView dialogCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogCloseIv == null) {
        break missingId;
      }

      id = R.id.dialogTitleTv;
      TextView dialogTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleTv == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the root must be a ConstraintLayout
      // for the cast to succeed.
      return new HmCountSelectDialogBinding((ConstraintLayout) rootView, confirmBtn, countTitleCl,
          countWheelView, dialogCloseIv, dialogTitleTv);
    }
    // For example, if confirmBtn and count_title_cl exist but countWheelView does not, id still
    // holds R.id.countWheelView here, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
