/*
 * Shows two kinds of promotional pop-up dialogs, an image marketing dialog and a timed activity
 * offer dialog, and reports show, click and pay events to AdAnalysisManager. The marketing path
 * starts in the five-argument createMarketing, which opens the dialog through the four-argument
 * overload. A button press there resolves payment info through FeedTimeSettingState, either
 * fetchPayInfo or fetchPayGoodInfo via setPayGoodInfo, and hands the resulting MarketingInfoBean
 * to the caller. createActivityDialog builds an HmCountTimer, passes it to showActivityDialog and
 * starts it only when a dialog was built. That dialog moves between an intro panel, a package
 * panel with its own countdown and a hold panel, telling ActivityDialogListener about buy and
 * later-buy choices.
 */
package com.torrelia.care.viewer.dialogmarketing

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Paint
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.evlevio.smarthome.viewer.constant.LanguageEnum
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.hm.base.AdAnalysisManager
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.dialogmarketing.bean.MarketingBean
import com.torrelia.care.viewer.dialogmarketing.util.getMarketing
import com.torrelia.care.viewer.dialogmarketing.util.putMarketing
import com.torrelia.care.viewer.utils.HmCountTimer
import com.torrelia.carepro.model.ImageTitleBean
import com.torrelia.framwork.bean.ActivityPopInfo
import com.torrelia.framwork.bean.MarketingInfoBean
import com.torrelia.framwork.manager.FeedTimeSettingState
import com.torrelia.framwork.network.model.PayInfoBean
import com.torrelia.framwork.utiles.DialogUtil

import logging.AppLogger

import com.torrelia.framwork.utiles.EasySP
import account.AccountInfoProvider

import java.util.LinkedHashMap

import kotlin.random.Random

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Entry point for the marketing dialog, run on the main thread. onSuccess fires only after the
 * dialog's button is pressed with a usable after_click_action, and then at most once per path,
 * carrying either the original bean or one enriched with pay info.
 */
@SuppressLint("MissingInflatedId", "SetTextI18n")
fun Activity.createMarketing(
    count: Int, did: String, key: String, marketingInfoBean: MarketingInfoBean, onSuccess: (MarketingInfoBean) -> Unit
) {
    CoroutineScope(Dispatchers.Main).launch {
        var marketBean = marketingInfoBean
        // Only count values of 1 or less show anything. For example, count 2 returns before any
        // dialog is built and onSuccess is never called.
        if (count > 1) {
            return@launch
        }
        // Keeps the original bean so the pay-goods lookup always uses the ImageTitleBean the
        // dialog was opened with, even after marketBean has been reassigned.
        val iTitleBean = marketingInfoBean
        // The lambda is the four-argument overload's onSuccess, so everything below runs on a
        // button press rather than when the dialog is shown.
        createMarketing(did, key, marketBean) {
            // Action type 2 skips all pay-info lookups and delivers marketBean unchanged. Every
            // other case resolves pay info first.
            if (marketBean.imageTitleBean == null || marketBean.imageTitleBean?.after_click_action == null || marketBean.imageTitleBean?.after_click_action?.type != 2) {
                // When the body flags is_user_no_pay as 1, the user's own pay info is tried first.
                // Otherwise the package named by pkg_id is fetched directly.
                if (marketBean.imageTitleBean.after_click_action.body?.is_user_no_pay == 1) {
                    FeedTimeSettingState.getInstance().fetchPayInfo { payInfoBean ->
                        if (payInfoBean != null) {
                            marketBean.payInfoBean = payInfoBean
                            onSuccess(marketBean)
                        } else {
                            // This is the fallback when fetchPayInfo yields nothing, so the caller
                            // still gets a bean, built from the package lookup.
                            setPayGoodInfo(did, iTitleBean.imageTitleBean) { it ->
                                marketBean = it
                                onSuccess(it)
                            }
                        }
                    }
                } else {
                    setPayGoodInfo(did, iTitleBean.imageTitleBean) { it ->
                        marketBean = it
                        onSuccess(it)
                    }
                }
            } else {
                onSuccess(marketBean)
            }
        }
    }
}

/**
 * Fills a show-event map from the ad's id, type and source code. Any exception is caught and
 * ignored, so showing the dialog never fails because of it.
 */
private fun reportShowData(activity: Activity, bean: ImageTitleBean) {
    try {
        val infoData = LinkedHashMap<String, String>()
        infoData["ReferrerName"] = "P2"
        // 自定义事件id 介绍操作
        infoData["OptID"] = "601"
        //操作类型 展示
        infoData["OptionType"] = "1"
        infoData["Ad_ID"] = "${bean.ad_id}"
        infoData["AdType"] = "${bean.adtype}"
        infoData["AdPstID"] = bean.adsourcecode
        infoData["AdSrcID"] = "自营"
    } catch (e: Exception) {
    }
}

