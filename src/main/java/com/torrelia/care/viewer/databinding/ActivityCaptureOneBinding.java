/*
 * Gives typed access to the nine views of the activity_capture_one layout under a ConstraintLayout
 * root, including a DecoratedBarcodeView and a ViewfinderView from the app's zxing package.
 * inflate builds the view tree and hands it to bind. bind resolves each view by ID in a fixed
 * order, then either returns a binding with every field filled or throws. Once an instance exists,
 * no field is null.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;
import com.torrelia.care.zxing.scanView.DecoratedBarcodeView;
import com.torrelia.care.zxing.view.ViewfinderView;

public final class ActivityCaptureOneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DecoratedBarcodeView barcodeView;

  @NonNull
  public final ImageView captureExplainIv;

  /**
   * Declared as plain View, so the layout may use any view class for this ID and the lookup in
   * bind still accepts it.
   */
  @NonNull
  public final View captureExplainRoot;

  @NonNull
  public final TextView captureExplainTv;

  @NonNull
  public final ImageView closePage;

  @NonNull
  public final ImageView imageFlashlightTv;

  @NonNull
  public final ImageView imageQrcodeTv;

  @NonNull
  public final TextView noQrcodeBtn;

  @NonNull
  public final ViewfinderView viewfinderView;

  public ActivityCaptureOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull DecoratedBarcodeView barcodeView, @NonNull ImageView captureExplainIv,
      @NonNull View captureExplainRoot, @NonNull TextView captureExplainTv,
      @NonNull ImageView closePage, @NonNull ImageView imageFlashlightTv,
      @NonNull ImageView imageQrcodeTv, @NonNull TextView noQrcodeBtn,
      @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.barcodeView = barcodeView;
    this.captureExplainIv = captureExplainIv;
    this.captureExplainRoot = captureExplainRoot;
    this.captureExplainTv = captureExplainTv;
    this.closePage = closePage;
    this.imageFlashlightTv = imageFlashlightTv;
    this.imageQrcodeTv = imageQrcodeTv;
    this.noQrcodeBtn = noQrcodeBtn;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptureOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. The explicit
    // addView below does the attaching, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_capture_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptureOneBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before searching, and the first null result breaks out of
    // this block with id still set. For example, if barcodeView and capture_explain_iv are found
    // but capture_explain_root is absent, id equals R.id.capture_explain_root when control
    // reaches the throw, and the later lookups never run.
    missingId: {
      id = R.id.barcodeView;
      DecoratedBarcodeView barcodeView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeView == null) {
        break missingId;
      }

      id = R.id.capture_explain_iv;
      ImageView captureExplainIv = ViewBindings.findChildViewById(rootView, id);
      if (captureExplainIv == null) {
        break missingId;
      }

      id = R.id.capture_explain_root;
      View captureExplainRoot = ViewBindings.findChildViewById(rootView, id);
      if (captureExplainRoot == null) {
        break missingId;
      }

      id = R.id.capture_explain_tv;
      TextView captureExplainTv = ViewBindings.findChildViewById(rootView, id);
      if (captureExplainTv == null) {
        break missingId;
      }

      id = R.id.close_page;
      ImageView closePage = ViewBindings.findChildViewById(rootView, id);
      if (closePage == null) {
        break missingId;
      }

      id = R.id.image_flashlight_tv;
      ImageView imageFlashlightTv = ViewBindings.findChildViewById(rootView, id);
      if (imageFlashlightTv == null) {
        break missingId;
      }

      id = R.id.image_qrcode_tv;
      ImageView imageQrcodeTv = ViewBindings.findChildViewById(rootView, id);
      if (imageQrcodeTv == null) {
        break missingId;
      }

      id = R.id.no_qrcode_btn;
      TextView noQrcodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (noQrcodeBtn == null) {
        break missingId;
      }

      id = R.id.viewfinder_view;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout. Nothing above checks the root's type.
      return new ActivityCaptureOneBinding((ConstraintLayout) rootView, barcodeView,
          captureExplainIv, captureExplainRoot, captureExplainTv, closePage, imageFlashlightTv,
          imageQrcodeTv, noQrcodeBtn, viewfinderView);
    }
    // getResourceName converts the numeric ID into its package:type/entry name for the message. If
    // the ID is unknown to these resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
