/* Stand-in for the WindVane web container (Alibaba, bundled with the ad SDK; not served by any registry): plain views and event types under the names the code uses. */
package android.taobao.windvane.view;

import android.content.Context;
import android.widget.LinearLayout;

/** The navigation bar over a web page; a() is called when a page starts loading, b() when it has finished. */
public abstract class AbstractNaviBar extends LinearLayout {
    public AbstractNaviBar(Context context) {
        super(context);
    }

    public abstract void a();

    public abstract void b();
}
