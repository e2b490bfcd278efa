package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.bean.config.WiFiBean;

import java.util.List;

/**
 * <p>
 * 获取附近wifi列表回调
 * </p>
 */
public interface IGetWiFiListCallback extends IBaseCallback {

    /**
     * 获取近wifi列表结果
     *
     * @param wiFiBeanList wifi列表
     */
    void onSuccess(List<WiFiBean> wiFiBeanList);

}
