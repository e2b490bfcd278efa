/*
 * A dialog callback that closes the given DialogUtil on confirm and does nothing on cancel.
 */
package com.torrelia.care.viewer.setting.record.fragment

import com.torrelia.framwork.utiles.DialogUtil
import callback.DialogActionCallback

class CloudConfirmCallback(
    private val dialog: DialogUtil,
) : DialogActionCallback {
    override fun onConfirm() {
        dialog.dismiss()
    }

    override fun onCancel() {}
}
