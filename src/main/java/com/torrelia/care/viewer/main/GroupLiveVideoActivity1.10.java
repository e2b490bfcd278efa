package com.torrelia.care.viewer.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.constant.IRModeEnum;
import com.evlevio.smarthome.viewer.constant.VRVirtualJoysticDirection;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.adapter.MyRecyclerAdapter;
import com.torrelia.care.viewer.alibc.DacTimerManager;
import com.torrelia.care.viewer.alibc.LedTimerManager;
import com.torrelia.care.viewer.databinding.GroupLiveVideoMainBinding;
import com.torrelia.framwork.callback.OpenLightCallBack;
import com.torrelia.framwork.dataBase.MultilightTimeDataBase;
import com.torrelia.framwork.dialog.CommonDialogUtil;
import com.torrelia.framwork.eventBus.BindEventBus;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.utiles.EasySP;
import com.torrelia.framwork.utiles.LoadingDialog;
import com.torrelia.framwork.utiles.ToastUtil;
import com.torrelia.framwork.view.MultiLightTimeView;
import com.torrelia.grouping.callBack.VideoDeviceItemClick;
import com.torrelia.grouping.ui.activity.SelectDeviceActivity;
import com.torrelia.grouping.ui.add_grouping.VideoDeviceListFragment;
import com.torrelia.grouping.uihelp.FourVideoUIHelp;
import com.torrelia.grouping.uihelp.OneVideoUIHelp;
import com.torrelia.grouping.uihelp.ThreeVideoUIHelp;
import com.torrelia.grouping.uihelp.TwoVideoUIHelp;
import com.torrelia.grouping.uihelp.VideoUIHelp;
import com.torrelia.hubiotmodule.camera_device.model.ListDeviceBean;
import com.torrelia.hubiotmodule.camera_device.model.LocalDataGroupBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

