/*
 * Exposes the footerBanner field of DeviceListUiState as a property reference.
 */
package com.torrelia.care.viewer.main.deviceList

internal val FooterBannerProperty = DeviceListUiState::footerBanner
