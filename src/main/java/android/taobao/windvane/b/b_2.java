/*
 * Dispatches an event id to a hook: 3016 calls a(), 3017 calls b(), and any other id is ignored.
 * The result is always a new f_2 built with false.
 */
package android.taobao.windvane.b;

public abstract class b_2 implements e_2 {
    // 事件 3016 的回调
    protected void a() {}

    // 事件 3017 的回调
    protected void b() {}

    @Override
    public f_2 a(int eventId, c_2 event, Object... datas) {
        f_2 result = new f_2(false);
        switch (eventId) {
        case 3016:
            a();
            break;
        case 3017:
            b();
            break;
        default: // do nothing
            break;
        }
        return result;
    }
}
