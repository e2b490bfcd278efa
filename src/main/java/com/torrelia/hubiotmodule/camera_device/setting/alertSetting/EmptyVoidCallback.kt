/*
 * Request callback that ignores both success and error, for calls whose outcome needs no handling.
 */
package com.torrelia.hubiotmodule.camera_device.setting.alertSetting

import com.torrelia.framwork.callback.RequestCallBack

/** 无需处理成功/失败结果时的空请求回调. */
internal class EmptyVoidCallback : RequestCallBack<Void?> {
    override fun onError(errorCode: Int) = Unit

    override fun onSuccess(data: Void?) = Unit
}
