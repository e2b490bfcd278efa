/*
 * Shows a coupon popup whose image is loaded from the coupon's media URL, with a bundled image for
 * the current language used when loading fails. A tap on the image opens an in-app web page and
 * closes the popup. The close icon only dismisses it.
 */
package com.torrelia.care.viewer.dialog

import android.app.Activity
import android.content.Intent
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.evlevio.smarthome.viewer.constant.LanguageEnum
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.hm.base.HmBaseApplication
import com.hm.xpopup.core.CenterPopupView
import com.torrelia.care.network.bean.DiscountCouponInfo
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.cloud.OtherWebPageActivity
import config.AppWebUrls
import logging.AppLogger

/**
 * The coupon info may be null; every use goes through safe calls, so a null value reaches Glide as
 * a null model.
 */
class DiscountCouponDialog(
    private val activity: Activity,
    private var couponStatus: DiscountCouponInfo?,
) : CenterPopupView(activity) {

    private lateinit var vCloseIv: AppCompatImageView
    private lateinit var vContentBgIv: AppCompatImageView

    private fun initView() {
        AppLogger.info("GradeAppDialog", "status:${couponStatus?.status},//mediaUrl:${couponStatus?.mediaUrl}")
        vCloseIv = findViewById(R.id.dg_coupon_close_iv)
        vContentBgIv = findViewById(R.id.dg_coupon_bg_iv)
        // Simplified and traditional Chinese each get their own fallback image, and every other
        // language falls back to the English one.
        val errorResId = if (ZJUtil.getCurLanguage() == LanguageEnum.zh_CN.intValue())
            R.mipmap.discount_coupon_bg_cn
        else if (ZJUtil.getCurLanguage() == LanguageEnum.zh_TW.intValue())
            R.mipmap.discount_coupon_bg_tw
        else
            R.mipmap.discount_coupon_bg_en
        Glide.with(HmBaseApplication.getInstance()).load(couponStatus?.mediaUrl).error(errorResId)
            .into(vContentBgIv)
        vCloseIv.setOnClickListener { dismiss() }
        // Passes the URL from AppWebUrls under the web_url extra, and dismisses only after the web
        // page activity has been started.
        vContentBgIv.setOnClickListener {
            val intent = Intent(context, OtherWebPageActivity::class.java)
            intent.putExtra("web_url", AppWebUrls.getWebUrl())
            activity.startActivity(intent)
            dismiss()
        }
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_discount_coupon_layout
    }
}
