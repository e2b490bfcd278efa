/*
 * Callback for a package-name query. Success yields a PackageNameBean list; failure yields an int
 * code and message.
 */
package com.evlevio.smarthome.viewer.api.purchase.callback;

import com.evlevio.smarthome.viewer.api.purchase.bean.PackageNameBean;

import java.util.List;

public interface IGetPackageNameCallback {

    void onGetPackageName(List<PackageNameBean> list);

    void onError(int code, String msg);
}
