/*
 * Binds the phone-based password reset screen to typed fields, covering a RelativeLayout root,
 * seven direct children and a nested title bar binding. inflate builds the tree and defers to
 * bind. bind resolves the direct children first, then looks up the title_layout container and
 * passes it to CustomTitleBarMainBinding.bind. It constructs this binding only after all of that
 * succeeds, so a missing view anywhere reports its own id and no partly filled instance is ever
 * returned.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class ResetPwdMainLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout areaCedeLayout;

  @NonNull
  public final TextView areaCedeTv;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final EditText phoneNumberEdit;

  @NonNull
  public final ImageView phoneNumberImg;

  @NonNull
  public final Button resetNextBtn;

  @NonNull
  public final RelativeLayout selectPhoneArea;

  /**
   * A nested binding rather than a view; it is built from the title_layout container, and the root
   * view itself is not stored here.
   */
  @NonNull
  public final CustomTitleBarMainBinding titleBar;

  public ResetPwdMainLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout areaCedeLayout, @NonNull TextView areaCedeTv,
      @NonNull FrameLayout mainLayout, @NonNull EditText phoneNumberEdit,
      @NonNull ImageView phoneNumberImg, @NonNull Button resetNextBtn,
      @NonNull RelativeLayout selectPhoneArea, @NonNull CustomTitleBarMainBinding titleBar) {
    this.rootView = rootView;
    this.areaCedeLayout = areaCedeLayout;
    this.areaCedeTv = areaCedeTv;
    this.mainLayout = mainLayout;
    this.phoneNumberEdit = phoneNumberEdit;
    this.phoneNumberImg = phoneNumberImg;
    this.resetNextBtn = resetNextBtn;
    this.selectPhoneArea = selectPhoneArea;
    // Assignment order has no effect; each field is final and set once from the arguments bind has
    // already checked.
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPwdMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes are ignored by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPwdMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the attach is done by addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.reset_pwd_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPwdMainLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    // Because title_layout is looked up last, a layout missing both reset_next_btn and
    // title_layout reports reset_next_btn, and the title bar is never bound in that case.
    missingId: {
      id = R.id.area_cede_layout;
      LinearLayout areaCedeLayout = ViewBindings.findChildViewById(rootView, id);
      if (areaCedeLayout == null) {
        break missingId;
      }

      id = R.id.area_cede_tv;
      TextView areaCedeTv = ViewBindings.findChildViewById(rootView, id);
      if (areaCedeTv == null) {
        break missingId;
      }

      id = R.id.main_layout;
      FrameLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.phone_number_edit;
      EditText phoneNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEdit == null) {
        break missingId;
      }

      id = R.id.phone_number_img;
      ImageView phoneNumberImg = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberImg == null) {
        break missingId;
      }

      id = R.id.reset_next_btn;
      Button resetNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetNextBtn == null) {
        break missingId;
      }

      id = R.id.select_phone_area;
      RelativeLayout selectPhoneArea = ViewBindings.findChildViewById(rootView, id);
      if (selectPhoneArea == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs only after the container was found, so it never gets null; any failure inside it
      // comes from the nested binding, not from this method's missing-view check.
      CustomTitleBarMainBinding titleBar = CustomTitleBarMainBinding.bind(titleLayout);

      // The cast requires the layout's root element to be a RelativeLayout; a different root
      // throws ClassCastException after every child and the title bar have been bound.
      return new ResetPwdMainLayoutBinding((RelativeLayout) rootView, areaCedeLayout, areaCedeTv,
          mainLayout, phoneNumberEdit, phoneNumberImg, resetNextBtn, selectPhoneArea, titleBar);
    }
    // Converts the id set just before the failing lookup into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
