package com.torrelia.framwork.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.torrelia.framwork.view.RoundImageView;

/** An image view with rounded corners whose radius is set in pixels. */
public class RCImageView extends RoundImageView {

    public RCImageView(Context context) {
        super(context);
    }

    public RCImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRadius(int radius) {
        setCornerRadius(radius);
    }
}
