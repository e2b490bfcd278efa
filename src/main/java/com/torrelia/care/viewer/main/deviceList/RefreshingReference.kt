/*
 * Read-only reflective reference to DeviceListPageState.refreshTimeOut; get casts the receiver and
 * returns its Boolean.
 */
package com.torrelia.care.viewer.main.deviceList

import kotlin.jvm.internal.PropertyReference1Impl

object RefreshingReference : PropertyReference1Impl(DeviceListPageState::class.java, "refreshTimeOut", "getRefreshTimeOut()Z", 0) {
    override fun get(receiver: Any?): Any = (receiver as DeviceListPageState).refreshTimeOut
}
