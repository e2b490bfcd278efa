/*
 * Read-only reflective reference to DeviceListPageState.headAds, a list; get casts the
 * receiver and may return null.
 */
package com.torrelia.care.viewer.main.deviceList

import kotlin.jvm.internal.PropertyReference1Impl

object HeaderBannerReference : PropertyReference1Impl(DeviceListPageState::class.java, "headAds", "getHeadAds()Ljava/util/List;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as DeviceListPageState).headAds
}