/**
 * Reports a click as OptID 602 under customized event 600, keyed by package poid and ad id.
 * Failures are caught so the click handling continues.
 */
private fun reportClickData(poId: String, adId: String) {
    try {
        val infoData1 = LinkedHashMap<String, String>()
        // 自定义事件id 介绍操作
        infoData1["OptID"] = "602"
        infoData1["Ad_ID"] = adId
        infoData1["PackageID"] = poId
        AdAnalysisManager.reportEvent(600, infoData1)
    } catch (e: Exception) {
    }
}
/**
 * Same show-event shape as reportShowData, but keyed by a fixed Activity_ID instead of ad fields.
 */
private fun reportActivityShowData(activity: Activity) {
    try {
        val infoData = LinkedHashMap<String, String>()
        infoData["ReferrerName"] = "P2"
        // 自定义事件id 介绍操作
        infoData["OptID"] = "601"
        //操作类型 展示
        infoData["OptionType"] = "1"
        infoData["Activity_ID"] = "1001"
        infoData["AdSrcID"] = "自营"
    } catch (e: Exception) {
    }
}

/**
 * Activity counterpart of reportClickData: the same event 600 and OptID 602, carrying Activity_ID
 * instead of Ad_ID.
 */
private fun reportActivityClickData(poId: String, activityId: String) {
    try {
        val infoData1 = LinkedHashMap<String, String>()
        // 自定义事件id 介绍操作
        infoData1["OptID"] = "602"
        infoData1["Activity_ID"] = activityId
        infoData1["PackageID"] = poId
        AdAnalysisManager.reportEvent(600, infoData1)
    } catch (e: Exception) {
    }
}

/**
 * Sends a pay event as OptID 603 under event 600. Every field value is fixed text, and exceptions
 * are caught and ignored.
 */
fun Activity.reportPayData(payInfoBean: PayInfoBean) {
    try {
        val infoData = LinkedHashMap<String, String>()
        infoData["OptID"] = "603"
        infoData["ElementID"] = "T1,A1"
        infoData["RelationDID"] = ""
        infoData["OrderID"] = "ORDER_ID"
        infoData["PackageID"] = "PACKAGE_ID"
        infoData["PayMentID"] = "PAYMENT_ID"
        infoData["OptionType"] = "pay_OPTION_TYPE"
        AdAnalysisManager.reportEvent(600, infoData)
    } catch (e: Exception) {
    }
}

/**
 * Fetches package goods info by the action body's pkg_id and device id. The result reaches the
 * caller before the click is reported, and a missing poid or ad_id is reported as an empty string.
 */
fun setPayGoodInfo(did: String, imageTitleBean: ImageTitleBean, iTitleBean: (MarketingInfoBean) -> Unit) {
    FeedTimeSettingState.getInstance().fetchPayGoodInfo(imageTitleBean.after_click_action.body?.pkg_id.toString(), did, imageTitleBean) { it ->
        iTitleBean(it)
        val poid = it.payInfoBean?.poid ?: ""
        var adId = ""
        it.imageTitleBean?.let { imageTitleBean->
            imageTitleBean.ad_id?.let { ad_id->
                adId = ad_id
            }
        }
        reportClickData(poid, adId)
    }
}

/**
 * 设置支付视图数据
 */
fun Activity.setPayView(
    view: View, bean: PayInfoBean
) {
    val tvPrice: TextView = view.findViewById(R.id.tvPrice)
    val tvShowPrice: TextView = view.findViewById(R.id.tvShowPrice)
    val tvMoneyTip: TextView = view.findViewById(R.id.tvMoneyTip)
    val tvTime: TextView = view.findViewById(R.id.tvTime)

    tvMoneyTip.text = bean.currency_symbol

    tvShowPrice.text = bean.show_price
    tvPrice.paint.setAntiAlias(true)
    // Setting the flags replaces all of them, so anti-aliasing is included again next to the
    // strike-through. This makes the original price appear crossed out beside show_price.
    tvPrice.paint.flags = (Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG)
    tvPrice.text = "${bean.currency_symbol} ${bean.price}"

    // MONTH units of 12 or fewer use the calender_m label, and 13 or more use calender_y. For
    // example, number 12 gives "/" plus calender_m and number 24 gives "/" plus calender_y. Any
    // other unit shows the unit_day label.
    if (bean.unit == "MONTH") {
        if (bean.number < 13) {
            tvTime.text = "/" + getString(R.string.calender_m)
        } else {
            tvTime.text = "/" + getString(R.string.calender_y)
        }
    } else {
        tvTime.text = String.format("/%s", getString(R.string.unit_day))
    }
}

