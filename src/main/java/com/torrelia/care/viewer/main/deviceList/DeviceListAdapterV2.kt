/*
 * Binds the device list's three card layouts: a gateway card, one shared card for NVR, AI box and
 * photo frame devices, and a camera card. Each item's itemType, registered to a layout in init,
 * picks the layout, and convert sends the item to the matching bind method. Each bind method binds
 * its generated view binding to the holder's existing item view and sets margins from the item's
 * position, ignoring the header if one is present. It then reads live state for the device id from
 * the SDK device info and the manager, cloud package and prefs singletons. Recycled views keep
 * earlier state, so each branch sets visibility both ways.
 */
package com.torrelia.care.viewer.main.deviceList

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.torrelia.framwork.bean.Device
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum
import com.evlevio.smarthome.viewer.function.queryCloudPackage.CloudChargePackageManager
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools
import com.hm.base.HmBaseApplication
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.databinding.ItemGatewayDeviceBinding
import com.torrelia.care.viewer.databinding.ItemIpcDeviceBinding
import com.torrelia.care.viewer.databinding.ItemNvrDeviceBinding
import com.torrelia.care.viewer.main.deviceList.holder.DeviceViewHolder
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.manager.GatewayIotManager
import com.torrelia.framwork.manager.DeviceImageLoader
import java.util.Locale
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import display.DisplayUtils
import appinfo.AppInfoLoader
import logging.AppLogger
import w8.CloudCachePrefs
import util.DateTimeUtil
import account.AccountInfoProvider

/**
 * Items are DeviceModel objects whose itemType must be one of the five values registered in init;
 * for any other type convert's when matches nothing and binds nothing.
 */
class DeviceListAdapterV2 : BaseMultiItemQuickAdapter<DeviceModel, DeviceViewHolder>() {
    /**
     * Loaded once per adapter from the application context; only its me.myPoints flag is read, to
     * hide the rule entry on camera cards.
     */
    private val pageFunctionModel = AppInfoLoader.getPageFunctionModel(
        HmBaseApplication.getInstance()
    )

    init {
        addItemType(DeviceTypeEnum.GATEWAY.intValue(), R.layout.item_gateway_device)
        // NVR, AI box and photo frame share item_nvr_device, and convert routes all three to
        // convertNvr, which picks icons by type.
        addItemType(DeviceTypeEnum.NVR.intValue(), R.layout.item_nvr_device)
        addItemType(DeviceTypeEnum.AI_BOX.intValue(), R.layout.item_nvr_device)
        addItemType(DeviceTypeEnum.PHOTO_FRAME.intValue(), R.layout.item_nvr_device)
        addItemType(DeviceTypeEnum.CAMERA.intValue(), R.layout.item_ipc_device)
        // A child id must be listed here for its clicks to reach the adapter's child click
        // listener, so a new button on a card needs its id added.
        addChildClickViewIds(
            R.id.shareBtn,R.id.offlineBtn, R.id.cloudIv, R.id.cloudTv, R.id.ruleIv, R.id.ruleTv,R.id.msgTv,R.id.msgIv, R.id.settingIv,R.id.settingTv, R.id.controlIv, R.id.controlTv,R.id.dataTrafficIv, R.id.dataTrafficTv,R.id.feedControlTv, R.id.feedControlIv
        )
    }
    /**
     * Dispatch uses itemType rather than the device's own type, so the layout and the bind method
     * always agree.
     */
    override fun convert(holder: DeviceViewHolder, item: DeviceModel) {
        val device = item.device
        when (item.itemType) {
            DeviceTypeEnum.GATEWAY.intValue() -> {
                convertGateway(holder, device)
            }
            DeviceTypeEnum.NVR.intValue(), DeviceTypeEnum.AI_BOX.intValue(), DeviceTypeEnum.PHOTO_FRAME.intValue() -> {
                convertNvr(holder, device)
            }
            DeviceTypeEnum.CAMERA.intValue() -> {
                convertIpc(holder, device)
            }
        }
    }

