/*
 * Shows a playback timeline for one device named in the launching intent, and slides an alarm
 * banner over it when alarms arrive while it is open. onCreate reads the extras, then checkSD
 * decides whether a storage-card query must pass before startTimeLine builds an HMTimeLineView,
 * adds it to timeline_container and, once the device is woken, starts playback. hmTimeLineView
 * stays null until startTimeLine runs, and it may never run, so every lifecycle hook checks it
 * first. Two EventBus subscribers share the TypedValue2 stream and each acts on one type code: one
 * tears the screen down, the other fills and shows the banner.
 */
package com.torrelia.care.viewer.timeLine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean;
import com.evlevio.smarthome.viewer.callback.IGetTFCardInfoCallback;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.ui.timeline.HMTimeLineView;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.cloud.CloudBuyActivity;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.care.viewer.push.mediapush.NotificationManager;
import com.torrelia.care.viewer.push.mediapush.PushRealTimeVideoActivity;
import com.torrelia.care.viewer.utils.AlarmPlaybackUtils;
import com.torrelia.carepro.tools.DateUtils;
import com.torrelia.framwork.bean.prop.MotionProp;
import com.torrelia.framwork.callback.StartRequestCallback;
import com.torrelia.framwork.dialog.CommonDialogUtil;
import com.torrelia.framwork.eventBus.BindEventBus;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.network.JsonSerializer;
import com.torrelia.framwork.utiles.StringUtils;

import holder.TypedValue2;

import java.util.List;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.AnimationRes;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EActivity
@BindEventBus
public class TimeLineActivity extends BaseActivity {
    private static final String TAG=TimeLineActivity.class.getName();
    private String deviceId;
    private String deviceName;
    /**
     * Created only in startTimeLine; null before that, and for good if the card check fails, which
     * is why every user of it checks for null.
     */
    private HMTimeLineView hmTimeLineView;
    /**
     * Chosen from the "time_line_mode" extra, defaulting to record mode; cloud mode skips the
     * storage-card check and marks download requests as cloud video.
     */
    private int timeLineMode;
    private int cameraIndex;
    private String playTime;
    /**
     * Device of the alarm the banner currently shows; a tap on the banner opens live video for
     * this device, not for deviceId.
     */
    private String weakDeviceId;
    @ViewById
    ConstraintLayout weak_alarm_view;
    @ViewById
    ImageButton weak_close_btn;
    @ViewById
    ImageView message_type_iv;
    @ViewById
    TextView message_type_tv;
    @ViewById
    TextView message_info_tv;
    @ViewById
    RelativeLayout timeline_container;
    @AnimationRes
    Animation slide_up_alpha_in;
    @AnimationRes
    Animation slide_up_alpha_out;

