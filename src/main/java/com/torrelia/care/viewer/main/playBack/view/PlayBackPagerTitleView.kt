/*
 * Builds one device tab for a MagicIndicator navigator, showing the device name and a
 * cloud-package icon. Taps are reported to OnDeviceItemTitleClick with the tab's index and device.
 * The view restyles itself when the navigator calls onSelected or onDeselected. All content is set
 * once in init, so a changed name or cloud status needs a new view. Scroll-progress callbacks do
 * nothing, so the style switch is immediate rather than animated with the swipe.
 */
package com.torrelia.care.viewer.main.playBack.view

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.torrelia.framwork.bean.Device
import com.evlevio.smarthome.viewer.bean.config.DeviceBean
import com.evlevio.smarthome.viewer.function.queryCloudPackage.CloudChargePackageManager
import com.hm.base.HmBaseApplication
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.databinding.TitleItemPlaybackBinding
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import display.DisplayUtils

class PlayBackPagerTitleView(
    context: Context,
    val index: Int,
    val device: Device,
    private val clickListener: OnDeviceItemTitleClick
) :
    FrameLayout(context), IPagerTitleView {
    val mBinding = TitleItemPlaybackBinding.inflate(LayoutInflater.from(context))
    val deviceInfo: DeviceBean =
        ZJViewerSdk.getInstance().newDeviceInstance(device.deviceId).deviceInfo

    init {
        addView(mBinding.root)
        // The cast holds because addView gave the root default FrameLayout.LayoutParams, which
        // extend MarginLayoutParams.
        val layoutParams = mBinding.root.layoutParams as ViewGroup.MarginLayoutParams
        // The first tab gets a 15dp left margin and every other tab gets 8dp, so neighbouring tabs
        // sit 16dp apart (8 right plus 8 left) while the row starts with a 15dp inset.
        layoutParams.leftMargin =
            if (index == 0) DisplayUtils.dp2px(HmBaseApplication.getInstance(), 15f) else DisplayUtils.dp2px(HmBaseApplication.getInstance(), 8f)
        layoutParams.rightMargin =
            DisplayUtils.dp2px(HmBaseApplication.getInstance(), 8f)
        mBinding.root.layoutParams = layoutParams
        // Only the inflated root has the listener, so taps on the margin area around it are not
        // reported.
        mBinding.root.setOnClickListener {
            clickListener.onClick(index, device)
        }
        mBinding.deviceNameTv.text = if (TextUtils.isEmpty(deviceInfo.deviceName)) context.getString(
            R.string.default_new_device_name) else deviceInfo.deviceName
        val cloudPackageStatus =
            CloudChargePackageManager.getInstance().getCloudPackageStatus(device.deviceId)
        // status 1 or 2 counts as an opened cloud package
        if (cloudPackageStatus == 1 || cloudPackageStatus == 2) {
            mBinding.cloudIv.setImageResource(R.mipmap.playback_open_cloud)
        } else {
            mBinding.cloudIv.setImageResource(R.mipmap.playback_no_cloud)
        }
    }

    override fun onSelected(index: Int, totalCount: Int) {
        mBinding.root.setBackgroundResource(R.drawable.playback_title_item_selected)
        mBinding.deviceNameTv.setTextColor(ContextCompat.getColor(HmBaseApplication.getInstance(),
            R.color.color_333333))
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        // Resource id 0 clears the background drawable that onSelected set.
        mBinding.root.setBackgroundResource(0)
        mBinding.deviceNameTv.setTextColor(ContextCompat.getColor(HmBaseApplication.getInstance(),
            R.color.color_999999))
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}


    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}


}
