/*
 * Builds the JSON that describes cloud-service devices for the web pages. queryDevicesJson walks
 * the refreshed device list and keeps devices whose IoT info reports cloud support. For each kept
 * device, getCurrentDevice builds one CloudServiceDeviceBean from SDK device, AI and IoT info,
 * sharing state, and charge packages named from the local LitePal table. getExpireLabel and
 * getShareUserName turn codes and user cards into display strings. A single lazily created
 * instance is reached through getInstance.
 */
package com.torrelia.framwork.manager

import android.text.TextUtils
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.google.gson.Gson
import com.torrelia.carepro.tools.DateUtils
import com.torrelia.framwork.R
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.framwork.bean.CloudServiceDeviceBean
import com.torrelia.framwork.bean.Device
import com.torrelia.framwork.bean.cloud.CloudServiceNameBean
import com.torrelia.framwork.utiles.BitmapUtils
import com.torrelia.framwork.utiles.DeviceParamsUtils
import org.litepal.LitePal

class CloudServiceManager {
    /**
     * These are the bit flags and the fallback value for cloudServiceType in getCurrentDevice;
     * changing them changes the values sent to the page.
     */
    private  var defaultType = 1
    private  var cloudFlag = 2
    private  var aiFaceFlag = 4

    /**
     * With an empty or null deviceId, returns a JSON array of every cloud-capable device.
     * Otherwise it returns a JSON object for the first matching device, or an empty string when
     * that device is absent or lacks cloud support.
     */
    fun queryDevicesJson(deviceId: String?): String {
        val queryDeviceList: MutableList<CloudServiceDeviceBean> = ArrayList()
        val deviceList: List<Device> = DeviceManager.getInstance().refreshDeviceList(false)
        for (device in deviceList) {
            if (!ZJViewerSdk.getInstance().newIoTInstance(device.deviceId).innerIoTInfo.isSupportCloud) {
                continue
            }
            if (TextUtils.isEmpty(deviceId)) {
                getCurrentDevice(device, queryDeviceList)
            } else if (device.deviceId == deviceId) {
                getCurrentDevice(device, queryDeviceList)
                // Stops at the first match, so the list then holds at most one entry.
                break
            }
        }
        val gson = Gson()
        return if (TextUtils.isEmpty(deviceId)) {
            gson.toJson(queryDeviceList)
        } else if (queryDeviceList.isNotEmpty()) {
            gson.toJson(queryDeviceList[0])
        } else {
            ""
        }
    }

