/*
 * Wraps the single cloud fetch for one device and day in a flow that fails with a timeout after
 * fifteen seconds.
 */
package com.torrelia.care.viewer.msg

import com.torrelia.framwork.bean.Device
import com.evlevio.smarthome.viewer.bean.config.EventBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withTimeout

fun deviceEventList(device: Device, day: String): Flow<List<EventBean>> = flow {
    withTimeout(15000L) {
        fetchDayEvents(device, day)
    }
}
