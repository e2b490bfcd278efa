/*
 * Exposes the footAds field of DeviceListPageState as a property reference.
 */
package com.torrelia.care.viewer.main.deviceList

internal val FooterBannerProperty = DeviceListPageState::footAds
