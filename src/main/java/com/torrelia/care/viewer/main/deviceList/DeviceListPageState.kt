/*
 * An immutable snapshot of everything the device list screen shows. Each update replaces it
 * through copy, and the nullable lists stay null until their first load.
 */
package com.torrelia.care.viewer.main.deviceList

import com.torrelia.care.network.bean.DiscountCouponInfo
import com.torrelia.care.network.bean.MenusTopTab
import com.torrelia.carepro.model.ImageTitleBean

data class DeviceListPageState(
    val networkStatus: Int = 0,/*-1未联网，0联网，-2连接设备AP*/
    val headAds: MutableList<ImageTitleBean>? = null,
    val footAds: MutableList<ImageTitleBean>? = null,
    val menus: MutableList<MenusTopTab>? = null,
    val marketAds: MutableList<ImageTitleBean>? = null,
    val popupAds: MutableList<ImageTitleBean>? = null,
    val refreshTimeOut: Boolean = false,
    val couponInfo : DiscountCouponInfo? = null,
)
