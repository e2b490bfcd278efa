package com.torrelia.care.viewer.main

import android.app.AlertDialog
import android.content.Intent
import api.endpoints.ExtraKeys
import api.endpoints.WebUrls
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.databinding.PrivacyLayoutBinding
import com.torrelia.framwork.callback.DialogUtilCallBack
import com.torrelia.framwork.utiles.EasySP
import com.torrelia.login.UserAgreenmentActivity

/**
 * Base of the launch screen: the privacy consent and the notice on the permissions the app asks
 * for. Consent is kept as "agree_privacy" in the "file_common" preferences, which the application
 * and the SDK setup read before starting the services that need it.
 */
open class SplashBaseActivity : BaseActivity() {

    private var privacyDialog: AlertDialog? = null
    private var privacyBinding: PrivacyLayoutBinding? = null
    private var noticeDialog: AlertDialog? = null

    /**
     * Shows the privacy consent. Agreeing stores the consent and calls onConfirm; disagreeing
     * calls onCancel. The dialog can't be dismissed any other way.
     */
    fun showPrivacy(callback: DialogUtilCallBack) {
        if (isFinishing) {
            return
        }
        val binding = PrivacyLayoutBinding.inflate(layoutInflater)
        binding.privacyTitleTv.setText(R.string.privacy_label)
        binding.userAgreementTv.setOnClickListener {
            startActivity(Intent(this, UserAgreenmentActivity::class.java)
                .putExtra("web_url", WebUrls.getUserAgreementFullUrl()))
        }
        binding.privacyTv.setOnClickListener {
            startActivity(Intent(this, UserAgreenmentActivity::class.java)
                .putExtra("web_url", WebUrls.getPrivacyPolicyFullUrl())
                .putExtra("title", getString(R.string.privacy_label)))
        }
        val dialog = AlertDialog.Builder(this).setView(binding.root).setCancelable(false).create()
        binding.agreeBtn.setOnClickListener {
            EasySP.getInstance(this, "file_common").putBoolean(ExtraKeys.AGREE_PRIVACY, true)
            dialog.dismiss()
            callback.onConfirm()
        }
        binding.disagreeBtn.setOnClickListener {
            dialog.dismiss()
            callback.onCancel()
        }
        privacyDialog = dialog
        privacyBinding = binding
        dialog.show()
    }

    /**
     * Tells the user which permissions the app will ask for and why. With [closable] the notice
     * is a dialog whose buttons close it and are passed on to the callback; without, it is only
     * information, written into the privacy consent while that is shown.
     */
    fun permissionNoticeDialog(closable: Boolean, callback: DialogUtilCallBack?) {
        if (isFinishing) {
            return
        }
        if (!closable) {
            privacyBinding?.privacyBodyTv?.setText(R.string.write_permissions_text)
            return
        }
        AlertDialog.Builder(this)
            .setMessage(R.string.write_permissions_text)
            .setCancelable(false)
            .setPositiveButton(R.string.ok_btn) { dialog, _ ->
                dialog.dismiss()
                callback?.onConfirm()
            }
            .setNegativeButton(R.string.cancel_btn) { dialog, _ ->
                dialog.dismiss()
                callback?.onCancel()
            }
            .create()
            .also { noticeDialog = it }
            .show()
    }

    override fun onDestroy() {
        noticeDialog?.dismiss()
        privacyDialog?.dismiss()
        super.onDestroy()
    }
}