@BindEventBus
public class GroupLiveVideoActivity1 extends BaseActivity implements
        View.OnClickListener, View.OnTouchListener, View.OnLongClickListener, VideoDeviceItemClick {

    /**
     * Minimum talk-button hold in milliseconds; shorter holds trigger a warning in stopTalk.
     */
    private static final int LONG_CLICK_TIME = 500;

    private GroupLiveVideoMainBinding mBinding;

    View light_setting;
    private MultiLightTimeView mNew_light_setting;

    private LoadingDialog mLoadingDialog;

    private int isRequestNum;

    private DacTimerManager oldLedTimerManager;

    private List<LocalDataGroupBean> mGroupData;

    private String mUUID;
    ImageButton fullScreen_imgBtn, capture_imgBtn, ptz_imgBtn, record_imgBtn, sound_imgBtn;
    RelativeLayout title_rl;
    LinearLayout device_close_rl;

    public boolean irAuto = true;

    ImageView landscape_sound_image;

    public int orientationStatus = Configuration.ORIENTATION_PORTRAIT;

    private MyRecyclerAdapter recyclerAdapter;


    protected long downTime;

    private boolean isOldDevice;

    private OneVideoUIHelp mVideoUIHelp1;

    private TwoVideoUIHelp mVideoUIHelp2;

    private ThreeVideoUIHelp mVideoUIHelp3;
    private FourVideoUIHelp mVideoUIHelp4;

    private LedTimerManager ledTimerManager;

    //是否是否在定时中
    private boolean isTimer;

    protected ActivityHandler handler;

    RelativeLayout land_left_rocker_rl;
    RelativeLayout land_right_rocker_rl;
    RelativeLayout land_screen_rl;

    public boolean isLandRockerShowing;

    public int mDisplayHeight;
    public int lightInterval;
    /**
     * 是否正在发送网络请求
     */
    boolean isNetWorkRequest;

    /**
     * 设置多灯自动的回应数
     */
    int settingMultiLightNum;

    protected String mDeviceId;

    public boolean playAudio;

    Runnable runnable;


    public void startForActivity(int index) {
        ArrayList<ListDeviceBean> listDevice = (ArrayList<ListDeviceBean>) screeningDevice();
        // A null or empty device list stops here with a toast, and nothing is opened.
        if (null == listDevice || listDevice.size() <= 0) {
            ToastUtil.showBottomLong(getString(R.string.device_multiscreen_noselect));
            return;
        }
        if (orientationStatus != Configuration.ORIENTATION_PORTRAIT) {
            deviceListFragmentAnimator(true);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.deviceListFragment.getLayoutParams();
            layoutParams.width = mDisplayHeight * 3 / 3;
            mBinding.deviceListFragment.setLayoutParams(layoutParams);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            VideoDeviceListFragment videoDeviceListFragment = new VideoDeviceListFragment();
            videoDeviceListFragment.setItemClickLinsner(this);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("dataList", listDevice);
            // The first group entry with a non-empty uuid is used. If none has one, the bundle
            // carries no "uuid".
            for (LocalDataGroupBean localDataGroupBean : mGroupData) {
                if (!TextUtils.isEmpty(localDataGroupBean.getUuid())) {
                    bundle.putString("uuid", localDataGroupBean.getUuid());
                    break;
                }
            }
            bundle.putInt("position", index);
            videoDeviceListFragment.setAraguments(bundle);
            transaction.replace(R.id.device_list_fragment, videoDeviceListFragment);
            transaction.commit();
        } else {
            // Portrait opens a separate screen with mUUID instead of the in-place fragment.
            Intent intent = new Intent(GroupLiveVideoActivity1.this, SelectDeviceActivity.class);
            intent.putExtra("uuid", mUUID);
            intent.putExtra("position", index);
            intent.putParcelableArrayListExtra("dataList", listDevice);
            // Request code 4000 marks the result coming back from device selection.
            startActivityForResult(intent, 4000);
        }
    }

    protected void startVideo() {
        // Each pane is compared on its own, so only the pane showing the selected device is
        // skipped and the other three are retried.
        if (getCurrentSelectVideo(mDeviceId) != mVideoUIHelp1) {
            mVideoUIHelp1.onConnectFailRetry();
        }
        if (getCurrentSelectVideo(mDeviceId) != mVideoUIHelp2) {
            mVideoUIHelp2.onConnectFailRetry();
        }
        if (getCurrentSelectVideo(mDeviceId) != mVideoUIHelp3) {
            mVideoUIHelp3.onConnectFailRetry();
        }
        if (getCurrentSelectVideo(mDeviceId) != mVideoUIHelp4) {
            mVideoUIHelp4.onConnectFailRetry();
        }
    }

    boolean hiddenFucntionFlag;

    /**
     * Locks every other control while the talk button is held. The start time is recorded for the
     * too-short check in stopTalk.
     */
    public void statTalk() {
        hiddenFucntionFlag = false;
        sound_imgBtn.setClickable(false);
        ptz_imgBtn.setClickable(false);
        fullScreen_imgBtn.setClickable(false);
        capture_imgBtn.setClickable(false);
        record_imgBtn.setClickable(false);
        downTime = System.currentTimeMillis();
        // Pins the orientation the screen is in now (title bar visible means portrait), so the
        // screen cannot rotate while talking.
        if (title_rl.getVisibility() != View.GONE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        sound_imgBtn.setImageResource(R.drawable.sound_off_selector);
        landscape_sound_image.setImageResource(R.drawable.land_sound_off_selector);
        VideoUIHelp videoUIHelp = getCurrentSelectVideo(mDeviceId);
        if (videoUIHelp != null) {
            videoUIHelp.setTalkVolumeIcon(true);
            // Local playback is muted before talkback starts.
            videoUIHelp.getRenderView().activateVoice();
            videoUIHelp.startMuteAudio();
            videoUIHelp.startTalkback();
        }
    }

    public void stopRecordVideo(int type) {
        if (getCurrentSelectVideo(mDeviceId) != null) {
            getCurrentSelectVideo(mDeviceId).finishRecording();
        }
    }

    public void stopSound() {
        // The switch is stored per device under "sound_switch" plus the id, and defaults to off.
        boolean soundSwitch = EasySP.getInstance(this).getBoolean("sound_switch" + mDeviceId, false);
        if (!TextUtils.isEmpty(mDeviceId) && soundSwitch) {
            soundOfforOn(true);
        }
    }

    /**
     * Re-enables the controls that statTalk disabled. Orientation is unlocked only in portrait;
     * landscape stays pinned.
     */
    public void stopTalk() {
        sound_imgBtn.setClickable(true);
        ptz_imgBtn.setClickable(true);
        fullScreen_imgBtn.setClickable(true);
        capture_imgBtn.setClickable(true);
        record_imgBtn.setClickable(true);
        hiddenFucntionFlag = true;
        if (title_rl.getVisibility() != View.GONE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        // A hold shorter than LONG_CLICK_TIME (for example 300 ms) only adds a warning toast.
        // Talkback is still stopped by touchUp below.
        if (System.currentTimeMillis() - downTime < LONG_CLICK_TIME) {
            showToast(com.torrelia.care.viewer.R.string.warning_hold_to_talk_period_too_short);
        }
        touchUp();
    }

    /**
     * Returns early on an empty device id. Otherwise it puts back the mute state chosen by
     * playAudio before ending talkback.
     */
    public void touchUp() {
        if (TextUtils.isEmpty(mDeviceId)) {
            return;
        }
        if (!playAudio) {
            mBinding.videoControlLayout.soundImgBtn.setImageResource(R.drawable.sound_off_selector);
            mBinding.landscapeControlLayout.landscapeSoundImage.setImageResource(R.drawable.land_sound_off_selector);
            getCurrentSelectVideo(mDeviceId).startMuteAudio();
        } else {
            sound_imgBtn.setImageResource(R.drawable.sound_on_selector);
            landscape_sound_image.setImageResource(R.drawable.land_sound_on_selector);
            getCurrentSelectVideo(mDeviceId).stopMuteAudio();
        }
        getCurrentSelectVideo(mDeviceId).stopTalkback();
    }

    /**********************************设置灯光的自动或开关**********************************************/

    /**
     * 设置灯光自动
     */
    private void setLightAuto() {
        light_setting.setVisibility(View.GONE);
        mNew_light_setting.setVisibility(View.GONE);
        OpenLightCallBack callBack = new OpenLightCallBack() {
            @Override
            public void onFail() {
                dismissDialog();
                showToast(R.string.warnning_request_failed);
            }

            @Override
            public void onSuccess() {
                lightInterval = 104;
                dismissDialog();
            }
        };
        // Old devices take the DAC timer manager and others take the LED one. Both report through
        // the same callback.
        if (isOldDevice) {
            oldLedTimerManager.setIrMode(IRModeEnum.AUTO, callBack);
        } else {
            ledTimerManager.setIrMode(IRModeEnum.AUTO, callBack);
        }
    }

    /**
     * 设置灯光
     */
    public void setLightIR(View sender) {
        // While a timer is active, the mode selection is shown instead of applying the IR setting
        // directly.
        if (isTimer) {
            lightInterval = 105;
            setSelectIrMode();
        } else {
            progressDialogs();
            setLightIR();
        }
    }

    private void initMonitorTimePeriodEvent() {

    }

    private static class ActivityHandler extends Handler {

        private GroupLiveVideoActivity1 activity;

        public ActivityHandler(GroupLiveVideoActivity1 activity) {
            WeakReference<GroupLiveVideoActivity1> reference = new WeakReference<>(activity);
            this.activity = reference.get();
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // Message 303 must carry a Boolean in obj, or the cast throws.
            if (msg.what == 303) {
                activity.irAuto = (boolean) msg.obj;
            }
        }

    }

    private void setIrmodeIcon(IRModeEnum irModeEnum) {

    }

    protected void isIRLedAuto() {
        // The result comes back through handler as message 303.
        DeviceManager.getInstance().checkTimePolicyState(mDeviceId, handler);
    }

    private void setTouchListener() {
        new GestureDetector(this, new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Taps count only in landscape while the rocker is shown. Integer halving splits
                // the screen: with a width of 1920, a tap at x = 900 is left of 960 and shows the
                // left rocker.
                int screenWidth = land_screen_rl.getWidth();
                float tapX = e.getX();
                if (orientationStatus == Configuration.ORIENTATION_LANDSCAPE && isLandRockerShowing) {
                    if (tapX < screenWidth / 2) {
                        land_left_rocker_rl.setVisibility(View.VISIBLE);
                        land_right_rocker_rl.setVisibility(View.GONE);
                        land_left_rocker_rl.invalidate();
                    } else {
                        land_left_rocker_rl.setVisibility(View.GONE);
                        land_right_rocker_rl.setVisibility(View.VISIBLE);
                    }
                    return true;
                }
                // Returning false leaves the tap to other handlers outside landscape-rocker mode.
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }
        });
    }

    @Override
    public boolean onLongClick(View v) {
        // Talk starts only once RECORD_AUDIO is granted. Returning false leaves the long click
        // unconsumed.
        requestPermission(Manifest.permission.RECORD_AUDIO, getString(R.string.audio_permission_propmt), () -> {
            statTalk();
        });
        return false;
    }

    public void showDeviceCloseRl(boolean isShow) {
        if (isShow) {
            device_close_rl.setVisibility(View.VISIBLE);
        } else {
            device_close_rl.setVisibility(View.GONE);
        }
    }

    private class JoystickTouchListener implements View.OnTouchListener {

        private VRVirtualJoysticDirection direction;

        public JoystickTouchListener(VRVirtualJoysticDirection direction) {
            this.direction = direction;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Pressing starts continuous movement in this listener's direction and lifting stops
            // it. Other actions are ignored.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    VirtualJoysticControlStart(direction);
                    break;
                case MotionEvent.ACTION_UP:
                    VirtualJoysticControlStop();
                    break;
            }
            // Returning false lets the touch reach the view's own handlers as well.
            return false;
        }
    }

    class JoystickTimerTask extends TimerTask {

        private VRVirtualJoysticDirection direction;

        public JoystickTimerTask(VRVirtualJoysticDirection direction) {
            this.direction = direction;
        }

        @Override
        public void run() {
            // Runs on the timer's thread and sends one joystick step per tick to the selected
            // pane.
            getCurrentSelectVideo(mDeviceId).getRenderView().simulatorVirtualJoysticControl(direction);
        }
    }

    public void showDialog() {
        // Confirming the dialog closes this screen.
        CommonDialogUtil.getInstance().showMessageOnUiThread(GroupLiveVideoActivity1.this, R.string.alert_title, getString(R.string.device_check_exception), () -> finish());
    }

    public String getCurrentDeviceId() {
        return mDeviceId;
    }

    public Runnable getRunnable() {
        return runnable;
    }


    public void showInfraredSetting() {
        alartIrDialog();
    }

    public void showLightSetting(View sender) {
        setSelectIrMode();
    }

    public void hindDeviceListFragment(boolean show) {
        if (show) {
            mBinding.deviceListFragment.setVisibility(View.VISIBLE);
        } else {
            mBinding.deviceListFragment.setVisibility(View.GONE);
        }
    }

    /**
     * 更新多灯开关状态
     */
    private void updateMultiLightStatu(final CheckBox cb, final boolean isOpen, final MultilightTimeDataBase dataBase) {
        getWhiteLightTimePeriodMannage().applyTimerData(dataBase, new OpenLightCallBack() {

            @Override
            public void onFail() {
                ZJLog.d("updateWhiteLightOpenFlag", "onFail lightInterval =" + lightInterval);
                // Puts the checkbox back to its state before the change.
                cb.setChecked(!isOpen);
                mLoadingDialog.dismissLoading();
            }

            @Override
            public void onSuccess() {
                ZJLog.d("updateWhiteLightOpenFlag", "success lightInterval =" + lightInterval);
                // Counts successful replies. Only when all isRequestNum replies are in is the
                // panel hidden, the loading dismissed and both counters reset to 0. For example,
                // with 3 requests the third success closes the panel.
                settingMultiLightNum++;
                cb.setChecked(isOpen);
                dataBase.setOpenFlag(isOpen);
                if (settingMultiLightNum == isRequestNum) {
                    isNetWorkRequest = false;
                    mNew_light_setting.setVisibility(View.GONE);
                    mLoadingDialog.dismissLoading();
                    settingMultiLightNum = 0;
                    isRequestNum = 0;
                }
            }
        });
    }


    /**********************************************************************************************/

    /**************************************拖动排序**************************************************/

    /**
     * 拖动排序
     */
    class ItemDragCallback extends ItemTouchHelper.Callback {

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Items can be dragged in all four directions. The 0 for swipe flags means items can
            // never be swiped.
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN |
                    ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        }

        @Override
        public boolean isLongPressDragEnabled() {
            // Long-press drag is off, so a drag starts only when the helper is told to start one.
            return false;
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return false;
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
            // The adapter reorders its data as the dragged item passes each target; true confirms
            // the move.
            recyclerAdapter.moveItem(source.getAdapterPosition(), target.getAdapterPosition());
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // Highlights the item while it is dragged. clearView puts back the normal background
            // when the drag ends.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                viewHolder.itemView.findViewById(R.id.container_view).
                        setBackgroundResource(R.drawable.dac_recycler_item_selected_bg);
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            viewHolder.itemView.findViewById(R.id.container_view).
                    setBackgroundResource(R.drawable.dac_recycler_item_bg);
            super.clearView(recyclerView, viewHolder);
        }

        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                float dX, float dY, int actionState, boolean isCurrentlyActive) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }

        @Override
        public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    /**********************************************************************************************/

    void changeScreen() {

        // After a 2000 ms delay, the orientation is unlocked only if system auto-rotate is on
        // (value 1). A missing setting reads as 0 and leaves the lock in place.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                int autoRotate = Settings.System.getInt(
                        GroupLiveVideoActivity1.this.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
                if (autoRotate == 1) {
                    GroupLiveVideoActivity1.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                }
            }
        }, 2000);
    }

}
