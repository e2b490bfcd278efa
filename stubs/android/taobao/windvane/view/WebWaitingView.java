/* Stand-in for the WindVane web container (Alibaba, bundled with the ad SDK; not served by any registry): plain views and event types under the names the code uses. */
package android.taobao.windvane.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/** Shown while a page loads: a spinner in the middle. */
public class WebWaitingView extends FrameLayout {
    public WebWaitingView(Context context) {
        super(context);
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
