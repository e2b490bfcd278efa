/*
 * Binds the two child views of the storage_info_list_item_layout layout, an arrow image and a text
 * view, under a ConstraintLayout root. Inflation always runs through bind, which either returns a
 * binding with both views set or throws naming the missing one.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class StorageInfoListItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final AppCompatTextView storageInfoText;

  public StorageInfoListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowIcon, @NonNull AppCompatTextView storageInfoText) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.storageInfoText = storageInfoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorageInfoListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent. A list adapter would usually use the three-argument form
    // instead, so the item gets layout params from its container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorageInfoListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only supplies layout params and the returned view is
    // always the layout root that bind needs.
    View root = inflater.inflate(R.layout.storage_info_list_item_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorageInfoListItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field arrowIcon is found under the id arrow3; that id is what the layout must define.
      id = R.id.arrow3;
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.storage_info;
      AppCompatTextView storageInfoText = ViewBindings.findChildViewById(rootView, id);
      if (storageInfoText == null) {
        break missingId;
      }

      // Both views were found, and the cast requires the layout root to be a ConstraintLayout.
      return new StorageInfoListItemLayoutBinding((ConstraintLayout) rootView, arrowIcon,
          storageInfoText);
    }
    // id still holds whichever lookup broke out, so the message names arrow3 or storage_info
    // accordingly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
