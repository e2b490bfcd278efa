package com.torrelia.care.ad;

/**
 * What an ad loader reports to the screen that shows the ad: loaded, failed (with the reason),
 * shown, clicked and closed. Showing and clicking matter to few screens, so they need not be
 * handled.
 */
public interface LoadADCallback {

    void onLoadAdSuccess();

    void onLoadAdError(String errorMsg);

    void onAdClose();

    default void onAdShow() {
    }

    default void onAdClicked() {
    }
}
