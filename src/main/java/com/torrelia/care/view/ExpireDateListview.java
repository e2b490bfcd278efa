package com.torrelia.care.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * List of service expiry dates inside a scrolling page: it is as tall as all its rows, so the page
 * scrolls instead of the list.
 */
public class ExpireDateListview extends ListView {

    public ExpireDateListview(Context context) {
        super(context);
    }

    public ExpireDateListview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpireDateListview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
