/*
 * Turns a push payload string into app navigation, either when content arrives or when its
 * notification is clicked. Both entry points first ask PushHandler whether the payload is
 * old-format. Old payloads are parsed into OldMediaPushBean with JsonSerializer, and new ones into
 * MediaPushBean with Gson. GIF pushes, plus open-mode clicks for most IoT types, get the
 * notification title and body copied in and go to PushHandler.handlePushMessage. Other new-format
 * clicks start an activity chosen by the app's start type and carry the media info under
 * "intent_launch_content". One instance is shared through the companion's lazily created
 * getInstance.
 */
package com.torrelia.care.viewer.push.manager

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum
import com.evlevio.smarthome.viewer.constant.PushTypeEnum
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.torrelia.care.viewer.main.CareMainActivity
import com.torrelia.care.viewer.main.CareViewerApplication
import com.torrelia.care.viewer.main.ViewerSdkHelper
import com.torrelia.care.viewer.push.mediapush.MediaPushBean
import com.torrelia.care.viewer.push.mediapush.PushHandler
import com.torrelia.care.viewer.push.mediapush.old.OldMediaPushBean
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.framwork.network.JsonSerializer
import com.torrelia.framwork.tools.AppInstallHelper
import com.torrelia.framwork.utiles.EasySP
import com.torrelia.hubiotmodule.alarmStrongReminder.AlarmStrongReminderActivity

class NotifacationClickManager {

    var context: Context? = null

    /**
     * Sets a flag in the "GatewayIotStatus" EasySP store for a gateway sub-device event. It
     * returns early when there is no device ID or the SDK is not initialized, before
     * newDeviceInstance is reached.
     */
    private fun markGatewayIotStatus(content: MediaPushBean.MediaInfoBean) {
        if (content.did.isNullOrEmpty() || !ViewerSdkHelper.initialized) {
            return
        }

        val deviceType = ZJViewerSdk.getInstance().newDeviceInstance(content.did).deviceInfo.deviceType
        // Only gateway devices qualify, and only with a nonzero IoT ID and type that is not a door
        // switch.
        if (deviceType != DeviceTypeEnum.GATEWAY || content.aiIoTID == 0L || content.aiIoTType == 0
            || content.aiIoTType == AIIoTTypeEnum.DOOR_SWITCH.intValue()) {
            return
        }

        // The key is the type and the ID joined with no separator. For example, type 5 and ID 12
        // give "512", so different type/ID pairs can produce the same key.
        EasySP.getInstance(
            BaseApplication.getInstance(),
            "GatewayIotStatus"
        ).putBoolean("${content.aiIoTType}${content.aiIoTID}", true)
    }

    /**
     * Acts only on GIF pushes and ignores every other push mode. Unlike onNotificationClick, it
     * does not check for empty content, does not mark gateway status and catches no parse error.
     */
    fun handlePushContent(content: String, title: String, body: String) {
        var isCareOldPush: Boolean = PushHandler.getInstance().isOldPush(content)
        if (isCareOldPush) {
            val oldPushBean: OldMediaPushBean? =
                JsonSerializer.fromJson(content, OldMediaPushBean::class.java)
            // An old payload that fails to parse or has type -1 opens the splash screen. The
            // new-format branch below simply returns in the same case.
            if (oldPushBean == null || oldPushBean.media_info.type == -1) {
                PushHandler.getInstance().startSplashActivity()
                return
            }
            val oldMediaInfoBean = oldPushBean.media_info
            if (oldMediaInfoBean.pushmode == PushTypeEnum.PUSH_GIF.intValue()) {
                oldMediaInfoBean.setTitle(title)
                oldMediaInfoBean.body = body
                // The first argument tells PushHandler which bean to read: true with the old bean
                // and a null new bean, false the other way round.
                PushHandler.getInstance().handlePushMessage(true, oldPushBean.media_info, null, true)
            }
        } else {
            val mediaPushBean = Gson().fromJson(content, MediaPushBean::class.java)
            if (mediaPushBean == null || mediaPushBean.media_info.aiIoTType == -1) {
                return
            }
            val mediaInfoBean = mediaPushBean.media_info
            if (mediaInfoBean.pushFlag == PushTypeEnum.PUSH_GIF.intValue()) {
                mediaInfoBean.setTitle(title)
                mediaInfoBean.body = body
                PushHandler.getInstance().handlePushMessage(false, null, mediaPushBean.media_info, true)
            }
        }
    }

