/*
 * Exposes the networkStatus field of DeviceListPageState as a property reference.
 */
package com.torrelia.care.viewer.main.deviceList

internal val NetStatusProperty = DeviceListPageState::networkStatus