/**
 * 在主线程显示活动弹窗，弹窗显示后启动 10 秒倒计时
 */
fun Activity.createActivityDialog(
    activityPopInfo: ActivityPopInfo,
    actionListener: ActivityDialogListener
) {
    // Starts on Dispatchers.Default and switches to Main, because the timer and dialog views must
    // be created on the UI thread.
    CoroutineScope(Dispatchers.Default).launch {
        try {
            withContext(Dispatchers.Main) {
                // Declared before the timer so onFinish can dismiss the dialog. It must be a
                // nullable var because the dialog can only be built after the timer it receives.
                var activityDialog: DialogUtil? = null
                val hmCountTimer =
                    HmCountTimer.createTimer(10, object : HmCountTimer.TimerListener {
                        override fun onTick(millisUntilFinished: Long) {
                            AppLogger.log("====////==", "onTick:$millisUntilFinished")
                        }

                        // This is the only call in this code that passes true to onLaterBuy,
                        // marking that the offer expired without any user action.
                        override fun onFinish() {
                            AppLogger.log("====////==", "onFinish:")
                            actionListener.onLaterBuy(true)
                            activityDialog?.dismiss()
                        }

                    })
                activityDialog =
                    showActivityDialog(
                        this@createActivityDialog, activityPopInfo, actionListener, hmCountTimer
                    )
                // showActivityDialog returns null when there is no pay info, so the timer starts
                // only when a dialog actually exists.
                if (activityDialog != null) {
                    hmCountTimer.start()
                }
            }
        } catch (e: Exception) {
        }
    }
}

private fun initPayView(view:View,popInfo: ActivityPopInfo){
}
/**
 * Builds and shows the image marketing dialog, saves the per-key marketing state and closes the
 * dialog after show_time_length seconds. onSuccess is called only from the button.
 */
fun Activity.createMarketing(
    did: String, key: String, marketBean: MarketingInfoBean, onSuccess: () -> Unit
) {
    CoroutineScope(Dispatchers.Main).launch {
        val imageTitleBean = marketBean.imageTitleBean
        val looks = LayoutInflater.from(this@createMarketing)
            .inflate(R.layout.dialog_marketing, null)
        val dialogTip = DialogUtil.getInstance().build(this@createMarketing, looks)
        val vBtn = looks.findViewById<View>(R.id.vBtn)
        val ivClose = looks.findViewById<ImageView>(R.id.ivClose)
        val ivMarketing = looks.findViewById<ImageView>(R.id.ivMarketing)
        Glide.with(this@createMarketing).load(imageTitleBean.imageUrl).into(ivMarketing)
        // Reads the state saved earlier under key so updateCount carries over. When nothing is
        // stored, updateCount starts at 1.
        val marketing = getMarketing(this@createMarketing, key)
        putMarketing(
            this@createMarketing,
            key,
            MarketingBean(
                count = 1,
                isShow = true,
                updateCount = marketing?.updateCount ?: 1,
                userId = AccountInfoProvider.currentUserId()
            )
        )
        reportShowData(this@createMarketing, imageTitleBean)
        // The price area is filled only when pay info is already attached to the bean.
        marketBean.payInfoBean?.let {
            setPayView(looks, it)
        }
        dialogTip.setCancelable(true)
        vBtn.setOnClickListener {
            // A present action with any type other than -1 hands control to onSuccess and leaves
            // the dialog open. A missing action or type -1 closes the dialog and reports the click
            // instead.
            if (imageTitleBean.after_click_action != null && imageTitleBean.after_click_action.type != -1) {
                onSuccess()
            } else {
                dialogTip.dismiss()
                val poid = marketBean.payInfoBean?.poid ?: ""
                val adId = marketBean.imageTitleBean?.adId ?: ""
                reportClickData(poid, adId)
            }
        }
        ivClose.setOnClickListener {
            dialogTip.dismiss()
        }
        // show_time_length is in seconds. For example, 5 waits 5000 ms before dismissing, whether
        // or not the user has already closed the dialog.
        delay(imageTitleBean.show_time_length * 1000L)
        dialogTip.dismiss()
    }
}

fun Activity.getActivityPopType(): ActivityPopInfo {
    val response = listOf("63801")
    // Random.nextInt(1) always returns 0, so the result always pairs 0 with the single list entry.
    val random = Random.nextInt(1)
    return ActivityPopInfo(random, response[random])
}

/**
 * 支付信息为空时返回 null，不创建弹窗
 */
