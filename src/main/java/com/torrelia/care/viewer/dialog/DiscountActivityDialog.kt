/*
 * Shows a discount promotion popup whose artwork follows the app language. It moves the user
 * between an offer view, a package view and a hold view before they buy or leave. onCreate
 * inflates the layout, binds the views in initView, records the show time and then wires the click
 * handlers in initListener. initListener must run after binding because it uses the lateinit
 * views. Every view switch toggles the visibility of three containers, and every exit reports
 * through ActivityDialogListener.
 */
package com.torrelia.care.viewer.dialog

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.evlevio.smarthome.viewer.constant.LanguageEnum
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.hm.xpopup.core.CenterPopupView
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.dialogmarketing.ActivityDialogListener
import com.torrelia.care.viewer.utils.HmCountTimer
import com.torrelia.framwork.bean.ActivityPopInfo
import com.torrelia.framwork.network.model.PayInfoBean
import logging.AppLogger
import com.torrelia.framwork.utiles.EasySP

/**
 * Centered popup that holds the promotion data and the listener that receives the buy and
 * later-buy outcomes.
 */
class DiscountActivityDialog(activity: Activity,

    private var activityPopInfo: ActivityPopInfo,

    private var actionListener: ActivityDialogListener,
) : CenterPopupView(activity) {

    private lateinit var vCloseIv: AppCompatImageView
    private lateinit var vContentBgIv: AppCompatImageView
    private lateinit var vOpenBtn: View
    private lateinit var vGoBuyBtn: ImageView
    private lateinit var ivClose: ImageView
    private lateinit var ivMarketing: ImageView
    private lateinit var noBuyBtn: View
    private lateinit var laterBuyBtn: View
    private lateinit var delayTimer: HmCountTimer
    private lateinit var packagesCl: View
    private lateinit var activityCl: View
    private lateinit var activityHoldCl: View

    private fun initData() {

    }

    private fun initView() {
        AppLogger.info("GradeAppDialog", "activityPopInfo:${activityPopInfo?.toString()}")
        vCloseIv = findViewById(R.id.dg_coupon_close_iv)
        vContentBgIv = findViewById(R.id.dg_coupon_bg_iv)
        vOpenBtn = findViewById(R.id.vBtn)
        vGoBuyBtn = findViewById(R.id.dl_go_buy_iv)
        ivClose = findViewById(R.id.ivClose)
        ivMarketing = findViewById(R.id.ivMarketing)
        packagesCl = findViewById(R.id.dl_activity_package_cl)
        activityCl = findViewById(R.id.dl_activity_cl)
        activityHoldCl = findViewById(R.id.dl_activity_hold_cl)
        noBuyBtn = findViewById(R.id.no_buy_tv)
        laterBuyBtn = findViewById(R.id.later_buy_tv)
        // Stores the current time under the activity_pop key each time the views are bound, which
        // is once per dialog creation.
        EasySP.init(context).putLong("activity_pop", System.currentTimeMillis())
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        initListener()
        initData()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_activity
    }


    private fun initListener() {
        //当前语言
        val curLanguage = ZJUtil.getCurLanguage()
        // Only simplified Chinese and Thai have their own artwork; any other language, traditional
        // Chinese included, gets the US image.
        val backgroundRes = when (curLanguage) {
            LanguageEnum.zh_CN.intValue() -> R.mipmap.popup_cn
            LanguageEnum.th.intValue() -> R.mipmap.popup_th
            else -> R.mipmap.popup_us
        }
        ivMarketing.setImageResource(backgroundRes)
        // Counts open taps. It is a local captured by the click lambdas, so it lasts as long as
        // this dialog instance and starts at zero for each new one.
        var clickCount = 0
        vOpenBtn.setOnClickListener {
            clickCount++
            //获取当前语言
            val curLanguage = ZJUtil.getCurLanguage()
            val backgroundRes = when (curLanguage) {
                LanguageEnum.zh_CN.intValue() -> R.mipmap.popup_package_cn
                LanguageEnum.th.intValue() -> R.mipmap.popup_package_th
                else -> R.mipmap.popup_package_us
            }
            packagesCl.setBackgroundResource(backgroundRes)
            // Swaps the offer view for the package view; a tap on the package view then starts the
            // purchase.
            packagesCl.visibility=View.VISIBLE
            activityCl.visibility=View.GONE
            actionListener.onLaterBuy(false)
        }

        packagesCl.setOnClickListener {
            val payInfoBean: PayInfoBean? = activityPopInfo.payInfoBean
            // Requires payInfoBean to be present, since a null value throws here before onBuy is
            // called or the dialog closes.
            actionListener.onBuy(payInfoBean!!)
            dismiss()
        }

        // With one open tap, clickCount is 1 and close shows the hold view. A second open tap
        // makes it 2, and close then dismisses. With zero taps, close dismisses at once.
        ivClose.setOnClickListener {
            AppLogger.debug("cedd","ivClose:${clickCount}")
            // After exactly one open, closing shows the hold view instead of dismissing
            if(clickCount==1){
                activityCl.visibility=View.GONE
                packagesCl.visibility=View.GONE
                ivClose.visibility=View.GONE
                activityHoldCl.visibility=View.VISIBLE

            }else{
                HmCountTimer.cancel()
                actionListener.onLaterBuy(false)
                dismiss()
            }


        }

        // Final decline: reports later-buy, cancels the timer through HmCountTimer.cancel and
        // closes the popup.
        noBuyBtn.setOnClickListener {
            actionListener.onLaterBuy(false)
            HmCountTimer.cancel()
            dismiss()
        }

        // Returns from the hold view to the package view and brings back the close button.
        // clickCount stays the same, so the next close shows the hold view again.
        laterBuyBtn.setOnClickListener {
            actionListener.onLaterBuy(false)
            activityCl.visibility=View.GONE
            packagesCl.visibility=View.VISIBLE
            ivClose.visibility=View.VISIBLE
            activityHoldCl.visibility=View.GONE
        }
    }
}
