/*
 * Adds two direct-connection callbacks to the general ones: the scanned Wi-Fi list and direct-link
 * success with an id.
 */
package com.evlevio.smarthome.viewer.api.activator.callback;

import com.evlevio.smarthome.viewer.bean.config.WiFiBean;

import java.util.List;

public interface IAPDirectActivatorListener extends IActivatorListener {

    void onGetWiFiList(List<WiFiBean> wiFiBeanList);

    void onDirectSuccess(String cellularId);
}
