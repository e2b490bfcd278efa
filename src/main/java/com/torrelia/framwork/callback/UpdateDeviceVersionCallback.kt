/*
 * Single-method callback, onUpdate, used for device version updates.
 */
package com.torrelia.framwork.callback

interface UpdateDeviceVersionCallback {
    fun onUpdate()
}
