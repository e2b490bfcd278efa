package com.torrelia.framwork.utiles

import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.torrelia.framwork.bean.prop.LightControlBuss
import com.torrelia.framwork.bean.prop.LightControlMode
import com.torrelia.framwork.network.JsonSerializer

/**
 * The device's dimmable light (its inner IoT entry whose prop has Brightness or
 * ColorTemperature) and the buss texts that set its level or edit its scenes. Mode "0" is the
 * manual level; scenes have ids "1", "2" and so on.
 */
object IoTBeanHelper {

    private fun isLight(bean: InnerIoTBean): Boolean {
        val prop = bean.prop ?: return false
        return prop.contains("Brightness") || prop.contains("ColorTemperature")
    }

    /** The light entry: the inner lamp when it is dimmable, else any dimmable entry. */
    @JvmStatic
    fun findLightBean(deviceId: String?): InnerIoTBean? {
        if (deviceId.isNullOrEmpty()) return null
        val list = ZJViewerSdk.getInstance().newIoTInstance(deviceId).innerIoTInfo?.ioTList ?: return null
        return list.firstOrNull { it != null && it.ioTType == AIIoTTypeEnum.INNER_LAMP && isLight(it) }
            ?: list.firstOrNull { it != null && isLight(it) }
    }

    @JvmStatic
    fun findBean(deviceId: String?): InnerIoTBean? = findLightBean(deviceId)

    private fun currentBuss(bean: InnerIoTBean): LightControlBuss {
        val text = bean.buss
        val parsed = if (text.isNullOrEmpty()) null else JsonSerializer.fromJson(text, LightControlBuss::class.java)
        return parsed ?: LightControlBuss("0", "100", "99", ArrayList())
    }

    @JvmStatic
    fun toBussJson(buss: LightControlBuss, bean: InnerIoTBean): String = JsonSerializer.toJson(buss)

    /** The light set to mode modeId with the given levels; the scene list is kept. */
    @JvmStatic
    fun buildModeBuss(bean: InnerIoTBean, modeId: String, brightness: String, colorTemperature: String): String {
        val buss = currentBuss(bean)
        buss.curModeId = modeId
        buss.brightness = brightness
        buss.colorTemperature = colorTemperature
        return JsonSerializer.toJson(buss)
    }

    /** A new scene with the next free id and the given levels; "" when name is empty. */
    @JvmStatic
    fun buildAddSceneBuss(bean: InnerIoTBean, name: String, brightness: Int, colorTemperature: Int): String {
        if (name.isEmpty()) return ""
        val buss = currentBuss(bean)
        val nextId = (buss.modeList.mapNotNull { it.modeId.toIntOrNull() }.maxOrNull() ?: 0) + 1
        val list = ArrayList(buss.modeList)
        list.add(LightControlMode(nextId.toString(), name, brightness.toString(), colorTemperature.toString()))
        buss.modeList = list
        return JsonSerializer.toJson(buss)
    }

    /** The scene modeId renamed and set to the given levels, and made the current mode. */
    @JvmStatic
    fun buildEditScene(bean: InnerIoTBean, modeId: String, name: String, brightness: Int, colorTemperature: Int): String {
        val buss = currentBuss(bean)
        val scene = buss.modeList.firstOrNull { it.modeId == modeId } ?: return ""
        if (name.isNotEmpty()) scene.name = name
        scene.brightness = brightness.toString()
        scene.colorTemperature = colorTemperature.toString()
        buss.curModeId = modeId
        buss.brightness = scene.brightness
        buss.colorTemperature = scene.colorTemperature
        return JsonSerializer.toJson(buss)
    }

    /** The light follows the sliders while a scene is edited: as buildEditScene, keeping the stored name. */
    @JvmStatic
    fun buildAdjustScene(bean: InnerIoTBean, modeId: String, name: String, brightness: Int, colorTemperature: Int): String =
        buildEditScene(bean, modeId, "", brightness, colorTemperature)

    /** The scene modeId removed; the light falls back to manual mode when it was the current one. */
    @JvmStatic
    fun buildDeleteScene(bean: InnerIoTBean, modeId: String): String {
        val buss = currentBuss(bean)
        val list = buss.modeList.filter { it.modeId != modeId }
        if (list.size == buss.modeList.size) return ""
        buss.modeList = list
        if (buss.curModeId == modeId) buss.curModeId = "0"
        return JsonSerializer.toJson(buss)
    }
}
