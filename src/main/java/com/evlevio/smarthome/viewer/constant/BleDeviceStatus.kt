package com.evlevio.smarthome.viewer.constant

/**
 * 蓝牙配网中设备的状态；以名字写入 Parcel（valueOf 还原）；status 是日志里打印的序号。
 */
enum class BleDeviceStatus(val status: Int) {
    NO_ADD(0),             // 未添加
    READY_CONNECT_BLE(1),  // 准备连接蓝牙
    CONNECTED_BLE(2),      // 蓝牙已连接
    WRITE_DATA_SUCCESS(3), // 配网数据已写入
    CREATE_BIND_CODE(4),   // 已生成绑定码
    READY_ADD(5),          // 等待添加
    SUCCESS(6),            // 添加成功
    ADD_BY_SELF(7),        // 已被自己添加
    ADD_BY_OTHER(8),       // 已被他人添加
    ADD_FAIL(9),           // 添加失败
    DISCONNECT(10)          // 蓝牙断开
}
