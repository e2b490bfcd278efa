/*
 * Passes a confirm on the ad dialog to the given DialogUtil's handleConfirm; a cancel does
 * nothing.
 */
package com.torrelia.care.viewer.main.deviceList

import com.torrelia.framwork.utiles.DialogUtil
import callback.DialogActionCallback

/**
 * 弹窗回调
 */
class AdDialogCallback constructor(
    private val dialogUtil: DialogUtil
) : DialogActionCallback {
    override fun onConfirm() {
        dialogUtil.handleConfirm()
    }

    override fun onCancel() {

    }
}
