/*
 * Binds each sub-channel of one NVR into a card row of a quick adapter list. The row key is
 * deviceId + "_" + channelId, and that key drives the cloud ability check, the cloud package
 * status, the cached event count and the snapshot load. Card support is checked with the NVR id
 * alone. Clicks on the playback, setting, offline-help and message views are registered once in
 * init, so the owner's child click listener receives them.
 */
package com.torrelia.hubiotmodule.nvrDevice.adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evlevio.smarthome.viewer.function.queryCloudPackage.CloudChargePackageManager
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools
import com.hm.base.HmBaseApplication
import com.torrelia.framwork.manager.DeviceImageLoader
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.databinding.ItemNvrSubDeviceBinding
import com.torrelia.hubiotmodule.nvrDevice.model.SubDeviceModel
import display.DisplayUtils
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import w8.CloudCachePrefs
import util.DateTimeUtil

class NVRSubDeviceAdapterV2(private val deviceId: String) :
    BaseQuickAdapter<SubDeviceModel, BaseViewHolder>(R.layout.item_nvr_sub_device) {

    /**
     * Only the ids listed here reach the owner's child click listener, so a new clickable view in
     * the item layout must be added here as well.
     */
    init {
        addChildClickViewIds(
            R.id.playBackIv,
            R.id.playBackTv,
            R.id.settingIv,
            R.id.settingTv,
            R.id.offlineBtn,
            R.id.msgIv,
            R.id.msgTv
        )
    }

    override fun convert(holder: BaseViewHolder, model: SubDeviceModel) {
        val binding = ItemNvrSubDeviceBinding.bind(holder.itemView)
        // Subtracts one when a header is present so that position is an index into data. For
        // example, with a header, adapter position 2 maps to data index 1.
        val position = if (hasHeaderLayout()) holder.bindingAdapterPosition - 1 else holder.bindingAdapterPosition
        //设置
        val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        // Margins are set on every bind because rows are recycled. The root's layout params must
        // be MarginLayoutParams, or the cast throws.
        layoutParams.leftMargin = HmBaseApplication.getInstance().resources.getDimension(R.dimen.dp_16).toInt()
        layoutParams.rightMargin = HmBaseApplication.getInstance().resources.getDimension(R.dimen.dp_16).toInt()
        // Only the last data row gets a 20dp bottom gap. For example, with 5 items only index 4
        // gets it, and recycled rows at other positions are reset to 0.
        layoutParams.bottomMargin = if (position == data.size - 1) DisplayUtils.dp2px(
            HmBaseApplication.getInstance(), 20f
        ) else 0
        binding.root.layoutParams = layoutParams
        //设置
        val channelId = deviceId + "_" + model.channelId
        val isSupportCloud = DeviceAbilityTools.isSupportCloud(channelId)
        // This checks the NVR id, not the channel key, so the result is the same for every row.
        val isSupportCard = DeviceAbilityTools.isNVRSubSupportCard(deviceId)
        // Stores the channel key as the image view's tag, so code holding the view can tell which
        // channel it shows.
        binding.liveIv.tag = channelId
        // When the name is null or empty, shows the generic device name string followed by the
        // channel number.
        binding.deviceNameTv.text =
            if (TextUtils.isEmpty(model.deviceName)) HmBaseApplication.getInstance()
                .getString(R.string.title_device_name_smart) + model.channelId else model.deviceName
        binding.settingIv.setImageResource(R.mipmap.device_ic_set)
        binding.settingTv.setText(R.string.notification_setting_title)
        //云存储
        if (isSupportCloud || isSupportCard) {
            binding.playBackIv.visibility = View.VISIBLE
            binding.playBackTv.visibility = View.VISIBLE
            // A status of 1 or 2 shows the open-cloud icon; any other value shows the not-open
            // icon.
            val status = CloudChargePackageManager.getInstance().getCloudPackageStatus(channelId)
            if (status == 1 || status == 2) binding.playBackIv.setImageResource(
                R.mipmap.device_open_cloud
            )
            else binding.playBackIv.setImageResource(R.mipmap.device_no_open_cloud)
        } else {
            binding.playBackIv.visibility = View.GONE
            binding.playBackTv.visibility = View.GONE
        }
        //事件消息
        val eventMessageCount = CloudCachePrefs.getInstance(HmBaseApplication.getInstance())
            .getInt("${channelId}Event", 0)
        binding.msgRedPoint.visibility = if (eventMessageCount > 0) View.VISIBLE else View.GONE
        //显示背景图以及播放按钮
        if (model.isOffline) {
            // An empty formatted time hides the offline time line further down.
            val deviceShareTime = DateTimeUtil.formatTime(model.offlineTime)
            binding.liveMaskView.visibility = View.GONE
            binding.playBtn.visibility = View.GONE
            // Offline rows show a fixed mask image with all corners rounded by 12dp instead of a
            // snapshot.
            Glide.with(binding.liveIv).load(R.mipmap.default_live_offline_mask).transform(
                RoundedCornersTransformation(
                    DisplayUtils.dp2px(HmBaseApplication.getInstance(), 12f),
                    0,
                    RoundedCornersTransformation.CornerType.ALL
                )
            ).into(binding.liveIv)
            binding.offlineTv.text = HmBaseApplication.getInstance().getString(R.string.device_offline)
            binding.offlineBtn.text = HmBaseApplication.getInstance().getString(R.string.device_offline_help)
            binding.offlineTv.visibility = View.VISIBLE
            binding.offlineBtn.visibility = View.VISIBLE
            if (deviceShareTime.isEmpty()) {
                binding.offlineTimeTv.visibility = View.GONE
            } else {
                binding.offlineTimeTv.visibility = View.VISIBLE
                binding.offlineTimeTv.text = String.format(
                    HmBaseApplication.getInstance().getString(R.string.device_offline_time), deviceShareTime
                )
            }
        } else {
            binding.playBtn.visibility = View.VISIBLE
            binding.liveMaskView.visibility = View.VISIBLE
            // Online rows load the channel's snapshot by key and hide the offline text, time and
            // help button that a recycled offline row may still show.
            DeviceImageLoader.getInstance().loadSnapshot(
                channelId, binding.liveIv, RoundedCornersTransformation.CornerType.ALL
            )
            binding.offlineTv.visibility = View.GONE
            binding.offlineTimeTv.visibility = View.GONE
            binding.offlineBtn.visibility = View.GONE
        }
    }
}
