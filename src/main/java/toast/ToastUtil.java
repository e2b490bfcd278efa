/*
 * Shows short toasts from any thread. Every public entry point ends in showTextToast: the
 * overloads without a context use the HmBaseApplication instance, and a resource id is first
 * turned into text by showResToast. A null context or empty text shows nothing. The toast is built
 * with the application context when there is one. It is shown at once on the main thread, or
 * posted to it from any other thread.
 */
package toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.hm.base.HmBaseApplication;

/**
 * Short toasts for the app. Calls without a context use the application; a call from a
 * background thread is posted to the main thread.
 */
public class ToastUtil {

    /**
     * Bound to the main looper, so a posted toast runs on the UI thread whichever thread made the
     * call.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtil() {
    }

    public static void show(CharSequence text) {
        showTextToast(HmBaseApplication.getInstance(), text);
    }

    public static void show(int resId) {
        showResToast(HmBaseApplication.getInstance(), resId);
    }

    public static void showToast(CharSequence text) {
        showTextToast(HmBaseApplication.getInstance(), text);
    }

    public static void showToast(int resId) {
        showResToast(HmBaseApplication.getInstance(), resId);
    }

    public static void showToast(Context context, CharSequence text) {
        showTextToast(context, text);
    }

    public static void showToast(Context context, int resId) {
        showResToast(context, resId);
    }

    public static void showShortToast(int resId) {
        showResToast(HmBaseApplication.getInstance(), resId);
    }

    public static void showMessage(CharSequence text) {
        showTextToast(HmBaseApplication.getInstance(), text);
    }

    public static void showResToast(Context context, int resId) {
        if (context == null) {
            return;
        }
        // The string is resolved on the calling thread, before any posting. An id whose text is
        // empty shows nothing, because showTextToast drops empty text.
        showTextToast(context, context.getString(resId));
    }

    public static void showTextToast(Context context, CharSequence text) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        // The application context outlives a page, so a toast that is posted and runs later does
        // not keep an activity alive.
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(() -> Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show());
        }
    }
}
