package com.torrelia.care.viewer.main;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.pm.ActivityInfo;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.CameraBean;
import com.evlevio.smarthome.viewer.bean.config.DeviceBean;
import com.evlevio.smarthome.viewer.bean.config.I4GChargePackageBean;
import com.evlevio.smarthome.viewer.bean.config.LensBean;
import com.evlevio.smarthome.viewer.callback.I4GChargePackageCallback;
import com.evlevio.smarthome.viewer.callback.IDeviceCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IFailureLisener;
import com.evlevio.smarthome.viewer.callback.VideoRateLisener;
import com.evlevio.smarthome.viewer.constant.DeviceCfgItemEnum;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.constant.IRModeEnum;
import com.evlevio.smarthome.viewer.constant.VRVirtualJoysticDirection;
import com.torrelia.care.view.zoom.ChangeVideoZoomView;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.adapter.MyRecyclerAdapter;
import com.torrelia.care.viewer.main.videoModel.ImmersionModeFragment;
import com.torrelia.carepro.tools.DateUtils;
import com.torrelia.framwork.eventBus.BindEventBus;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.tools.DensityUtils;
import com.torrelia.framwork.utiles.UnitUtils;
import com.torrelia.framwork.utiles.TimeUtils;
import com.torrelia.framwork.utiles.LoadingDialog;
import com.torrelia.hubiotmodule.videoPlayMode.VideoPlayModeSelector;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.TimerTask;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@BindEventBus()
@EActivity
public class LiveVideoActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener, View.OnLongClickListener, ZJMediaRenderView.FirstVideoFrameShowCallback, ZJMediaRenderView.TalkVolumeCallback, VideoRateLisener, IFailureLisener, IDeviceCfgUpdateListener {
    public boolean playAudio;
    @ViewById
    public ZJMediaRenderView hmMediaRenderView;
    private IZJViewerDevice viewerDevice;
    public boolean irAuto = true;
    protected String mDeviceId;
    protected DeviceBean deviceInfo;
    private boolean hasMultipleCamera;
    private boolean isTimer;
    LiveHandler mHandler;

    /**
     * Ends a talk session and restores the sound state chosen by playAudio: muted with "off" icons
     * when false, unmuted with "on" icons when true. Either icon view may be null, so each one is
     * checked.
     */
    public void touchUp() {
        if (hmMediaRenderView != null) {
            if (!playAudio) {

                if (null != sound_imgBtn) {
                    sound_imgBtn.setImageResource(R.drawable.sound_off_selector);
                }
                if (null != landscape_sound_image) {
                    landscape_sound_image.setImageResource(R.drawable.land_sound_off_selector);
                }
                hmMediaRenderView.startMute();

            } else {
                if (null != sound_imgBtn) {
                    sound_imgBtn.setImageResource(R.drawable.sound_on_selector);
                }
                if (null != landscape_sound_image) {
                    landscape_sound_image.setImageResource(R.drawable.land_sound_on_selector);
                }
                hmMediaRenderView.stopMute();

            }
            hmMediaRenderView.stopTalk();
        }
    }

    public void setLightAuto(View v) {

        // With a timer policy, the choice is only stored in lightInterval and the selection dialog
        // is shown. Otherwise a progress dialog is shown and the mode is applied at once.
        if (isTimer) {
            lightInterval = 104;
            setSelectIrMode();
        } else {
            progressDialogs();
            setLightAuto();
        }

    }

    public void setLightIR(View v) {

        if (isTimer) {
            lightInterval = 105;
            setSelectIrMode();
        } else {
            progressDialogs();
            setLightIR();
        }

    }

