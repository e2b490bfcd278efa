/*
 * Closes the channel-limit alert when its confirm button is pressed; cancelling does nothing.
 */
package com.torrelia.hubiotmodule.nvrDevice

import com.torrelia.framwork.callback.DialogUtilCallBack
import com.torrelia.framwork.utiles.LoadingDialog

class ChannelLimitDialogCallback(var loadingDialog: LoadingDialog) : DialogUtilCallBack {
    override fun onConfirm() {
        loadingDialog.dismiss()
    }

    override fun onCancel() {

    }
}
