package com.torrelia.framwork.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * The seek bar of the light control row (brightness or colour temperature, 0 to 100).
 */
public class LightSeekBar extends AppCompatSeekBar {

    public LightSeekBar(Context context) {
        this(context, null);
    }

    public LightSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(100);
    }
}