    /**
     * 处理通知点击
     *
     * @param content 推送内容
     * @param title   推送标题
     * @param body    推送正文
     */
    fun onNotificationClick(content: String, title: String, body: String) {
        // Old-format clicks reach handlePushMessage only in GIF mode and otherwise open the splash
        // screen. New-format clicks go through parsing, gateway marking and then either
        // handlePushMessage or an activity launch.
        var isCareOldPush: Boolean = PushHandler.getInstance().isOldPush(content)
        if (isCareOldPush) {
            val oldPushBean: OldMediaPushBean? = JsonSerializer.fromJson(content, OldMediaPushBean::class.java)
            if (oldPushBean == null || oldPushBean.media_info.type == -1) {
                PushHandler.getInstance().startSplashActivity()
                return
            }
            val mediaInfoBean = oldPushBean.media_info
            if (mediaInfoBean.pushmode == PushTypeEnum.PUSH_GIF.intValue()) {
                mediaInfoBean.title = title
                mediaInfoBean.body = body
                PushHandler.getInstance().handlePushMessage(true, oldPushBean.media_info, null, true)
            } else {
                PushHandler.getInstance().startSplashActivity()
            }
        } else {
            try {
                if (TextUtils.isEmpty(content)) {
                    PushHandler.getInstance().startSplashActivity()
                    return
                }
                val pushMediaBean = Gson().fromJson(content, MediaPushBean::class.java)
                if (pushMediaBean == null || pushMediaBean.media_info.aiIoTType == -1) {
                    PushHandler.getInstance().startSplashActivity()
                    return
                }
                val mediaInfoBean = pushMediaBean.media_info
                // Runs before routing, so every parsed new-format click with a qualifying gateway
                // event is flagged whichever branch follows.
                markGatewayIotStatus(mediaInfoBean)
                // GIF or open pushes go to handlePushMessage unless the IoT type is inner
                // doorbell, sign language or touch call. For example, an open push from a touch
                // call falls to the else branch and launches an activity instead.
                if ((mediaInfoBean.pushFlag == PushTypeEnum.PUSH_GIF.intValue()
                    || mediaInfoBean.pushFlag == PushTypeEnum.PUSH_OPEN.intValue())
                    && AIIoTTypeEnum.INNER_DOORBELL.intValue() != mediaInfoBean.aiIoTType
                    && AIIoTTypeEnum.SIGNLANGUAGE.intValue() != mediaInfoBean.aiIoTType
                    && AIIoTTypeEnum.TOUCHCALL.intValue() != mediaInfoBean.aiIoTType){
                    mediaInfoBean.title = title
                    mediaInfoBean.body = body
                    PushHandler.getInstance().handlePushMessage(false, null,
                        pushMediaBean.media_info, true)
                } else {
                    // Start type 0 opens the advertising activity, named by class string through
                    // ComponentName. Type 2 opens the alarm reminder. Any other value opens
                    // CareMainActivity with active_launch set to false. FLAG_ACTIVITY_NEW_TASK is
                    // set on each launch because it starts from the application context.
                    val startype: Int = AppInstallHelper.getStartType(CareViewerApplication.getInstance().context)
                    if (startype == 0) {
                        val intent =  Intent()
                        intent.component = ComponentName(CareViewerApplication.getInstance().context.packageName, "com.torrelia.care.viewer.ad.AdvertisingActivity")
                        intent.flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                        intent.putExtra("intent_launch_content", mediaInfoBean)
                        CareViewerApplication.getInstance().context.startActivity(intent)
                    }else if(AppInstallHelper.getStartType(CareViewerApplication.getInstance().context) == 2){
                        launchAlarmReminder(mediaInfoBean)
                    }else {
                        val intent = Intent(CareViewerApplication.getInstance().context,
                            CareMainActivity::class.java
                        )
                        intent.putExtra("active_launch", false)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        intent.putExtra("intent_launch_content", mediaInfoBean)
                        CareViewerApplication.getInstance().startActivity(intent)
                    }
                }
            } catch (e: JsonSyntaxException) {
                PushHandler.getInstance().startSplashActivity()
            }

        }
    }

    /**
     * Copies the device ID, IoT ID and type, time and event ID into an EventBean. It passes that
     * bean, plus the device ID as its own extra, to AlarmStrongReminderActivity in a new task.
     */
    fun launchAlarmReminder(content: MediaPushBean.MediaInfoBean){
        val event = EventBean()
        event.deviceId = content.did
        event.IoTId = content.aiIoTID
        event.IoTType = content.aiIoTType
        event.createTime = content.time
        event.eventId = content.eventID

        val intent = Intent(
            CareViewerApplication.getInstance().context,
            AlarmStrongReminderActivity::class.java
        )
        intent.putExtra("deviceId", event.deviceId)
        intent.putExtra("eventType", event.eventType)
        intent.putExtra("intent_event_bean", event)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        CareViewerApplication.getInstance().context.startActivity(intent)
    }

    companion object {
        /**
         * The SYNCHRONIZED lazy builds the shared instance once, on the first getInstance call,
         * even when several threads call it at the same time.
         */
        private val instanceLazy: Lazy<NotifacationClickManager> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NotifacationClickManager() }

        @JvmStatic
        fun getInstance(): NotifacationClickManager {
            return instanceLazy.value
        }
    }
}
