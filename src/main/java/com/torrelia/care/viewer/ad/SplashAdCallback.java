/*
 * Listens for splash ad events from the GDT SDK. Every handler is empty except onNoAD, which
 * converts a non-null AdError into a QqAdError and forwards it to onAdFailed; that method is empty
 * here and can be overridden.
 */
package com.torrelia.care.viewer.ad;

import com.torrelia.care.ad.qqAD.QqAdError;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import org.jetbrains.annotations.Nullable;

/**
 * 广点通开屏广告回调
 */
public class SplashAdCallback implements SplashADListener {

    @Override
    public void onNoAD(@Nullable AdError adError) {
        // A null error is dropped, so onAdFailed never receives null from this path even though
        // its parameter allows it.
        if (adError != null) {
            onAdFailed(new QqAdError(adError.getErrorCode(), adError.getErrorMsg()));
        }
    }

    @Override
    public void onADPresent() {

    }

    @Override
    public void onADClicked() {

    }

    @Override
    public void onADTick(long millisUntilFinished) {

    }

    @Override
    public void onADExposure() {

    }

    @Override
    public void onADDismissed() {

    }

    @Override
    public void onADLoaded(long expireTimestamp) {

    }

    public void onAdFailed(@Nullable QqAdError error) {

    }
}