    /**
     * Appends exactly one bean for the device to cloudServiceDevices, and adds the device's charge
     * packages to infoSet, the list handed to that bean.
     */
    private fun getCurrentDevice(device: Device, cloudServiceDevices: MutableList<CloudServiceDeviceBean>) {
        val deviceInfo = ZJViewerSdk.getInstance().newDeviceInstance(device.deviceId).deviceInfo
        val _3statetype = deviceInfo.deviceType
        val isAIDevice = ZJViewerSdk.getInstance().newAIInstance(device.deviceId).aiInfo.isSupportAIFace

        val state = DeviceManager.getInstance().getDeviceStatus(device.deviceId)
        val support4G = deviceInfo.isSupport4G

        //是否支持云服务
        val supportCloud = ZJViewerSdk.getInstance().newIoTInstance(device.deviceId).innerIoTInfo.isSupportCloud
        // deviceType is 1 by default and 2 for 4G. Any doorbell type gives 3 regardless of 4G;
        // otherwise AI-face devices give 4 even when they are 4G.
        var deviceType = "1"
        if (support4G) {
            deviceType = "2"
        }
        if ((_3statetype.intValue() == DeviceTypeEnum.DOORBELL_SPLIT.intValue()
                        || _3statetype.intValue() == DeviceTypeEnum.DOORBELL_SINGLE.intValue()) || _3statetype.intValue() == DeviceTypeEnum.PICTURE_DOORBELL.intValue()) {
            deviceType = "3"
        } else {
            if (isAIDevice) {
                deviceType = "4"
            }
        }
        ZJLog.d("getCurrentDevice", "deviceid = " + device.deviceId + "   devocetype = " + deviceType)
        var deviceName = deviceInfo.deviceName
        if (TextUtils.isEmpty(deviceName)) {
            deviceName = BaseApplication.getInstance().getString(R.string.default_new_device_name)
        }
        var thumbnailPath = BitmapUtils.getInstance().getThumbnailPath(DeviceParamsUtils.getInstance(BaseApplication.getInstance())
                .getThumbnailName(device.deviceId))
        if (TextUtils.isEmpty(thumbnailPath)) {
            thumbnailPath = ""
        }

        val infoSet: MutableList<CloudServiceDeviceBean.Info> = ArrayList()
        infoSet.clear()
        val cloudServiceDevice: CloudServiceDeviceBean
        val sharedDevice = DeviceManager.getInstance().isSharedDevice(device.deviceId)
        var shareDeviceName = ""
        if (sharedDevice) {
            val ownerId = device.ownerId
            shareDeviceName = getShareUserName(ownerId)
        }
        // Only the OFFLINE status reports 0; every other status, including unknown ones, counts as
        // online.
        val online = when (state) {
            DeviceStatusEnum.OFFLINE.intValue() -> "0"
            else -> "1"
        }
        // bit flags of the supported cloud services, defaultType when none applies
        var cloudServiceType = 0
        if (isAIDevice) {
            cloudServiceType = cloudServiceType or aiFaceFlag
        }
        // The cloud flag is set only for non-4G devices. For example, a non-4G AI-face device with
        // cloud support gets 4 or 2 = 6, while a 4G device without AI face gets no flag and falls
        // back to 1.
        if (!support4G) {
            if (supportCloud) {
                cloudServiceType = cloudServiceType or cloudFlag
            }
        }

        if (cloudServiceType == 0) {
            cloudServiceType = defaultType
        }
        cloudServiceDevice = CloudServiceDeviceBean(device.deviceId, deviceName, thumbnailPath, shareDeviceName,
                online,
                deviceType, cloudServiceType, _3statetype.intValue().toString(),
                deviceInfo.sdkVersion.toString(),
                infoSet)
        // For each charge package, status 2 marks it effective and both dates keep only their
        // yyyy-MM-dd part.
        val chargePackages = ChargeManager.getInstance().getChargePackages(device.deviceId, true)
        for (manager in chargePackages) {
            val status = manager.status
            var isEffectiv = "0"
            if (status.intValue() == 2) { //生效中
                isEffectiv = "1"
            }
            val overtime = DateUtils.convertDateFormat(manager.expireTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")
            val effectiveTime = DateUtils.convertDateFormat(manager.activeTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")
            val info = CloudServiceDeviceBean.Info("", "", manager.poId.toString(), isEffectiv, effectiveTime)
            // Looks up the package name for the current language, then retries with language code
            // 2 when nothing is found. If there is still nothing, or the stored name is empty, the
            // name stays empty.
            var cloudserviceNames = LitePal.where("language = ? and poid = ?", ZJUtil.getCurLanguage().toString(),
                    manager.poId.toString()).find(CloudServiceNameBean::class.java)

            if (cloudserviceNames == null || cloudserviceNames.isEmpty()) {
                cloudserviceNames = LitePal.where("language = ? and poid = ?", "2", manager.poId.toString()).find(CloudServiceNameBean::class.java)
            }
            if (cloudserviceNames.isNotEmpty()) {
                info.overtime = overtime
                val cloudServiceNameBean = cloudserviceNames[0]
                if (cloudServiceNameBean != null && !TextUtils.isEmpty(cloudServiceNameBean.cloudServiceName)) {
                    info.name = cloudServiceNameBean.cloudServiceName
                }
            }
            info.packageID = manager.packageId.toString()
            // overtime is set here unconditionally, so it is filled even when no name row exists.
            info.overtime = overtime
            info.effectiveTime = effectiveTime
            infoSet.add(info)
        }
        cloudServiceDevices.add(cloudServiceDevice)
    }

    /**
     * Maps the type codes 1, 2, 3, 5, 6 and 7 to their expiry label strings; any other code,
     * including 4, yields an empty string.
     */
    fun getExpireLabel(cloudServiceType: Int): String {
        return when (cloudServiceType) {
            1 -> BaseApplication.getInstance().getString(R.string.cloud_event_3_expiredate_label)
            2 -> BaseApplication.getInstance().getString(R.string.cloud_event_7_expiredate_label)
            5 -> BaseApplication.getInstance().getString(R.string.cloud_24h_3_expiredate_label)
            6 -> BaseApplication.getInstance().getString(R.string.cloud_24h_7_expiredate_label)
            7 -> BaseApplication.getInstance().getString(R.string.cloud_24h_30_expiredate_label)
            3 -> BaseApplication.getInstance().getString(R.string.cloud_event_30_expiredate_label)
            else -> ""
        }
    }

    /**
     * Picks the first non-empty of nickname, mobile and email, then falls back to the default
     * share label. A mobile number used as the name has every "86-" removed, so 86-555 becomes
     * 555; nicknames and emails are left as they are.
     */
    fun getShareUserName(userId: String): String {
        val vCardInfo = ZJViewerSdk.getInstance().userInstance.getShareUserVCardInfo(userId)
        var shareDeviceName = vCardInfo.nickName
        if (TextUtils.isEmpty(shareDeviceName)) {
            shareDeviceName = vCardInfo.mobile
        }
        if (TextUtils.isEmpty(shareDeviceName)) {
            shareDeviceName = vCardInfo.email
        } else if (TextUtils.isEmpty(vCardInfo.nickName)) {
            if (shareDeviceName.contains("86-")) {
                shareDeviceName = shareDeviceName.replace("86-", "")
            }
        }
        if (TextUtils.isEmpty(shareDeviceName)) {
            shareDeviceName = BaseApplication.getInstance().getString(R.string.share_default_people_label)
        }
        return shareDeviceName
    }

    companion object {
        /**
         * Renaming the private getter keeps it from clashing with the JVM name of getInstance().
         * The instance is created on first use under a lock.
         */
        @get:JvmName("lazyInstance")
        private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CloudServiceManager()
        }

        @JvmStatic
        fun getInstance(): CloudServiceManager {
            return instance
        }
    }
}
