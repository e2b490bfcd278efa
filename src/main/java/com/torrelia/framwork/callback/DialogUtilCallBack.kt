package com.torrelia.framwork.callback

/**
 * dialog回调
 *
 * It is the dialog button callback of callback.DialogActionCallback, so it can be handed to every
 * dialog that takes that one.
 */
interface DialogUtilCallBack : callback.DialogActionCallback {
    /**
     * Both methods must be implemented, even when a dialog is never cancelled.
     */
    override fun onConfirm()
    override fun onCancel()
}
