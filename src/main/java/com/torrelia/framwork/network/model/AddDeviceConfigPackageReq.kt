package com.torrelia.framwork.network.model

import androidx.annotation.Keep

/**
 * Query for the packages a device can be offered: app, version, package code, company, device
 * serial, language, time zone, channel ("CN" or "EN"), user and the devices already chosen.
 */
@Keep
data class AddDeviceConfigPackageReq(
    val APPID: String?,
    val VERSION: String?,
    val PACKAGE_CODE: String?,
    val COMPANYID: String?,
    val cfg: DevCfg,
    val SERIAL: String?,
    val LANGUAGE: String?,
    val TIMEZONE: String?,
    val CHANNEL: String?,
    val USERID: String?,
    val commDevs: List<Any?>
)
