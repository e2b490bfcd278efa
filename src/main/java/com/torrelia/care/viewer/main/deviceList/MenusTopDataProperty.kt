/*
 * Exposes the menus field of DeviceListPageState as a property reference.
 */
package com.torrelia.care.viewer.main.deviceList

internal val MenusTopDataProperty = DeviceListPageState::menus
