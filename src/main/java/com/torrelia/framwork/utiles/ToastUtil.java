/*
 * Every public method maps to show with a fixed duration and gravity. The resource-id variants
 * first resolve the string through text. show builds the toast inside a Runnable that runs at once
 * on the main thread, or is posted through the shared main-looper handler from any other thread.
 */
package com.torrelia.framwork.utiles;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.torrelia.framwork.base.BaseApplication;

/**
 * Toasts placed at the top, centre or bottom of the screen, short or long. Calls without a
 * context use the application; calls from a background thread are posted to the main thread.
 */
public class ToastUtil {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static Context app() {
        return BaseApplication.getInstance();
    }

    private static void show(Context context, CharSequence text, int duration, int gravity) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        // Falls back to the passed context only when getApplicationContext returns null.
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Runnable r = () -> {
            Toast toast = Toast.makeText(appContext, text, duration);
            if (gravity != Gravity.NO_GRAVITY) {
                // NO_GRAVITY keeps the system's default position. Top and bottom toasts sit 64 dp
                // from their edge, which is 192 px at density 3.0; a centred toast gets no offset.
                int y = gravity == Gravity.CENTER ? 0 : (int) (64 * appContext.getResources().getDisplayMetrics().density);
                toast.setGravity(gravity | Gravity.CENTER_HORIZONTAL, 0, y);
            }
            toast.show();
        };
        // Android toasts are made on a looper thread, so a call from a background thread is queued
        // on MAIN instead of run here.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }

    /**
     * A null context yields null text, which show then drops as empty.
     */
    private static CharSequence text(Context context, int resId) {
        return context == null ? null : context.getString(resId);
    }

    public static void showBottomShort(CharSequence text) {
        show(app(), text, Toast.LENGTH_SHORT, Gravity.BOTTOM);
    }

    public static void showBottomLong(CharSequence text) {
        show(app(), text, Toast.LENGTH_LONG, Gravity.BOTTOM);
    }

    public static void showTopShort(int resId) {
        show(app(), text(app(), resId), Toast.LENGTH_SHORT, Gravity.TOP);
    }

    public static void showTopLong(int resId) {
        show(app(), text(app(), resId), Toast.LENGTH_LONG, Gravity.TOP);
    }

    public static void showCenter(int resId) {
        show(app(), text(app(), resId), Toast.LENGTH_SHORT, Gravity.CENTER);
    }

    public static void showToast(CharSequence text) {
        show(app(), text, Toast.LENGTH_SHORT, Gravity.NO_GRAVITY);
    }

    public static void showShortText(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_SHORT, Gravity.NO_GRAVITY);
    }

    public static void showCustomToast(Context context, int resId) {
        show(context, text(context, resId), Toast.LENGTH_SHORT, Gravity.CENTER);
    }
}
