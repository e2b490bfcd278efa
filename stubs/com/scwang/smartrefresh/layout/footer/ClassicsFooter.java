// Stand-in for SmartRefreshLayout 1.x's ClassicsFooter: a text line under the content that reads
// the shared (static) labels for each state of a pull up.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class ClassicsFooter extends TextView {
    public static String REFRESH_FOOTER_PULLING = "Pull up to load more";
    public static String REFRESH_FOOTER_RELEASE = "Release to load more";
    public static String REFRESH_FOOTER_LOADING = "Loading...";
    public static String REFRESH_FOOTER_REFRESHING = "Refreshing...";
    public static String REFRESH_FOOTER_FINISH = "Load finished";
    public static String REFRESH_FOOTER_FAILED = "Load failed";
    public static String REFRESH_FOOTER_NOTHING = "No more data";

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setText(REFRESH_FOOTER_PULLING);
    }

    /** Shows the label of a state: 0 pulling, 1 release, 2 loading, 3 finished, 4 nothing more. */
    public void onState(int state) {
        switch (state) {
            case 1: setText(REFRESH_FOOTER_RELEASE); break;
            case 2: setText(REFRESH_FOOTER_LOADING); break;
            case 3: setText(REFRESH_FOOTER_FINISH); break;
            case 4: setText(REFRESH_FOOTER_NOTHING); break;
            default: setText(REFRESH_FOOTER_PULLING); break;
        }
    }
}
