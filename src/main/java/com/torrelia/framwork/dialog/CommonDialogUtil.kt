/*
 * Sets up a message dialog with a title, a message and one confirm button on the LoadingDialog
 * returned by LoadingDialog.getInstance(), and gives it a callback wrapper that always dismisses
 * it first. showMessage uses DismissOnlyCallback. showMessageWithBack uses DismissUtilCallback,
 * which forwards both confirm and cancel. showMessageOnUiThread posts buildMessageDialog to the UI
 * thread and uses DismissDialogCallback, which forwards only confirm. Each body calls initDialog
 * before any setter, and CommonDialogUtil itself is reached through one lazily created shared
 * instance.
 */
package com.torrelia.framwork.dialog

import android.app.Activity
import com.torrelia.framwork.R
import com.torrelia.framwork.callback.DialogCallback
import com.torrelia.framwork.callback.DialogUtilCallBack
import com.torrelia.framwork.utiles.LoadingDialog

class CommonDialogUtil {
    fun showMessage(activity: Activity, titleId: Int, message: String) {
        val loadingDialog = LoadingDialog.getInstance()
        // No caller callback is reachable here: both buttons only dismiss the dialog.
        loadingDialog.initDialog(activity, DismissOnlyCallback(loadingDialog))
        loadingDialog.setMessage(message)
        val title = activity.getString(titleId)
        loadingDialog.setTitle(title)
        loadingDialog.setCancelable(false)
        val btnConfirm = activity.getString(R.string.ok_btn)
        loadingDialog.setConfirmText(btnConfirm)
        loadingDialog.setConfirmColor(R.color.theme_color)
        loadingDialog.setCanceledOnTouchOutside(false)
    }

    fun showMessageOnUiThread(
        activity: Activity,
        titleId: Int,
        message: String,
        callback: DialogCallback?,
    ) {
        // Only this entry point switches threads; the other two apply the settings on whatever
        // thread calls them.
        activity.runOnUiThread {
            buildMessageDialog(
                activity,
                message,
                titleId,
                callback
            )
        }
    }

    fun showMessageWithBack(
        activity: Activity,
        titleId: Int,
        message: String,
        back: DialogUtilCallBack?,
    ) {
        val loadingDialog = LoadingDialog.getInstance()
        // back may be null, in which case both buttons only dismiss the dialog.
        loadingDialog.initDialog(activity, DismissUtilCallback(loadingDialog, back))
        loadingDialog.setMessage(message)
        val title = activity.getString(titleId)
        loadingDialog.setTitle(title)
        loadingDialog.setCancelable(false)
        val btnConfirm=activity.getString(R.string.ok_btn)
        loadingDialog.setConfirmText(btnConfirm)
        loadingDialog.setConfirmColor(R.color.theme_color)
        loadingDialog.setCanceledOnTouchOutside(false)
    }

    /**
     * 在单例LoadingDialog上显示消息
     */
    private fun buildMessageDialog(
        activity: Activity,
        message: String,
        titleId: Int,
        callback: DialogCallback?,
    ) {
        val loadingDialog = LoadingDialog.getInstance()
        // Wraps the caller's DialogCallback so the dialog is dismissed before onConfirm is passed
        // on.
        loadingDialog.initDialog(activity, DismissDialogCallback(loadingDialog, callback))
        loadingDialog.setMessage(message)
        val title = activity.getString(titleId)
        loadingDialog.setTitle(title)
        loadingDialog.setCancelable(false)
        val btnConfirm = activity.getString(R.string.ok_btn)
        loadingDialog.setConfirmText(btnConfirm)
        loadingDialog.setConfirmColor(R.color.theme_color)
        loadingDialog.setCanceledOnTouchOutside(false)
    }

    /**
     * Dismisses first and then forwards the same event, so the dialog is already closing when the
     * caller's handler runs; a null callback reduces it to a plain dismiss.
     */
    class DismissUtilCallback(private val loadingDialog: LoadingDialog, private val callback: DialogUtilCallBack?):DialogUtilCallBack {
        override fun onConfirm() {
            loadingDialog.dismiss()
            callback?.onConfirm()
        }

        override fun onCancel() {
            loadingDialog.dismiss()
            callback?.onCancel()
        }

    }

    class DismissOnlyCallback(private val loadingDialog: LoadingDialog):DialogUtilCallBack {
        override fun onConfirm() {
            loadingDialog.dismiss()
        }

        override fun onCancel() {
            loadingDialog.dismiss()
        }
    }

    class DismissDialogCallback(private val loadingDialog: LoadingDialog, private val callback: DialogCallback?):
        DialogUtilCallBack {
        override fun onConfirm() {
            loadingDialog.dismiss()
            callback?.onConfirm()
        }

        /**
         * Cancel is not passed on to callback; it only dismisses.
         */
        override fun onCancel() {
            loadingDialog.dismiss()
        }
    }
    companion object{
        private var instance: CommonDialogUtil? = null

        @JvmStatic
        fun getInstance(): CommonDialogUtil {
            // The outer check skips the lock once an instance exists; the re-check inside the lock
            // stops a thread that waited there from building a second one.
            if (null == instance) {
                synchronized(CommonDialogUtil::class.java) {
                    if (null == instance) {
                        instance = CommonDialogUtil()
                    }
                }
            }
            return instance!!
        }
    }
}
