package com.torrelia.framwork.network.model

import androidx.annotation.Keep

/**
 * Query for the cloud packages of a newly added device: as AddDeviceConfigPackageReq, with the
 * package asked for and the one the device had before.
 */
@Keep
data class AddDevicePackageReq(
    val APPID: String?,
    val VERSION: String?,
    val PACKAGE_ID: String?,
    val OLDPACKAGE_ID: String?,
    val COMPANYID: String?,
    val cfg: DevCfg,
    val SERIAL: String?,
    val LANGUAGE: String?,
    val TIMEZONE: String?,
    val CHANNEL: String?,
    val USERID: String?,
    val commDevs: List<Any?>
)
