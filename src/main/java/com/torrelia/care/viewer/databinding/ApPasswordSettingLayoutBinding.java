/*
 * Binds the ap_password_setting_layout layout: a ConstraintLayout root with an AppCompatButton, an
 * EditText, a LinearLayout and an AppCompatImageView. inflate turns the resource into a view tree
 * and passes it to bind. bind fetches the four children by id in a fixed order and builds the
 * binding only when all of them exist. A missing child stops the lookups at once and ends in a
 * NullPointerException that names its resource.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class ApPasswordSettingLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnFinish;

  @NonNull
  public final EditText editApPassword;

  @NonNull
  public final LinearLayout enterApPassword;

  @NonNull
  public final AppCompatImageView hidePassword;

  public ApPasswordSettingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnFinish, @NonNull EditText editApPassword,
      @NonNull LinearLayout enterApPassword, @NonNull AppCompatImageView hidePassword) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.editApPassword = editApPassword;
    this.enterApPassword = enterApPassword;
    this.hidePassword = hidePassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApPasswordSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApPasswordSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while false keeps the inflater returning the new root
    // rather than the parent. If attachToParent is true, addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.ap_password_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApPasswordSettingLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Lookups run in the order btn_finish, edit_ap_password, enter_ap_password, hide_password. The
    // first null breaks out with id still set to that view, so the later ones are never looked up.
    missingId: {
      id = R.id.btn_finish;
      AppCompatButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.edit_ap_password;
      EditText editApPassword = ViewBindings.findChildViewById(rootView, id);
      if (editApPassword == null) {
        break missingId;
      }

      id = R.id.enter_ap_password;
      LinearLayout enterApPassword = ViewBindings.findChildViewById(rootView, id);
      if (enterApPassword == null) {
        break missingId;
      }

      id = R.id.hide_password;
      AppCompatImageView hidePassword = ViewBindings.findChildViewById(rootView, id);
      if (hidePassword == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the only check on the root itself, since the four children
      // were already shown to be non-null above.
      return new ApPasswordSettingLayoutBinding((ConstraintLayout) rootView, btnFinish,
          editApPassword, enterApPassword, hidePassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
