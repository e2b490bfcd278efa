/*
 * Callback for order verification. Success carries no payload; failure carries a code and message.
 */
package com.evlevio.smarthome.viewer.api.purchase.callback;

public interface IVerifyOrderCallback {
    void onVerifySuccess();

    void onError(int code, String msg);
}
