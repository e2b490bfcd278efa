/*
 * Turns the viewer SDK's callback-based message queries into suspend calls. Each fetch creates a
 * per-device message instance and gives the SDK a callback that holds the continuation. The caller
 * resumes when the SDK answers. Calendar results are also offered as a one-value Flow on the IO
 * dispatcher.
 */
package com.hm.api.impl

import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.hm.bean.HmResponse
import com.torrelia.carepro.tools.DateUtils
import com.torrelia.framwork.manager.ChargeManager
import java.util.Date
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CloudMessageRepository {
    /**
     * The coroutine stays suspended if the SDK never invokes the callback.
     */
    suspend fun fetchMessageCalendarList(deviceId: String): HmResponse<List<String>> =
        suspendCoroutine { c ->
            // As CloudEventManager does, the calendar starts the storage period's days before today.
            val queryDay = ChargeManager.getInstance().getChargeStorageDay(deviceId)
            ZJViewerSdk.getInstance().newMessageInstance(deviceId).getCloudEventCalender(
                DateUtils.formatDate("yyyy-MM-dd", DateUtils.addDays(Date(), -queryDay)), CalendarCallback(c))
        }

    suspend fun fetchCloudEventList(
        deviceId: String, time: String
    ): Pair<Boolean, List<EventBean>> = suspendCoroutine { c ->
        ZJViewerSdk.getInstance().newMessageInstance(deviceId)
            .getCloudEventList(time, EventListCallback(c))
    }

    /** 获取消息日历列表事件流 */
    fun observeMessageCalendarList(deviceId: String): Flow<HmResponse<List<String>>> {
        return flow {
            emit(fetchMessageCalendarList(deviceId))
        }.catch {
            emit(HmResponse(ErrorEnum.ERR.intValue(), ArrayList()))
        }.flowOn(Dispatchers.IO)
    }

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first accesses share one
         * instance.
         */
        private val lazyInstance = lazy { CloudMessageRepository() }

        val instance: CloudMessageRepository get() = lazyInstance.value
    }

}
