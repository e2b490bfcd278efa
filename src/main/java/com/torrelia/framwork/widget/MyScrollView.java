/*
 * A ScrollView with no added behaviour: both constructors pass straight through, so it measures
 * and scrolls exactly as a ScrollView does.
 */
package com.torrelia.framwork.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** The scroll view of the privacy text. */
public class MyScrollView extends ScrollView {

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
