/*
 * Callback for a free-package purchase, whose success parameters match the types of
 * PurchaseFreePackageRespBean.DataBean's ets, ots and name.
 */
package com.evlevio.smarthome.viewer.api.purchase.callback;

public interface IPurchaseFreePackageCallback {

    void onPurchaseSuccess(long ets, long ots, String name);

    void onError(int code, String msg);
}
