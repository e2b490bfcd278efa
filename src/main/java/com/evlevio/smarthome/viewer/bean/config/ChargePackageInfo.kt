package com.evlevio.smarthome.viewer.bean.config

/**
 * A cloud package of a device rated by how close it is to expiry: [chargeStatus] uses the status
 * scale of CloudChargePackageManager, [remainDayCount] the days left.
 */
data class ChargePackageInfo(
    val chargePackage: ChargePackageBean,
    val chargeStatus: Int,
    val remainDayCount: Int
)
