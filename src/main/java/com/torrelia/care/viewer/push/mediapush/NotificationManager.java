/*
 * Turns device alarm events into user-facing alerts. alarmMsg filters an EventBean by the
 * inherited event list, device sharing, user settings and the device currently on screen. It then
 * sends the event one of three ways: as an in-app banner over the Bus, as a full-screen
 * AlarmMsgActivity, or, while the app is in the background, as a Message to a main-looper handler.
 * That handler stores the message's full-screen flag in the static isFullScreen and calls
 * localPush. localPush checks the device's push setting, builds a LocalPushBean title and body
 * from the event id, and picks a GIF-style or plain notification from the motion PushFlag
 * property. Both notification builders read isFullScreen and share the NOTIFICATION_ID counter,
 * which is both the notification id and the PendingIntent request code.
 */
package com.torrelia.care.viewer.push.mediapush;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import app.devicecache.DeviceConfigCache;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.doorbell.DoorbellManager;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.bean.config.HubIoTBean;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.evlevio.smarthome.viewer.constant.EventGroup;
import com.evlevio.smarthome.viewer.constant.EventTypeID;
import com.evlevio.smarthome.viewer.constant.PushTypeEnum;
import com.eightbitlab.rxbus.Bus;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.ad.AdvertisingActivity;
import com.torrelia.care.viewer.main.AlarmMsgActivity;
import com.torrelia.care.viewer.main.CareMainActivity;
import com.torrelia.care.viewer.main.CareViewerApplication;
import com.torrelia.care.viewer.main.LiveVideoActivity;
import com.torrelia.framwork.base.BaseApplication;
import com.torrelia.framwork.bean.DeviceConfig;
import com.torrelia.framwork.bean.PairInfo;
import com.torrelia.framwork.eventBus.bean.BusNotifyEvent;
import com.torrelia.framwork.manager.ChargeManager;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.manager.MotionAlarmPolicy;
import com.torrelia.framwork.push.BasicNotificationManager;
import com.torrelia.framwork.tools.AppInstallHelper;
import com.torrelia.framwork.utiles.EasySP;
import com.torrelia.framwork.utiles.WindowUtils;
import com.torrelia.hubiotmodule.alarmStrongReminder.AlarmStrongReminderActivity;
import com.torrelia.hubiotmodule.camera_device.model.StrongReminderModel;
import com.torrelia.hubiotmodule.visual_doorbell.activity.DoorbellVideoActivity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.litepal.LitePal;

/**
 * The Class NotificationManager.
 */
public class NotificationManager extends BasicNotificationManager {

    /** The instance. */
    private static NotificationManager instance;
    private final String TAG = NotificationManager.class.getSimpleName();
    /**
     * Pre-incremented before each notification, so the first one posted gets id 2. Because it is
     * also the PendingIntent request code, each notification gets its own PendingIntent; with a
     * shared request code, FLAG_UPDATE_CURRENT would overwrite the extras of notifications already
     * in the shade, since extras are not part of intent equality.
     */
    private int NOTIFICATION_ID = 1;
    private final int NOTIFICATION_STEP = Integer.MAX_VALUE;
    /**
     * Static, so the value survives across singleton calls. PushLocalHandler writes it from each
     * message it handles, and both send methods read it. It therefore reflects the most recently
     * handled message, not the event being built, if calls ever interleave.
     */
    private static boolean isFullScreen = false;
    private long lastPushTime = 0;
    /**
     * Bound to the main looper, so handleMessage runs on the main thread whichever thread called
     * backgroundInformNotice.
     */
    private final PushLocalHandler mPushHandler = new PushLocalHandler(Looper.getMainLooper());

