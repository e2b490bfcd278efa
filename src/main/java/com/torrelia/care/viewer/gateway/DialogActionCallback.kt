/*
 * Bridges the framework dialog callback to a loading dialog: confirming dismisses it, and
 * cancelling does nothing.
 */
package com.torrelia.care.viewer.gateway

import com.torrelia.framwork.callback.DialogUtilCallBack
import com.torrelia.framwork.utiles.LoadingDialog

class DialogActionCallback(private val dialog: LoadingDialog) : DialogUtilCallBack {
    override fun onConfirm() {
        dialog.dismiss()
    }

    override fun onCancel() {

    }
}
