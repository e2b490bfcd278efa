/*
 * Passes the dialog's exit action on to DialogUtil.handleExit and ignores cancel.
 */
package com.torrelia.care.viewer.cloud

import callback.DialogActionCallback
import com.torrelia.framwork.utiles.DialogUtil

class ExitCallback(private val dialog: DialogUtil) : DialogActionCallback {
    override fun onExit() {
        dialog.handleExit()
    }

    override fun onCancel() {}
}
