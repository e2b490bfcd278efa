/*
 * Shows short custom-layout toasts from anywhere, using the application instance as context. Each
 * show method calls an init method and then shows the result. The init method cancels the previous
 * toast, inflates a layout, sets the text and optional icon, and stores the new toast in the
 * static field. Only the latest toast is kept. The overridden show and cancel drop any exception
 * the platform throws.
 */
package com.torrelia.framwork.utiles;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.torrelia.framwork.R;
import com.torrelia.framwork.base.BaseApplication;

public class KdToast extends Toast {
    /**
     * The last toast built by an init method; cancelToast and the next init act on it.
     */
    private static KdToast toast;

    /**
     * Only the toast held in the static field is cancelled, not one created by showToastCenter.
     */
    public static void cancelToast() {
        if (toast != null) {
            toast.cancel();
        }
    }

    /**
     * Same as initNotImgToast except that it inflates the centered layout.
     */
    private static void initCenterToast(Context paramContext, int resid) {
        try {
            cancelToast();
            toast = new KdToast(paramContext);
            toast.setDuration(Toast.LENGTH_SHORT);
            LayoutInflater inflater = (LayoutInflater) paramContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(
                    R.layout.not_img_center_toast_layout, null);
            TextView text = (TextView) layout.findViewById(R.id.toast_text);
            text.setText(resid);
            toast.setView(layout);
            // The offset is in pixels, so the toast sits 70 pixels below the screen centre.
            toast.setGravity(Gravity.CENTER, 0, 70);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void initNotImgToast(Context paramContext, int resid) {
        try {
            cancelToast();
            toast = new KdToast(paramContext);
            toast.setDuration(Toast.LENGTH_SHORT);
            LayoutInflater inflater = (LayoutInflater) paramContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(
                    R.layout.not_img_toast_layout, null);
            TextView text = (TextView) layout.findViewById(R.id.toast_text);
            text.setText(resid);
            toast.setView(layout);
            toast.setGravity(Gravity.CENTER, 0, 70);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Text comes from a CharSequence. A drawid of 0 leaves the icon that the layout itself
     * defines.
     */
    private static void initToast(Context paramContext,
                                  CharSequence paramCharSequence, int drawid) {
        try {
            cancelToast();
            toast = new KdToast(paramContext);
            toast.setDuration(Toast.LENGTH_SHORT);
            LayoutInflater inflater = (LayoutInflater) paramContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(
                    R.layout.toast_layout, null);
            TextView text = (TextView) layout.findViewById(R.id.toast_text);
            ImageView imgView = (ImageView) layout.findViewById(R.id.error_icon);
            if (drawid != 0) {
                imgView.setImageResource(drawid);
            }
            text.setText(paramCharSequence);
            toast.setView(layout);
            toast.setGravity(Gravity.CENTER, 0, 70);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With an int argument, this resolves to the int initToast overload, which treats resid as a
     * string resource.
     */
    public static void showFaildToast(int resid) {
        initToast(BaseApplication.getInstance(), resid, R.mipmap.worry);
        if (toast != null) {
            toast.show();
        }
    }

    /**
     * Builds exactly the same toast as showNotImgToast.
     */
    public static void showLoadingToast(int resid) {
        initNotImgToast(BaseApplication.getInstance(), resid);
        if (toast != null) {
            toast.show();
        }
    }

    public static void showNotImgCenterToast(int resid) {
        initCenterToast(BaseApplication.getInstance(), resid);
        if (toast != null) {
            toast.show();
        }
    }

    public static void showNotImgToast(int resid) {
        initNotImgToast(BaseApplication.getInstance(), resid);
        if (toast != null) {
            toast.show();
        }
    }

    public static void showSuccessToast(int resid) {
        initToast(BaseApplication.getInstance(), resid, R.mipmap.success_icon);
        if (toast != null) {
            toast.show();
        }
    }

    /**
     * Passes 0 as drawid, so the icon from the layout is kept.
     */
    public static void showToast(CharSequence paramCharSequence) {
        initToast(BaseApplication.getInstance(), paramCharSequence,0);
        if (toast != null) {
            toast.show();
        }
    }

    /**
     * Uses the given context and the toast_2_layout layout, centred with no offset. The toast is
     * held only in a local variable, so later cancelToast calls do not reach it.
     */
    public static void showToastCenter(Context paramContext, String paramCharSequence) {
        try {
            cancelToast();
            Toast toast = new KdToast(paramContext);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            LayoutInflater inflater = (LayoutInflater) paramContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(
                    R.layout.toast_2_layout, null);
            TextView text = (TextView) layout.findViewById(R.id.toast_text);
            text.setText(paramCharSequence);
            toast.setView(layout);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showFaildToast(String str) {
        initToast(BaseApplication.getInstance(), str, R.mipmap.worry);
        if (toast != null) {
            toast.show();
        }
    }

    /**
     * Resolves resId as a string resource through the int overload of initToast, with no icon
     * override.
     */
    public static void showToast(int resId) {
        initToast(BaseApplication.getInstance(), resId, 0);
        if (toast != null) {
            toast.show();
        }
    }

    public static void showToast(CharSequence paramCharSequence, int drawable) {
        initToast(BaseApplication.getInstance(), paramCharSequence, drawable);
        if (toast != null) {
            toast.show();
        }
    }
    public static void showToast(int resId, int drawable) {
        initToast(BaseApplication.getInstance(), resId, drawable);
        if (toast != null) {
            toast.show();
        }
    }

    /**
     * Matches the CharSequence overload except that setText(int) looks the text up as a string
     * resource.
     */
    private static void initToast(Context paramContext, int resid, int drawid) {
        try {
            cancelToast();
            toast = new KdToast(paramContext);
            toast.setDuration(Toast.LENGTH_SHORT);
            LayoutInflater inflater = (LayoutInflater) paramContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(
                    R.layout.toast_layout, null);
            TextView text = (TextView) layout.findViewById(R.id.toast_text);
            ImageView imgView = (ImageView) layout.findViewById(R.id.error_icon);
            if (drawid != 0) {
                imgView.setImageResource(drawid);
            }
            text.setText(resid);
            toast.setView(layout);
            toast.setGravity(Gravity.CENTER, 0, 70);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Public, so callers can build a plain KdToast that none of the static helpers track.
     */
    public KdToast(Context paramContext) {
        super(paramContext);
    }

    /**
     * Any exception from the platform cancel is discarded.
     */
    @Override
    public void cancel() {
        try {
            super.cancel();
        } catch (Exception e) {
        }
    }

    /**
     * A failure in the platform show is discarded, so nothing appears and the caller gets no
     * error.
     */
    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
        }
    }
}
