/*
 * Declares four no-argument callbacks, one per add-device choice plus cancelling.
 */
package com.torrelia.care.viewer.callback

interface AddDeviceEntryLisener {

    fun onAddByScan()

    fun onAddByWifi()

    fun onAddByManual()

    fun onAddCancel()

}
