/*
 * Callback for placing a sub-order. Success carries the same SuborderDataBean type that
 * SubRespBean holds as data.
 */
package com.evlevio.smarthome.viewer.api.purchase.callback;

import com.evlevio.smarthome.viewer.api.purchase.bean.SuborderDataBean;

public interface ISubOrderCallback {
    void onSubSuccess(SuborderDataBean bean);

    void onError(int code, String msg);
}
