/*
 * A dialog callback whose confirm action does nothing.
 */
package com.torrelia.hubiotmodule.apModle

import com.torrelia.framwork.callback.DialogCallback

class SyncTimeCallback : DialogCallback {
    override fun onConfirm() {
    }
}
