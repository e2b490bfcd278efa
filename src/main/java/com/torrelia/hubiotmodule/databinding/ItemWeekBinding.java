/*
 * Binds a layout whose LinearLayoutCompat root also serves as weekLayout and holds checkbox and
 * tvWeekName. bind resolves the two children among the root's descendants and casts the root for
 * weekLayout, so rootView and weekLayout are the same object. A missing child ends in
 * NullPointerException naming its id.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class ItemWeekBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final LinearLayoutCompat weekLayout;

  @NonNull
  public final AppCompatTextView tvWeekName;

  public ItemWeekBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatCheckBox checkbox, @NonNull LinearLayoutCompat weekLayout,
      @NonNull AppCompatTextView tvWeekName) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.weekLayout = weekLayout;
    this.tvWeekName = tvWeekName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false, so the parent only shapes layout params. addView below attaches
    // the root when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeekBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error below.
    int id;
    // checkbox is checked first, so when both children are missing the error names checkbox.
    missingId: {
      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // weekLayout is taken from the root instead of a lookup, because findChildViewById never
      // matches the root's own id. This step uses no id and cannot leave the block.
      LinearLayoutCompat weekLayout = (LinearLayoutCompat) rootView;

      id = R.id.tv_week_name;
      AppCompatTextView tvWeekName = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekName == null) {
        break missingId;
      }

      return new ItemWeekBinding((LinearLayoutCompat) rootView, checkbox, weekLayout, tvWeekName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
