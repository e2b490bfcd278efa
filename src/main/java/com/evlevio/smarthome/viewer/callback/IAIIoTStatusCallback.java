package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.bean.config.IoTStatusBean;

import java.util.List;

/**
 * <p>
 * AIIoT开关信息回调
 * </p>
 */
public interface IAIIoTStatusCallback extends IBaseCallback {

    /**
     * IPC模式下获取设备AIIOT能力开关信息
     *
     * @param list 返回设备AIIOT能力列表
     */
    void onGetIoTStatus(List<IoTStatusBean> list);

}
