/*
 * Dialog callback that dismisses the DialogUtil's dialog on confirm and does nothing on cancel.
 */
package com.torrelia.care.viewer.msg

import com.torrelia.framwork.utiles.DialogUtil
import callback.DialogActionCallback

class MessageFragmentV2DismissListener(private val dialogUtil: DialogUtil) : DialogActionCallback {
    override fun onConfirm() {
        dialogUtil.dismissDialog()
    }

    override fun onCancel() {

    }
}
