/*
 * Binds an add-subdevice list row. Either inflate overload builds the row and passes its root to
 * bind. bind finds the two text views and the checkbox beneath it and only then returns a binding
 * whose final fields point at them. If any of the three is missing, no binding is made and a
 * NullPointerException names the id that failed.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class AddSubdeviceItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView ipAddressTv;

  /**
   * A plain CheckBox rather than an AppCompat type, so the layout view at this id must be a
   * CheckBox or a subclass of it.
   */
  @NonNull
  public final CheckBox selectCheckbox;

  @NonNull
  public final AppCompatTextView serialNumberTv;

  public AddSubdeviceItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView ipAddressTv, @NonNull CheckBox selectCheckbox,
      @NonNull AppCompatTextView serialNumberTv) {
    this.rootView = rootView;
    this.ipAddressTv = ipAddressTv;
    this.selectCheckbox = selectCheckbox;
    this.serialNumberTv = serialNumberTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddSubdeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddSubdeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here whatever attachToParent says, and addView below attaches the row. A
    // true flag with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.add_subdevice_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddSubdeviceItemLayoutBinding bind(@NonNull View rootView) {
    // id keeps the view id being looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ip_address_tv;
      // Checked in order ip_address_tv, select_chekcbox, serial_number_tv, and the first miss
      // stops the search. For example, a row lacking only the serial number passes two lookups and
      // then reports serial_number_tv.
      AppCompatTextView ipAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (ipAddressTv == null) {
        break missingId;
      }

      id = R.id.select_chekcbox;
      CheckBox selectCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (selectCheckbox == null) {
        break missingId;
      }

      id = R.id.serial_number_tv;
      AppCompatTextView serialNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberTv == null) {
        break missingId;
      }

      // rootView itself is cast, not looked up, so a root other than ConstraintLayout fails here
      // with ClassCastException.
      return new AddSubdeviceItemLayoutBinding((ConstraintLayout) rootView, ipAddressTv,
          selectCheckbox, serialNumberTv);
    }
    // Only reachable by a break, so id always holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
