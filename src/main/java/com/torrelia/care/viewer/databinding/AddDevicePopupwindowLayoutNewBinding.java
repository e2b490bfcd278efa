/*
 * Binds the add_device_popupwindow_layout_new layout to typed fields: a FrameLayout root holding
 * two ImageViews, three LinearLayouts and a plain View. inflate creates the tree without attaching
 * it, attaches it on request, and passes the root to bind. bind checks the six children one at a
 * time and fails on the first absent one. Callers reach the views only through the public final
 * fields and getRoot.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class AddDevicePopupwindowLayoutNewBinding implements ViewBinding {
  /**
   * Root of the inflated tree, and the value getRoot returns; the six other fields are views found
   * under it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView addDeviceImg;

  @NonNull
  public final LinearLayout addDeviceLayout;

  @NonNull
  public final LinearLayout addDeviceTextLayout;

  @NonNull
  public final LinearLayout apDirectlyConnectedLayout;

  @NonNull
  public final View endLine;

  @NonNull
  public final ImageView scanImg;

  /**
   * No lookup happens here; bind is the path that checks each view exists before calling this
   * constructor.
   */
  public AddDevicePopupwindowLayoutNewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView addDeviceImg, @NonNull LinearLayout addDeviceLayout,
      @NonNull LinearLayout addDeviceTextLayout, @NonNull LinearLayout apDirectlyConnectedLayout,
      @NonNull View endLine, @NonNull ImageView scanImg) {
    this.rootView = rootView;
    this.addDeviceImg = addDeviceImg;
    this.addDeviceLayout = addDeviceLayout;
    this.addDeviceTextLayout = addDeviceTextLayout;
    this.apDirectlyConnectedLayout = apDirectlyConnectedLayout;
    this.endLine = endLine;
    this.scanImg = scanImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddDevicePopupwindowLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a container and
    // the caller must add it to one later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddDevicePopupwindowLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_device_popupwindow_layout_new, parent, false);
    // attachToParent true requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddDevicePopupwindowLayoutNewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Any break leaves this block before the return and reaches the throw below, with id set to
    // the lookup that failed. The lookups run in field order, so only the first missing view is
    // reported, even if several are absent.
    missingId: {
      id = R.id.add_device_img;
      ImageView addDeviceImg = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceImg == null) {
        break missingId;
      }

      id = R.id.add_device_layout;
      LinearLayout addDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceLayout == null) {
        break missingId;
      }

      id = R.id.add_device_text_layout;
      LinearLayout addDeviceTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceTextLayout == null) {
        break missingId;
      }

      id = R.id.ap_directly_connected_layout;
      LinearLayout apDirectlyConnectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (apDirectlyConnectedLayout == null) {
        break missingId;
      }

      id = R.id.endLine;
      View endLine = ViewBindings.findChildViewById(rootView, id);
      if (endLine == null) {
        break missingId;
      }

      id = R.id.scan_img;
      ImageView scanImg = ViewBindings.findChildViewById(rootView, id);
      if (scanImg == null) {
        break missingId;
      }

      // bind accepts any View, but the cast succeeds only if the root is a FrameLayout; otherwise
      // this line throws ClassCastException after all lookups have passed.
      return new AddDevicePopupwindowLayoutNewBinding((FrameLayout) rootView, addDeviceImg,
          addDeviceLayout, addDeviceTextLayout, apDirectlyConnectedLayout, endLine, scanImg);
    }
    // Builds the error text from the resource name of the failed id, which gives a clearer message
    // than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
