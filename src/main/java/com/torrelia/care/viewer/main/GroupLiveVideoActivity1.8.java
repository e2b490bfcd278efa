package com.torrelia.care.viewer.main;
import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.IZJViewerIoT;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.HubIoTBean;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.alibc.LedTimerManager;
import com.torrelia.care.viewer.alibc.DacTimerManager;
import com.torrelia.carepro.resourcesmodule.PhoneUtils;
import com.torrelia.carepro.tools.DateUtils;
import com.torrelia.framwork.base.BaseApplication;
import com.torrelia.framwork.bean.DeviceStateEvent;
import com.torrelia.framwork.callback.OpenLightCallBack;
import com.torrelia.framwork.dataBase.MultilightTimeDataBase;
import com.torrelia.framwork.eventBus.BindEventBus;
import com.torrelia.framwork.manager.ChargeManager;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.manager.UmengManager;
import com.torrelia.framwork.tools.DensityUtils;
import com.torrelia.framwork.utiles.EasySP;
import com.torrelia.framwork.utiles.LoadingDialog;
import com.torrelia.framwork.utiles.NetWorkUtil;
import com.torrelia.framwork.view.MultiLightTimeView;
import com.torrelia.framwork.viewModle.MultiLightViewModle;
import com.torrelia.grouping.callBack.VideoDeviceItemClick;
import com.torrelia.grouping.uihelp.VideoUIHelp;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class GroupLiveVideoActivity1 extends BaseActivity implements View.OnClickListener, View.OnTouchListener, View.OnLongClickListener, VideoDeviceItemClick {
    protected String deviceName;
    protected String mDeviceId;
    public boolean playAudio;
    boolean recording;
    protected long enterTime;
    protected long loadingDuration;

    protected ActivityHandler handler;
    public boolean isLandRockerShowing;
    public boolean deviceOpenFlag;
    public boolean exit;
    boolean hiddenFucntionFlag;

    LinearLayout device_close_rl;
    ConstraintLayout video_bg_layout;
    ImageButton sound_imgBtn;
    ImageView landscape_sound_image;
    RecyclerView recycler_view;
    RelativeLayout no_dac_view;
    View light_setting;
    SwitchCompat device_switch;
    TextView land_current_quality_tv;
    public int lightInterval;
    private int mLineWidth;
    private boolean gotoSetting;
    private int mRootLayoutHeight;
    private int mRootLayoutWidth;
    private boolean mIsStop;
    private MultiLightViewModle mMultiLightViewModle;
    private ArrayList<MultilightTimeDataBase> mCurrentMultiLightTime;
    private int mHeight;
    private int mWidth;
    private LoadingDialog mLoadingDialog;
    private LedTimerManager ledTimerManager;
    private DacTimerManager oldLedTimerManager;
    private boolean isOldDevice;
    private IZJViewerIoT izjViewerIoT;
    private List<HubIoTBean> dacInfoList = new ArrayList<>();
    private MultiLightTimeView mNew_light_setting;
    private IZJViewerDevice viewerDevice;
    private boolean supportWhiteLamp;

    /**
     * Runs on the main thread because it updates views. Only state 0 is handled: the tile showing
     * that device is cleared and muted. If that device is the selected one, mDeviceId is dropped
     * and the controls are disabled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceStateEvent(DeviceStateEvent deviceStateEvent) {
        if (deviceStateEvent == null) {
            return;
        }
        if (deviceStateEvent.getDeviceState() == 0) {
            VideoUIHelp mVideoUIHelp = getCurrentSelectVideo(deviceStateEvent.getDeviceId());
            if (mVideoUIHelp != null) {
                getCreentBean(mVideoUIHelp.getSelectedIndex());
                mVideoUIHelp.setDeviceInfo(null);
                mVideoUIHelp.setMuted(true);
                if (deviceStateEvent.getDeviceId() != null && deviceStateEvent.getDeviceId().equals(mDeviceId)) {
                    mDeviceId = null;
                    mVideoUIHelp.updateViewVisibility(true, R.id.added_device_img);
                    setDisableViewVisible(true);
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // In landscape, Back only returns to portrait and is consumed; the activity is not
            // exited.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                // After two seconds the portrait lock is released, but only when system
                // auto-rotate (ACCELEROMETER_ROTATION) is 1. With auto-rotate off the activity
                // stays in portrait.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int mSystemOrientation = Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
                        if (mSystemOrientation == 1) {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                        }
                    }
                }, 2000);

            } else {
                // The event looks up the charge package by mDeviceId, so it is reported only while
                // a device is selected.
                if (mDeviceId != null)
                    onLiveVideoEvent();
                exit();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Package ids 1 to 3 each map to their own label; any other id keeps the default label.
     */
    protected void onLiveVideoEvent() {
        int packageId = ChargeManager.getInstance().getCurChargePackageId(this, mDeviceId);
        String packageName = "\u65e0";
        switch (packageId) {
            case 1: {
                packageName = "\u57fa\u7840";
                break;
            }
            case 2: {
                packageName = "\u6807\u51c6";
                break;
            }
            case 3: {
                packageName = "\u9ad8\u7ea7";
                break;
            }
            default: {

            }
        }
        long exitVideoTime = System.currentTimeMillis();
        boolean isWifi = NetWorkUtil.isWifiActive();
        // loadingDuration is in milliseconds and integer division truncates to whole seconds. So
        // 1999 ms gives 1 and falls in the first bucket, and 10999 ms gives 10 and falls in the
        // 5~10s bucket. Anything from 11 s up keeps the default label.
        long time = loadingDuration / 1000;
        String loadTime = "\u8d85\u65f6";
        if (time <= 1) {
            loadTime = "\u22641s";
        } else if (time > 1 && time <= 5) {
            loadTime = "1~5s";
        } else if (time > 5 && time <= 10) {
            loadTime = "5~10s";
        }
        // Entry and exit times are reported as the hour of day ("HH").
        UmengManager.reportLiveVideoEvent(this, "\u4e3b\u52a8\u6253\u5f00", loadTime, deviceName,
                packageName,
                DateUtils.formatTime(enterTime, "HH"),
                DateUtils.formatTime(exitVideoTime, "HH"),
                false,
                isWifi,
                false);
    }
    public void onMultiLightClick(MultilightTimeDataBase multilightTimeDataBase) {
        View view = LayoutInflater.from(this).inflate(R.layout.multi_light_item_dialog, null);
        // show() comes before setContentView because the AlertDialog builds its own content when
        // shown, which would replace a view set earlier.
        mBuilder = new AlertDialog.Builder(this, R.style.dialogNoBg).create();
        mBuilder.show();
        Window window = mBuilder.getWindow();
        window.setContentView(view);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);
        view.findViewById(R.id.edit_multi_light).setOnClickListener(v -> onMultiLightEditClick(multilightTimeDataBase, v));
        view.findViewById(R.id.cancel).setOnClickListener(v -> onMultiLightCancelClick(v));
    }
    /**
     * Rebuilds dacInfoList from the hub's IoT list, dropping MOTION and INNER_DOORBELL entries.
     * The empty view is shown when the list is null, empty, or holds only those two types.
     */
    public void refreshDACRecyclerView() {
        List<HubIoTBean> iotList = izjViewerIoT.getIoTHubInfo().getIoTList();
        if (iotList != null && iotList.size() > 0) {
            dacInfoList.clear();
            dacInfoList.addAll(iotList);
            // Removal goes through the iterator; removing from the list inside the loop would
            // throw ConcurrentModificationException.
            Iterator<HubIoTBean> iterator = dacInfoList.iterator();
            while (iterator.hasNext()) {
                HubIoTBean iotBean = iterator.next();
                if (iotBean.getIoTType() == AIIoTTypeEnum.MOTION || iotBean.getIoTType() == AIIoTTypeEnum.INNER_DOORBELL) {
                    iterator.remove();
                }
            }
            if (dacInfoList.size() > 0) {
                compareDacInfoList(dacInfoList);
                no_dac_view.setVisibility(View.GONE);
                recycler_view.setVisibility(View.VISIBLE);
            } else {
                no_dac_view.setVisibility(View.VISIBLE);
                recycler_view.setVisibility(View.GONE);
            }
        } else {
            no_dac_view.setVisibility(View.VISIBLE);
            recycler_view.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        Log.e(BaseActivity.TAG, "onPause");
        super.onPause();
        UmengManager.onPause(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Nothing is refreshed until a device is selected.
        boolean deviceNotNull = !TextUtils.isEmpty(mDeviceId);
        if (!deviceNotNull) {
            return;
        }
        VideoUIHelp mVideoUIHelp = getCurrentSelectVideo(mDeviceId);
        // The camera open flag is re-read only when a tile exists for the device; otherwise the
        // previous deviceOpenFlag is kept.
        if (mVideoUIHelp != null) {
            IZJViewerDevice plugDevice = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId);
            boolean isOpenCamInfo = plugDevice.getCamInfo().isCameraOpenFlag();
            deviceOpenFlag = isOpenCamInfo;
        }
        // An open camera locks portrait and starts muted. Sound is turned back on only if the
        // per-device "sound_switch" preference is set. A closed camera unlocks orientation
        // instead.
        if (deviceOpenFlag) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (mVideoUIHelp != null) {
                boolean isDevOnLine = DeviceManager.getInstance().isDeviceOnline(mDeviceId);
                mVideoUIHelp.refreshCameraState(isDevOnLine);
                mVideoUIHelp.getRenderView().startMute();
                if (!TextUtils.isEmpty(mDeviceId) && EasySP.getInstance(this).getBoolean("sound_switch" + mDeviceId, false)) {
                    soundOfforOn(true);
                }
            }

        } else {
            if (mVideoUIHelp != null) {
                mVideoUIHelp.refreshCameraState(true);
                if (device_close_rl.getVisibility() == View.VISIBLE) {
                    device_close_rl.setVisibility(View.GONE);
                }
            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        Log.e("deviceOpenFlag", deviceOpenFlag + "");
        UmengManager.onResume(this);
        if (!TextUtils.isEmpty(mDeviceId)) {
            boolean isDeviceOnline = getCurrentSelectVideo(mDeviceId).isCurrentDeviceOnline();
            // Controls are enabled only when the device is online and its camera is open.
            if (isDeviceOnline && deviceOpenFlag) {
                setDisableViewVisible(false);
            } else {
                setDisableViewVisible(true);
            }
        }
        Log.e(BaseActivity.TAG, "onResume");
    }
    @Override
    protected void onStart() {
        Log.e(BaseActivity.TAG, "onStart");
        super.onStart();
        boolean deviceNotNull = !TextUtils.isEmpty(mDeviceId);
        if (!deviceNotNull) {
            return;
        }

        if (isLandRockerShowing && PhoneUtils.getInstance().isOppo()) {
            setOrientationPortrait();
        }
        // The stored stream index is 1-based, and 0 means nothing saved. A stored 1 selects stream
        // 0 with the HD label; any higher value selects stream value - 1 with the VGA label.
        int quality = EasySP.getInstance(this).getInt(mDeviceId + "StreamIndex", 0);
        int index = quality - 1;
        if (index >= 0) {
            int textId = R.string.streamer_qulity_label_hd;
            if (getCurrentSelectVideo(mDeviceId) != null) {
                getCurrentSelectVideo(mDeviceId).switchStream(index);
                getCurrentSelectVideo(mDeviceId).setOrientation(index == 0 ? R.string.streamer_qulity_label_hd : R.string.streamer_qulity_label_vga);
            }
            textId = index == 0 ? R.string.streamer_qulity_label_hd : R.string.streamer_qulity_label_vga;
            land_current_quality_tv.setText(textId);
        }
        // Sync the sound buttons with the current audio state
        if (playAudio) {
            sound_imgBtn.setImageResource(R.drawable.sound_on_selector);
            landscape_sound_image.setImageResource(R.drawable.land_sound_on_selector);

        } else {
            sound_imgBtn.setImageResource(R.drawable.sound_off_selector);
            landscape_sound_image.setImageResource(R.drawable.land_sound_off_selector);
        }
        getLightInterval();
        initMonitorTimePeriodEvent();
        VideoUIHelp uiHelp = getCurrentSelectVideo(mDeviceId);
        if (uiHelp != null && !uiHelp.isCurrentDeviceOnline()) {
            uiHelp.setPlayerVisible(true);
        } else {
            boolean isOpenCamInfo = viewerDevice.getCamInfo().isCameraOpenFlag();
            // After returning from settings, the multi-light time policies are reloaded, only for
            // devices with a white lamp. The flag is cleared so the reload happens once.
            if (gotoSetting && supportWhiteLamp) {
                mMultiLightViewModle = new MultiLightViewModle(mDeviceId);
                mCurrentMultiLightTime = mMultiLightViewModle.getTimePolicyList();
                gotoSetting = false;
            }
            // mIsStop is set in onStop, so these branches run only on return from a stop. Each
            // branch clears the flag, so it acts once per stop.
            if (isOpenCamInfo && mIsStop) {
                mIsStop = false;
                if (uiHelp != null){
                    uiHelp.showConnectFailView(true);
                    uiHelp.onConnectFailRetry();
                }
            } else if (!isOpenCamInfo && mIsStop) {
                mIsStop = false;
                if (uiHelp != null){
                    uiHelp.updateCameraState(true);
                    uiHelp.findViewByTag("coloseView").setBackgroundResource(R.drawable.close_select_shape);
                }
            }
        }
    }

    @Override
    protected void onStop() {
        Log.e(BaseActivity.TAG, "onStop");
        super.onStop();
        // Read by onStart to tell a return from a stop apart from a fresh start.
        mIsStop = true;
        if (recording) {
            stopRecordVideo(1);
        }
        // The stream is only stopped if idle, so an active stream survives the stop.
        if (getCurrentSelectVideo(mDeviceId) != null)
            getCurrentSelectVideo(mDeviceId).stopStreamIfIdle();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int temp = v.getId();
        // The parent is kept from intercepting, so a press on a mic button keeps receiving MOVE
        // and UP instead of being taken over by a scrolling parent.
        v.getParent().requestDisallowInterceptTouchEvent(true);
        try {
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_UP:
                    if (temp == R.id.mic_image || temp == R.id.landscape_mic_image) {
                        if (!hiddenFucntionFlag) {
                            stopTalk();
                        }
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (temp == R.id.mic_image || temp == R.id.landscape_mic_image) {
                        // With hiddenFucntionFlag set, interception is allowed again on the first
                        // move, so the parent can take the gesture.
                        if (hiddenFucntionFlag) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                    break;
            }
        } catch (IllegalArgumentException e) {
            return true;
        }
        // Returning false leaves the event to the view's own handling, such as click and long
        // click.
        return false;
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Sizes are captured once, on the first focus gain. mRootLayoutHeight stays 0 until a
        // laid-out height is read, and later calls then skip this block.
        if (hasFocus && mRootLayoutHeight <= 0) {
            mRootLayoutHeight = video_bg_layout.getHeight();
            mRootLayoutWidth = video_bg_layout.getWidth();
            mLineWidth = DensityUtils.dp2px(BaseApplication.getInstance(), 2f);
            // The area is split into a 2x2 grid with one divider of mLineWidth. For example, a
            // height of 1082 px with a 2 px divider gives (1082 - 2) / 2 = 540 px per cell.
            mHeight = (int) ((video_bg_layout.getHeight() - mLineWidth) / 2f);
            mWidth = (int) ((video_bg_layout.getWidth() - mLineWidth) / 2f);
        }
    }
    /**
     * The switch is reset to unchecked before the new listener is attached, so the reset itself
     * does not trigger DeviceSwitchListener.
     */
    public void openColoseDevice(final int index) {
        device_switch.setChecked(false);
        device_switch.setOnCheckedChangeListener(new DeviceSwitchListener(this, index));
    }

    /**
     * Asks for the lamp to stay on for option 1. Old devices go through DacTimerManager, others
     * through LedTimerManager. The loading dialog is dismissed on both success and failure.
     */
    public void openLight1(View view) {
        mLoadingDialog.showLoading(this);
        if (isOldDevice) {
            light_setting.setVisibility(View.GONE);
        } else {
            mNew_light_setting.setVisibility(View.GONE);
        }
        OpenLightCallBack callBack = new OpenLightCallBack() {
            @Override
            public void onFail() {
                mLoadingDialog.dismissLoading();
                GroupLiveVideoActivity1.this.showToast(R.string.warnning_request_failed);
            }

            @Override
            public void onSuccess() {
                mLoadingDialog.dismissLoading();
                // lightInterval stores the chosen option as a code: 100 for 1, 101 for 3, 102 for
                // 6, 103 for 10.
                lightInterval = 100;
            }
        };
        if (isOldDevice) {
            oldLedTimerManager.startInnerLampTimer(1, callBack);
        } else {
            ledTimerManager.scheduleWhiteLamp(1, callBack);
        }
    }

    /**
     * Same flow as openLight1 with option 3; success stores 101.
     */
    public void openLight3(View view) {
        mLoadingDialog.showLoading(this);
        if (isOldDevice) {
            light_setting.setVisibility(View.GONE);
        } else {
            mNew_light_setting.setVisibility(View.GONE);
        }
        OpenLightCallBack callBack = new OpenLightCallBack() {
            @Override
            public void onFail() {
                mLoadingDialog.dismissLoading();
                GroupLiveVideoActivity1.this.showToast(R.string.warnning_request_failed);
            }

            @Override
            public void onSuccess() {
                mLoadingDialog.dismissLoading();
                lightInterval = 101;
            }
        };
        if (isOldDevice) {
            oldLedTimerManager.startInnerLampTimer(3, callBack);
        } else {
            ledTimerManager.scheduleWhiteLamp(3, callBack);
        }
    }

    /**
     * Same request flow with option 6; success stores 102.
     */
    public void openLight6(View view) {
        mLoadingDialog.showLoading(this);
        light_setting.setVisibility(View.GONE);
        OpenLightCallBack callBack = new OpenLightCallBack() {
            @Override
            public void onFail() {
                mLoadingDialog.dismissLoading();
                GroupLiveVideoActivity1.this.showToast(R.string.warnning_request_failed);
            }

            @Override
            public void onSuccess() {
                mLoadingDialog.dismissLoading();
                lightInterval = 102;
            }
        };
        if (isOldDevice) {
            oldLedTimerManager.startInnerLampTimer(6, callBack);
        } else {
            ledTimerManager.scheduleWhiteLamp(6, callBack);
        }
    }

    /**
     * Same request flow with option 10; success stores 103.
     */
    public void openLight10(View view) {
        mLoadingDialog.showLoading(this);
        light_setting.setVisibility(View.GONE);
        OpenLightCallBack callBack = new OpenLightCallBack() {
            @Override
            public void onFail() {
                mLoadingDialog.dismissLoading();
                GroupLiveVideoActivity1.this.showToast(R.string.warnning_request_failed);
            }

            @Override
            public void onSuccess() {
                mLoadingDialog.dismissLoading();
                lightInterval = 103;
            }
        };
        if (isOldDevice) {
            oldLedTimerManager.startInnerLampTimer(10, callBack);
        } else {
            ledTimerManager.scheduleWhiteLamp(10, callBack);
        }
    }
}
