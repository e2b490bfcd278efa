/*
 * Callback for redeeming a code. Success hands over a RedeemCodeBean; failure hands over a code
 * and message.
 */
package com.evlevio.smarthome.viewer.api.purchase.callback;

import com.evlevio.smarthome.viewer.api.purchase.bean.RedeemCodeBean;

public interface IRedeemCodeCallback {
    void onRedeemSuccess(RedeemCodeBean bean);

    void onError(int code, String msg);
}