    private fun convertGateway(holder: DeviceViewHolder, device: Device) {
        val binding = ItemGatewayDeviceBinding.bind(holder.itemView)
        // bindingAdapterPosition counts the header as position 0, so one is subtracted to index
        // devices from 0. Example: with a header, position 3 gives pos 2, which is even, so the
        // card is treated as the left column.
        val pos = if (hasHeaderLayout()) {
            holder.bindingAdapterPosition - 1
        } else {
            holder.bindingAdapterPosition
        }
        val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        // Even positions get a 6dp right margin and odd positions get a 6dp left margin, so two
        // cards side by side are 12dp apart.
        if (pos % 2 == 0) { //左
            layoutParams.leftMargin = 0
            layoutParams.rightMargin = DisplayUtils.dpToPx(HmBaseApplication.getInstance(),6f)
            // The params are assigned back so the view lays out again; changing the fields of the
            // same object alone does not request a layout.
            binding.root.layoutParams = layoutParams
        } else {
            layoutParams.leftMargin = DisplayUtils.dpToPx(HmBaseApplication.getInstance(),6f)
            layoutParams.rightMargin = 0
            binding.root.layoutParams = layoutParams
        }
        // Name and type come from the SDK's device info for this id, while online status comes
        // from DeviceManager.
        val deviceInfo = ZJViewerSdk.getInstance().newDeviceInstance(device.deviceId).deviceInfo
        // TextUtils.isEmpty treats both null and "" as empty, so an unnamed device shows the
        // default name.
        binding.gateNameTv.text = if (TextUtils.isEmpty(deviceInfo.deviceName)) context.getString(R.string.default_new_device_name) else deviceInfo.deviceName
        // Only OFFLINE gets grey text and the offline icon; every other status, sleep included, is
        // styled as online and shows the sub-device count.
        if (DeviceManager.getInstance().getDeviceStatus(device.deviceId) == DeviceStatusEnum.OFFLINE.intValue()) {
            binding.gateNameTv.setTextColor(
                ContextCompat.getColor(HmBaseApplication.getInstance(), R.color.color_999999)
            )
            binding.gateSubNumTv.text = context.getString(R.string.offline_label)
            binding.gateIconIv.setImageResource(R.mipmap.gateway_device_icon_v2_offline)
        } else {
            binding.gateNameTv.setTextColor(
                ContextCompat.getColor(HmBaseApplication.getInstance(), R.color.color_333333)
            )
            val subDeviceSize = GatewayIotManager.instance.loadIotDevices(device.deviceId).size
            // Locale.US keeps the digits Western whatever the phone's locale. The count is passed
            // as a string, so the template must take %s. Example: 3 sub-devices insert "3".
            binding.gateSubNumTv.text = String.format(
                Locale.US,
                context.getString(R.string.add_device_sub_device),
                subDeviceSize.toString()
            )
            binding.gateIconIv.setImageResource(R.mipmap.gateway_device_icon_v2)
        }
    }

