/*
 * Builds a confirm/cancel dialog on a LoadingDialog from string resources and wires its buttons so
 * that the dialog is closed before the caller's callback runs. obtain() lazily creates one shared
 * DialogHelper, and showConfirmDialog keeps no state of its own between calls.
 */
package com.torrelia.care.viewer.setting.dialog

import android.app.Activity
import com.torrelia.care.viewer.R
import com.torrelia.framwork.callback.DialogUtilCallBack
import com.torrelia.framwork.utiles.LoadingDialog

class DialogHelper {

    fun showConfirmDialog(activity : Activity, message : Int, btnLabel : Int, callBack : DialogUtilCallBack) {
        val dialog = LoadingDialog.getInstance()
        // The forwarder is attached before any text is set, and it holds this same dialog, so
        // whichever button fires closes the dialog it came from.
        dialog.initDialog(activity, CallbackForwarder(dialog, callBack))
        // message and btnLabel are string resource IDs that the activity resolves; the title and
        // cancel text always come from fixed resources.
        val title = activity.getString(R.string.alert_title)
        dialog.setTitle(title)
        val msgText = activity.getString(message)
        dialog.setMessage(msgText)
        dialog.setShowCancel(true)
        val cancelText = activity.getString(R.string.cancel_btn)
        dialog.setCancelText(cancelText)
        val confirmText = activity.getString(btnLabel)
        dialog.setConfirmText(confirmText)
    }


    // Dismisses the dialog before handing the result on to the caller's callback
    private class CallbackForwarder : DialogUtilCallBack {
        private var dialog: LoadingDialog
        private var callBack : DialogUtilCallBack
        constructor(dialog : LoadingDialog, callBack : DialogUtilCallBack) {
            this.dialog = dialog
            this.callBack = callBack
        }

        override fun onConfirm() {
            dialog.dismiss()
            callBack.onConfirm()
        }

        override fun onCancel() {
            dialog.dismiss()
            callBack.onCancel()
        }
    }

    companion object {
        private var instance: DialogHelper? = null

        @JvmStatic
        fun obtain(): DialogHelper {
            // The outer check skips the lock once the instance exists. The inner check stops two
            // threads that both saw null from each creating an instance.
            if (instance == null) {
                synchronized(DialogHelper::class.java) {
                    if (instance == null) {
                        instance = DialogHelper()
                    }
                }
            }
            return instance!!
        }
    }
}
