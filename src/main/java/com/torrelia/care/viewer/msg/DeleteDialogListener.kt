/*
 * Confirms deletion of one message event. On the positive button it deletes the event from the
 * cloud on an IO coroutine in the view model's scope. Back on the main thread it removes the row
 * and selects the next one, or shows a failure toast.
 */
package com.torrelia.care.viewer.msg

import androidx.lifecycle.viewModelScope
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.torrelia.care.viewer.R
import com.torrelia.framwork.utiles.DialogUtil
import callback.DialogActionCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import toast.ToastUtil

/**
 * 删除消息弹窗监听
 */
class DeleteDialogListener(
    private val dialog: DialogUtil,
    private val activity: MessageDetailActivityV3,
    private val position: Int,
    private val event: EventBean
): DialogActionCallback {
    override fun onPositiveClick() {
        dialog.dismiss()
        // The deleted event is read from the adapter at the given position; the constructor event
        // only supplies the device id.
        val eventBean = activity.mEventAdapter.data[position].eventBean()
        activity.mViewModel.viewModelScope.launch(Dispatchers.IO) {
            // If the delete call throws, isSuccess stays false and the failure path runs.
            var isSuccess = false
            try {
                // The date argument is the part of createTime before the first space.
                isSuccess = deleteCloudEvents(
                    event.deviceId,
                    0,
                    eventBean.createTime.split(" ")[0],
                    arrayListOf(eventBean)
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Adapter, toast and dialog changes must run on the main thread, so this nested launch
            // switches back to it.
            launch(Dispatchers.Main) {
                if (isSuccess) {
                    activity.setResult(MESSAGE_CHANGE_RESULT)
                    ToastUtil.show(R.string.delete_success_tip)
                    activity.mEventAdapter.data.removeAt(position)
                    activity.mEventAdapter.notifyItemRemoved(position)
                    // Clearing the selection makes onAdapterItemClick treat the row that moved
                    // into this position as new. When the last row was removed, for example
                    // position 4 of 5, nothing is selected.
                    activity.currSelectedPosition = -1
                    if (position < activity.mEventAdapter.data.size) {
                        activity.onAdapterItemClick(position)
                    }
                } else {
                    ToastUtil.show(R.string.warnning_delete_fail)
                }
                activity.dismissDialog()
                dialog.dismiss()
            }
        }
    }

    override fun onNegativeClick() {
        dialog.dismiss()
    }
}
