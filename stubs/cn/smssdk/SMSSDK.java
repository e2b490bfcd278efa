/* Stand-in for the Mob SMSSDK: no SMS gateway here, so no code is sent and every request reports an error to the registered handlers. */
package cn.smssdk;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SMSSDK {
    public static final int RESULT_ERROR = 0;
    public static final int RESULT_COMPLETE = -1;
    public static final int EVENT_GET_VERIFICATION_CODE = 2;

    private static final List<EventHandler> HANDLERS = new CopyOnWriteArrayList<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private SMSSDK() {
    }

    public static void registerEventHandler(EventHandler handler) {
        if (handler != null && !HANDLERS.contains(handler)) {
            HANDLERS.add(handler);
            handler.onRegister();
        }
    }

    public static void unregisterEventHandler(EventHandler handler) {
        HANDLERS.remove(handler);
    }

    /** There is no gateway to send through: each handler hears RESULT_ERROR with the reason. */
    public static void getVerificationCode(String zone, String phone) {
        Throwable error = new IllegalStateException("No SMS service available to send a code to +" + zone + " " + phone);
        MAIN.post(() -> {
            for (EventHandler handler : HANDLERS) {
                handler.beforeEvent(EVENT_GET_VERIFICATION_CODE, phone);
                handler.afterEvent(EVENT_GET_VERIFICATION_CODE, RESULT_ERROR, error);
            }
        });
    }
}
