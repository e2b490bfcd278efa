/*
 * Read-only reflective reference to DeviceListUiState.headerBanner, an ArrayList; get casts the
 * receiver and may return null.
 */
package com.torrelia.care.viewer.main.deviceList

import kotlin.jvm.internal.PropertyReference1Impl

object HeaderBannerReference : PropertyReference1Impl(DeviceListUiState::class.java, "headerBanner", "getHeaderBanner()Ljava/util/ArrayList;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as DeviceListUiState).headerBanner
}
