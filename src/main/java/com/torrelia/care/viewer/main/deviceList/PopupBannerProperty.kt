/*
 * Exposes the popupBanner field of DeviceListUiState as a property reference.
 */
package com.torrelia.care.viewer.main.deviceList

internal val PopupBannerProperty = DeviceListUiState::popupBanner
