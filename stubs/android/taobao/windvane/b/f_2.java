/* Stand-in for the WindVane web container (Alibaba, bundled with the ad SDK; not served by any registry): plain views and event types under the names the code uses. */
package android.taobao.windvane.b;

/** A listener's answer to an event: whether it handled it. */
public class f_2 {
    public final boolean a;

    public f_2(boolean handled) {
        this.a = handled;
    }
}
