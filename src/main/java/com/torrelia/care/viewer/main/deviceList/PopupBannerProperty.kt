/*
 * Exposes the popupAds field of DeviceListPageState as a property reference.
 */
package com.torrelia.care.viewer.main.deviceList

internal val PopupBannerProperty = DeviceListPageState::popupAds
