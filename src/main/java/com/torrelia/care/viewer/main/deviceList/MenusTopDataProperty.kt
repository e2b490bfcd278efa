/*
 * Exposes the menusTopData field of DeviceListUiState as a property reference.
 */
package com.torrelia.care.viewer.main.deviceList

internal val MenusTopDataProperty = DeviceListUiState::menusTopData
