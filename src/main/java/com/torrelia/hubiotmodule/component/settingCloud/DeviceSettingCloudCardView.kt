/*
 * Shows a device's cloud storage card. After initViewData runs, it checks cloud support and reads
 * device info and charge flags from the viewer SDK. It then writes styled labels for event
 * recording and, unless the device is an NVR sub-device, for all-day recording. Each label is a
 * fixed-colour title followed by a coloured status suffix from getChargeSpanned. The card then
 * switches between a package-info layout and a no-package layout. Button clicks arrive through
 * data binding in onClick, which builds a purchase or package URL from the stored device ID and
 * channel and hands it to the listener.
 */
package com.torrelia.hubiotmodule.component.settingCloud

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.DeviceBean
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools
import com.torrelia.framwork.manager.CspEventLogger
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.databinding.DeviceCloudCardViewLayoutBinding
import config.AppWebUrls
import cloud.ChargeCardInfoHelper
import com.torrelia.framwork.tools.AppInstallHelper

class DeviceSettingCloudCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Receives the URLs built in onClick; while it is null, the buttons do nothing.
     */
    var cardViewClickListener: OnCloudCardViewClickListener? = null
    /**
     * Device info from the SDK, set only by initViewData when cloud is supported; onClick reads
     * its sdkVersion.
     */
    private var deviceInfo: DeviceBean? = null
    /**
     * Stays empty until initViewData sees cloud support, so URLs built before then carry an empty
     * device ID.
     */
    private var deviceId: String? = ""
    /**
     * Set on every initViewData call, even when cloud is unsupported.
     */
    private var channelNum: String? = ""
    private var dataBinding: DeviceCloudCardViewLayoutBinding? = null

    init {
        // Inflated with attachToParent false and then added by hand, so the binding root becomes
        // this frame's single child; binding cardView to this lets the layout call onClick.
        dataBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.device_cloud_card_view_layout, this, false
            )
        dataBinding?.cardView = this
        addView(dataBinding!!.root)
    }


    /**
     * Maps a card status code to a bracketed, coloured suffix; for example, status 2 gives the
     * about_to_expire text in full-width brackets coloured color_F09E1D. Codes outside -1 to 4
     * give an empty string with colour 0, so nothing is appended visibly.
     */
    private fun getChargeSpanned(cardStatus: Int): SpannableString {
        val chargeStr:String
        val colorInt:Int
        when (cardStatus) {
            -1 -> {
                chargeStr="（"+context.getString(R.string.charge_no_support)+"）"
                colorInt=ContextCompat.getColor(context,R.color.color_888888)
            }
            0 -> {
                chargeStr="（"+context.getString(R.string.have_not_opened)+"）"
                colorInt=ContextCompat.getColor(context,R.color.color_888888)
            }
            1 -> {
                chargeStr="（"+context.getString(R.string.in_use)+"）"
                colorInt=ContextCompat.getColor(context,R.color.color_00BC09)
            }
            2 -> {
                chargeStr="（"+context.getString(R.string.about_to_expire)+"）"
                colorInt=ContextCompat.getColor(context,R.color.color_F09E1D)
            }
            3 -> {
                chargeStr="（"+context.getString(R.string.expired)+"）"
                colorInt=ContextCompat.getColor(context,R.color.color_F60C0C)
            }
            4 -> {
                chargeStr="（"+context.getString(R.string.wait_effect)+"）"
                colorInt=ContextCompat.getColor(context,R.color.color_84735F)
            }
            else -> {
                chargeStr=""
                colorInt=0
            }
        }
        return SpannableString(chargeStr).also {
            it.setSpan(ForegroundColorSpan(colorInt),0,it.length,Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
    }

    private fun initCloudPackageView(isNvr: Boolean) {
        // Charge info, not the deviceInfo field, which this local name hides; its expire flags
        // feed each card's status.
        val deviceInfo = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceChargeInfo
        val eventRecord =
            ChargeCardInfoHelper.createInfo(
                deviceId, ChargeCardInfoHelper.eventRecordType(),
                cardFlag = deviceInfo.eventExpireFlag
            )
        // The title keeps color_665646 while the appended suffix keeps its own colour, because
        // each span covers only its own text.
        val eventRecordSpanned = SpannableString(resources.getString(R.string.event_recording))
        eventRecordSpanned.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.color_665646)),
            0,
            eventRecordSpanned.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(eventRecordSpanned)
        spannableStringBuilder.append(getChargeSpanned(eventRecord.status))
        dataBinding?.eventStoreName?.text = spannableStringBuilder
        if (isNvr) {
            // Sub-devices of an NVR only show event recording
            dataBinding?.allDayStorageName?.visibility = View.GONE
            // With only the event card, its emptiness alone decides which layout shows.
            if (eventRecord.isEmpty()) {
                dataBinding?.cloudPackageInfoLayout?.visibility = View.GONE
                dataBinding?.notCloudLayout?.visibility = View.VISIBLE
            } else {
                dataBinding?.cloudPackageInfoLayout?.visibility = View.VISIBLE
                dataBinding?.notCloudLayout?.visibility = View.GONE
            }
        } else {
            val allDayRecord =
                ChargeCardInfoHelper.createInfo(
                    deviceId, ChargeCardInfoHelper.allDayRecordType(),
                    cardFlag = deviceInfo.dayExpireFlag
                )
            val allDayRecordSpanned = SpannableString(resources.getString(R.string.all_day_recording))
            allDayRecordSpanned.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.color_665646)),
                0,
                allDayRecordSpanned.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            val spannableStringBuilder = SpannableStringBuilder()
            spannableStringBuilder.append(allDayRecordSpanned)
            spannableStringBuilder.append(getChargeSpanned(allDayRecord.status))
            dataBinding?.allDayStorageName?.text = spannableStringBuilder
            // The no-package layout shows when both cards are empty or both have status 0; for
            // example, event status 0 with all-day status 1 still shows the package info.
            if ((eventRecord.isEmpty() && allDayRecord.isEmpty()) || (eventRecord.status == 0 && allDayRecord.status == 0)) {
                dataBinding?.cloudPackageInfoLayout?.visibility = View.GONE
                dataBinding?.notCloudLayout?.visibility = View.VISIBLE
            } else {
                dataBinding?.cloudPackageInfoLayout?.visibility = View.VISIBLE
                dataBinding?.notCloudLayout?.visibility = View.GONE
            }
        }
    }


    // Click handler bound from the layout through data binding
    fun onClick(v:View){
        when(v.id){
            R.id.immediate_renewal_btn, R.id.open_immediately_btn -> {
                // Both buttons open the purchase page, but only the open-now button logs the entry
                // event first.
                if (v.id == R.id.open_immediately_btn) {
                    CspEventLogger.getInstance(context).logEvent(
                        context,
                        "csp_entry_path",
                        "csp_enter_source",
                        "设备设置-立即开通"
                    )
                }
                // The SDK version is sent as hex: 0 gives an empty string and 66051 gives 10203;
                // when deviceInfo is null the comparison is false, so the fallback yields 0.
                val hexVersion: String =
                    if (deviceInfo?.sdkVersion == 0) {
                        ""
                    } else {
                        (Integer.toHexString(deviceInfo?.sdkVersion ?: 0))
                    }
                // User ID and app version are read only when a listener exists.
                cardViewClickListener?.let {
                    val uid = ZJViewerSdk.getInstance().userInstance.userId
                    val version = AppInstallHelper.getVerName(context)
                    it.onUrlSelected(
                        AppWebUrls.cloudPurchaseUrl(
                            uid, version, deviceId, hexVersion,
                            channelNum
                        )
                    )
                }
            }
            // Package management needs only the device ID and channel.
            R.id.package_management->{
                cardViewClickListener?.let { it.onUrlSelected(AppWebUrls.cloudPackageUrl(deviceId,channelNum)) }
            }
        }
    }

    /**
     * Must run before clicks are useful; unsupported devices hide the whole card and leave
     * deviceId and deviceInfo as they were.
     */
    fun initViewData(deviceId: String?, isSubNVRDevice: Boolean, channelNum: String?) {
        this.channelNum = channelNum
        if (DeviceAbilityTools.isSupportCloud(deviceId)) {
            this.deviceId = deviceId
            deviceInfo = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceInfo
            initCloudPackageView(isSubNVRDevice)
        } else {
            visibility = GONE
        }
    }

    /**
     * Shortcut for a non-NVR device with an empty channel.
     */
    fun initViewData(deviceId: String?) {
        initViewData(deviceId, false, "")
    }


    /**
     * Implemented by the host to open the given URL.
     */
    interface OnCloudCardViewClickListener {
        fun onUrlSelected(url: String)
    }

}
