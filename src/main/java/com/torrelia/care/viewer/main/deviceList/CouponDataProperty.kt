/*
 * Exposes the couponData field of DeviceListUiState as a property reference.
 */
package com.torrelia.care.viewer.main.deviceList

internal val CouponDataProperty = DeviceListUiState::couponData
