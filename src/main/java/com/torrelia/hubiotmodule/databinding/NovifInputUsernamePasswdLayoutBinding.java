/*
 * Binds novif_input_username_passwd_layout, a ConstraintLayout holding a title, username and
 * password edit fields, a plain View named line, and two text views serving as cancel and OK
 * controls. inflate creates the view tree and bind finds six children by ID, failing with the
 * first missing ID's resource name instead of leaving a null field. Callers read or set text
 * through the public final fields; the binding keeps no state beyond these references.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class NovifInputUsernamePasswdLayoutBinding implements ViewBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * cancelBtn and okBtn are typed as AppCompatTextView, not Button, so click listeners are set on
   * them as text views.
   */
  @NonNull
  public final AppCompatTextView cancelBtn;

  @NonNull
  public final AppCompatEditText inputPasswdEt;

  @NonNull
  public final AppCompatEditText inputUsernameEt;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView okBtn;

  @NonNull
  public final AppCompatTextView titleTv;

  public NovifInputUsernamePasswdLayoutBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull AppCompatTextView cancelBtn, @NonNull AppCompatEditText inputPasswdEt,
      @NonNull AppCompatEditText inputUsernameEt, @NonNull View line, @NonNull AppCompatTextView okBtn,
      @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.inputPasswdEt = inputPasswdEt;
    this.inputUsernameEt = inputUsernameEt;
    this.line = line;
    this.okBtn = okBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NovifInputUsernamePasswdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NovifInputUsernamePasswdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens below only on request, and then parent must
    // not be null.
    View root = inflater.inflate(R.layout.novif_input_username_passwd_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NovifInputUsernamePasswdLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookups run in alphabetical field order and the first null breaks out with id still set: a
    // layout lacking input_username_et passes cancel_btn and input_passwd_et, then fails on it.
    missingId: {
      id = R.id.cancel_btn;
      AppCompatTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.input_passwd_et;
      AppCompatEditText inputPasswdEt = ViewBindings.findChildViewById(rootView, id);
      if (inputPasswdEt == null) {
        break missingId;
      }

      id = R.id.input_username_et;
      AppCompatEditText inputUsernameEt = ViewBindings.findChildViewById(rootView, id);
      if (inputUsernameEt == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      AppCompatTextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, or it throws ClassCastException after all six
      // lookups have passed.
      return new NovifInputUsernamePasswdLayoutBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          cancelBtn, inputPasswdEt, inputUsernameEt, line, okBtn, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
