/*
 * Applies the outcome of a cloud event deletion once it is posted to the main thread. On success,
 * it sets the activity result, removes the row and selects whichever row moved into its place. In
 * either case, both dialogs are closed.
 */
package com.torrelia.care.viewer.msg

import com.torrelia.care.viewer.R
import com.torrelia.framwork.utiles.DialogUtil
import toast.ToastUtil

class DeleteEventResultLambda(
    private val isSuccess: Boolean,
    private val activity: MessageDetailActivityV2,
    private val position: Int,
    private val dialog: DialogUtil
) {

    fun run() {
        if (isSuccess) {
            activity.setResult(
                MESSAGE_CHANGE_RESULT
            )
            ToastUtil.show(R.string.delete_success_tip)
            activity.mEventAdapter.data.removeAt(position)
            activity.mEventAdapter.notifyItemRemoved(position)
            activity.currSelectedPosition = -1
            // After the last row is deleted, nothing sits at this position, so no row is selected.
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
