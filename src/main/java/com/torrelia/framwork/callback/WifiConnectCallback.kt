package com.torrelia.framwork.callback

/**
 *
 * 类描述：wifi连接回调
 *
 */
interface WifiConnectCallback {
    /**
     * 连接成功回调
     */
    fun onSuccess()

    /**
     * 连接失败回调
     */
    fun onFailed()
}
