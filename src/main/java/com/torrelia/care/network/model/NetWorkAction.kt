/*
 * Sealed set of network actions, currently one singleton that requests a network status check.
 */
package com.torrelia.care.network.model

import androidx.annotation.Keep

@Keep
sealed class NetWorkAction {
    //检查网络状态
    data object CheckNetStatus : NetWorkAction()
}
