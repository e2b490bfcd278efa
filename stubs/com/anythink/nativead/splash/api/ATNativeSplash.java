/* Stand-in for the TopOn (AnyThink) ad SDK: no ad network here, so nothing loads and every request reports no fill. */
package com.anythink.nativead.splash.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.AdError;

import java.util.Map;

/** Starts loading when built, as the SDK does; here the load always ends in onNoAdError. */
public class ATNativeSplash {
    public ATNativeSplash(Activity activity, ViewGroup container, View skipView, String placementId,
                          Map<String, Object> localExtra, ATNativeSplashListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onNoAdError(AdError.noFill().getFullErrorInfo());
            }
        });
    }
}
