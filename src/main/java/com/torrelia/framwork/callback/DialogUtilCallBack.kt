package com.torrelia.framwork.callback

/**
 * dialog回调
 *
 */
interface DialogUtilCallBack {
    /**
     * Both methods must be implemented, even when a dialog is never cancelled.
     */
    fun onConfirm()
    fun onCancel()
}
