/*
 * Exposes the netStatus field of DeviceListUiState as a property reference.
 */
package com.torrelia.care.viewer.main.deviceList

internal val NetStatusProperty = DeviceListUiState::netStatus
