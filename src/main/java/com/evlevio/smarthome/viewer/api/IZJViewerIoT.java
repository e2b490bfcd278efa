package com.evlevio.smarthome.viewer.api;

import com.evlevio.smarthome.viewer.bean.buss.AdaptAlarmInfo;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTInfo;
import com.evlevio.smarthome.viewer.bean.config.IoTHubInfo;
import com.evlevio.smarthome.viewer.callback.IAIIoTStatusCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;

import java.util.Map;

/**
 * IoT设备相关接口
 */
public interface IZJViewerIoT {
    /**
     * 设置内置IoT设备开关
     */
    ITask setInIoTOpenFlag(AIIoTTypeEnum type, long deviceId, boolean openFlag, IResultCallback callback);

    /**
     * 控制AIIoT设备
     */
    ITask ctrlAIIotDevice(AIIoTTypeEnum type, long deviceId, String prop, IResultCallback callback);

    /**
     * 设置内置IoT业务信息
     */
    ITask setInIoTBuss(AIIoTTypeEnum type, long deviceId, String buss, IResultCallback callback);

    /**
     * 开关AIIoT hub配对
     */
    ITask searchAIIoT(int type, IResultCallback callback);

    /**
     * 获取配对的IoT设备信息
     */
    ITask getAIIoTStatus(IAIIoTStatusCallback callback);

    /**
     * 配对AIIoT到设备
     */
    ITask addAIIoTToHub(AIIoTTypeEnum type, long deviceId, IResultCallback callback);

    /**
     * 删除配对的IoT设备
     */
    ITask removeAIIoTFromHub(AIIoTTypeEnum type, long deviceId, IResultCallback callback);

    /**
     * 删除所有配对的IoT设备
     */
    ITask removeAllAIIoTFromHub(IResultCallback callback);

    /**
     * 设置配对AIIoT名称
     */
    ITask setAIIoTNameInHub(AIIoTTypeEnum type, long deviceId, String nickName, IResultCallback callback);

    /**
     * 设置配对AIIoT使能开关
     */
    ITask setAIIoTOpenFlagInHub(AIIoTTypeEnum type, long deviceId, boolean openFlag, IResultCallback callback);

    /**
     * 设置配对AIIoT属性
     */
    ITask setAIIoTPropInHub(AIIoTTypeEnum type, long deviceId, String url, IResultCallback callback);

    /**
     * 设置配对AIIoT属性
     */
    ITask setAIIoTPropInHub(AIIoTTypeEnum type, long deviceId, Map url, IResultCallback callback);

    /**
     * 设置内置IoT设备属性信息
     */
    ITask setInIoTProp(AIIoTTypeEnum type, long deviceId, String url, IResultCallback callback);

    /**
     * 设置内置IoT设备属性信息
     */
    ITask setInIoTProp(AIIoTTypeEnum type, long deviceId, Map url, IResultCallback callback);

    /**
     * Returns hub info directly. The pairing and hub-modifying methods above return an ITask and
     * report through a callback instead. A caller that has just added, removed or renamed a hub
     * device should wait for that call's callback before reading here if it expects to see the
     * change.
     */
    IoTHubInfo getIoTHubInfo();

    /**
     * 获取内置IoT设备信息
     *
     * @return InnerIoTInfo
     */
    InnerIoTInfo getInnerIoTInfo();

    /**
     * The first inner IoT module of the given type, or null when the device has none.
     */
    InnerIoTBean getInnerIoTBean(AIIoTTypeEnum type);

    /**
     * Adaptive arming of motion detection: support from the motion module's prop, the on switch
     * from its buss. A device without a motion module gives an unsupported, off info.
     */
    AdaptAlarmInfo getAdaptAlarmInfo();

    /**
     * Turns adaptive arming on (1) or off (0) in the motion module's buss.
     */
    ITask setAdaptAlarmInfo(int adaptAlarmStatus, IResultCallback callback);

    /**
     * Sets the device's picture frame interval in ms (0: automatic) in the camera module's buss.
     */
    ITask setCustomFrameBussInfo(int frameInterval, IResultCallback callback);
}
