/*
 * Dialog callback that dismisses the DialogUtil it was built with on confirm, and does nothing on
 * cancel.
 */
package com.torrelia.care.viewer.user

import com.torrelia.framwork.utiles.DialogUtil
import callback.DialogActionCallback

class PurchaseDialogListener(val dialogUtil: DialogUtil) : DialogActionCallback {
    override fun onConfirm() {
        dialogUtil.dismissDialog()
    }

    override fun onCancel() {
    }
}
