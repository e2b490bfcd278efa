/*
 * Deletes one event from the cloud while running in the caller's background coroutine and turns
 * any exception into a failed result. It then posts that result to DeleteEventResultLambda on the
 * main dispatcher of the given scope.
 */
package com.torrelia.care.viewer.msg

import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.torrelia.framwork.utiles.DialogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeleteEventLambda(
    private val event: EventBean,
    private val eventBean: EventBean,
    private val activity: MessageDetailActivityV2,
        private val position:Int,
    private val dialog: DialogUtil
)
{
    suspend fun run(scope: CoroutineScope) {
        val result = try {
            deleteCloudEvents(
                event.deviceId,
                0,
                eventBean.createTime.split(" ")[0],
                arrayListOf(eventBean)
            )
        } catch (exception: Exception) {
            exception.printStackTrace()
            false
        }
        scope.launch(Dispatchers.Main) {
            DeleteEventResultLambda(result, activity, position,dialog).run()
        }
    }
}
