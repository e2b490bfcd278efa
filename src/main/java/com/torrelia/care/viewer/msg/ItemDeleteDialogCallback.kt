/*
 * Handles the buttons of a delete-confirmation dialog for one message row. The right button starts
 * loading and deletes the row's event on an IO coroutine in the view model's scope. It then
 * switches to the main thread to toast, remove the row, close the menu and end edit mode. The left
 * button only dismisses the dialog.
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
import com.yanzhenjie.recyclerview.SwipeMenuBridge

class ItemDeleteDialogCallback(
    private val dialogUtil: DialogUtil,
    private val fragment: MessageFragmentV2,
    private val position: Int,
    private val deviceId: String,
    private val menuBridge: SwipeMenuBridge
) : DialogActionCallback {

    override fun rightBtnClick() {
        fragment.showLoading()
        val item =
            fragment.messageAdapter.data[position] as MsgEventItemBean
        val bean = item.eventBean
        fragment.viewModel.viewModelScope.launch(Dispatchers.IO) {
            var result = false
            // The day is the text before the first space of createTime, so "A B" gives "A".
            val day = bean.createTime.split(" ")[0]
            try {
                val beans = mutableListOf<EventBean>()
                beans.add(bean)
                // Any exception leaves result false, which leads to the failure toast.
                result = deleteCloudEvents(deviceId, 0, day, beans)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (result) {
                // The view model gets the day only on success, and this is sent from the IO
                // thread.
                fragment.viewModel.dispatch(FeedTimeAction.DayDeleted(day))
            }
            launch(Dispatchers.Main) {
                if (result) {
                    ToastUtil.showToast(R.string.delete_success_tip)
                    // The position was captured when the dialog was built, and the same index is
                    // removed and notified here.
                    fragment.messageAdapter.data.removeAt(position)
                    fragment.messageAdapter.notifyItemRemoved(position)
                    menuBridge.closeMenu()
                    fragment.updateEditState(false)
                } else {
                    ToastUtil.showToast(R.string.warnning_delete_fail)
                }
                // This runs for both success and failure, so the loading indicator and the dialog
                // always close.
                fragment.dismissLoading()
                dialogUtil.dismissDialog()
            }
        }
    }

    override fun leftBtnClick() {
        dialogUtil.dismissDialog()
    }
}
