/*
 * Result callback whose success and error handlers do nothing, dropping any error code.
 */
package com.torrelia.hubiotmodule.camera_device.setting.alertSetting

import com.evlevio.smarthome.viewer.callback.IResultCallback

/** 空实现的结果回调. */
internal class NoOpResultCallback : IResultCallback {
    override fun onError(errorCode: Int) = Unit

    override fun onSuccess() = Unit
}
