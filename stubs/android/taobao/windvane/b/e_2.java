/* Stand-in for the WindVane web container (Alibaba, bundled with the ad SDK; not served by any registry): plain views and event types under the names the code uses. */
package android.taobao.windvane.b;

/** Listens to the web container's events. */
public interface e_2 {
    f_2 a(int eventId, c_2 event, Object... datas);
}
