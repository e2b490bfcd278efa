/*
 * Binds the zxing_barcode_scanner layout, a RelativeLayout root around a single MyBarcodeView, to
 * a typed field. inflate builds the tree and calls bind, which either returns the binding or
 * throws if the barcode view is missing.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;
import com.torrelia.care.zxing.scanView.MyBarcodeView;

public final class ZxingBarcodeScannerBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Found by R.id.zxing_barcode_surface, so the view at that id must be a MyBarcodeView or a
     * subclass.
     */
    @NonNull
    public final MyBarcodeView barcodeView;

    public ZxingBarcodeScannerBinding(@NonNull RelativeLayout rootView,
            @NonNull MyBarcodeView barcodeView) {
        this.rootView = rootView;
        this.barcodeView = barcodeView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZxingBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZxingBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params; with attachToParent true it must be non-null for
        // the add below.
        View root = inflater.inflate(R.layout.zxing_barcode_scanner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZxingBarcodeScannerBinding bind(@NonNull View rootView) {
        int id;
        // With one lookup, a break always leaves id at R.id.zxing_barcode_surface.
        missingId: {
            id = R.id.zxing_barcode_surface;
            MyBarcodeView barcodeView = ViewBindings.findChildViewById(rootView, id);
            if (barcodeView == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout.
            return new ZxingBarcodeScannerBinding((RelativeLayout) rootView, barcodeView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
