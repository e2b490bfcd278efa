/*
 * Binds the country_picker_main layout, a LinearLayout root with one CountryListView child, into a
 * holder whose two fields are set once and never null. inflate builds the views from the resource
 * and hands the root to bind, which does the single id lookup and throws if it fails.
 */
package com.torrelia.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.smssdk.gui.CountryListView;

import com.torrelia.login.R;

public final class CountryPickerMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CountryListView countryListView;

  public CountryPickerMainBinding(@NonNull LinearLayout rootView,
      @NonNull CountryListView countryListView) {
    this.rootView = rootView;
    this.countryListView = countryListView;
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
    // Attaching is left to the code below, so the view is added at most once; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.country_picker_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryPickerMainBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.country_listview;
      CountryListView countryListView = ViewBindings.findChildViewById(rootView, id);
      if (countryListView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after the
      // child was found.
      return new CountryPickerMainBinding((LinearLayout) rootView, countryListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
