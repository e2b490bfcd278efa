/*
 * Callback that receives one int count on success, or an error code and description.
 */
package com.evlevio.smarthome.viewer.api.purchase.callback;

public interface IGetPurchaseFreeCountCallback {

    void onGetCount(int count);

    void onError(int errorCode, String desc);
}
