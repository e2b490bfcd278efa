/*
 * Binds the views of bind_phone_layout to final fields of one object: two EditText inputs, several
 * TextViews, an ImageView, layouts and a Button. inflate creates the tree from the layout, whose
 * root is a LinearLayout, and passes it to bind. bind looks up nine child ids in order and
 * constructs the binding only when all exist. A missing view ends bind with an exception carrying
 * that view's resource name. getRoot exposes the root for placing the layout in a window or
 * parent.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class BindPhoneLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Held as a LinearLayout; the typed lookup in bind fails with ClassCastException if the view
   * under area_cede_layout is another class.
   */
  @NonNull
  public final LinearLayout areaCedeLayout;

  @NonNull
  public final TextView areaCedeName;

  @NonNull
  public final TextView areaCedeTv;

  @NonNull
  public final Button confirmBtn;

  /**
   * bind only finds this EditText; reading and validating its text is left to callers.
   */
  @NonNull
  public final EditText phoneNumberEdit;

  /**
   * A RelativeLayout, distinct from the ImageView selectPhoneAreaIv, which is found under a
   * separate id.
   */
  @NonNull
  public final RelativeLayout selectPhoneArea;

  @NonNull
  public final ImageView selectPhoneAreaIv;

  @NonNull
  public final TextView sendVerifyCode;

  @NonNull
  public final EditText verifyCodeEdit;

  public BindPhoneLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout areaCedeLayout, @NonNull TextView areaCedeName,
      @NonNull TextView areaCedeTv, @NonNull Button confirmBtn, @NonNull EditText phoneNumberEdit,
      @NonNull RelativeLayout selectPhoneArea, @NonNull ImageView selectPhoneAreaIv,
      @NonNull TextView sendVerifyCode, @NonNull EditText verifyCodeEdit) {
    // Plain assignments; non-null values depend on the caller, which bind guarantees.
    this.rootView = rootView;
    this.areaCedeLayout = areaCedeLayout;
    this.areaCedeName = areaCedeName;
    this.areaCedeTv = areaCedeTv;
    this.confirmBtn = confirmBtn;
    this.phoneNumberEdit = phoneNumberEdit;
    this.selectPhoneArea = selectPhoneArea;
    this.selectPhoneAreaIv = selectPhoneAreaIv;
    this.sendVerifyCode = sendVerifyCode;
    this.verifyCodeEdit = verifyCodeEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root's layout_ attributes are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root that bind needs, while a
    // non-null parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.bind_phone_layout, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindPhoneLayoutBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Lookups run in field order; the first null breaks out with id still set to that view's id,
    // so only that one view is reported even if others are also absent.
    missingId: {
      id = R.id.area_cede_layout;
      LinearLayout areaCedeLayout = ViewBindings.findChildViewById(rootView, id);
      if (areaCedeLayout == null) {
        break missingId;
      }

      id = R.id.area_cede_name;
      TextView areaCedeName = ViewBindings.findChildViewById(rootView, id);
      if (areaCedeName == null) {
        break missingId;
      }

      id = R.id.area_cede_tv;
      TextView areaCedeTv = ViewBindings.findChildViewById(rootView, id);
      if (areaCedeTv == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.phone_number_edit;
      EditText phoneNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEdit == null) {
        break missingId;
      }

      id = R.id.select_phone_area;
      RelativeLayout selectPhoneArea = ViewBindings.findChildViewById(rootView, id);
      if (selectPhoneArea == null) {
        break missingId;
      }

      id = R.id.select_phone_area_iv;
      ImageView selectPhoneAreaIv = ViewBindings.findChildViewById(rootView, id);
      if (selectPhoneAreaIv == null) {
        break missingId;
      }

      id = R.id.send_verify_code;
      TextView sendVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (sendVerifyCode == null) {
        break missingId;
      }

      id = R.id.verify_code_edit;
      EditText verifyCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeEdit == null) {
        break missingId;
      }

      // Reached only when all nine views exist; the root must be a LinearLayout for this cast.
      return new BindPhoneLayoutBinding((LinearLayout) rootView, areaCedeLayout, areaCedeName,
          areaCedeTv, confirmBtn, phoneNumberEdit, selectPhoneArea, selectPhoneAreaIv,
          sendVerifyCode, verifyCodeEdit);
    }
    // Resource name of the missing id, used in the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
