/*
 * Single-method callback invoked when a dialog's confirm action fires.
 */
package com.torrelia.framwork.callback

interface DialogCallback {
    fun onConfirm()
}
