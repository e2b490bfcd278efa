/*
 * Single-method callback invoked when a dialog's cancel action fires.
 */
package com.torrelia.framwork.callback

interface DialogCancelCallback {
    fun onCancel()
}