    private fun convertIpc(holder: DeviceViewHolder, device: Device) {
        val binding = ItemIpcDeviceBinding.bind(holder.itemView)
        val pos = if (hasHeaderLayout()) {
            holder.bindingAdapterPosition - 1
        } else {
            holder.bindingAdapterPosition
        }
        // Camera cards span the full row, so both side margins are cleared on every bind.
        val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.leftMargin = 0
        layoutParams.rightMargin = 0
        // Only the last device, whose header-adjusted pos equals data.size - 1, gets a 20dp bottom
        // margin. Example: with 5 devices, pos 4 gets 20dp and pos 0 to 3 get 0, so a reused view
        // does not keep the extra space.
        layoutParams.bottomMargin = if (pos == (this.data.size - 1)) DisplayUtils.dpToPx(
            HmBaseApplication.getInstance(),
            20f
        ) else 0
        binding.root.layoutParams = layoutParams
        val deviceInfo = ZJViewerSdk.getInstance().newDeviceInstance(device.deviceId).deviceInfo
        val status = DeviceManager.getInstance().getDeviceStatus(device.deviceId)
        val isEnergyDevice = DeviceManager.getInstance().isEnergyDevice(device.deviceId)
        val isHasBattery = deviceInfo.isHasBattery
        val isDoorbell = deviceInfo.deviceType == DeviceTypeEnum.DOORBELL_SINGLE || deviceInfo.deviceType == DeviceTypeEnum.DOORBELL_SPLIT || deviceInfo.deviceType == DeviceTypeEnum.PICTURE_DOORBELL
        // Counts SLEEP as usable for every device, unlike the preview section below. It is used
        // only to decide whether the owner's share button shows.
        val isCanUse = status == DeviceStatusEnum.CANUSE.intValue() || status == DeviceStatusEnum.ONLINE.intValue() || status == DeviceStatusEnum.SLEEP.intValue()
        binding.liveIv.tag = device.deviceId
        binding.deviceNameTv.text = if (TextUtils.isEmpty(deviceInfo.deviceName)) context.getString(R.string.default_new_device_name) else deviceInfo.deviceName
        // Owners get the share button, only while the device is usable. Others get a "shared by"
        // label filled with the owner's user name instead.
        if (device.isOwner) {
            binding.shareBtn.visibility = if (isCanUse) View.VISIBLE else View.GONE
            binding.shareTv.visibility = View.GONE
        } else {
            binding.shareBtn.visibility = View.GONE
            binding.shareTv.visibility = View.VISIBLE
            binding.shareTv.text = String.format(context.getString(R.string.share_by_other_label), AccountInfoProvider.getInstance(context).getUserName(device.ownerId))
        }
        //Ai喂食器
        if (DeviceAbilityTools.isOpenAiServiceById(device.deviceId, 300049, true)) {
            binding.feedControlGroup.visibility = View.VISIBLE
        } else {
            binding.feedControlGroup.visibility = View.GONE
        }
        //Ai宠物
        if (deviceInfo.deviceType == DeviceTypeEnum.AI_DOG && status != DeviceStatusEnum.OFFLINE.intValue()) {
            // This shows control for a non-offline AI_DOG, but the last status branch below hides
            // it again, so a sleeping AI_DOG that is not an energy device ends up without it.
            binding.controlIv.visibility = View.VISIBLE
            binding.controlTv.visibility = View.VISIBLE
        } else {
            binding.controlIv.visibility = View.GONE
            binding.controlTv.visibility = View.GONE
        }
        //设置、更多按钮
        if (device.isOwner && !isDoorbell && status != DeviceStatusEnum.OFFLINE.intValue()) {
            // Owners of non-doorbell devices that are not offline get the "more" entry; doorbell
            // owners, shared users and offline devices get the notification setting entry.
            binding.settingIv.setImageResource(R.mipmap.device_ic_more)
            binding.settingTv.setText(R.string.device_move_setting_text)
        } else {
            binding.settingIv.setImageResource(R.mipmap.device_ic_set)
            binding.settingTv.setText(R.string.notification_setting_title)
        }
        //电池
        AppLogger.d(
            "dev==Battery", "did:"
                    + device.deviceId + ",isEnergyDevice:" + isEnergyDevice
                    + ",isHasBattery:" + isHasBattery
        )
        // The battery widget appears only for energy devices or devices that report a battery;
        // otherwise it and the charging icon are hidden.
        if (!isEnergyDevice && !isHasBattery) {
            binding.batteryView.visibility = View.GONE
            binding.batteryChargingIv.visibility = View.GONE
        } else {
            binding.batteryView.visibility = View.VISIBLE
            AppLogger.d(
                "dev==Battery",
                "isPowerSupply:" + deviceInfo.isPowerSupply + ",isSupportShowPowerAbility:" + (deviceInfo.supplyShowPowerAbility == 1) + ",powerLevel:" + deviceInfo.powerLevel
            )
            // External power, or an energy device with no battery, is drawn as charging. The real
            // level is shown only if the device supports power display, otherwise a fixed 80.
            // Example: an energy device without battery or that support shows charging at 80.
            if (deviceInfo.isPowerSupply || !isHasBattery) {
                binding.batteryView.setCharging(true)
                if (deviceInfo.supplyShowPowerAbility == 1) {
                    binding.batteryView.setPower(deviceInfo.powerLevel)
                } else {
                    binding.batteryView.setPower(80)
                }
                binding.batteryChargingIv.visibility = View.VISIBLE
            } else {
                // On battery, a level of 0 or more is drawn as discharging at that level. A
                // negative level is drawn like external power, charging, with 80 when display is
                // unsupported. Example: powerLevel 45 shows 45, not charging.
                if (deviceInfo.powerLevel >= 0) {
                    binding.batteryView.setCharging(false)
                    binding.batteryView.setPower(deviceInfo.powerLevel)
                    binding.batteryChargingIv.visibility = View.GONE
                } else {
                    binding.batteryView.setCharging(true)
                    if (deviceInfo.supplyShowPowerAbility == 1) {
                        binding.batteryView.setPower(deviceInfo.powerLevel)
                    } else {
                        binding.batteryView.setPower(80)
                    }
                    binding.batteryChargingIv.visibility = View.VISIBLE
                }
            }
        }
        // The rule entry is hidden when the myPoints page flag is on and shown otherwise.
        if (pageFunctionModel.me.myPoints) {
            binding.ruleIv.visibility = View.GONE
            binding.ruleTv.visibility = View.GONE
        } else {
            binding.ruleIv.visibility = View.VISIBLE
            binding.ruleTv.visibility = View.VISIBLE
        }
        // The data traffic entry is shown only for devices that support 4G.
        binding.dataTrafficIv.visibility = if (deviceInfo.isSupport4G) View.VISIBLE else View.GONE
        binding.dataTrafficTv.visibility = if (deviceInfo.isSupport4G) View.VISIBLE else View.GONE
        binding.cloudIv.visibility = View.VISIBLE
        binding.cloudTv.visibility = View.VISIBLE
        val selectIsTrialStatus = CloudChargePackageManager.getInstance()
            .getCloudPackageStatus(device.deviceId)
        //开启套餐的状态
        if (selectIsTrialStatus == 1 || selectIsTrialStatus == 2) {
            // Only package status 1 or 2 shows the open-cloud icon and hides the tag; any other
            // value shows the no-cloud icon with the tag.
            binding.cloudIv.setImageResource(R.mipmap.device_open_cloud)
            binding.cloudTagTv.visibility = View.GONE
        } else {
            binding.cloudIv.setImageResource(R.mipmap.device_no_open_cloud)
            binding.cloudTagTv.visibility = View.VISIBLE
        }
        //消息红点提醒
        val eventCount = CloudCachePrefs.getInstance(HmBaseApplication.getInstance())[device.deviceId + "Event", 0]
        // The unread count is read from CloudCachePrefs under the device id plus "Event", with 0
        // as the default. Example: device "abc" reads key "abcEvent"; the red dot shows only for a
        // count above 0.
        binding.msgRedPoint.visibility = if (eventCount > 0) View.VISIBLE else View.GONE
        //按设备状态显示UI
        if (status == DeviceStatusEnum.CANUSE.intValue() || status == DeviceStatusEnum.ONLINE.intValue()) {
            // CANUSE or ONLINE gets the play button, the mask and a snapshot loaded by
            // DeviceImageLoader with all corners rounded, and hides all offline views.
            binding.playBtn.visibility = View.VISIBLE
            binding.sleepIv.visibility = View.GONE
            binding.liveMaskView.visibility = View.VISIBLE
            DeviceImageLoader.getInstance().loadDeviceImage(
                device.deviceId,
                binding.liveIv,
                RoundedCornersTransformation.CornerType.ALL
            )
            binding.offlineTv.visibility = View.GONE
            binding.offlineTimeTv.visibility = View.GONE
            binding.offlineBtn.visibility = View.GONE
        } else if (status == DeviceStatusEnum.SLEEP.intValue() && isEnergyDevice) {
            // SLEEP is treated as live only for energy devices, adding the sleep overlay; a
            // sleeping device that is not an energy device falls through to the offline branch.
            binding.playBtn.visibility = View.VISIBLE
            binding.sleepIv.visibility = View.VISIBLE
            binding.liveMaskView.visibility = View.VISIBLE
            DeviceImageLoader.getInstance().loadDeviceImage(
                device.deviceId,
                binding.liveIv,
                RoundedCornersTransformation.CornerType.ALL
            )
            binding.offlineTv.visibility = View.GONE
            binding.offlineTimeTv.visibility = View.GONE
            binding.offlineBtn.visibility = View.GONE
        } else {
            // Every other status, including OFFLINE and SIM_LIMIT, hides the play, mask and
            // control views and loads a fixed offline image with 12dp rounded corners into the
            // preview.
            binding.controlIv.visibility = View.GONE
            binding.controlTv.visibility = View.GONE
            binding.liveMaskView.visibility = View.GONE
            binding.sleepIv.visibility = View.GONE
            binding.playBtn.visibility = View.GONE
            Glide.with(binding.liveIv).load(R.mipmap.default_live_offline_mask).transform(
                RoundedCornersTransformation(
                    DisplayUtils.dpToPx(HmBaseApplication.getInstance(), 12f),
                    0,
                    RoundedCornersTransformation.CornerType.ALL
                )
            ).into(binding.liveIv)
            binding.offlineTv.visibility = View.VISIBLE
            binding.offlineBtn.visibility = View.VISIBLE
            // SIM_LIMIT shows the unauthorized SIM text and never an offline time.
            if (status == DeviceStatusEnum.SIM_LIMIT.intValue()) {
                binding.offlineTv.text = HmBaseApplication.getInstance().getString(
                    R.string.non_authorized_sim
                )
                binding.offlineTimeTv.visibility = View.GONE
            } else {
                binding.offlineTv.text = HmBaseApplication.getInstance().getString(
                    R.string.device_offline
                )
                binding.offlineBtn.text = HmBaseApplication.getInstance().getString(R.string.device_offline_help)
                // The offline time shows only when lastOfflineTime is non-empty; DateTimeUtil
                // formats it before it is inserted into the template.
                if (TextUtils.isEmpty(device.lastOfflineTime)) {
                    binding.offlineTimeTv.visibility = View.GONE
                } else {
                    binding.offlineTimeTv.visibility = View.VISIBLE
                    binding.offlineTimeTv.text = String.format(
                        HmBaseApplication.getInstance().getString(
                            R.string.device_offline_time
                        ),
                        DateTimeUtil.formatTime(device.lastOfflineTime)
                    )
                }
            }
        }
    }

