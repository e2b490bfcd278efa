/*
 * Dialog callback that dismisses the wrapped dialog on the positive button and does nothing on the
 * negative one.
 */
package com.torrelia.care.viewer.msg

import com.torrelia.framwork.utiles.DialogUtil
import callback.DialogActionCallback

class DialogDismissListener(private val dialog: DialogUtil) : DialogActionCallback {
    override fun onPositiveClick() {
        dialog.dismiss()
    }

    override fun onNegativeClick() {

    }
}
