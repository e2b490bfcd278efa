/*
 * Receives the result of a charge-name request for one device's cloud package and, on success,
 * forwards the resolved name and the remaining days to PlayBackViewModel as a ChargeName event.
 */
package com.torrelia.care.viewer.main.playBack

import com.evlevio.smarthome.viewer.bean.config.ChargePackageInfo
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.function.queryCloudPackage.CloudChargePackageManager

class ChargeNameCallback(
    private val info: ChargePackageInfo,
    private val model: PlayBackViewModel,
    private val deviceId: String
) : IResultCallback {
    /**
     * The name is looked up from CloudChargePackageManager by the package's poId, and only after
     * the request reports success.
     */
    override fun onSuccess() {
        val chargeName =
            CloudChargePackageManager.getChargeName(
                info.chargePackage.poId.toString()
            )
        model.sendEvent(
            PlayBackEvent.ChargeName(
                deviceId,
                chargeName,
                info.remainDayCount
            )
        )
    }

    override fun onError(errorCode: Int) {
    }
}