    /**
     * Static nested class, so it holds no reference to the manager and reaches it only through
     * getInstance.
     */
    private static class PushLocalHandler extends Handler {
        public PushLocalHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg == null) {
                return;
            }
            // Bundle.getBoolean returns false when the key is absent, so a message without the
            // bundle entry yields a plain, non-full-screen notification.
            isFullScreen = msg.getData().getBoolean("isFullScreen");
            EventBean bean = (EventBean) msg.obj;
            List<Activity> activityList = CareViewerApplication.getInstance().activityList;
            try {
                // With an empty activity list the push is posted directly, since this handler
                // already runs on the main thread.
                if (activityList.isEmpty()) {
                    NotificationManager.getInstance().localPush(bean);
                    return;
                }
                // The last entry is taken as the topmost activity. Activity.runOnUiThread runs the
                // action at once when already on the UI thread, which is always the case here.
                Activity activity = activityList.get(activityList.size() - 1);
                activity.runOnUiThread(() -> NotificationManager.getInstance().localPush(bean));
            } catch (Exception e) {
                // Any exception from localPush, such as a failed device lookup, is only logged,
                // and that event produces no notification.
                Log.e("notificationmanager", "localPush failed", e);
            }
        }
    }

    /**
     * Instantiates a new notification manager.
     */
    private NotificationManager() {
        super();
    }

    /**
     * Does nothing while the app is in the foreground; otherwise it hands the bean and full-screen
     * flag to the main-thread handler, which later calls localPush. The bean travels as msg.obj
     * and the flag in the message's data bundle under "isFullScreen", the key handleMessage reads.
     */
    private void backgroundInformNotice(EventBean bean, boolean isFullScreen) {
        ZJLog.e(TAG, "isForeground:" + BaseApplication.isForeground);
        if (!BaseApplication.isForeground) {
            Message msg = new Message();
            msg.obj = bean;
            Bundle bundle = new Bundle();
            bundle.putBoolean("isFullScreen", isFullScreen);
            msg.setData(bundle);
            mPushHandler.sendMessage(msg);
        }
    }

    /**
     * Gets the single instance of NotificationManager.
     *
     * @return single instance of NotificationManager
     */
    public static synchronized NotificationManager getInstance() {
        // Lazy singleton; synchronized so two threads cannot each create an instance and split the
        // NOTIFICATION_ID counter and lastPushTime between them.
        if (instance == null) {
            instance = new NotificationManager();
        }
        return instance;
    }

    /**
     * Reads the PairInfo list saved under deviceId in the "sp_pair_info" preferences and returns
     * the device id of the first entry whose ring id equals ringId. It returns "" when the list is
     * empty or no entry matches.
     */
    private static String getPairDeviceId(Context context, String deviceId, long ringId) {
        EasySP sp = EasySP.getInstance(context, "sp_pair_info");
        List<PairInfo> pairList = sp.getList(deviceId, PairInfo.class);
        if (pairList.size() == 0) {
            return "";
        }
        for (PairInfo pairInfo : pairList) {
            if (pairInfo.getRingId() == ringId) {
                return pairInfo.getDeviceId();
            }
        }
        return "";
    }

    /**
     * Builds the face-alert body from the event's face list. Example: three faces where only the
     * second has label L gives face_alert_tips4 filled with L, 2 (the other faces) and the device
     * name. Three unlabelled faces give face_alert_tips5 with 3; one unlabelled face gives tips3.
     */
    private Spanned parseFaceInfo(Context context, EventBean bean, String deviceName) {
        List<EventBean.FaceInfo> list = bean.getFaceInfoList();
        // Labels are shown only when the device has a face charge in effect. Without one, or with
        // a null or empty list, the generic tips1 text with just the device name is used.
        if (list == null || list.size() == 0 || !ChargeManager.getInstance().hasFaceChargeInEffect(bean.getDeviceId())) {
            return Html.fromHtml(String.format(context.getResources().getString(R.string.face_alert_tips1), deviceName));
        }
        if (list.size() == 1) { // 单张人脸
            EventBean.FaceInfo faceInfo = list.get(0);
            if (TextUtils.isEmpty(faceInfo.getLabelName())) {
                return Html.fromHtml(String.format(context.getResources().getString(R.string.face_alert_tips3), deviceName));
            }
            return Html.fromHtml(String.format(context.getResources().getString(R.string.face_alert_tips2), faceInfo.getLabelName(), deviceName));
        }

        // 多张人脸
        EventBean.FaceInfo faceInfo = null;
        // Only the first labelled face is named; the rest count toward the "others" number.
        for (EventBean.FaceInfo info : list) {
            if (!TextUtils.isEmpty(info.getLabelName())) {
                faceInfo = info;
                break;
            }
        }
        if (faceInfo == null) {
            return Html.fromHtml(String.format(context.getResources().getString(R.string.face_alert_tips5), list.size(), deviceName));
        }
        return Html.fromHtml(String.format(context.getResources().getString(R.string.face_alert_tips4), faceInfo.getLabelName(), list.size() - 1, deviceName));
    }

    /**
     * Returns the part after the first space, e.g. "D T" gives "T". Input with no space throws
     * ArrayIndexOutOfBounds, and null input throws NullPointerException. Both are caught, and the
     * input is returned unchanged (null stays null).
     */
    private static String praseTime(String time) {
        try {
            String[] data = time.split(" ");
            return data[1];
        } catch (Exception e) {
            e.printStackTrace();
            return time;
        }
    }

    /**
     * Posts a "doorbell_event" BusNotifyEvent for the in-app banner. Single and split doorbells
     * get it unconditionally for non-motion events. Every other case (non-doorbells, or any device
     * with a motion or 701 event) needs the pair device's motion switch on, unless the device is a
     * doorbell type, picture doorbells included.
     */
    private void sendBannerReminder(EventBean bean, String deviceId, int eventID, String pairDeviceId) {
        DeviceTypeEnum deviceTypeEnum = DeviceManager.getInstance().getDeviceType2(deviceId);
        if ((deviceTypeEnum != DeviceTypeEnum.DOORBELL_SINGLE && deviceTypeEnum != DeviceTypeEnum.DOORBELL_SPLIT) || eventID == EventTypeID.MOTION || eventID == 701) {
            if (PushHandler.getInstance().getMotionSwitch(pairDeviceId) || deviceTypeEnum == DeviceTypeEnum.DOORBELL_SINGLE || deviceTypeEnum == DeviceTypeEnum.DOORBELL_SPLIT || deviceTypeEnum == DeviceTypeEnum.PICTURE_DOORBELL) {
                Bus.INSTANCE.send(new BusNotifyEvent("doorbell_event", bean));
            }
        } else {
            ZJLog.e(TAG, "alarmMsg Doorbell:" + bean.toString());
            Bus.INSTANCE.send(new BusNotifyEvent("doorbell_event", bean));
        }
    }

    /**
     * Posts a plain text notification. It registers the channel for the event's IoT type,
     * configures the builder, and sets a tap target: AlarmMsgActivity in full-screen mode,
     * otherwise an activity chosen by device type. It then notifies under the freshly incremented
     * NOTIFICATION_ID.
     */
    @SuppressLint({"NewApi", "RemoteViewLayout"})
    private void sendCommonNotification(Context context, DeviceTypeEnum deviceTypeEnum, int eventType, LocalPushBean localPushBean, EventBean eventBean) {
        NotificationCompat.Builder builder = null;

        final android.app.NotificationManager notificationManager = (android.app.NotificationManager) context
            .getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only on Android 8 and later. Re-creating a channel whose id
        // is already registered does not reset the user's settings for it, so calling this for
        // every notification is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = null;
            // The channel id chosen here must match the id given to the builder below, or the
            // notification would be posted to a channel that was not registered in this call.
            if (eventBean.getIoTType() == AIIoTTypeEnum.INNER_DOORBELL.intValue()) { // 按门铃播放
                notificationChannel = new NotificationChannel("high_custom_1", "按门铃报警提示音", android.app.NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setDescription("根据报警消息播放提示音");
            } else if (eventBean.getIoTType() == AIIoTTypeEnum.SIGNLANGUAGE.intValue() || eventBean.getIoTType() == AIIoTTypeEnum.TOUCHCALL.intValue()) { // 一键呼叫
                notificationChannel = new NotificationChannel("high_custom_2", "一键呼叫", android.app.NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setDescription("触发设备报警呼叫手机");
            } else {
                notificationChannel = new NotificationChannel("push", "push", android.app.NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setDescription("local Push");
            }

            // 注册channel
            notificationManager.createNotificationChannel(notificationChannel);
        }

        if (notificationManager == null) {
            return;
        }

        if (++NOTIFICATION_ID > Integer.MAX_VALUE) {
            NOTIFICATION_ID = 0;
        }

        // 长时间的振动
        long[] pattern = {200, 2000, 2000, 200, 200, 200};
        // A sound resource for the inner doorbell. It is used only below Android 8; from 8 on, the
        // channel controls the sound.
        Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/2131755018");
        if (eventBean.getIoTType() == AIIoTTypeEnum.INNER_DOORBELL.intValue()) { // 按门铃播放
            builder = new NotificationCompat.Builder(context, "high_custom_1");
        } else if (eventBean.getIoTType() == AIIoTTypeEnum.SIGNLANGUAGE.intValue() || eventBean.getIoTType() == AIIoTTypeEnum.TOUCHCALL.intValue()) { // 一键呼叫
            builder = new NotificationCompat.Builder(context, "high_custom_2");
        } else {
            builder = new NotificationCompat.Builder(context, "push");
        }
        builder.setContentTitle(localPushBean.getTitle()).setVibrate(pattern)
            .setContentText(localPushBean.getBody()).setPriority(NotificationCompat.PRIORITY_MAX)
            .setOngoing(false)
            .setAutoCancel(true).setOnlyAlertOnce(true).setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setWhen(System.currentTimeMillis()).setDefaults(Notification.DEFAULT_ALL)
            .setTicker(localPushBean.getBody());

        // From Lollipop on, the small icon is a separate drawable tinted with the push colour;
        // older versions use the app logo.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setSmallIcon(R.drawable.push_small);
            builder.setColor(context.getResources().getColor(R.color.push_small_bg_color));
        } else {
            builder.setSmallIcon(R.mipmap.care_logo);
        }
        if (eventBean.getIoTType() == AIIoTTypeEnum.INNER_DOORBELL.intValue() && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) { // 按门铃播放
            builder.setSound(uri);
        }

        // Full-screen mode sends the same extras that alarmMsgFromPush puts on its direct start of
        // AlarmMsgActivity, so both paths open the alarm page the same way.
        if (isFullScreen) {
            Intent alarmMsgIntent = new Intent(context, AlarmMsgActivity.class);
            Object object;
            alarmMsgIntent.putExtra("deviceId", eventBean.getDeviceId());
            alarmMsgIntent.putExtra("eventType", eventBean.getIoTType());
            alarmMsgIntent.putExtra("eventID", eventBean.getEventId());
            alarmMsgIntent.putExtra("intent_event_create_time", eventBean.getCreateTime());
            alarmMsgIntent.putExtra("from_push", true);
            alarmMsgIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Android 12 and later require a PendingIntent to declare its mutability, hence
            // FLAG_IMMUTABLE there and FLAG_UPDATE_CURRENT below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                object = PendingIntent.getActivity(context, NOTIFICATION_ID, alarmMsgIntent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                object = PendingIntent.getActivity(context, NOTIFICATION_ID, alarmMsgIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            builder.setCategory(NotificationCompat.CATEGORY_ALARM);
            // The same PendingIntent serves as the full-screen intent and the tap action, and
            // CATEGORY_ALARM marks the notification as an alarm.
            builder.setFullScreenIntent((PendingIntent) object, true);
            builder.setContentIntent((PendingIntent) object);
        } else {
            Object object;
            ZJViewerSdk instance = ZJViewerSdk.getInstance();
            // The group id is looked up from the SDK's device info and passed to the target
            // activity with the device id.
            String groupId = instance.newDeviceInstance(eventBean.getDeviceId()).getDeviceInfo().getGroupId();
            Intent intent = new Intent();
            boolean isOneKeyCall = false;
            if (eventBean.getIoTType() == AIIoTTypeEnum.SIGNLANGUAGE.intValue() || eventBean.getIoTType() == AIIoTTypeEnum.TOUCHCALL.intValue()) {
                isOneKeyCall = true;
            }
            // Doorbells and one-key calls open the strong-reminder screen, but only for
            // inner-doorbell events or calls; other doorbell events go to the main screen.
            // Gateways also go to the main screen, and every other device opens live video.
            if (deviceTypeEnum == DeviceTypeEnum.DOORBELL_SINGLE || deviceTypeEnum == DeviceTypeEnum.DOORBELL_SPLIT || deviceTypeEnum == DeviceTypeEnum.PICTURE_DOORBELL || isOneKeyCall) {
                // 门铃类型
                if (eventBean.getEventId() == EventTypeID.INNER_DOORBELL || isOneKeyCall) {
                    intent.setClass(context, AlarmStrongReminderActivity.class);
                    intent.putExtra("eventType", eventBean.getEventType());
                    intent.putExtra("intent_event_bean", eventBean);
                } else {
                    intent.setClass(context, CareMainActivity.class);
                }
            } else if (deviceTypeEnum == DeviceTypeEnum.GATEWAY) {
                // 网关类型
                intent.setClass(context, CareMainActivity.class);
            } else {
                // 其它设备类型
                intent.setClass(context, LiveVideoActivity.class);
            }
            // getDid() holds the event's device id, which localPush copied in before calling here.
            intent.putExtra("deviceId", localPushBean.getDid());
            intent.putExtra("groupId", groupId);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            ZJLog.i(TAG, "创建通知 标题 = " + localPushBean.getTitle() + " content = " + localPushBean.getBody() + " deviceId = " + localPushBean.getDid() + " groupId = " + groupId);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                object = PendingIntent.getActivity(context, NOTIFICATION_ID, intent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                object = PendingIntent.getActivity(context, NOTIFICATION_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            builder.setContentIntent((PendingIntent) object);
        }
        Notification nof = builder.build();

        // These calls change only the builder; the notification posted below is the one already
        // built above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (eventType == AIIoTTypeEnum.DOORBELL.intValue() || eventType == AIIoTTypeEnum.INNER_DOORBELL.intValue()) {
                builder.setChannelId("high_custom_1")
                    .setSound(Uri.parse("android.resource://" + context.getPackageName() + "/2131755020"));
            } else if (eventType == AIIoTTypeEnum.SIGNLANGUAGE.intValue() || eventType == AIIoTTypeEnum.TOUCHCALL.intValue()) {
                builder.setChannelId("high_custom_2")
                    .setSound(Uri.parse("android.resource://" + context.getPackageName() + "/2131755030"));
            } else {
                builder.setChannelId("push");
            }
        }

        ZJLog.i(TAG, "发送通知 通知Id = " + NOTIFICATION_ID + " 标题 = " + localPushBean.getTitle() + " 内容 = " + localPushBean.getBody() + " deviceId = " + localPushBean.getDid());
        // Reusing an id replaces that notification. Since the counter moves on for each call,
        // every call adds a new entry.
        notificationManager.notify(NOTIFICATION_ID, nof);
    }
    @SuppressLint("NewApi")
    private void sendMediaNotification(Context context, DeviceTypeEnum deviceTypeEnum, LocalPushBean localPushBean, EventBean eventBean) {
        NotificationCompat.Builder builder = null;
        final android.app.NotificationManager notificationManager = (android.app.NotificationManager) context
            .getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return;
        }

        if (++NOTIFICATION_ID > Integer.MAX_VALUE) {
            // 超过最大Id 重置为0
            NOTIFICATION_ID = 0;
        }
        // Same vibration timing as the plain notification: wait 200 ms, then alternating vibrate
        // and pause.
        long[] pattern = {200, 2000, 2000, 200, 200, 200};
        if (eventBean.getIoTType() == AIIoTTypeEnum.INNER_DOORBELL.intValue()) { // 按门铃播放
            builder = new NotificationCompat.Builder(context, "high_custom_1");
        } else if (eventBean.getIoTType() == AIIoTTypeEnum.SIGNLANGUAGE.intValue() || eventBean.getIoTType() == AIIoTTypeEnum.TOUCHCALL.intValue()) { // 一键呼叫
            builder = new NotificationCompat.Builder(context, "high_custom_2");
        } else {
            builder = new NotificationCompat.Builder(context, "push");
        }
        builder.setContentTitle(localPushBean.getTitle()).setVibrate(pattern)
            .setContentText(localPushBean.getBody()).setSmallIcon(R.mipmap.care_logo)
            .setDefaults(Notification.DEFAULT_ALL).setPriority(NotificationCompat.PRIORITY_MAX)
            .setOngoing(false).setAutoCancel(true).setOnlyAlertOnce(true)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC).setWhen(System.currentTimeMillis())
            .setTicker(localPushBean.getBody()).build();

        if (isFullScreen) {
            Intent alarmMsgIntent = new Intent(context, AlarmMsgActivity.class);
            Object object;
            alarmMsgIntent.putExtra("deviceId", eventBean.getDeviceId());
            alarmMsgIntent.putExtra("eventType", eventBean.getIoTType());
            alarmMsgIntent.putExtra("eventID", eventBean.getEventId());
            alarmMsgIntent.putExtra("intent_event_create_time", eventBean.getCreateTime());
            alarmMsgIntent.putExtra("from_push", true);
            alarmMsgIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                object = PendingIntent.getActivity(context, NOTIFICATION_ID, alarmMsgIntent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                object = PendingIntent.getActivity(context, NOTIFICATION_ID, alarmMsgIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            builder.setCategory(NotificationCompat.CATEGORY_ALARM);
            builder.setFullScreenIntent((PendingIntent) object, true);
            builder.setContentIntent((PendingIntent) object);
        } else {
            Object object;
            ZJViewerSdk instance = ZJViewerSdk.getInstance();
            String groupId = instance.newDeviceInstance(eventBean.getDeviceId()).getDeviceInfo().getGroupId();
            Intent intent = new Intent();
            // Unlike the plain notification, single and split doorbells here open the doorbell
            // video screen, with no special case for inner-doorbell events or one-key calls.
            if (deviceTypeEnum == DeviceTypeEnum.DOORBELL_SINGLE || deviceTypeEnum == DeviceTypeEnum.DOORBELL_SPLIT) {
                // 门铃类型
                intent.setClass(context, DoorbellVideoActivity.class);
            } else if (deviceTypeEnum == DeviceTypeEnum.GATEWAY) {
                // 网关类型
                intent.setClass(context, CareMainActivity.class);
            } else {
                // 其它设备类型
                intent.setClass(context, LiveVideoActivity.class);
            }
            intent.putExtra("deviceId", eventBean.getDeviceId());
            intent.putExtra("groupId", groupId);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                object = PendingIntent.getActivity(context, NOTIFICATION_ID, intent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                object = PendingIntent.getActivity(context, NOTIFICATION_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            builder.setContentIntent((PendingIntent) object);
        }
        Notification nof = builder.build();

        // Carries everything GIFShowActivity needs to show the push on its own: device id, title,
        // body, time-of-day and the cloud image file id.
        Intent intent = new Intent(context, GIFShowActivity.class);
        intent.putExtra("push_did", localPushBean.getDid());
        intent.putExtra("push_title", localPushBean.getTitle());
        intent.putExtra("push_body", localPushBean.getBody());
        intent.putExtra("push_time", localPushBean.getTime());
        intent.putExtra("cloudImageFileId", localPushBean.getCloudImageFileId());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        PendingIntent contentIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Same request code as the intent set in the branch above, but a different target
            // class, so Android treats the two as distinct PendingIntents.
            contentIntent = PendingIntent.getActivity(context, NOTIFICATION_ID, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            contentIntent = PendingIntent.getActivity(context, NOTIFICATION_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        // This replaces the content intent chosen in either branch above, so tapping a GIF-mode
        // notification always opens GIFShowActivity. Auto-cancel stays on.
        builder.setContentIntent(contentIntent);
        builder.setAutoCancel(true);

        // On Android 8 and later the channel for the chosen id is registered here as well.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel;
            if (eventBean.getIoTType() == AIIoTTypeEnum.DOORBELL.intValue() || eventBean.getIoTType() == AIIoTTypeEnum.INNER_DOORBELL.intValue()) {
                notificationChannel = new NotificationChannel("high_custom_1", "按门铃报警提示音", android.app.NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setDescription("根据报警消息播放提示音");
                builder.setChannelId("high_custom_1")
                    .setSound(Uri.parse("android.resource://" + context.getPackageName() + "/2131755020"));
            } else if (eventBean.getIoTType() == AIIoTTypeEnum.SIGNLANGUAGE.intValue() || eventBean.getIoTType() == AIIoTTypeEnum.TOUCHCALL.intValue()) {
                notificationChannel = new NotificationChannel("high_custom_2", "一键呼叫", android.app.NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setDescription("触发设备报警呼叫手机");
                builder.setChannelId("high_custom_2")
                    .setSound(Uri.parse("android.resource://" + context.getPackageName() + "/2131755030"));
            } else {
                notificationChannel = new NotificationChannel("push", "push", android.app.NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setDescription("local Push");
                builder.setChannelId("push");
            }
            notificationManager.createNotificationChannel(notificationChannel);
        }

        nof.flags = nof.flags | Notification.FLAG_AUTO_CANCEL;
        // Built again here so that the content intent, channel id and sound set after the first
        // build are part of the posted notification.
        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }

    /**
     * Entry point for an incoming alarm event. It applies the filters in order, then either
     * follows the per-device strong-reminder settings or, when none exist, the high-priority rule.
     * Synchronized so that concurrent events do not interleave their updates to the voice and
     * vibration flags.
     */
    public synchronized void alarmMsg(EventBean bean) {
        // A null event list lets every event through; otherwise only listed event ids continue.
        if (getEventList() != null && !getEventList().contains(bean.getEventId())) {
            ZJLog.e(TAG, "cant show full screen alert eventType:" + bean.getEventType());
            return;
        }
        ZJLog.e(TAG, "alarmMsg:" + bean.toString());
        String deviceId = bean.getDeviceId();
        // Holds the event type, not the event id, and is passed to sendBannerReminder as its
        // eventID argument.
        int eventId = bean.getEventType();
        // Shared devices never alert, except picture doorbells, which skip the sharing check.
        if (DeviceManager.getInstance().getDeviceType2(deviceId) != DeviceTypeEnum.PICTURE_DOORBELL) {
            if (DeviceManager.getInstance().isSharedDevice(bean.getDeviceId())) { // 分享设备
                return;
            }
        }
        // fullScreenAlert is the inherited flag set through setFullScreenAlert; when it is off,
        // nothing alerts.
        if (!fullScreenAlert) { // 消息防打扰消息不提醒
            return;
        }
        String pairDeviceId = PushHandler.getInstance().getPairDeviceId(deviceId, bean.getIoTId());
        // An id without "_" belongs to a gateway-level event. The bean's device id is replaced
        // with the paired sub-device id when one is found (kept otherwise), and an empty result
        // ends processing. An id such as "A_B" is shortened to "A" for the lookups below, while
        // the bean keeps "A_B".
        if (TextUtils.isEmpty(deviceId) || !deviceId.contains("_")) {
            // 网关,alarmHub事件,赋予子设备ID
            if (TextUtils.isEmpty(pairDeviceId)) {
                pairDeviceId = deviceId;
            }
            bean.setDeviceId(pairDeviceId);
            if (TextUtils.isEmpty(pairDeviceId)) {
                return;
            }
        } else {
            String[] devId = deviceId.split("_");
            if (!TextUtils.isEmpty(devId[0])) {
                deviceId = devId[0];
            }
        }

        // No alert for the device the user is already looking at.
        if (!TextUtils.isEmpty(WindowUtils.currentDeviceId) && pairDeviceId.equals(WindowUtils.currentDeviceId)) {
            return;
        }

        // ********************* 强提醒设置 ************************
        if (!BaseApplication.isShowNotice){ // 未开启提醒
            if (bean.getEventType() == EventTypeID.INNER_DOORBELL){
                // 允许门铃响铃时提醒
            }else {
                return;
            }
        }
        // Per-device strong-reminder settings are read from the local LitePal table, keyed by the
        // shortened deviceId. They apply only to events in EventGroup's event type list, and when
        // they apply this block always returns, so the older rule below is not reached.
        if (LitePal.isExist(StrongReminderModel.class, "deviceId = ? ", deviceId) && EventGroup.getEventTypeList().contains(bean.getEventId())) {
            List<StrongReminderModel> models = LitePal.where("deviceId = ? ", deviceId).find(StrongReminderModel.class); // 本地存储
            ZJLog.d("123333333333", "models = " + models);
            for (StrongReminderModel model : models) {
                // A device may have several saved models, and each enabled one triggers its own
                // alert, so duplicates produce repeated alerts.
                boolean isStrongReminderSwitch = model.getStrongReminderSwitch(); // 服务端强提醒开关
                if (isStrongReminderSwitch) {
                    boolean isBannersRemindRadio = model.getBannersRemindRadio(); // 横幅提醒
                    boolean isFullScreenRemindRadio = model.getFullScreenRemindRadio(); // 手机全屏提醒
                    ZJLog.d("123333333333", "1 = " + BaseApplication.isShowNotice);
                    // These set the inherited voice and vibration flags; the last enabled model
                    // processed wins.
                    isVoiceSwitch = model.getVoiceSwitch();
                    isVibrationSwitch = model.getVibrationSwitch();
                    // Banner takes precedence over full screen when both are selected and the app
                    // is in the foreground.
                    if (isBannersRemindRadio && BaseApplication.isForeground) { // 显示设置 - 横幅提醒
                        sendBannerReminder(bean, deviceId, eventId, pairDeviceId);
                    } else if (isFullScreenRemindRadio && BaseApplication.isForeground) { // 显示设置 - 手机全屏提醒
                        alarmMsgFromPush(BaseApplication.getInstance(), pairDeviceId, bean);
                    } else { // 全屏提醒时，锁屏或App后台处于后台
                        // Also reached in the foreground when neither radio is selected.
                        // backgroundInformNotice then does nothing, so no alert is shown.
                        backgroundInformNotice(bean, isFullScreenRemindRadio);
                    }
                }
            }
            return;
        }

        // ********************* 以下是老版本无开关控制 *************
        if (EventGroup.getHighPriorityEventList().contains(bean.getEventId())) { // 高优先级
            if (!BaseApplication.isForeground) { // app处于后台
                backgroundInformNotice(bean, false);
            } else {
                sendBannerReminder(bean, deviceId, eventId, pairDeviceId);
            }
        }
    }

    /**
     * Opens AlarmMsgActivity at once, without a notification. FLAG_ACTIVITY_NEW_TASK is needed
     * because the context may be the application rather than an activity.
     */
    public void alarmMsgFromPush(Context context, String deviceId, EventBean bean) {
        String pairDeviceId = PushHandler.getInstance().getPairDeviceId(deviceId, bean.getIoTId());
        deviceId = TextUtils.isEmpty(pairDeviceId) ? deviceId : pairDeviceId;
        Intent alarmMsgIntent = new Intent(context, AlarmMsgActivity.class);
        // A sub-device id containing "_" is passed as is and flagged with intent_sub_device.
        // Otherwise the paired device id is used when the lookup finds one, else the id given by
        // the caller.
        if (!TextUtils.isEmpty(bean.getDeviceId()) && bean.getDeviceId().contains("_")) {
            alarmMsgIntent.putExtra("deviceId", bean.getDeviceId());
            alarmMsgIntent.putExtra("intent_sub_device", true);
        } else {
            alarmMsgIntent.putExtra("deviceId", deviceId);
        }
        alarmMsgIntent.putExtra("eventType", bean.getIoTType());
        alarmMsgIntent.putExtra("eventID", bean.getEventId());
        alarmMsgIntent.putExtra("intent_event_create_time", bean.getCreateTime());
        alarmMsgIntent.putExtra("from_push", true);
        alarmMsgIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(alarmMsgIntent);
    }

    @NotNull
    public Intent getIntent(Context context, int eventType, LocalPushBean localPushBean) {
        int msgType = eventType;
        Intent intent = new Intent();
        String deviceId = localPushBean.getDid();
        if (msgType >= AIIoTTypeEnum.MOTION.intValue() && msgType != AIIoTTypeEnum.INNER_DOORBELL.intValue()) {
            intent.putExtra("active_launch", false);
            if (AppInstallHelper.getAppState(BaseApplication.getInstance()) == 2) {
                intent.setClass(context, CareMainActivity.class);
            } else {
                intent.setClass(context, AdvertisingActivity.class);
            }
        } else {
            // localPushBean.getId() holds the IoT id that localPush stored, so the pair lookup
            // uses the same key as in alarmMsg.
            String pairDeviceId = PushHandler.getInstance().getPairDeviceId(deviceId, localPushBean.getId());
            deviceId = TextUtils.isEmpty(pairDeviceId) ? deviceId : pairDeviceId;
            if (AppInstallHelper.getAppState(BaseApplication.getInstance()) == 2
                && msgType == AIIoTTypeEnum.INNER_DOORBELL.intValue()) {
                intent.setClass(context, CareMainActivity.class);
            } else {
                intent.setClass(context, PushRealTimeVideoActivity.class);
            }
            intent.putExtra("deviceId", deviceId);
        }
        return intent;
    }

    /**
     * Converts an event into a notification. It stops early when the device's push type is CLOSE.
     * It then fills a LocalPushBean with title, body, time, type, device id and IoT id, and sends
     * a GIF-style or plain notification. It runs on the main thread when reached through
     * PushLocalHandler.
     */
    public void localPush(EventBean bean) {
        String deviceId = bean.getDeviceId();
        DeviceConfig deviceConfig = DeviceConfigCache.getInstance().getDeviceConfig(deviceId);
        int eventType = bean.getEventId();
        InnerIoTBean innerIoTBean = deviceConfig.getInnerIoTBean(AIIoTTypeEnum.EVENT);
        ZJViewerSdk instance = ZJViewerSdk.getInstance();
        DeviceTypeEnum deviceTypeEnum = instance.newDeviceInstance(bean.getDeviceId()).getDeviceInfo().getDeviceType();
        // Single and split doorbells use the doorbell service's push type; picture doorbells skip
        // the check; every other device uses its MotionAlarmPolicy.
        if (DeviceTypeEnum.DOORBELL_SINGLE == deviceTypeEnum || DeviceTypeEnum.DOORBELL_SPLIT == deviceTypeEnum) {
            if (((DoorbellManager) instance.getSystemService("doorbell_service")).getDoorbellParam(bean.getDeviceId()).pushType == PushTypeEnum.CLOSE.intValue()) {
                return;
            }
        } else if (DeviceTypeEnum.PICTURE_DOORBELL != deviceTypeEnum) {
            MotionAlarmPolicy policy = MotionAlarmPolicy.forDevice(deviceId);
            boolean skipProcess = policy.getPushType() == PushTypeEnum.CLOSE;
            if (skipProcess) {
                return;
            }
        }

        ZJLog.i(TAG, "enter localPush event = " + bean.toString());

        // 转成本地消息并发通知到通知栏
        Context context = CareViewerApplication.getInstance().getContext();
        // 转成本地消息
        String deviceName = DeviceManager.getInstance().getSubDeviceName(deviceId);
        // An empty sub-device name falls back to the default new-device name in every body that
        // uses deviceName.
        if (TextUtils.isEmpty(deviceName)) {
            deviceName = context.getResources().getString(R.string.default_new_device_name);
        }
        // An event id matching none of the branches below leaves the title and body unset, and the
        // notification is still posted with only time, type and ids filled in.
        LocalPushBean localPushBean = new LocalPushBean();
        if (eventType == EventTypeID.BIRD_RECOGNITION) {
            localPushBean.setTitle(context.getResources().getString(R.string.bird_coming));
            localPushBean.setBody(String.format(context.getString(R.string.if_found_check_it_time), context.getString(R.string.bird_coming)));
        } else if (eventType == EventTypeID.SQUIRREL_DETECTION) {
            localPushBean.setTitle(context.getResources().getString(R.string.squirrel_coming));
            localPushBean.setBody(context.getString(R.string.squirrel_detected_please_check_soon));
        } else if (eventType == EventTypeID.INNER_DOORBELL) {
            localPushBean.setTitle(context.getResources().getString(R.string.rings_alarm));
            localPushBean.setBody(String.format(context.getResources().getString(R.string.rings_alarm_tips), deviceName));
        } else if (eventType == EventTypeID.FORCE_REMOVE) {
            localPushBean.setTitle(context.getResources().getString(R.string.setting_anti_theft_alarm));
            localPushBean.setBody(String.format(context.getResources().getString(R.string.dismantlement_alarm_tips), deviceName));
        } else if (eventType == EventTypeID.STAY || eventType == EventTypeID.STAY_REMINDER) {
            localPushBean.setTitle(context.getResources().getString(R.string.staying_alarm));
            localPushBean.setBody(String.format(context.getResources().getString(R.string.staying_alarm_tips), deviceName));
        } else if (eventType == EventTypeID.LOW_POWER_ALARM) {
            localPushBean.setTitle(context.getResources().getString(R.string.low_battery_reminder));
            localPushBean.setBody(String.format(context.getResources().getString(R.string.low_battery_reminder_tips), deviceName));
        } else if (eventType == EventTypeID.SIGNLANGUAGE_OK) {
            localPushBean.setTitle(context.getString(R.string.voice_calls));
            localPushBean.setBody(String.format(context.getResources().getString(R.string.your_device_request_speak), deviceName));
        } else if (eventType == EventTypeID.TOUCHCALL) {
            localPushBean.setTitle(context.getString(R.string.voice_calls));
            localPushBean.setBody(String.format(context.getResources().getString(R.string.your_device_request_speak), deviceName));
        } else if (bean.getEventId() == EventTypeID.MOTION) {
            // For the motion-style branches the interval check comes first, and lastPushTime is
            // updated only after the text is built.
            if (pushInterval(innerIoTBean)) {
                return;
            }
            localPushBean.setTitle(context.getResources().getString(R.string.alarm_motion_detect_label));
            localPushBean.setBody(String.valueOf(Html.fromHtml(String.format(context.getResources()
                .getString(R.string.message_motion_detect_tips), deviceName))));
            lastPushTime = System.currentTimeMillis();
        } else if (eventType == EventTypeID.MOTION_EVENT_FENCE_IN) {
            if (pushInterval(innerIoTBean)) {
                return;
            }
            localPushBean.setTitle(context.getResources().getString(R.string.area_intrusion_warning));
            localPushBean.setBody(String.valueOf(Html.fromHtml(String.format(context.getResources()
                .getString(R.string.message_motion_fence_detect_tips), deviceName))));
            lastPushTime = System.currentTimeMillis();
        } else if (eventType == EventTypeID.MOTION_EVENT_FENCE_OUT) {
            if (pushInterval(innerIoTBean)) {
                return;
            }
            localPushBean.setTitle(context.getResources().getString(R.string.zone_exit_prompt));
            localPushBean.setBody(String.valueOf(Html.fromHtml(String.format(context.getResources()
                .getString(R.string.message_motion_fence_detect_tips), deviceName))));
            lastPushTime = System.currentTimeMillis();
        } else if (eventType == EventTypeID.ELECTRIC_VEHICLE) {
            if (pushInterval(innerIoTBean)) {
                return;
            }
            localPushBean.setTitle(context.getResources().getString(R.string.non_motor_vehicle_detection));
            localPushBean.setBody(String.valueOf(Html.fromHtml(String.format(context.getResources()
                .getString(R.string.message_motion_detect_tips), deviceName))));
            lastPushTime = System.currentTimeMillis();
        } else if (eventType == EventTypeID.HUMAN_DETECT) {
            if (pushInterval(innerIoTBean)) {
                return;
            }
            localPushBean.setTitle(context.getResources().getString(R.string.push_body_detected_alert_title));
            localPushBean.setBody(String.valueOf(Html.fromHtml(String.format(context.getResources()
                .getString(R.string.message_person_detect_tips), deviceName))));
            lastPushTime = System.currentTimeMillis();
        } else if (eventType == 701) {
            // Hub sensor events name the hub IoT item rather than the camera's sub-device.
            String hubDeviceName = DeviceManager.getInstance().getHubIoTName(deviceId, bean.getIoTId(), bean.getIoTType());
            localPushBean.setTitle(context.getResources().getString(R.string.setting_body_sensor_label));
            localPushBean.setBody(String.valueOf(Html.fromHtml(String.format(context.getResources()
                .getString(R.string.message_body_sensor_triggered_tips), hubDeviceName))));
        } else if (eventType == 101 || eventType == 102) {
            String hubDeviceName = DeviceManager.getInstance().getHubIoTName(deviceId, bean.getIoTId(), bean.getIoTType());
            localPushBean.setTitle(context.getResources().getString(R.string.setting_gate_sensor_label));
            localPushBean.setBody(String.valueOf(Html.fromHtml(String.format(context.getResources()
                .getString(R.string.message_magnetometer_sensor_triggered_tips), hubDeviceName))));
        } else if (eventType == EventTypeID.FACE || eventType == EventTypeID.FACE_DETECTION) {
            DeviceManager.getInstance().getHubIoTName(deviceId, bean.getIoTId(), bean.getIoTType());
            localPushBean.setTitle(context.getResources().getString(R.string.face_alert));
            // Html.fromHtml output is turned into plain text with String.valueOf, so markup in the
            // string resource is dropped from the notification body.
            localPushBean.setBody(String.valueOf(parseFaceInfo(context, bean, deviceName)));
        } else if (eventType == 3400) {
            String hubDeviceName = DeviceManager.getInstance().getHubIoTName(deviceId, bean.getIoTId(), bean.getIoTType());
            localPushBean.setTitle(context.getResources().getString(R.string.doorbell_label));
            localPushBean.setBody(String.valueOf(Html.fromHtml(String.format(context.getResources()
                .getString(R.string.doorbell_someone_tap_tips), hubDeviceName))));
        } else if (eventType == 201) {
            String hubDeviceName = DeviceManager.getInstance().getHubIoTName(deviceId, bean.getIoTId(), bean.getIoTType());
            localPushBean.setTitle(context.getResources().getString(R.string.setting_smoke_sensor_label));
            localPushBean.setBody(String.valueOf(Html.fromHtml(String.format(context.getResources()
                .getString(R.string.message_smoke_sensor_triggered_tips), hubDeviceName))));
        } else if (eventType == 301) {
            String hubDeviceName = DeviceManager.getInstance().getHubIoTName(deviceId, bean.getIoTId(), bean.getIoTType());
            localPushBean.setTitle(context.getResources().getString(R.string.setting_gas_sensor_label));
            localPushBean.setBody(String.valueOf(Html.fromHtml(String.format(context.getResources()
                .getString(R.string.message_gas_sensor_triggered_tips), hubDeviceName))));
        }
        // Only the time-of-day part of the create time is kept; see praseTime.
        localPushBean.setTime(praseTime(bean.getCreateTime()));
        localPushBean.setType(eventType);
        localPushBean.setDid(deviceId);
        localPushBean.setId(bean.getIoTId());

        // Plain text is the default. The motion hub IoT's "PushFlag" property, stored as a string,
        // overrides it when that IoT entry exists.
        int pushType = PushTypeEnum.PUSH_TXT.intValue(); // 默认文本模式
        HubIoTBean hubIoTBean = deviceConfig.getHubIoTBean(AIIoTTypeEnum.MOTION); // 移动侦测
        if (hubIoTBean != null && hubIoTBean.getIoTType() == AIIoTTypeEnum.MOTION) {
            pushType = Integer.valueOf((String) hubIoTBean.getPropMap().get("PushFlag"));
        }
        ZJLog.i(TAG, "转成 localPush localPushBean = " + localPushBean.toString());
        // Only PUSH_GIF selects the media notification; any other value, including unknown ones,
        // gives the plain notification.
        if (pushType == PushTypeEnum.PUSH_GIF.intValue()) {
            sendMediaNotification(context, deviceTypeEnum, localPushBean, bean);
        } else {
            sendCommonNotification(context, deviceTypeEnum, bean.getIoTType(), localPushBean, bean);
        }
    }

    private boolean pushInterval(InnerIoTBean innerIoTBean) {
        return false;
    }

    @Override
    public List<Integer> getIgnoreEventList() {
        return getEventList();
    }

    /**
     * Read by alarmMsg on each event, so a change takes effect from the next alarm.
     */
    public void setFullScreenAlert(boolean isFullScreenAlert) {
        this.fullScreenAlert = isFullScreenAlert;
    }

    /**
     * Stores the flag in the inherited weakNotice field.
     */
    public void setWeakNotice(boolean isNotice) {
        weakNotice = isNotice;
    }
}
