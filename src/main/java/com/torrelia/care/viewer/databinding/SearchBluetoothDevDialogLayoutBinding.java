/*
 * Binds the five required child views of the search_bluetooth_dev_dialog_layout layout, whose root
 * is a ConstraintLayout, to typed public fields. inflate creates the tree and hands its root to
 * bind. bind finds each view by id in a fixed order and passes them to the constructor, or throws
 * naming the first id that is absent. Afterwards, callers use the fields to drive the pager, the
 * indicator, the title text and the two controls.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.torrelia.care.viewer.R;
import com.torrelia.hubiotmodule.view.banner.indicator.Vp2IndicatorView;

public final class SearchBluetoothDevDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton addedBtn;

  @NonNull
  public final AppCompatImageView closeWindowIv;

  @NonNull
  public final AppCompatTextView findDeviceNumTitleTv;

  /**
   * Its type is a custom view imported from outside this package, so this layout's id must resolve
   * to an instance of that class.
   */
  @NonNull
  public final Vp2IndicatorView indicator;

  @NonNull
  public final ViewPager2 viewPager;

  public SearchBluetoothDevDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton addedBtn, @NonNull AppCompatImageView closeWindowIv,
      @NonNull AppCompatTextView findDeviceNumTitleTv, @NonNull Vp2IndicatorView indicator,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.addedBtn = addedBtn;
    this.closeWindowIv = closeWindowIv;
    this.findDeviceNumTitleTv = findDeviceNumTitleTv;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBluetoothDevDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBluetoothDevDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; the attachToParent flag alone
    // decides whether the root is added to it.
    View root = inflater.inflate(R.layout.search_bluetooth_dev_dialog_layout, parent, false);
    // addView on a null parent throws NullPointerException, so passing true requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBluetoothDevDialogLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order. The first null breaks out with id still set, so the error
      // names exactly one view even if several are absent.
      id = R.id.added_btn;
      AppCompatButton addedBtn = ViewBindings.findChildViewById(rootView, id);
      if (addedBtn == null) {
        break missingId;
      }

      id = R.id.close_window_iv;
      AppCompatImageView closeWindowIv = ViewBindings.findChildViewById(rootView, id);
      if (closeWindowIv == null) {
        break missingId;
      }

      id = R.id.find_device_num_title_tv;
      AppCompatTextView findDeviceNumTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (findDeviceNumTitleTv == null) {
        break missingId;
      }

      id = R.id.indicator;
      Vp2IndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // This id is camelCase, unlike the others. A layout that renames it to view_pager would fail
      // here.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new SearchBluetoothDevDialogLayoutBinding((ConstraintLayout) rootView, addedBtn,
          closeWindowIv, findDeviceNumTitleTv, indicator, viewPager);
    }
    // The numeric id is resolved back to its resource name for the message, e.g.
    // "<package>:id/indicator".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
