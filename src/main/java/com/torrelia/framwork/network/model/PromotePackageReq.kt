package com.torrelia.framwork.network.model

import androidx.annotation.Keep

/**
 * Query of the promoted packages for a device: language, app, company, app version, firmware
 * version, package code, device serial, SDK version and user.
 */
@Keep
data class PromotePackageReq(
    val LANGUAGE: String?,
    val APPID: String?,
    val COMPANYID: String?,
    val VERSION: String?,
    val FIRMWARE_VERSION: String?,
    val PACKAGE_CODE: String?,
    val SERIAL: String?,
    val SDK_VERSION: String?,
    val USERID: String?
)
