/* Stand-in for the TopOn (AnyThink) ad SDK: no ad network here, so nothing loads and every request reports no fill. */
package com.anythink.expressad.atsignalcommon.windvane;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** The web view an ad template is played in. */
public class WindVaneWebView extends WebView {
    public WindVaneWebView(Context context) {
        super(context);
    }

    public WindVaneWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
