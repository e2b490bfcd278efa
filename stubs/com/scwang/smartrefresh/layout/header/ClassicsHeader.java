// Stand-in for SmartRefreshLayout 1.x's ClassicsHeader: a text line over the content that reads
// the shared (static) labels for each state of a pull down.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class ClassicsHeader extends TextView {
    public static String REFRESH_HEADER_PULLING = "Pull down to refresh";
    public static String REFRESH_HEADER_REFRESHING = "Refreshing...";
    public static String REFRESH_HEADER_LOADING = "Loading...";
    public static String REFRESH_HEADER_RELEASE = "Release to refresh";
    public static String REFRESH_HEADER_FINISH = "Refresh finished";
    public static String REFRESH_HEADER_FAILED = "Refresh failed";

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setText(REFRESH_HEADER_PULLING);
    }

    /** Shows the label of a state: 0 pulling, 1 release, 2 refreshing, 3 finished. */
    public void onState(int state) {
        switch (state) {
            case 1: setText(REFRESH_HEADER_RELEASE); break;
            case 2: setText(REFRESH_HEADER_REFRESHING); break;
            case 3: setText(REFRESH_HEADER_FINISH); break;
            default: setText(REFRESH_HEADER_PULLING); break;
        }
    }

    public ClassicsHeader setEnableLastTime(boolean enabled) {
        return this;
    }
}
