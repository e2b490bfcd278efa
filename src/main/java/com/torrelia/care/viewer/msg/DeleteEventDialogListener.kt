/*
 * Reacts to the delete confirmation dialog. Confirming dismisses it and launches the deletion on
 * the IO dispatcher in the view model's scope, while cancelling only dismisses it.
 */
package com.torrelia.care.viewer.msg

import androidx.lifecycle.viewModelScope
import callback.DialogActionCallback
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.torrelia.framwork.utiles.DialogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeleteEventDialogListener(
    val dialog: DialogUtil,
    val activity: MessageDetailActivityV2,
    val position: Int,
    val event: EventBean
) : DialogActionCallback {
    override fun rightBtnClick() {
        dialog.dismiss()
        // The adapter item at this position is read before any deletion is launched.
        val eventBean =
            activity.mEventAdapter.data[position].eventBean
        activity.mViewModel.viewModelScope.launch(Dispatchers.IO) {
            DeleteEventLambda(event, eventBean, activity, position, dialog).run(this)
        }
    }
    override fun onCancel() {
        dialog.dismiss()
    }
}