    private void deviceTrafficTips(final View view) {
        ZJViewerSdk.getInstance().getChargeInstance().get4GPackage(deviceInfo.getDeviceId(), new I4GChargePackageCallback() {
            @Override
            public void onGet4GChargePackage(I4GChargePackageBean bean) {
                String finalTime = bean.getExpireTime();
                float remainingDays = TimeUtils.helper.remainingDays(finalTime);
                int remain = bean.getRemain();
                // A negative total hides the tip and zeroes the countdown, so a running startTime
                // fades out on its next tick.
                if (bean.getTotal() < 0) {
                    time = 0;
                    view.setVisibility(View.GONE);
                    return;
                }
                // This is integer division, so any remain up to 103423 counts as at or below 100.
                // When both the traffic and the days condition hold, the traffic message wins.
                if (remain / 1024 <= 100 || remainingDays <= 5.0f) {

                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mDeviceTrafficTips.getLayoutParams();
                    TextView trafficTipsTitle = view.findViewById(R.id.traffic_tips_title);
                    TextView content = view.findViewById(R.id.content);
                    View shutDown = view.findViewById(R.id.shut_down);
                    if ((remain / 1024) <= 100) {
                        // The 58 dp height leaves room for the title row, which the 42 dp
                        // days-only variant hides.
                        layoutParams.height = DensityUtils.dipToPx(LiveVideoActivity.this, 58.0f);
                        trafficTipsTitle.setVisibility(View.VISIBLE);
                        String trafficContent_free = getResources().getString(R.string.camera_flow_recharge_tip);
                        String depleted_tip = getString(R.string.camera_flow_exhausted);
                        int status = DeviceManager.getInstance().getDeviceStatus(mDeviceId);
                        // Only CANUSE and ONLINE count as reachable. Otherwise a remain of zero or
                        // less is shown as 0KB instead of being formatted.
                        int deviceStatus = status == DeviceStatusEnum.CANUSE.intValue() || status == DeviceStatusEnum.ONLINE.intValue() ? 1 : 0;
                        String string = deviceStatus == 0 && remain <= 0 ? 0 + "KB" : UnitUtils.Companion.getInstance().formatSize((float) remain);
                        String format = String.format(trafficContent_free, string);
                        content.setText(format);
                    } else if (remainingDays <= 5f) {
                        layoutParams.height = DensityUtils.dipToPx(LiveVideoActivity.this, 42.0f);
                        trafficTipsTitle.setVisibility(View.GONE);
                        String trafficContent_spare_money = getResources().getString(R.string.camera_package_recharge);
                        content.setText(trafficContent_spare_money);
                    }
                    mDeviceTrafficTips.setLayoutParams(layoutParams);
                    shutDown.setOnClickListener(view -> {
                        hideTrafficTips(view);
                    });
                    // The tip is only made visible for plat cards with days or traffic left. The
                    // height and text are set either way.
                    if (bean.isPlatCard()) {
                        if (remainingDays > 0f || remain > 0) {
                            view.setVisibility(View.VISIBLE);
                            startTime();
                        }
                    }
                }
            }

            private void hideTrafficTips(View view) {
                mDeviceTrafficTips.setVisibility(View.GONE);
            }

            @Override
            public void onError(int arg0) {

            }
        });

    }

    /**
     * The screen mode codes depend on whether the device has more than one camera.
     */
    private int getDoubleVideoScreenMode() {
        if (hasMultipleCamera) {
            return 2;
        }
        return 1;
    }

    private int getSingleVideoScreenMode() {
        if (hasMultipleCamera) {
            return 4;
        }
        return 0;
    }

    private void resetDoubleVideoZoom() {
        hmMediaRenderView.setZoomScale(false, 1.0);
    }

    private void onInnerVideoToggle(CompoundButton button, boolean isChecked) {
        hmMediaRenderView.showInnerVideo(isChecked);
    }

    private void onLand3DToggle(CompoundButton button, boolean isChecked) {
        hmMediaRenderView.showLand3DPosition(isChecked);
    }

    private void dismissWaitDlgAction() {
        dismissWaitDlg();
    }

    private void dismissMultiLightDialog(View view) {
        mBuilder.dismiss();
    }

    private void dismissShareDialog() {
        dismissDialog();
    }

    private static void onThreeNavigationClick(LoadingDialog dialog, View view) {
        dialog.dismiss();
    }

    private void setIrmodeIcon() {

    }

    private static int compareFocalLength(LensBean v1, LensBean v2) {
        return (v1.getFocalLength() > v2.getFocalLength()) ? 1 : 0;

    }

