package com.hm.base.network

/**
 * Repository of the device-model view models; their requests currently go straight through
 * ApiClient, so it holds nothing yet.
 */
class DeviceModeRepository
