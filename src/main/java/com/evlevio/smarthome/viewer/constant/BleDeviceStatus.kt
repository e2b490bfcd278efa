package com.evlevio.smarthome.viewer.constant

/**
 * 蓝牙配网中设备的状态；以名字写入 Parcel（valueOf 还原）。
 */
enum class BleDeviceStatus {
    NO_ADD,             // 未添加
    READY_CONNECT_BLE,  // 准备连接蓝牙
    CONNECTED_BLE,      // 蓝牙已连接
    WRITE_DATA_SUCCESS, // 配网数据已写入
    CREATE_BIND_CODE,   // 已生成绑定码
    READY_ADD,          // 等待添加
    SUCCESS,            // 添加成功
    ADD_BY_SELF,        // 已被自己添加
    ADD_BY_OTHER,       // 已被他人添加
    ADD_FAIL,           // 添加失败
    DISCONNECT          // 蓝牙断开
}
