/*
 * Holds the three resource ids that make up one row in the add-device method list: an icon, a
 * title and a short description, each 0 by default. The activity uses the icon id as the key that
 * decides which screen a tapped row opens. Because this is a data class, its generated equals,
 * hashCode and copy use all three fields, so a setter call changes how the object compares.
 */
package com.torrelia.care.viewer.addDevice.addMode

/**
 * 选择添加设备方式  扫一扫、ap添加、二维码添加、局域网扫描方式列表
 * @property addModeImgRes 添加方式的图标的资源id
 * @property addDeviceModeTitleRes 添加方式的标题的资源id
 * @property addDeviceModeContentRes 添加方式简单描述内容的资源id
 */
data class AddDeviceMode(
    private var addModeImgRes: Int = 0,
    private var addDeviceModeTitleRes: Int = 0,
    private var addDeviceModeContentRes: Int = 0,
) {

    fun getAddModeImgRes(): Int {
        return addModeImgRes
    }

    fun setAddModeImgRes(addModeImgRes: Int) {
        this.addModeImgRes = addModeImgRes
    }

    fun getAddDeviceModeTitleRes(): Int {
        return addDeviceModeTitleRes
    }

    fun setAddDeviceModeTitleRes(addDeviceModeTitleRes: Int) {
        this.addDeviceModeTitleRes = addDeviceModeTitleRes
    }

    fun getAddDeviceModeContentRes(): Int {
        return addDeviceModeContentRes
    }

    fun setAddDeviceModeContentRes(addDeviceModeContentRes: Int) {
        this.addDeviceModeContentRes = addDeviceModeContentRes
    }
}
