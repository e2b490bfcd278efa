package com.torrelia.care.ad;

/**
 * Outcome of a rewarded ad: shown, watched to the end (the reward is earned), or not available.
 */
public interface RewardedAdCallback {

    void onSuccess();

    void onError();

    void onAdShow();
}
