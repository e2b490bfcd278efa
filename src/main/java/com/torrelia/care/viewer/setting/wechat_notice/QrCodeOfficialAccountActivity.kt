/*
 * Shows the official-account QR code fetched from the viewer SDK, lets the user save it as a
 * bitmap, and turns the image into a retry button when a fetch fails. initView wires the save
 * button, shows the progress dialog and starts the first fetch. refreshQrCode picks the app id by
 * build config, asks the SDK for the code, and in its callback either loads the URL with Glide or
 * shows the failure views. goBack hands result code 1031 to the caller.
 */
package com.torrelia.care.viewer.setting.wechat_notice

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.callback.IWeChatQRCodeCallback
import com.torrelia.care.viewer.R
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.manager.AppConfigManager
import com.torrelia.framwork.utiles.KdToast
import com.torrelia.framwork.utiles.StringUtils

class QrCodeOfficialAccountActivity : BasicActivity(){
    private fun initView() {
        val qrCodeFailedTv = findViewById<TextView>(R.id.qr_code_failed_tv)
        val refreshIv = findViewById<ImageView>(R.id.refresh_iv)
        val qrCodeImg = findViewById<ImageView>(R.id.qr_code_img)
        findViewById<Button>(com.torrelia.care.viewerpro.R.id.save_btn).setOnClickListener {
            // Until a code has loaded, the image has no drawable, so a tap on save does nothing.
            if (qrCodeImg.drawable != null) {
                val bitmapDrawable: Drawable = qrCodeImg.drawable
                val bitmap = (bitmapDrawable as BitmapDrawable).bitmap
                StringUtils.saveBitmap(this,bitmap,"weChatQRCode")
            }
        }
        // The progress dialog shown here is closed by dismissDialog in onError and in onSuccess.
        super.progressDialogs()
        refreshQrCode(qrCodeImg, qrCodeFailedTv,refreshIv)
    }

    private fun refreshQrCode(
        qrCodeImg: ImageView,
        qrCodeFailedTv: TextView,
        refreshIv: ImageView
    ) {
        // A dev app config selects a different app id, which is passed straight to
        // getWeChatQRCode.
        val wxAppId = if (AppConfigManager.getInstance(this).isAppDevConfig(this)) "YOUR_WECHAT_DEV_APP_ID" else "YOUR_WECHAT_APP_ID"
        ZJViewerSdk.getInstance().userInstance
            .getWeChatQRCode(wxAppId,object : IWeChatQRCodeCallback{

                // The error code is only logged. The failure text and refresh icon appear, and a
                // tap on the image calls refreshQrCode again with the same views, so every retry
                // goes back through this same request.
                override fun onError(p0: Int) {
                    ZJLog.d("QrCodeOfficialAccountActivity","getWeChatQRCode onError p0 = $p0")
                    qrCodeImg.setOnClickListener { refreshQrCode(qrCodeImg,qrCodeFailedTv,refreshIv)}
                    qrCodeFailedTv.visibility = View.VISIBLE
                    refreshIv.visibility = View.VISIBLE
                    KdToast.showFaildToast(R.string.refresh_footer_failed_label)
                    dismissDialog()
                }

                override fun onSuccess(qrCodeUrl: String?, ticket: String?, expireSeconds: Int) {
                    // A success that arrives after the activity is destroyed is dropped before any
                    // view or Glide call, and the dialog is not dismissed on this path.
                    if (isDestroyed){
                        return
                    }
                    ZJLog.d("QrCodeOfficialAccountActivity","getWeChatQRCode success " + "qrCodeUrl = $qrCodeUrl" + "  ticket = $ticket" + "  expireSeconds = $expireSeconds ")
                    // A null or empty URL is treated like a failure: it gets the same retry setup
                    // as onError but no toast. For example, qrCodeUrl = "" takes the else branch.
                    if (!TextUtils.isEmpty(qrCodeUrl)) {
                        // Clearing the listener stops a tap on a displayed code from starting
                        // another fetch.
                        qrCodeImg.setOnClickListener(null)
                        qrCodeFailedTv.visibility = View.GONE
                        refreshIv.visibility = View.GONE
                        Glide.with(this@QrCodeOfficialAccountActivity).load(qrCodeUrl).into(qrCodeImg)
                    }else{
                        qrCodeImg.setOnClickListener { refreshQrCode(qrCodeImg,qrCodeFailedTv,refreshIv)}
                        qrCodeFailedTv.visibility = View.VISIBLE
                        refreshIv.visibility = View.VISIBLE
                    }
                    this@QrCodeOfficialAccountActivity.dismissDialog()
                }

            })
    }

    override fun goBack() {
        setResult(1031)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(false, R.layout.qr_code_official_account_activity)
        setTitleContent(R.string.bind_wechat_official_account)
        initView()
    }

}
