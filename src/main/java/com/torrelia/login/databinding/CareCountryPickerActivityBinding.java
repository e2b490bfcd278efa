/*
 * Turns the care_country_picker_activity layout into a typed holder: inflate builds the view tree
 * and passes its root to bind, which finds a ListView and a SortListView by id and stores them
 * with the root. Callers take getRoot as the content view and reach the two children through the
 * public final fields. The constructor sets every field once, and bind never passes it a null.
 */
package com.torrelia.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.login.R;
import com.torrelia.login.countryView.SortListView;

public final class CareCountryPickerActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final SortListView sortList;

  public CareCountryPickerActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView listView, @NonNull SortListView sortList) {
    this.rootView = rootView;
    this.listView = listView;
    this.sortList = sortList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CareCountryPickerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CareCountryPickerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflated root gets layout params from it, but the inflater is
    // always told not to attach. The view is then added at most once, by the line below, and only
    // when attachToParent is true; that case needs a non-null parent.
    View root = inflater.inflate(R.layout.care_country_picker_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CareCountryPickerActivityBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.sortList;
      SortListView sortList = ViewBindings.findChildViewById(rootView, id);
      if (sortList == null) {
        break missingId;
      }

      return new CareCountryPickerActivityBinding((ConstraintLayout) rootView, listView, sortList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
