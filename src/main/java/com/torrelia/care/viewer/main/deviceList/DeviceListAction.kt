/*
 * Requests the screen sends to dispatchAction. The objects start ad, coupon or menu loads,
 * MarketCloudGoods fetches pay info for an ad, RefreshTimeOut sets a temporary flag, and Delayed
 * runs a callback after its delay.
 */
package com.torrelia.care.viewer.main.deviceList

import com.torrelia.carepro.model.ImageTitleBean

sealed class DeviceListAction {
    object Init : DeviceListAction()
    object RequestHeadAd : DeviceListAction()
    object RequestFootAd : DeviceListAction()
    object RequestMarketAd : DeviceListAction()
    object RequestPopupAd : DeviceListAction()
    object RequestCoupon : DeviceListAction()
    object RequestMenus : DeviceListAction()
    class MarketCloudGoods(val pkgid:String,val did:String,val imageTitleBean: ImageTitleBean ) : DeviceListAction()
    class RefreshTimeOut(val delayMill: Long) : DeviceListAction()
    class Delayed (val delayMill: Long,val action: () -> Unit) : DeviceListAction()
}
