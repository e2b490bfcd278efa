/*
 * Shows a full-screen alert for a pushed device event: it turns the screen on over the lock
 * screen, shakes an icon and plays a sound chosen by event id. onCreate builds the views and click
 * handlers. onStart reads the event from the intent, clears system notifications and starts the
 * sound and animation; onStop releases the sound, so returning to the activity plays it again.
 * While the alert is up, the push NotificationManager's full-screen flag is off; cancel, back and
 * onDestroy turn it back on. The skip button opens live video for the device, adding NVR
 * sub-device details when the intent marks one.
 */
package com.torrelia.care.viewer.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.EventTypeID;
import com.evlevio.smarthome.viewer.constant.MotionEventIDEnum;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.push.mediapush.NotificationManager;
import com.torrelia.care.viewer.push.mediapush.PushHandler;
import com.torrelia.care.viewer.utils.AlarmPlaybackUtils;
import com.torrelia.carepro.tools.DateUtils;
import com.torrelia.framwork.base.BaseApplication;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.utiles.StatusBarHelper;

/**
 *推送接收 来电提醒界面
 */
public class AlarmMsgActivity  extends Activity {
    private ImageView msgTypeAvatar;
    private String deviceId;
    private Animation shake;
    private int eventType;
    private int eventId;
    private boolean oldPush;
    private boolean isNvrSubDevice;
    private boolean fromPush;
    private TextView eventCrateTime;
    private TextView deviceName;
    private NvrSubDevInfoBean nvrSubDevInfoBean;
    private ImageView cancel;
    private TextView msgTypeText;
    private ImageView skip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //不显示来电旧提醒
        BaseApplication.isShowNotice =false;
        super.onCreate(savedInstanceState);
        // Adds this activity to the application's activity list.
        CareViewerApplication.getInstance().activityList.add(this);
        // These flags let the alert wake the display and appear above the lock screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON|WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        StatusBarHelper.create(this).apply();
        setContentView(R.layout.activity_msg);
        initView();
        initEvent();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // initData runs on every start, not only once, so the intent is re-read and the sound and
        // animation restart after onStop released playback.
        initData();
        android.app.NotificationManager notificationManager =(android.app.NotificationManager) this.getSystemService( NOTIFICATION_SERVICE);
        // Removes all of this app's posted notifications, since the alert screen now presents the
        // event.
        notificationManager.cancelAll();
    }

    @Override
    protected void onStop() {
        super.onStop();
        AlarmPlaybackUtils.getInstance().release();
    }

    @Override
    protected void onDestroy() {
        // Set to false at the start of onCreate and back to true here, so the flag stays off for
        // the life of this activity.
        BaseApplication.isShowNotice =true;
        super.onDestroy();
        shake.cancel();
        // Restores the full-screen flag that initData cleared; this also covers the skip path,
        // which finishes without restoring it itself.
        com.torrelia.care.viewer.push.mediapush.NotificationManager.getInstance().setFullScreenAlert(true);

    }


    private void initEvent() {
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel restores the flag before finishing; onDestroy then sets it again.
                com.torrelia.care.viewer.push.mediapush.NotificationManager.getInstance().setFullScreenAlert(true);
                finish();
            }
        });
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The group id is looked up from the device info at click time and passed to live
                // video together with the device id.
                String groupId = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getGroupId();
                Intent intent = new Intent(AlarmMsgActivity.this, LiveVideoActivity.class);
                intent.putExtra("deviceId", deviceId);
                intent.putExtra("groupId", groupId);
                // For an NVR sub-device, the nvrSubDevInfoBean loaded in initData supplies the
                // sub-device id, name, channel and firmware version.
                if (isNvrSubDevice) {
                    intent.putExtra("intent_sub_device_id", nvrSubDevInfoBean.getSubDevID());
                    intent.putExtra("device_name", nvrSubDevInfoBean.getSubDevName());
                    intent.putExtra("intent_sub_device_channel_id", nvrSubDevInfoBean.getChannelID());
                    intent.putExtra("intent_sub_device", true);
                    intent.putExtra("check_device_version", nvrSubDevInfoBean.getFirmwareVersion());
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });
    }

    private void initData() {
        // Off while the alert is on screen; cancel, back and onDestroy set it back to true.
        com.torrelia.care.viewer.push.mediapush.NotificationManager.getInstance().setFullScreenAlert(false);
        deviceId = getIntent().getStringExtra("deviceId");
        isNvrSubDevice = getIntent().getBooleanExtra("intent_sub_device",false);
        if (isNvrSubDevice){
            nvrSubDevInfoBean = DeviceManager.getInstance().getNvrSubDevInfo(deviceId);
        }
        // Missing extras give eventType -1 and eventId 0.
        eventType = getIntent().getIntExtra("eventType", -1);
        eventId = getIntent().getIntExtra("eventID", 0);
        fromPush = getIntent().getBooleanExtra("from_push", false);
        oldPush = getIntent().getBooleanExtra("is_old_push", false);
        String eventCreateTie = getIntent().getStringExtra("intent_event_create_time");

        // With no creation time, the current time formatted by DateUtils is used. Only the token
        // after the first space is shown, so a value like "<day> 14:05:30" shows "14:05:30"; a
        // value with no space leaves the layout's text unchanged.
        if (TextUtils.isEmpty(eventCreateTie)) {
            eventCreateTie  =DateUtils.formatDateTime(System.currentTimeMillis());
        }
        String[] split = eventCreateTie.split(" ");
        if (split.length > 1) {
            eventCrateTime.setText(split[1]);
        }

        String deviceNameStr = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getDeviceName();
        // A sub-device with no name in the SDK device info falls back to the NVR sub-device name.
        if (TextUtils.isEmpty(deviceNameStr) && isNvrSubDevice) {
            deviceNameStr = nvrSubDevInfoBean.getSubDevName();
        }
        deviceName.setText(deviceNameStr);

        shake = AnimationUtils.loadAnimation(this, R.anim.translate_shake);
        //播放图片
        msgTypeAvatar.startAnimation(shake);
        // Resetting before play lets a restart through onStart begin the sound afresh after
        // onStop's release.
        AlarmPlaybackUtils.getInstance().reset();
        //播放不同提示音
        if (fromPush) {
            //推送进来的iotType 事件类型 做一次转换
            adjustEventType(eventType, eventId);
        }
        new StringBuilder().append("eventid : ").append(eventId);
        // The chain tests eventId in order, and the first match sets the sound, label and icon.
        // The doorbell ids use the doorbell sound, 201 uses the smoke sound, and every other match
        // uses the strong reminder alarm. An id that matches nothing plays no sound and keeps the
        // layout's text and icon.
        if (eventId == EventTypeID.BIRD_RECOGNITION){
            //鸟类检测：在原有的移动侦测监听eventId为200002的事件
            AlarmPlaybackUtils.getInstance().play(R.raw.full_screen_strong_reminder_alarm);
            msgTypeText.setText(R.string.bird_recognition);
            msgTypeAvatar.setImageResource(R.mipmap.event_service_ic_bird);
        }else if (eventId == EventTypeID.SQUIRREL_DETECTION){
            //松鼠检测  在原有的移动侦测监听eventId 为200003的事件、
            AlarmPlaybackUtils.getInstance().play(R.raw.full_screen_strong_reminder_alarm);
            msgTypeText.setText(R.string.squirrel_detection);
            msgTypeAvatar.setImageResource(R.mipmap.event_service_ic_squirrel);
        }else if (eventId == EventTypeID.STAY_REMINDER){
            //异常停留  在原有的移动侦测监听eventId 为 100021的事件
            AlarmPlaybackUtils.getInstance().play(R.raw.full_screen_strong_reminder_alarm);
            msgTypeText.setText(R.string.stay_reminder);
            msgTypeAvatar.setImageResource(R.mipmap.event_service_ic_stay);
        }else if (eventId == EventTypeID.HUMAN_DETECT) {
            //人形侦测 eventId 为 100001的事件
            AlarmPlaybackUtils.getInstance().play(R.raw.full_screen_strong_reminder_alarm);
            msgTypeText.setText(R.string.push_body_detected_alert_title);
            msgTypeAvatar.setImageResource(R.mipmap.message_human_detection);
        } else if (eventId == 3400 || eventId == 3401 || eventId == EventTypeID.INNER_DOORBELL) {
            //门铃
            AlarmPlaybackUtils.getInstance().play(R.raw.doorbell);
            msgTypeText.setText(R.string.doorbell_label);
            msgTypeAvatar.setImageResource(R.mipmap.message_doorbell);
        } else if (eventId == 301) {
            //气感动作
            AlarmPlaybackUtils.getInstance().play(R.raw.full_screen_strong_reminder_alarm);
            msgTypeText.setText(R.string.setting_gas_sensor_label);
            msgTypeAvatar.setImageResource(R.mipmap.message_gas);
        }else if(eventId == 201){//烟感
            AlarmPlaybackUtils.getInstance().play(R.raw.smokeiot);
            msgTypeText.setText(R.string.setting_smoke_sensor_label);
            msgTypeAvatar.setImageResource(R.mipmap.message_smoke);
        }else if(eventId == 701){//RM_PIR
            AlarmPlaybackUtils.getInstance().play(R.raw.full_screen_strong_reminder_alarm);
            msgTypeText.setText(R.string.setting_body_sensor_label);
            msgTypeAvatar.setImageResource(R.mipmap.message_human_infrared);
        } else if (eventId == 101||eventId == 102) {
            //门磁
            AlarmPlaybackUtils.getInstance().play(R.raw.full_screen_strong_reminder_alarm);
            msgTypeText.setText(R.string.setting_gate_sensor_label);
            msgTypeAvatar.setImageResource(R.mipmap.message_ate_sensor);
        }else if (eventId == EventTypeID.MOTION) {
            //移动侦测
            AlarmPlaybackUtils.getInstance().play(R.raw.full_screen_strong_reminder_alarm);
            msgTypeText.setText(R.string.alarm_motion_detect_label);
            msgTypeAvatar.setImageResource(R.mipmap.message_motion_detection);
        }else if (eventId == EventTypeID.FACE||eventId == EventTypeID.FACE_DETECTION) {
            //人脸侦测
            AlarmPlaybackUtils.getInstance().play(R.raw.full_screen_strong_reminder_alarm);
            msgTypeText.setText(R.string.alarm_face_detect_label);
            msgTypeAvatar.setImageResource(R.mipmap.event_service_ic_facedet);
        }else if (eventId == EventTypeID.MOTION_EVENT_FENCE_IN){
            //入侵侦测
            AlarmPlaybackUtils.getInstance().play(R.raw.full_screen_strong_reminder_alarm);
            msgTypeText.setText(R.string.area_intrusion_warning);
            msgTypeAvatar.setImageResource(R.mipmap.event_service_ic_zonein);
        }else if (eventId == EventTypeID.MOTION_EVENT_FENCE_OUT){
            //越界提醒
            AlarmPlaybackUtils.getInstance().play(R.raw.full_screen_strong_reminder_alarm);
            msgTypeText.setText(R.string.zone_exit_prompt);
            msgTypeAvatar.setImageResource(R.mipmap.event_service_ic_zoneout);
        }else if (eventId == EventTypeID.ELECTRIC_VEHICLE){
            //非机动车侦测
            AlarmPlaybackUtils.getInstance().play(R.raw.full_screen_strong_reminder_alarm);
            msgTypeText.setText(R.string.non_motor_vehicle_detection);
            msgTypeAvatar.setImageResource(R.mipmap.message_non_motor_vehicle);
        } else if (eventId == EventTypeID.SIGNLANGUAGE_OK||eventId == EventTypeID.TOUCHCALL) {
            //来电提醒、
            AlarmPlaybackUtils.getInstance().play(R.raw.full_screen_strong_reminder_alarm);
            msgTypeText.setText(R.string.voice_calls);
            msgTypeAvatar.setImageResource(R.mipmap.message_voice_calls);
        }
    }

