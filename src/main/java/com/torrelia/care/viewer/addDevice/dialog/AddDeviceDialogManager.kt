/*
 * Builds and shows two kinds of modal prompt for the add-device flow through one lazily created
 * instance. The first tells the user that the device was already added by another account, and
 * appends that account to a formatted, localised message. The second shows a fixed alert title,
 * content from a string resource the caller passes in, and a single confirm button. In both
 * dialogs each button dismisses the dialog before forwarding to the caller's callback, so the
 * callback runs after the dialog has been closed.
 */
package com.torrelia.care.viewer.addDevice.dialog

import android.app.Activity
import android.text.TextUtils

import com.evlevio.smarthome.viewer.api.ZJLog
import com.torrelia.care.viewer.R
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.framwork.bean.DialogContentBean
import com.torrelia.framwork.callback.DialogUtilCallBack
import com.torrelia.framwork.callback.OnDialogCallBack
import com.torrelia.framwork.utiles.LoadingDialog
import com.torrelia.framwork.utiles.PromptDialog

class AddDeviceDialogManager {
    companion object {
        private var instance: AddDeviceDialogManager? = null

        @JvmStatic
        fun getInstance(): AddDeviceDialogManager {
            // This uses double-checked locking. The outer check skips the lock once the instance
            // exists, and the inner check stops two threads that both saw null from each creating
            // an instance.
            if (instance == null) {
                synchronized(AddDeviceDialogManager::class.java) {
                    if (instance == null) {
                        instance = AddDeviceDialogManager()
                    }
                }
            }
            return instance!!
        }
    }

    fun showAddedByOtherDialog(activity: Activity, account: String?, dialogCallback: OnDialogCallBack) {
        ZJLog.d("onAddedByOther", "account = $account")
        val promptDialog = PromptDialog(activity)
        val contentBean = DialogContentBean()
        // The message is the prompt template filled in with the app name, followed by the account.
        // A null or empty account adds nothing, so a null account is never printed as text.
        val format = String.format(
            BaseApplication.getInstance().getResources()
                .getString(R.string.account_prompt_tips_pro),
            BaseApplication.getInstance().getResources().getString(R.string.app_name_pro)
        ) +
                (if (TextUtils.isEmpty(account)) "" else account)
        ZJLog.d("onAddedByOther", "content = $format")
        contentBean.setTitle(
            BaseApplication.getInstance().getResources().getString(R.string.prompt)
        )
        contentBean.setContent(format)
        contentBean.setContentTextVisible(true)
        contentBean.setLeftBtnText(
            BaseApplication.getInstance().getResources().getString(R.string.camera_tips_confirm)
        )
        contentBean.setLeftBtnTextColor(
            BaseApplication.getInstance().getResources().getColor(R.color.color_007AFF)
        )
        contentBean.setRightBtnText(
            BaseApplication.getInstance().getResources()
                .getString(R.string.understanding_details)
        )
        contentBean.setRightBtnTextColor(
            BaseApplication.getInstance().getResources().getColor(R.color.color_007AFF)
        )
        // Either button closes the dialog and then forwards to the caller's callback.
        promptDialog.show(activity, contentBean, object : OnDialogCallBack {
            override fun onConfirm(value: String?) {
                promptDialog.dismiss()
                dialogCallback.onConfirm(value)
            }

            override fun onCancel(cancelType: String?) {
                promptDialog.dismiss()
                dialogCallback.onCancel(cancelType)
            }
        })
    }

    fun showAlertDialog(activity: Activity, content: Int, callBack: DialogUtilCallBack) {
        val loadingDialog: LoadingDialog = LoadingDialog.Companion.getInstance()
        loadingDialog.show(activity, object : DialogUtilCallBack {
            override fun onConfirm() {
                loadingDialog.dismiss()
                callBack.onConfirm()
            }

            override fun onCancel() {
                loadingDialog.dismiss()
                callBack.onCancel()
            }
        })
        // The title, content, cancel flags and confirm text are applied only after show has been
        // called. The content argument is a string resource id that is resolved through the
        // activity.
        loadingDialog.setTitle(activity.getString(R.string.alert_title))
        loadingDialog.setContent(activity.getString(content))
        loadingDialog.setCancelable(false)
        loadingDialog.setCanceledOnTouchOutside(false)
        loadingDialog.setConfirmText(activity.getString(R.string.ok_btn))
        // The colour is passed as a resource id rather than a resolved colour value, unlike the
        // prompt dialog, which resolves its colours through getColor.
        loadingDialog.setConfirmTextColor(R.color.theme_color)
    }
}
