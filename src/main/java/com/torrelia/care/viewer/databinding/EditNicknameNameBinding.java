/*
 * Gives typed access to the root LinearLayout, the nickname EditText and the update Button of the
 * edit_nickname_name layout. inflate builds the tree and bind checks that both children are
 * present before constructing the instance, so its fields are never null.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class EditNicknameNameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText nicknameEt;

  @NonNull
  public final Button updateNicknameBtn;

  public EditNicknameNameBinding(@NonNull LinearLayout rootView, @NonNull EditText nicknameEt,
      @NonNull Button updateNicknameBtn) {
    this.rootView = rootView;
    this.nicknameEt = nicknameEt;
    this.updateNicknameBtn = updateNicknameBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditNicknameNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditNicknameNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout parameters; when attachToParent is
    // true the root is added by hand, so the parent must be non-null.
    View root = inflater.inflate(R.layout.edit_nickname_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditNicknameNameBinding bind(@NonNull View rootView) {
    int id;
    // nickname_et is checked first, so if both children are absent the exception names
    // nickname_et; id keeps the failing ID when the block is left early.
    missingId: {
      id = R.id.nickname_et;
      EditText nicknameEt = ViewBindings.findChildViewById(rootView, id);
      if (nicknameEt == null) {
        break missingId;
      }

      id = R.id.update_nickname_btn;
      Button updateNicknameBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateNicknameBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so another root type throws ClassCastException.
      return new EditNicknameNameBinding((LinearLayout) rootView, nicknameEt, updateNicknameBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
