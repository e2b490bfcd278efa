/*
 * Shows the nickname and avatar of the bound account from a WeChatInfoBean passed in the intent,
 * and offers a button that opens the QR code page to bind again. onCreate reads the bean from the
 * "dataBundle" extra before calling initView, which reads it.
 */
package com.torrelia.care.viewer.setting.wechat_notice

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import com.bumptech.glide.Glide
import com.torrelia.care.viewer.R
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.hubiotmodule.camera_device.model.WeChatInfoBean
import com.makeramen.roundedimageview.RoundedImageView
import org.json.JSONObject

class ResetBindWechatOfficialActivity : BasicActivity() {
    private var weChatInfoBean: WeChatInfoBean? = null
    private fun initView() {
        val userImage = findViewById<RoundedImageView>(R.id.user_photo)
        val wechatUserName = findViewById<TextView>(R.id.wechat_user_name)
        // A null bean or empty content skips parsing. Otherwise content is parsed as a JSON
        // object, and nickname and headimgurl are each applied only when their key is present, so
        // a missing key leaves that view as laid out.
        val content = weChatInfoBean?.content
        if (!TextUtils.isEmpty(content)) {
            val rootJson = JSONObject(content)
            if (rootJson.has("nickname")) wechatUserName.text = rootJson.getString("nickname")
            if (rootJson.has("headimgurl")) Glide.with(this).load(rootJson.getString("headimgurl")).into(userImage)
        }

        findViewById<TextView>(com.torrelia.care.viewerpro.R.id.save_btn).setOnClickListener {
            // Request code 206 is used, and this activity finishes right after starting the QR
            // code page.
            startActivityForResult(Intent(this, QrCodeOfficialAccountActivity::class.java), 206)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(false, R.layout.reset_bind_wechat_layout)
        setTitleContent(R.string.bind_wechat_official_account)
        val bundle = intent.getBundleExtra("dataBundle")
        weChatInfoBean = bundle?.getParcelable("weChatInfoBean")
        initView()
    }
}