    @Override
    public void onBackPressed() {
        // The timeline is stopped and destroyed before finish(); onDestroy calls destoryTimeLine
        // again later.
        destoryTimeLine();
        finish();
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first so clicks the base activity handles still reach it; only the
        // two banner ids are handled here.
        super.onClick(v);
        if(v.getId()==R.id.weak_alarm_view){
            // The hide animation runs only when the banner is showing, so a tap on a hidden banner
            // does not replay it, but the live-video screen opens either way.
            if (weak_alarm_view.getVisibility() == View.VISIBLE) {
                weak_alarm_view.startAnimation(slide_up_alpha_out);
                weak_alarm_view.setVisibility(View.GONE);
            }
            Intent intent=new Intent(TimeLineActivity.this,PushRealTimeVideoActivity.class);
            intent.putExtra("deviceId",weakDeviceId);
            // The live-video screen is started with state -1 for this entry path.
            intent.putExtra("state",-1);
            startActivity(intent);
        }else if(v.getId()==R.id.weak_close_btn){
            if (weak_alarm_view.getVisibility() == View.VISIBLE) {
                weak_alarm_view.startAnimation(slide_up_alpha_out);
                weak_alarm_view.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature has to be requested before any content is set, so this comes ahead
        // of super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(true,R.layout.timeline_main);
        setAlarmMarginTop(true);
        initViews();
        deviceId=getIntent().getStringExtra("deviceId");
        deviceName=getIntent().getStringExtra("device_name");
        timeLineMode=getIntent().getIntExtra("time_line_mode", HMTimeLineView.TIME_LINE_MODE_RECORD);
        playTime=getIntent().getStringExtra("given_time");
        weak_alarm_view.setOnClickListener(this);
        weak_close_btn.setOnClickListener(this);
        // Turned on here and off in onDestroy, so the flag covers the whole time this screen
        // exists.
        NotificationManager.getInstance().setWeakNotice(true);
        // Must run after the extras are read: it uses timeLineMode, deviceId and, through
        // startTimeLine, deviceName and playTime.
        checkSD();
        ZJLog.i(TAG,"onCreate deviceId:"+deviceId+",deviceName:"+deviceName+",timeLineMode:"+timeLineMode+",playTime:"+playTime);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destoryTimeLine();
        NotificationManager.getInstance().setWeakNotice(false);
        ZJLog.i(TAG,"onDestroy");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Streaming stops while the screen is hidden and resumes in onStart; without the null
        // check this would fail if the timeline was never built.
        if(hmTimeLineView!=null)
            hmTimeLineView.stopStream();
        ZJLog.i(TAG,"onPause");
    }

    @Override
    public void onStart() {
        super.onStart();
        if(hmTimeLineView!=null)
            hmTimeLineView.continueStream();
        ZJLog.i(TAG,"onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        ZJLog.i(TAG,"onStop");
    }

    @Override
    public void appBackgroudFinish() {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppBackground(TypedValue2 typedValue) {
        // Every TypedValue2 event reaches this subscriber and onWeakAlarm alike; each acts only on
        // its own type code and ignores the rest.
        switch (typedValue.getType()) {
            case 1053:
                destoryTimeLine();
                finish();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeakAlarm(TypedValue2 typedValue){
        switch (typedValue.getType()){
            case 1067:
                EventBean eventBean=(EventBean)typedValue.getData();
                // Alarms from shared devices never show the banner.
                if(DeviceManager.getInstance().isSharedDevice(eventBean.getDeviceId())){
                    return;
                }
                // A banner that is already showing is not replaced: alarms that arrive while it is
                // visible are dropped, not queued.
                if (weak_alarm_view.getVisibility() == View.GONE) {
                    weakDeviceId =eventBean.getDeviceId();
                    String weakDeviceName;
                    // For the device on screen the name from the intent is reused; any other
                    // device's name is looked up in DeviceManager.
                    if(weakDeviceId.equals(deviceId)){
                        weakDeviceName=deviceName;
                    }else{
                        weakDeviceName=DeviceManager.getInstance().getDeviceName2(weakDeviceId);
                    }
                    showWeakAlarm(eventBean,weakDeviceId,weakDeviceName,message_type_iv,message_type_tv, message_info_tv);
                    weak_alarm_view.startAnimation(slide_up_alpha_in);
                    weak_alarm_view.setVisibility(View.VISIBLE);
                    AlarmPlaybackUtils.getInstance().onWeakAlarmShown();
                }
                break;
        }
    }
    /**
     * Stops the stream before destroying the view; it is safe to call more than once and does
     * nothing while the view was never built.
     */
    private void destoryTimeLine() {
        if(hmTimeLineView!=null){
            hmTimeLineView.stopStream();
            hmTimeLineView.destroy();
        }
    }

    /**
     * Runs the storage check before any timeline exists. Cloud mode and devices whose SDK version
     * passes isVersionSupported start at once; others first query the card. A total size of 0 or a
     * query error both show the no-card dialog, whose action finishes the activity, so the
     * timeline is never built in those cases.
     */
    private void checkSD() {
        if (timeLineMode == HMTimeLineView.TIME_LINE_MODE_CLOUD) {
            startTimeLine();
        } else {
            IZJViewerDevice zjViewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(deviceId);
            if (StringUtils.isVersionSupported(zjViewerDevice.getDeviceInfo().getSdkVersion())) {
                awakeDevice();
            } else {
                progressDialogs();
                zjViewerDevice.getTFCardInfo(new IGetTFCardInfoCallback() {
                    @Override
                    public void onSuccess(int i, int totleSize, int usedSize) {
                        dismissDialog();
                        if (totleSize == 0) {
                            showNoStorageCardDialog();
                        } else {
                            awakeDevice();
                        }
                    }

                    @Override
                    public void onError(int i) {
                        dismissDialog();
                        showNoStorageCardDialog();

                    }
                });
            }
        }
    }
    /**
     * Builds and configures the view, wires the download and purchase callbacks, then wakes the
     * device; playback starts only in the wake callback, with playTime from the intent as the
     * start point.
     */
    private void startTimeLine(){
        hmTimeLineView=new HMTimeLineView(TimeLineActivity.this,deviceId);
        hmTimeLineView.showFaceImage(true);
        hmTimeLineView.setDeviceName(deviceName);
        hmTimeLineView.showNavigationBar(true);
        // Called after the view exists, since enableFilterEvent calls into hmTimeLineView.
        enableFilterEvent();
        timeline_container.addView(hmTimeLineView);
        hmTimeLineView.setDownloadVideoCallback(new HMTimeLineView.DownloadVideoCallback() {
            @Override
            public void onDownloadByTime(String time) {
                // The single-time download covers a fixed window: the time is turned into
                // milliseconds, 30 * 1000 ms is added, and the sum is formatted back, so the end
                // is always 30 seconds after the start.
                String et = DateUtils.formatDateTimeValue(DateUtils.getMillisOfDateTime(time) + 30 * 1000);
                Intent intent = new Intent(TimeLineActivity.this, DownLoadVideoByTimeActivity.class);
                intent.putExtra("deviceId", deviceId);
                intent.putExtra("startTime", time);
                intent.putExtra("endTime", et);
                // cameraIndex is sent as "cameraId"; nothing in this class assigns it.
                intent.putExtra("cameraId", cameraIndex);
                intent.putExtra("is_cloud_video", timeLineMode == HMTimeLineView.TIME_LINE_MODE_CLOUD);
                startActivity(intent);
            }

            @Override
            public void onDownloadByRange(String rangeStartTime, String rangeEndTime) {
                Intent intent = new Intent(TimeLineActivity.this, TimelineDownLoadVideoByTimeActivity.class);
                intent.putExtra("deviceId", deviceId);
                intent.putExtra("startTime", rangeStartTime);
                intent.putExtra("endTime", rangeEndTime);
                intent.putExtra("cameraId", cameraIndex);
                intent.putExtra("is_cloud_video", timeLineMode == HMTimeLineView.TIME_LINE_MODE_CLOUD);
                startActivity(intent);
            }

            @Override
            public void onDownloadByTime(List<EventBean> list) {

            }

            // The deviceId parameter shadows the field, so TimeLineActivity.this.deviceId is used
            // to send the device this screen was opened for.
            @Override
            public void onPurchaseCloud(String deviceId) {
                Intent intent = new Intent().setClass(TimeLineActivity.this, CloudBuyActivity.class);
                intent.putExtra("deviceId", TimeLineActivity.this.deviceId);
                intent.putExtra("purchase_page_type","purchase_page_type_cloud");
                // Started for a result with request code 8010.
                startActivityForResult(intent, 8010);
            }
        });
        // The progress dialog appears only when the device is asleep; wakeThenRun's callbacks
        // dismiss it either way.
        if(DeviceManager.getInstance().getDeviceStatus(deviceId)== DeviceStatusEnum.SLEEP.intValue()){
            progressDialogs();
        }
        DeviceManager.getInstance().wakeThenRun(deviceId, new StartRequestCallback() {
           @Override
           public void onRequestSuccess() {
               dismissDialog();
               hmTimeLineView.startTimeLine(deviceId,playTime,timeLineMode);
           }

           @Override
           public void onError(int errorCode) {
               dismissDialog();
               showToast(R.string.awake_device_failed_tips);
           }
       });
    }
    /**
     * Binds the banner and container views and loads both banner animations by hand, so they are
     * ready before the listeners are set in onCreate.
     */
    private void initViews() {
        weak_alarm_view=(ConstraintLayout)findViewById(R.id.weak_alarm_view);
        weak_close_btn=(ImageButton)findViewById(R.id.weak_close_btn);
        message_type_iv= (ImageView)findViewById(R.id.message_type_iv);
        message_type_tv= (TextView)findViewById(R.id.message_type_tv);
        message_info_tv= (TextView)findViewById(R.id.message_info_tv);
        timeline_container=(RelativeLayout)findViewById(R.id.timeline_container);
        slide_up_alpha_in=AnimationUtils.loadAnimation(this,R.anim.slide_up_alpha_in);
        slide_up_alpha_out=AnimationUtils.loadAnimation(this,R.anim.slide_up_alpha_out);
    }
    /**
     * Uses only the first MOTION entry in the device's IoT list. Human and motion filtering follow
     * from non-null parts of its parsed prop, face filtering from the device's AI info. If there
     * is no MOTION entry, or its prop does not parse, the filter is never enabled.
     */
    private void enableFilterEvent() {
        List<InnerIoTBean> dataList = ZJViewerSdk.getInstance().newIoTInstance(deviceId).getInnerIoTInfo().getIoTList();
        for(InnerIoTBean bean:dataList){
            if(bean.getIoTType()!= AIIoTTypeEnum.MOTION){
                continue;
            }
            MotionProp motionProp = JsonSerializer.fromJson(bean.getProp(), MotionProp.class);
            if(motionProp==null){
                return;
            }
            boolean isIntelligentHuman=false;
            boolean isIntelligentMotion=false;
            boolean isIntelligentFace=false;
            if(motionProp.getHuman()!=null){
                isIntelligentHuman=true;
            }
            if(motionProp.getMotion()!=null){
                isIntelligentMotion=true;
            }
            boolean isAISupportFace=ZJViewerSdk.getInstance().newAIInstance(deviceId).getAIInfo().isSupportAIFace();
            if(isAISupportFace){
                isIntelligentFace=true;
            }
            hmTimeLineView.enableFilterEvent(true,isIntelligentMotion,isIntelligentHuman,isIntelligentFace);
            break;
        }
    }

    private void awakeDevice() {
        startTimeLine();
    }

    private void showNoStorageCardDialog() {
        // The dialog's action is this::finish, so a missing card ends the screen.
        CommonDialogUtil.getInstance().showMessageOnUiThread(TimeLineActivity.this, R.string.alert_title, getString(R.string.warnning_sd_card_not_found), this::finish);
    }
}
