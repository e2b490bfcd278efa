/*
 * Runs the per-day cloud fetch inside a flow and cancels it with a timeout error after fifteen
 * seconds.
 */
package com.torrelia.care.viewer.msg

import com.torrelia.framwork.bean.Device
import com.evlevio.smarthome.viewer.bean.config.EventBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withTimeout

fun dayEventList(device: Device, day: String): Flow<List<EventBean>> = flow {
    withTimeout(15000L) {
        fetchDayEvents(device, day)
    }
}
