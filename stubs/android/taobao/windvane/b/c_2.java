/* Stand-in for the WindVane web container (Alibaba, bundled with the ad SDK; not served by any registry): plain views and event types under the names the code uses. */
package android.taobao.windvane.b;

/** The page an event comes from. */
public class c_2 {
    public final Object a;
    public final String b;

    public c_2(Object webView, String url) {
        this.a = webView;
        this.b = url;
    }
}
