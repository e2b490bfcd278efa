/*
 * Read-only reflective reference to DeviceListUiState.refreshing; get casts the receiver and
 * returns its Boolean.
 */
package com.torrelia.care.viewer.main.deviceList

import kotlin.jvm.internal.PropertyReference1Impl

object RefreshingReference : PropertyReference1Impl(DeviceListUiState::class.java, "refreshing", "getRefreshing()Z", 0) {
    override fun get(receiver: Any?): Any = (receiver as DeviceListUiState).refreshing
}
