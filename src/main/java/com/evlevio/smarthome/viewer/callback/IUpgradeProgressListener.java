package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.constant.UpdateStatusEnum;

/**
 * @desc : 升级进度回调
 * @see IOtaService
 */
public interface IUpgradeProgressListener {

    /**
     * @param deviceId 设备ID
     * @param updateStatusEnum {@link UpdateStatusEnum}
     *                         {@link UpdateStatusEnum#UNKNOWN}
     *                         {@link UpdateStatusEnum#FINISH}
     *                         {@link UpdateStatusEnum#UPGRADING}
     *                         {@link UpdateStatusEnum#DOWNLOADING}
     * @param progress [0,100]
     */
    void onUpgrateProgress(String deviceId, UpdateStatusEnum updateStatusEnum, int progress);
}