//---------------------------eventType 转换eventId，adjustEventType------------------------------

    /**
     * @param eventTypeIoType 事件类型
     * @param eventId      事件id
     */
    private void adjustEventType(int eventTypeIoType, int eventId) {
        // oldPush selects which enum the pushed type is compared with. With the old IoT enum, only
        // the type decides; with AIIoTTypeEnum, a motion type is split further by eventId. A type
        // that matches no branch leaves eventType as read from the intent. The result is written
        // only to the eventType field.
        if (oldPush) {
            if (eventTypeIoType == PushHandler.OldIoTTypeEnum.MOTION.intValue()) {
                eventType = EventTypeID.MOTION;
            } else if (eventTypeIoType == PushHandler.OldIoTTypeEnum.HUMAN_DETECT.intValue()) {
                eventType = EventTypeID.HUMAN_DETECT;
            } else if (eventTypeIoType == PushHandler.OldIoTTypeEnum.DOOR_SWITCH.intValue()) {
                eventType = 101;
            } else if (eventTypeIoType == PushHandler.OldIoTTypeEnum.PIR.intValue()) {
                eventType = 701;
            } else if (eventTypeIoType == PushHandler.OldIoTTypeEnum.SMOKE_TRANSDUCER.intValue()) {
                eventType = 201;
            } else if (eventTypeIoType == PushHandler.OldIoTTypeEnum.GAS_SENSOR.intValue()) {
                eventType = 301;
            } else if (eventTypeIoType == PushHandler.OldIoTTypeEnum.DOORBELL.intValue()) {
                eventType = 3400;
            } else if (eventTypeIoType == PushHandler.OldIoTTypeEnum.INNER_DOORBELL.intValue()) {
                eventType = EventTypeID.INNER_DOORBELL;
            }
        } else {
            // Under the AI enum, a motion push whose event id is not human, face, e-bike or
            // fence-in maps to plain MOTION.
            if (eventTypeIoType == AIIoTTypeEnum.MOTION.intValue()) {
                if (eventId == MotionEventIDEnum.HUMAN.intValue()) {
                    eventType = EventTypeID.HUMAN_DETECT;
                } else if (eventId == MotionEventIDEnum.FACE.intValue()) {
                    eventType = EventTypeID.FACE;
                } else if (eventId == MotionEventIDEnum.EBIKE.intValue()) {
                    //非机动车侦测
                    eventType = EventTypeID.ELECTRIC_VEHICLE;
                } else if (eventId == MotionEventIDEnum.MOTION_EVENT_FENCE_IN.intValue()) {
                    //入侵提醒
                    eventType = EventTypeID.MOTION_EVENT_FENCE_IN;
                } else {
                    eventType = EventTypeID.MOTION;
                }
            } else if (eventTypeIoType == AIIoTTypeEnum.DOOR_SWITCH.intValue()) {
                eventType = 101;
            } else if (eventTypeIoType == AIIoTTypeEnum.PIR.intValue()) {
                eventType = 701;
            } else if (eventTypeIoType == AIIoTTypeEnum.SMOKE_TRANSDUCER.intValue()) {
                eventType = 201;
            } else if (eventTypeIoType == AIIoTTypeEnum.GAS_SENSOR.intValue()) {
                eventType = 301;
            } else if (eventTypeIoType == AIIoTTypeEnum.DOORBELL.intValue()) {
                eventType = 3400;
            } else if (eventTypeIoType == AIIoTTypeEnum.INNER_DOORBELL.intValue()) {
                eventType = EventTypeID.INNER_DOORBELL;
            }
        }
    }

    private void initView() {
        msgTypeAvatar = (ImageView) findViewById(R.id.msg_type_avatar);
        eventCrateTime = (TextView) findViewById(R.id.event_crate_time);
        deviceName = (TextView) findViewById(R.id.device_name);
        cancel = (ImageView) findViewById(R.id.cancel);
        msgTypeText = (TextView) findViewById(R.id.msg_type_text);
        skip = (ImageView) findViewById(R.id.skip);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity by default, and the flag is then restored as
        // it is on cancel.
        super.onBackPressed();
      com.torrelia.care.viewer.push.mediapush.NotificationManager.getInstance().setFullScreenAlert(true);
    }

}
