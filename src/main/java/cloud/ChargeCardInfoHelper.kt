package cloud

import com.evlevio.smarthome.viewer.bean.config.ChargePackageBean
import com.evlevio.smarthome.viewer.constant.ChargePackageTypeEnum
import com.evlevio.smarthome.viewer.function.queryCloudPackage.CloudChargePackageManager

/**
 * Builds the cloud-storage cards of a device's settings: one card per cloud type (event or
 * all-day recording), holding that type's current packages and a status on the card scale of
 * [CloudChargePackageManager] (-1 not supported, 0 not opened, 1 in use, 2 about to expire,
 * 3 expired, 4 waiting to take effect).
 */
object ChargeCardInfoHelper {

    class ChargeCardInfo(
        val deviceId: String?,
        val type: ChargePackageTypeEnum,
        val status: Int,
        val packages: List<ChargePackageBean>,
    ) {
        /** True when the device holds no in-effect, unused or expired package of this type. */
        fun isEmpty(): Boolean = packages.isEmpty()
    }

    @JvmStatic
    fun eventRecordType(): ChargePackageTypeEnum = ChargePackageTypeEnum.EVENT_CLOUD

    @JvmStatic
    fun allDayRecordType(): ChargePackageTypeEnum = ChargePackageTypeEnum.DAY_CLOUD

    /**
     * cardFlag is the expire flag the device reports for the type, where 1 means about to expire
     * and 2 means opened; the other values are already on the card scale.
     */
    @JvmStatic
    fun createInfo(deviceId: String?, type: ChargePackageTypeEnum, cardFlag: Int): ChargeCardInfo {
        val manager = CloudChargePackageManager.getInstance()
        val packages = if (type == ChargePackageTypeEnum.DAY_CLOUD) {
            manager.getCurrentAllDayPackage(deviceId)
        } else {
            manager.getCurrentEventPackage(deviceId)
        }
        val status = when (cardFlag) {
            1 -> CloudChargePackageManager.ABOUT_TO_EXPIRE_STATUS
            2 -> CloudChargePackageManager.HAVE_OPENED_STATUS
            else -> cardFlag
        }
        return ChargeCardInfo(deviceId, type, status, packages)
    }
}
