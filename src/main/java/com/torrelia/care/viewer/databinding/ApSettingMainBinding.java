/*
 * Binds the ap_setting_main layout, a RelativeLayout root with a CheckBox, a Button and a
 * TextView. Both inflate paths end in bind, which finds each child by id. It returns a binding
 * whose fields are all non-null, or throws naming the first id it could not find.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class ApSettingMainBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final TextView textView2;

  public ApSettingMainBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkbox,
      @NonNull Button nextBtn, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.nextBtn = nextBtn;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApSettingMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApSettingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to make layout params. Attaching is left to the addView below so that
    // bind always receives the new root rather than parent.
    View root = inflater.inflate(R.layout.ap_setting_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApSettingMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // If checkbox and next_btn are found but textView2 is not, the block breaks with id equal to
    // R.id.textView2 and the exception message names that resource.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.next_btn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Casting to RelativeLayout requires that to be the root type of the inflated layout, or
      // ClassCastException is thrown.
      return new ApSettingMainBinding((RelativeLayout) rootView, checkbox, nextBtn, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
