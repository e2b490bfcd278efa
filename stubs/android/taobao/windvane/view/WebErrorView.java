/* Stand-in for the WindVane web container (Alibaba, bundled with the ad SDK; not served by any registry): plain views and event types under the names the code uses. */
package android.taobao.windvane.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/** Shown when a page fails to load. */
public class WebErrorView extends TextView {
    public WebErrorView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText("Page failed to load");
    }
}
