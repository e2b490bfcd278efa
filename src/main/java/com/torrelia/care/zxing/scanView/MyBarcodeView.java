/*
 * A SurfaceView with no added behaviour; its three constructors pass through so the view can be
 * built in code or inflated from layout XML, with or without a default style.
 */
package com.torrelia.care.zxing.scanView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * Surface the scanner's camera preview is drawn on.
 */
public class MyBarcodeView extends SurfaceView {

    public MyBarcodeView(Context context) {
        super(context);
    }

    public MyBarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyBarcodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