    /**
     * Rethrows any Throwable without a throws clause. T is inferred as RuntimeException at the
     * call site, and the cast is unchecked after erasure, so checked exceptions pass through. It
     * never returns; the return type only lets callers write "throw sneakyThrow(t)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(
            Throwable t) throws T {
        throw (T) t;
    }

    private static class RecordTimeRunnable implements Runnable {
        private LiveVideoActivity activity;

        public RecordTimeRunnable(LiveVideoActivity activity) {
            this.activity = (LiveVideoActivity) new WeakReference<LiveVideoActivity>(activity)
                    .get();
        }

        /**
         * Advances currentSecond by 1000 per 1000 ms tick. Once isPause is set no further tick is
         * scheduled, but this tick still updates both labels.
         */
        public void run() {
            activity.currentSecond = activity.currentSecond + 1000;
            String temp = DateUtils.formatDuration(activity.currentSecond);
            activity.recording_time_tv.setText(temp);
            if (!activity.isPause) {
                activity.mHandler.postDelayed(this, 1000);
            }
            // immersionModeFragment must be set while this runs. Unlike the capture-prompt
            // message, it is not null-checked here.
            activity.immersionModeFragment.setRecrodingTime(temp);

        }
    }

    /**
     * Animates digital zoom in steps. Every 100 ms the scale moves by 0.05 and mStepZoomScale
     * shrinks by 0.05. Starting from a step budget of 1.0, that is about 20 ticks (roughly 2 s)
     * and moves the scale by about 1.0, for example from 1.0 to about 2.0. isZoomScaling stays
     * true until the budget is spent.
     */
    private void setZoomScale(final int status) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {


                if (mStepZoomScale <= 0) {
                    isZoomScaling = false;
                    mHandler.removeCallbacks(this);
                    return;
                }
                isZoomScaling = true;

                if (status == 0) {
                    mCurrentZoomScale = mCurrentZoomScale + 0.05f;
                } else {
                    mCurrentZoomScale = mCurrentZoomScale - 0.05f;
                }

                // In single-play mode the scale value still changes; only pushing it to the render
                // view is skipped.
                if (currentMode != VideoPlayModeSelector.readSingleMode()) {
                    hmMediaRenderView.setZoomScale(true, mCurrentZoomScale);
                }
                mStepZoomScale = mStepZoomScale - 0.05f;

                setZoomScale(status);
            }
        }, 100);
    }

    /**
     * Counts the static time field down once per second and fades the tip out when it reaches 0.
     * With time at 5, the sixth tick sees 0, so the fade starts about 6 s after the call and the
     * view is gone 500 ms later.
     */
    private void startTime() {

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (time == 0) {
                    mDeviceTrafficTips.animate().setDuration(500).alpha(0f).
                            setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    mDeviceTrafficTips.setVisibility(View.GONE);
                                }
                            });
                    mHandler.removeCallbacks(this);
                    return;
                }
                // The next tick is scheduled before the decrement. The decrement still happens
                // first, because that tick runs 1 s later.
                startTime();
                time--;
            }
        }, 1000);
    }

    private void zoomScaleUI(boolean mIsAssistCam) {
        checkShowZoomIcon(mIsAssistCam);

    }

    /**
     * 手机设置成横竖屏的动态变化
     */
    void changeScreen() {
        // After 2 s, releases the requested orientation to UNSPECIFIED, but only when system
        // auto-rotate is on. When it is off, or the setting is missing and read as 0, the current
        // orientation stays locked.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                }
            }
        }, 2000);
    }
    /**
     * Starts at AUTO and is replaced when a camera config update reports a different IR mode.
     */
    private IRModeEnum irMode = IRModeEnum.AUTO;
    /**
     * Static, so the countdown is shared by all instances of this activity and keeps its value
     * after one is destroyed.
     */
    private static int time = 5;
    public ChangeVideoZoomView change_video_zoom;
    @ViewById
    ImageButton sound_imgBtn;

    @ViewById
    ImageView landscape_sound_image;

    @ViewById
    TextView recording_time_tv;
    int currentMode = VideoPlayModeSelector.readSingleMode();


    ImmersionModeFragment immersionModeFragment;

    /**
     * Dispatches on msg.what; codes not listed here are ignored.
     */
    protected static class LiveHandler extends Handler {

        private LiveVideoActivity activity;

        public LiveHandler(LiveVideoActivity context) {
            activity = (LiveVideoActivity) new WeakReference<LiveVideoActivity>(context)
                    .get();
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 303:
                    // msg.obj must be a Boolean here; null or another type throws on the cast or
                    // unboxing.
                    activity.irAuto = (boolean) msg.obj;
                    break;
                case 200:
                    activity.showCapturePrompt();
                    if (activity.immersionModeFragment != null) {
                        activity.immersionModeFragment.showCapturePrompt();
                    }
                    break;
                case 400:
                    activity.showToast(R.string.warnning_save_photo_failed);
                    break;
            }

        }

    }

    protected int lightInterval;
    protected void isIRLedAuto() {

        DeviceManager.getInstance().checkTimePolicyState(mDeviceId, mHandler);

    }

    private CameraBean mCameraBean;

    private static class CameraConfigListener implements IDeviceCfgUpdateListener {
        private final LiveVideoActivity activity;
        private final String deviceId;


        public CameraConfigListener(LiveVideoActivity activity, String deviceId) {
            this.activity = (LiveVideoActivity) new WeakReference<LiveVideoActivity>(activity)
                    .get();
            this.deviceId = deviceId;
        }


        @Override
        public void onDeviceConfigUpdate(String devId, DeviceCfgItemEnum cfgItem) {

            // This is fetched before the device check, so it runs for updates of any device.
            CameraBean camInfo = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCamInfo();
            IRModeEnum irWorkMode = camInfo.getCurIRWorkMode();

            IRModeEnum temp = activity.irMode;

            // Acts only on CAMERA updates for this device. A changed IR mode is handled on its
            // own, so that same update does not refresh the zoom.
            if (!TextUtils.isEmpty(deviceId) && deviceId.equals(devId) && cfgItem == DeviceCfgItemEnum.CAMERA && irWorkMode != activity.irMode) {
                StringBuilder sb = new StringBuilder();
                sb.append("irMode:").append(temp);
                activity.irMode = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCamInfo().getCurIRWorkMode();
                activity.setIrmodeIcon();
            } else if(!TextUtils.isEmpty(deviceId) && deviceId.equals(devId) && cfgItem == DeviceCfgItemEnum.CAMERA){
                activity.viewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(deviceId);
                activity.mCameraBean = activity.viewerDevice.getCamInfo();
                // The zoom control is only updated for zoom ability 2 or 3 and a current zoom
                // above 0.
                if ((activity.change_video_zoom != null) && (activity.mCameraBean.getZoomAbility() == 2 || activity.mCameraBean.getZoomAbility() == 3)) {
                    if (activity.mCameraBean.getCurZoom() > 0) {
                        activity.change_video_zoom.setZoom(activity.mCameraBean.getCurZoom());
                    }
                }

            }

        }
    }


    @Override
    public boolean onLongClick(View v) {

        requestPermission(Manifest.permission.RECORD_AUDIO, getString(R.string
                .audio_permission_propmt), () -> onAudioPermissionGranted());

        return true;
    }

    public void showInfraredSetting(View view) {
        alartIrDialog();
    }

    public void showLightSetting(View view) {
        setSelectIrMode();
    }

    private ConstraintLayout mDeviceTrafficTips;

    private MyRecyclerAdapter recyclerAdapter;
    private boolean isPause = false;
    private long currentSecond = 0;

    private float mCurrentZoomScale = 1f;
    float mStepZoomScale = 1f;
    private boolean isZoomScaling = false;

    /**
     * With a lens count of 2, this drives the physical lens: press starts focal movement and
     * release stops it. With a lens count of 1, digital zoom runs on release only, and a new run
     * is refused while one is in progress. Other counts return false, so the event is not
     * consumed.
     */
    class ZoomInTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            //触屏事件发生时，获取触发类型（移出。移入等）
            int action = event.getAction();
            //获取变焦信息
            int type = DeviceManager.getInstance().getLensCount(mDeviceId);
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    if (type == 2) {
                        // mLensList must hold at least one lens when the count is 2.
                        hmMediaRenderView.setLenFocalLenth(deviceInfo.getDeviceId(), mLensList.get(0).getLensId(), 1, 1, 0);
                    } else {
                        return false;
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    ZJLog.d(TAG, "type:" + type + "//mZoomInVideoImg.OnTouch");
                    if (type == 2) {
                        hmMediaRenderView.setLenFocalLenth(deviceInfo.getDeviceId(), mLensList.get(0).getLensId(), 0, 1, 0);
                    } else if (type == 1 && !isZoomScaling) {
                        mStepZoomScale = 1.0f;
                        // The 10x limit is checked only before a run starts; each run moves the
                        // scale by about 1.0.
                        if (mCurrentZoomScale < 10f) {
                            setZoomScale(0);
                        }
                    } else {
                        return false;
                    }
                    break;

                default:
                    return false;
            }
            return true;
        }
    }

    class ZoomInTouchListener2 implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            //触屏事件发生时，获取触发类型（移出。移入等）
            int action = event.getAction();
            int type = DeviceManager.getInstance().getLensCount(mDeviceId);
            switch (action) {
                //按下
                case MotionEvent.ACTION_DOWN:
                    if (type == 2) {
                        hmMediaRenderView.setLenFocalLenth(deviceInfo.getDeviceId(), mLensList.get(0).getLensId(), 1, 2, 0);
                    } else {
                        return false;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    ZJLog.d(TAG, "type:" + type + "//mZoomOutVideoImg.OnTouch");
                    if (type == 2) {
                        hmMediaRenderView.setLenFocalLenth(deviceInfo.getDeviceId(), mLensList.get(0).getLensId(), 0, 2, 0);
                    } else if (type == 1 && !isZoomScaling) {
                        mStepZoomScale = 1.0f;
                        // Zooming out only starts while the scale is above 1.
                        if (mCurrentZoomScale > 1f) {
                            setZoomScale(1);
                        }
                    } else {
                        return false;
                    }
                    break;
                default:
                    return false;
            }
            return true;
        }
    }

    class HideZoomOnOutsideListener implements ChangeVideoZoomView.ChangeVideoZoomListener {
        @Override
        public void onZoomChanged(double scale, int mCurZoomValue) {

        }

        @Override
        public void onClickOutSide() {
            if (null != change_video_zoom) {
                change_video_zoom.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Items can be dragged in all four directions and are never swiped. Long-press drag is off, so
     * a drag starts only through an explicit startDrag call.
     */
    class DacItemTouchCallback extends ItemTouchHelper.Callback {

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // Returning true tells ItemTouchHelper the move happened, so the adapter has to
            // reorder its data inside moveItem.
            recyclerAdapter.moveItem(viewHolder.getAdapterPosition(), target.getAdapterPosition());
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        }

        @Override
        public boolean isLongPressDragEnabled() {
            return false;
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return false;
        }


        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // Highlights the item while it is being dragged; clearView restores the normal
            // background when the gesture ends.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                viewHolder.itemView.findViewById(R.id.container_view).setBackgroundResource(R.drawable.dac_recycler_item_selected_bg);
            }
            super.onSelectedChanged(viewHolder, actionState);
        }


        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

            viewHolder.itemView.findViewById(R.id.container_view).setBackgroundResource(R.drawable.dac_recycler_item_bg);
            super.clearView(recyclerView, viewHolder);

        }

        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }

        @Override
        public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }

    }


    List<LensBean> mLensList;

    /**
     * A TimerTask runs on the Timer's background thread, not the main thread, so this render view
     * call comes from that thread.
     */
    static class JoystickTask extends TimerTask {

        private VRVirtualJoysticDirection direction;

        private LiveVideoActivity activity;

        public JoystickTask(VRVirtualJoysticDirection direction, LiveVideoActivity handler) {
            this.direction = direction;
            this.activity = new WeakReference<>(handler).get();
        }

        @Override
        public void run() {
            activity.hmMediaRenderView.simulatorVirtualJoysticControl(direction);
        }

    }
}
