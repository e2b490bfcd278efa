/*
 * Binds the country_picker_main layout: inflate builds the tree, and bind finds four required
 * children by id and stores them with the LinearLayout root in final fields. A missing child makes
 * bind throw with that child's resource name, so a returned binding always has every view.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.smssdk.gui.CountryListView;

import com.torrelia.care.viewer.R;

public final class CountryPickerMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final LinearLayout backLayout;

  /**
   * A CountryListView from cn.smssdk.gui rather than a platform widget, so the matching view in
   * the layout must be of that class or bind fails with ClassCastException.
   */
  @NonNull
  public final CountryListView countryListview;

  @NonNull
  public final TextView title;

  public CountryPickerMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull LinearLayout backLayout, @NonNull CountryListView countryListview,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.backLayout = backLayout;
    this.countryListview = countryListview;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryPickerMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryPickerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done separately below, so the
    // returned view is this layout's root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.country_picker_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryPickerMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Lookups run in field order: back_iv, back_layout, country_listview, title. If
    // country_listview is absent, id holds its value when the break leaves the block, and the
    // message names country_listview.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.back_layout;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.country_listview;
      CountryListView countryListview = ViewBindings.findChildViewById(rootView, id);
      if (countryListview == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new CountryPickerMainBinding((LinearLayout) rootView, backIv, backLayout,
          countryListview, title);
    }
    // Runs only after a break, so id is always the first id in lookup order that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
