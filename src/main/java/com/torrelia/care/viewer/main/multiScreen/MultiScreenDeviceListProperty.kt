/*
 * Property reference that MultiScreenActivity passes to observeStateOn to watch the group list.
 */
package com.torrelia.care.viewer.main.multiScreen

internal val MultiScreenDeviceListProperty = MultiScreenState::deviceList
