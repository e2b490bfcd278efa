/*
 * Keeps direct references to a cloud package list item's root and its six child views, so callers
 * avoid repeated view lookups. Both inflate overloads create the item layout and hand its root to
 * bind. bind looks up every child by id and builds the binding only when all six are found. The
 * fields are final and set once in the constructor, so a binding always refers to the view tree it
 * was built from. A missing child stops binding with a NullPointerException that names the absent
 * id.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.view.StrikeThroughTextView;

public final class AdapterItemCloudPackageLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cloudPackageNameTv;

  @NonNull
  public final AppCompatTextView currencySymbolTv;

  @NonNull
  public final AppCompatTextView currentPriceTv;

  @NonNull
  public final AppCompatTextView howMuchPerDay;

  /**
   * Typed as StrikeThroughTextView, so the view at original_price_tv must be of that class.
   * Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final StrikeThroughTextView originalPriceTv;

  @NonNull
  public final AppCompatTextView purchaseTypeTv;

  public AdapterItemCloudPackageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cloudPackageNameTv, @NonNull AppCompatTextView currencySymbolTv,
      @NonNull AppCompatTextView currentPriceTv, @NonNull AppCompatTextView howMuchPerDay,
      @NonNull StrikeThroughTextView originalPriceTv, @NonNull AppCompatTextView purchaseTypeTv) {
    this.rootView = rootView;
    this.cloudPackageNameTv = cloudPackageNameTv;
    this.currencySymbolTv = currencySymbolTv;
    this.currentPriceTv = currentPriceTv;
    this.howMuchPerDay = howMuchPerDay;
    this.originalPriceTv = originalPriceTv;
    this.purchaseTypeTv = purchaseTypeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemCloudPackageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemCloudPackageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true. Here parent only
    // supplies layout params, and addView below does the attaching. Passing attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.adapter_item_cloud_package_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemCloudPackageLayoutBinding bind(@NonNull View rootView) {
    // id keeps the view id being looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cloud_package_name_tv;
      // Lookups run in field order, and findChildViewById searches below rootView, not rootView
      // itself. The first null breaks out with id still naming that view. For example, if
      // current_price_tv is absent, the first two lookups succeed, the third breaks, and the
      // message names current_price_tv.
      AppCompatTextView cloudPackageNameTv = ViewBindings.findChildViewById(rootView, id);
      if (cloudPackageNameTv == null) {
        break missingId;
      }

      id = R.id.currency_symbol_tv;
      AppCompatTextView currencySymbolTv = ViewBindings.findChildViewById(rootView, id);
      if (currencySymbolTv == null) {
        break missingId;
      }

      id = R.id.current_price_tv;
      AppCompatTextView currentPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (currentPriceTv == null) {
        break missingId;
      }

      id = R.id.how_much_per_day;
      AppCompatTextView howMuchPerDay = ViewBindings.findChildViewById(rootView, id);
      if (howMuchPerDay == null) {
        break missingId;
      }

      id = R.id.original_price_tv;
      StrikeThroughTextView originalPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceTv == null) {
        break missingId;
      }

      id = R.id.purchase_type_tv;
      AppCompatTextView purchaseTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (purchaseTypeTv == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast throws ClassCastException if the
      // inflated root is not a ConstraintLayout.
      return new AdapterItemCloudPackageLayoutBinding((ConstraintLayout) rootView, cloudPackageNameTv,
          currencySymbolTv, currentPriceTv, howMuchPerDay, originalPriceTv, purchaseTypeTv);
    }
    // getResourceName gives the package:type/entry form, so the message shows the full resource
    // name rather than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