    private fun convertNvr(holder: DeviceViewHolder, device: Device) {
        val binding = ItemNvrDeviceBinding.bind(holder.itemView)
        val pos = if (hasHeaderLayout()) {
            holder.bindingAdapterPosition - 1
        } else {
            holder.bindingAdapterPosition
        }
        // Uses the same two-column margins as the gateway card: 6dp on the right for even pos and
        // 6dp on the left for odd pos.
        if (pos % 2 == 0) { //左
            val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.leftMargin = 0
            layoutParams.rightMargin = DisplayUtils.dpToPx(HmBaseApplication.getInstance(),6f)
            binding.root.layoutParams = layoutParams
        } else {
            val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.leftMargin = DisplayUtils.dpToPx(HmBaseApplication.getInstance(),6f)
            layoutParams.rightMargin = 0
            binding.root.layoutParams = layoutParams
        }
        val deviceInfo = ZJViewerSdk.getInstance().newDeviceInstance(device.deviceId).deviceInfo
        binding.nvrNameTv.text = if (TextUtils.isEmpty(deviceInfo.deviceName)) context.getString(R.string.default_new_device_name) else deviceInfo.deviceName
        if (DeviceManager.getInstance().getDeviceStatus(device.deviceId) == DeviceStatusEnum.OFFLINE.intValue()) {
            binding.nvrNameTv.setTextColor(
                ContextCompat.getColor(HmBaseApplication.getInstance(), R.color.color_999999)
            )
            binding.nvrSubNumTv.text = context.getString(R.string.offline_label)
            // Icons come from the helpers below by device type; any type other than PHOTO_FRAME or
            // AI_BOX, NVR included, gets the NVR icon.
            binding.nvrIconIv.setImageResource(getOtherDeviceOfflineIcon(deviceInfo.deviceType))
        } else {
            binding.nvrNameTv.setTextColor(
                ContextCompat.getColor(HmBaseApplication.getInstance(), R.color.color_333333)
            )
            // Unlike the gateway card, the count comes from the SDK's NVR sub-device list, and the template is
            // the devices-number string.
            val subDeviceSize = ZJViewerSdk.getInstance().newNVRDeviceInstance(device.deviceId).getSubDeviceInfos().size
            binding.nvrSubNumTv.text = String.format(
                Locale.US,
                context.getString(R.string.form_item_label_devices_number),
                subDeviceSize.toString()
            )
            binding.nvrIconIv.setImageResource(getOtherDeviceOnlineIcon(deviceInfo.deviceType))
        }
        if (device.isOwner) {
            // Only non-owners see the "shared by" label; these cards have no share button.
            binding.nvrShareTv.visibility = View.GONE
        } else {
            binding.nvrShareTv.visibility = View.VISIBLE
            binding.nvrShareTv.text = String.format(context.getString(R.string.share_by_other_label), AccountInfoProvider.getInstance(context).getUserName(device.ownerId))
        }
    }

    /**
     * Falls back to the NVR offline icon for every type not matched, keeping it in step with
     * getOtherDeviceOnlineIcon.
     */
    private fun getOtherDeviceOfflineIcon(dte: DeviceTypeEnum): Int {
        return when (dte) {
            DeviceTypeEnum.PHOTO_FRAME -> R.mipmap.ai_photo_frame_dev_offline_icon
            DeviceTypeEnum.AI_BOX -> R.mipmap.ai_box_device_icon_v2_offline
            else -> R.mipmap.nvr_device_icon_v2_offline
        }
    }

    private fun getOtherDeviceOnlineIcon(dte: DeviceTypeEnum): Int {
        return when (dte) {
            DeviceTypeEnum.PHOTO_FRAME -> R.mipmap.ai_photo_frame_dev_online_icon
            DeviceTypeEnum.AI_BOX -> R.mipmap.ai_box_device_icon_v2
            else -> R.mipmap.nvr_device_icon_v2
        }
    }

    /**
     * release runs after the base handling, each time this holder's view is recycled, so it is
     * called once per recycle rather than once per bind.
     */
    override fun onViewRecycled(holder: DeviceViewHolder) {
        super.onViewRecycled(holder)
        holder.release()
    }
}
