package com.torrelia.framwork.callback;

/**
 * Result of a light, lamp or IR setting sent to a device. A failure is reported through notifyFailure(),
 * which reaches whichever of the failure methods the screen overrides.
 */
public interface OpenLightCallBack {

    void onSuccess();

    default void notifyFailure() {
        onError();
    }

    default void onError() {
        onFail();
    }

    default void onFail() {
        onFailed();
    }

    default void onFailed() {
        onFailure();
    }

    default void onFailure() {
    }
}
