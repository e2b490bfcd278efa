/*
 * Callback for a free-package query. Success yields a FreePackageBean list and a PayTypeEnum
 * array; failure yields a code and message.
 */
package com.evlevio.smarthome.viewer.api.purchase.callback;

import com.evlevio.smarthome.viewer.api.purchase.bean.FreePackageBean;
import com.evlevio.smarthome.viewer.constant.PayTypeEnum;

import java.util.List;

public interface IGetFreePackageCallback {

    void onGetFreePackage(List<FreePackageBean> list, PayTypeEnum[] payTypeEnums);

    void onError(int code, String msg);
}
