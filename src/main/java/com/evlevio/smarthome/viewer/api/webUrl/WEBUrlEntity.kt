/*
 * Reads the host and domain configuration from the native user layer. getHmHostConfig also works
 * before the SDK is initialised, because it first loads the business library and calls init.
 */
package com.evlevio.smarthome.viewer.api.webUrl

import androidx.annotation.Keep
import com.evlevio.smarthome.viewer.api.impl.ZJViewerSdkImpl
import com.evlevio.smarthome.viewer.bean.config.HmHostConfig
import com.evlevio.smarthome.viewer.business.impl.NativeUser
import com.evlevio.smarthome.viewer.constant.WEBUrlTypeEnum
import logging.AppLogger

@Keep
object WEBUrlEntity {



    fun getWebUrl(webUrlType: WEBUrlTypeEnum): String {
        return ""
    }

    fun getHmHostConfig(): HmHostConfig {
        if (!ZJViewerSdkImpl.isInitSdk) {
            //执行一次初始化
            System.loadLibrary("business")
            NativeUser.getInstance().init()
        }
        // GetDomainAddr is called on the same NativeUser singleton that init may have just
        // prepared.
        val hostInfo = NativeUser.getInstance().GetDomainAddr()
        AppLogger.logger.info("HmHostConfig", "hostInfo:$hostInfo")
        return hostInfo
    }
}