private fun showActivityDialog(
    activity: Activity,
    info: ActivityPopInfo,
    listener: ActivityDialogListener,
    timer: HmCountTimer,
): DialogUtil? {
    // Builds the activity offer dialog and wires its panels. Returns null before touching any view
    // when payInfoBean is missing.
    AppLogger.log("cedd", "=========1111======lkklljnnasd==")
    if (info.payInfoBean == null) {
        return null
    }
    AppLogger.log("cedd", "=========2222======lkklljnnasd==")
    // Counts presses on vBtn. ivClose uses it to decide between showing the hold panel and
    // closing.
    var count = 0
    val looks = LayoutInflater.from(activity).inflate(R.layout.dialog_activity, null)
    val activityDialog = DialogUtil.getInstance().build(activity, looks)
    val dl_minus_tv = looks.findViewById<ImageView>(R.id.dl_go_buy_iv)
    val ivClose = looks.findViewById<ImageView>(R.id.ivClose)
    val vBtn = looks.findViewById<View>(R.id.vBtn)
    val ivMarketing = looks.findViewById<ImageView>(R.id.ivMarketing)
    val dl_activity_package_cl =
        looks.findViewById<View>(R.id.dl_activity_package_cl)
    val dl_activity_cl = looks.findViewById<View>(R.id.dl_activity_cl)
    val dl_activity_hold_cl = looks.findViewById<View>(R.id.dl_activity_hold_cl)
    val no_buy_tv = looks.findViewById<View>(R.id.no_buy_tv)
    val later_buy_tv = looks.findViewById<View>(R.id.later_buy_tv)
    // Records when the pop-up was last built under the activity_pop key as the current time in
    // milliseconds.
    EasySP.init(activity).putLong("activity_pop", System.currentTimeMillis())
    initPayView(looks, info)

    activityDialog.setCancelable(true)

    val curLanguage = ZJUtil.getCurLanguage()

    // Chooses the banner by language: zh_CN and th have their own images, and every other language
    // uses the popup_us image.
    ivMarketing.setImageResource(
        if (curLanguage == LanguageEnum.zh_CN.intValue()) {
            R.mipmap.popup_cn
        } else if (curLanguage == LanguageEnum.th.intValue()) {
            R.mipmap.popup_th
        } else {
            R.mipmap.popup_us
        }
    )

    // Moves from the intro panel to the package panel and cancels the auto-close timer so the
    // dialog no longer closes on its own. It then starts a 300-unit countdown in the minute and
    // second views.
    vBtn.setOnClickListener {
        count += 1
        val curLanguage = ZJUtil.getCurLanguage()
        dl_activity_package_cl.setBackgroundResource(
            if (curLanguage == LanguageEnum.zh_CN.intValue()) {
                R.mipmap.popup_package_cn
            } else if (curLanguage == LanguageEnum.th.intValue()) {
                R.mipmap.popup_package_th
            } else {
                R.mipmap.popup_package_us
            }
        )

        dl_activity_package_cl.visibility = View.VISIBLE
        dl_activity_cl.visibility = View.GONE
        listener.onLaterBuy(false)
        timer.cancel()
        val dl_min_tv = looks.findViewById<TextView>(R.id.dl_min_tv)
        val dl_second_tv = looks.findViewById<TextView>(R.id.dl_second_tv)
        HmCountTimer.startCountDown(300, activityDialog, dl_min_tv, dl_second_tv)
    }
    dl_activity_package_cl.setOnClickListener {
        // The non-null assertion relies on the payInfoBean check at the top of this function.
        listener.onBuy(info.payInfoBean!!)
        activityDialog.dismiss()
    }
    ivClose.setOnClickListener {
        AppLogger.log("cedd", "ivClose:$count")
        // After exactly one vBtn press, close shows the hold panel instead of dismissing. With
        // zero presses or more than one, close cancels the countdown, reports a later-buy choice
        // and dismisses.
        if (count == 1) {
            dl_activity_cl.visibility = View.GONE
            dl_activity_package_cl.visibility = View.GONE
            ivClose.visibility = View.GONE
            dl_activity_hold_cl.visibility = View.VISIBLE
        } else {
            timer.cancel()
            HmCountTimer.cancelCountDown()
            listener.onLaterBuy(false)
            activityDialog.dismiss()
        }
    }
    // Declining outright stops the package countdown before dismissing, so it does not keep
    // running after the dialog is gone.
    no_buy_tv.setOnClickListener {
        listener.onLaterBuy(false)
        HmCountTimer.cancelCountDown()
        activityDialog.dismiss()
    }
    // Brings the user from the hold panel back to the package panel and shows the close button
    // again. The countdown started by vBtn keeps running.
    later_buy_tv.setOnClickListener {
        listener.onLaterBuy(false)
        dl_activity_cl.visibility = View.GONE
        dl_activity_package_cl.visibility = View.VISIBLE
        ivClose.visibility = View.VISIBLE
        dl_activity_hold_cl.visibility = View.GONE
    }
    return activityDialog
}
