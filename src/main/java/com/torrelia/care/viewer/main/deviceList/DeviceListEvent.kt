/*
 * One-off signals sent from the view model to the screen. They are emitted without replay, so only
 * collectors active at that moment receive them; two of them carry ad or pay data.
 */
package com.torrelia.care.viewer.main.deviceList

import com.torrelia.carepro.model.ImageTitleBean
import com.torrelia.framwork.bean.MarketingInfoBean

sealed class DeviceListEvent {
    class ShowMarketingDialog(val list:MutableList<ImageTitleBean>): DeviceListEvent()
    class ShowMarketing(val info: MarketingInfoBean): DeviceListEvent()
    object RefreshDeviceList: DeviceListEvent()
    object Paused: DeviceListEvent()
    object Resumed: DeviceListEvent()
    object DeviceStatusChanged: DeviceListEvent()
}
