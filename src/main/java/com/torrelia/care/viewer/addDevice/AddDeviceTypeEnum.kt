package com.torrelia.care.viewer.addDevice

//添加设备时可选的设备类型
public enum class AddDeviceTypeEnum {
    /**
     * Declaration order fixes each constant's ordinal, so reordering changes ordinal() and
     * values() order.
     */
    WIFI_CAMERA,//摄像头设备
    CAMERA_4G,//四G设备
    LOW_POWER_CAMERA,//低功耗
    MULTIFUNCTIONNAL_GATEWAY,//多功能网关
    DUAL_FREQUENCY_WIFI_DEVICE,//双频WiFi设备
    NVR_DEVICE,//NVR
    VISUAL_DOORBELL,// 可视门铃
    MAGNETIC_DOOR,//磁力门感

    DOORBELL,//门铃
    SMOKE_SENSOR,//烟雾感应
    BODY_INFRARED_SENSOR,//人体红外感应
    GAS_SENSOR,//气体感应

    PICTURE_DOORBELL,//图片门铃
    SMART_DOORBELL,//智能门铃
}
