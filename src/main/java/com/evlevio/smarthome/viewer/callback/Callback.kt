/*
 * Declares a single no-argument callback, fired through onCall.
 */
package com.evlevio.smarthome.viewer.callback

interface Callback {
    fun onCall()
}
