/*
 * Exposes the couponInfo field of DeviceListPageState as a property reference.
 */
package com.torrelia.care.viewer.main.deviceList

internal val CouponDataProperty = DeviceListPageState::couponInfo
