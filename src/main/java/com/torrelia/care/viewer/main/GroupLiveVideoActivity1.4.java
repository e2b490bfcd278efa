package com.torrelia.care.viewer.main;

import android.animation.ValueAnimator;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.IZJViewerIoT;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.DeviceBean;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;
import com.evlevio.smarthome.viewer.constant.IRModeEnum;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.adapter.MyRecyclerAdapter;
import com.torrelia.care.viewer.alibc.LedTimerManager;
import com.torrelia.care.viewer.alibc.DacTimerManager;
import com.torrelia.care.viewer.databinding.GroupLiveVideoMainBinding;
import com.torrelia.care.viewer.push.mediapush.PushHandler;
import com.torrelia.care.viewer.utils.AlarmPlaybackUtils;
import com.torrelia.framwork.callback.OpenLightCallBack;
import com.torrelia.framwork.dataBase.MultilightTimeDataBase;
import com.torrelia.framwork.dialog.InfraredModeDialog;
import com.torrelia.framwork.eventBus.BindEventBus;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.utiles.EasySP;
import com.torrelia.framwork.utiles.ToastUtil;
import com.torrelia.framwork.viewModle.MultiLightViewModle;
import com.torrelia.grouping.callBack.VideoDeviceItemClick;
import com.torrelia.grouping.uihelp.VideoUIHelp;
import com.torrelia.grouping.uihelp.FourVideoUIHelp;
import com.torrelia.grouping.uihelp.OneVideoUIHelp;
import com.torrelia.grouping.uihelp.ThreeVideoUIHelp;
import com.torrelia.grouping.uihelp.TwoVideoUIHelp;
import com.torrelia.hubiotmodule.camera_device.model.LocalDataGroupBean;
import holder.TypedValue2;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 实时的视频页
 */
@BindEventBus
public class GroupLiveVideoActivity1 extends BaseActivity implements View.OnClickListener, View.OnTouchListener, View.OnLongClickListener, VideoDeviceItemClick
{
    protected DeviceBean deviceInfo;
    protected String deviceName;
    public boolean exit;
    boolean isZoomed;
    ConstraintLayout video_bg_layout;
    private GroupLiveVideoMainBinding mBinding;
    private MyRecyclerAdapter recyclerAdapter;
    private Animation list_fragment_in, list_fragment_out;
    private int mWidth, mHeight;
    private int mMHeight;
    private int mRootLayoutWidth;
    private int mRootLayoutHeight;
    private IZJViewerDevice viewerDevice;
    private IZJViewerIoT izjViewerIoT;
    protected String mDeviceId;
    protected String groupId;
    protected ActivityHandler handler;
    View disable_view;
    public int lightInterval;
    /**
     * 当前模式下所有的时间区间
     */
    private ArrayList<MultilightTimeDataBase> mCurrentMultiLightTime;
    private MultiLightViewModle mMultiLightViewModle;
    boolean isZoom;
    View infrared_setting;
    TextView message_info_tv;
    ImageView message_type_iv;
    protected String pairDeviceId;
    TextView message_type_tv;
    ConstraintLayout weak_alarm_view;
    public boolean irAuto = true;
    private LedTimerManager ledTimerManager;
    private DacTimerManager oldLedTimerManager;
    private LocalDataGroupBean mCreentBean;
    private List<LocalDataGroupBean> mGroupData;
    protected String weakDeviceId;
    /**
     * Starts as portrait until a configuration change says otherwise.
     */
    public int orientationStatus = Configuration.ORIENTATION_PORTRAIT;
    private int mLineWidth;
    /**
     * 标记旧老设备
     */
    private boolean isOldDevice ;

    private InfraredModeDialog infraredModeSelectDialog;

    /**
     * True if at least one interval of the current mode contains the present time. A null list
     * gives false, and every interval is checked with no early exit.
     */
    private boolean updateMultiLight() {
        boolean isContainCurrenTime = false;
        if (mCurrentMultiLightTime != null) {
            for (MultilightTimeDataBase value : mCurrentMultiLightTime) {
                new StringBuilder().append("value = ").append(value)
                        .append("       mMultiLightViewModle.isContainCurrenTime(value) = ")
                        .append(mMultiLightViewModle.isInTimeRange(value));
                if (mMultiLightViewModle.isInTimeRange(value)) {
                    isContainCurrenTime = true;
                }
            }
        }
        return isContainCurrenTime;
    }

    private OneVideoUIHelp mVideoUIHelp1;
    /**
     * Returns early while a dialog is showing, so repeated taps never stack dialogs. Otherwise a
     * fresh dialog is built on each call.
     */
    public void alartIrDialog() {
        if (infraredModeSelectDialog != null && infraredModeSelectDialog.isShowing()) {
            return;
        }
        infraredModeSelectDialog = new InfraredModeDialog(this, mDeviceId, (mode) -> {
            onIrModeSelected(mode);
        });
        infraredModeSelectDialog.show();
    }
    private TwoVideoUIHelp mVideoUIHelp2;
    private ThreeVideoUIHelp mVideoUIHelp3;
    private FourVideoUIHelp mVideoUIHelp4;
    private View mTow;
    private View mThree;
    private View mFour;
    private View mOne;
    private ZJMediaRenderView mOneRenderView;
    private ZJMediaRenderView mTwoRenderView;
    private ZJMediaRenderView mThreeRenderView;
    private ZJMediaRenderView mFourRenderView;
    /**
     * Does nothing while the camera of mDeviceId is switched off. With isZoom set and isZoomed
     * clear, the panes flagged true are stretched to the full area and the rest are hidden. With
     * isZoom clear, the split layout is restored. With both flags set, only the window flags and
     * backgrounds below are applied.
     */
    private void videoZoomUIHind(boolean is1,boolean is2,boolean is3,boolean is4) {
        if (!ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo().isCameraOpenFlag()) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(500);
        int mW = getScreenWidth();
        int mH = getScreenHeight();
        if (!isZoomed && isZoom) {
            // Portrait zoom fills the root layout's measured size rather than the screen, so the
            // pane stays inside the portrait video area. Landscape keeps the full screen size.
            if (orientationStatus != Configuration.ORIENTATION_LANDSCAPE) {
                mW = mRootLayoutWidth;
                mH = mRootLayoutHeight;
            }
            //===4    3  2 1  隐藏分屏
            mFour.setVisibility(is4 ? View.VISIBLE : View.GONE);
            mThree.setVisibility(is3 ? View.VISIBLE : View.GONE);
            mTow.setVisibility(is2 ? View.VISIBLE : View.GONE);
            mOne.setVisibility(is1 ? View.VISIBLE : View.GONE);
            //==== 分遍播放器显隐
            if (mOneRenderView != null)
                mOneRenderView.setVisibility(is1 ? View.VISIBLE : View.INVISIBLE);
            if (mTwoRenderView != null)
                mTwoRenderView.setVisibility(is2 ? View.VISIBLE : View.INVISIBLE);
            if (mThreeRenderView != null)
                mThreeRenderView.setVisibility(is3 ? View.VISIBLE : View.INVISIBLE);
            if (mFourRenderView != null)
                mFourRenderView.setVisibility(is4 ? View.VISIBLE : View.INVISIBLE);
            if (is1) {
                //-- 视频窗口
                ViewGroup.LayoutParams p = mOne.getLayoutParams();
                p.width = mW;
                p.height = mH;
                mOne.setLayoutParams(p);
                //-- 视频播放器
                if (mOneRenderView != null) {
                    RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) mOneRenderView.getLayoutParams();
                    rp.width = mW;
                    rp.height = mH;
                    mOneRenderView.setLayoutParam(rp);
                }
            }
            if (is2) {
                //-- 视频窗口
                ViewGroup.LayoutParams p = mTow.getLayoutParams();
                p.width = mW;
                p.height = mH;
                mTow.setLayoutParams(p);
                //-- 视频播放器
                if (mTwoRenderView != null) {
                    RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) mTwoRenderView.getLayoutParams();
                    rp.width = mW;
                    rp.height = mH;
                    mTwoRenderView.setLayoutParam(rp);
                }
            }
            if (is3) {
                //-- 视频窗口
                ViewGroup.LayoutParams p = mThree.getLayoutParams();
                p.width = mW;
                p.height = mH;
                mThree.setLayoutParams(p);
                //-- 视频播放器
                if (mThreeRenderView != null) {
                    RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) mThreeRenderView.getLayoutParams();
                    rp.width = mW;
                    rp.height = mH;
                    mThreeRenderView.setLayoutParam(rp);
                }
            }
            if (is4) {
                //--  视频窗口
                ViewGroup.LayoutParams p = mFour.getLayoutParams();
                p.width = mW;
                p.height = mH;
                mFour.setLayoutParams(p);
                //-- 视频播放器
                if (mFourRenderView != null) {
                    RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) mFourRenderView.getLayoutParams();
                    rp.width = mW;
                    rp.height = mH;
                    mFourRenderView.setLayoutParam(rp);
                }
            }
            // Clearing isZoom here means the next call takes the restore branch.
            isZoom = false;
        } else if (!isZoom) {
            // onZoomDelayed runs 100 ms later, after the split layout below has been requested.
            handler.postDelayed(() -> onZoomDelayed(), 100);
            if(orientationStatus == Configuration.ORIENTATION_LANDSCAPE) {
                // Each of the two columns and rows gets half the screen minus the divider. For
                // example, a width of 1920 with mLineWidth 4 gives (1920 - 4) / 2 = 958.
                mW = (int) ((mW - mLineWidth) / 2.0f);//横屏宽
                mH = (int) ((mH - mLineWidth) / 2.0f);
                setOnLayout(mW, mH);
            } else{
                setOnLayout(mWidth, mHeight);
            }
        }
        ViewGroup.LayoutParams layoutParams = video_bg_layout.getLayoutParams();
        // Portrait leaves fullscreen and uses the fixed height mMHeight for the video area.
        // Landscape goes fullscreen and lets it fill the window.
        if (orientationStatus == Configuration.ORIENTATION_PORTRAIT) {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            layoutParams.height = mMHeight;
            layoutParams.width=ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attrs);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            layoutParams.height=ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.width=ViewGroup.LayoutParams.MATCH_PARENT;
        }
        video_bg_layout.setLayoutParams(layoutParams);
        //=== 隐藏分屏背景
        if(is1){
            if (mOneRenderView != null) {
                mOneRenderView.setBackgroundResource(0);
            }
        }
        if(is2){
            if (mTwoRenderView != null) {
                mTwoRenderView.setBackgroundResource(0);
            }
        }
        if(is3){
            if (mThreeRenderView != null) {
                mThreeRenderView.setBackgroundResource(0);
            }
        }
        if(is4){
            if (mFourRenderView != null) {
                mFourRenderView.setBackgroundResource(0);
            }
        }
    }
    /**
     * The open flag is always requested as true, whatever openFlag holds. The selected pane is
     * marked closed and shows its failure view before the request is sent.
     */
    protected void changeDeviceOpenFlag(int openFlag) {
        showDeviceCloseRl(false);
        VideoUIHelp currentSelectVideo = getCurrentSelectVideo(mDeviceId);
        currentSelectVideo.updateCameraState(false);
        currentSelectVideo.showConnectFailView(true);
        ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).setCameraOpenFlag(true, new IResultCallback() {

            @Override
            public void onSuccess() {
                if (deviceInfo != null) {
                    viewerDevice.getCamInfo().setCameraOpenFlag(true);
                }
                viewerDevice.getCamInfo().setCameraOpenFlag(true);
                currentSelectVideo.openCamera();
                showToast(R.string.open_device_show_tips);
                showToast(R.string.warnning_save_successfully);
                // The pane retries its connection 3 s after success. The same step unlocks
                // orientation and removes disable_view.
                handler.postDelayed(() -> {
                    restoreView(currentSelectVideo);
                }, 3000);
                dismissDialog();
            }

            private void restoreView( VideoUIHelp currentSelectVideo) {
                currentSelectVideo.onConnectFailRetry();
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                disable_view.setVisibility(View.GONE);
            }

            @Override
            public void onError(int errorCode) {
                // On failure the pane's camera state is refreshed, not left in the closed view set
                // above.
                currentSelectVideo.refreshCameraState(true);
                ToastUtil.showBottomLong("失败");
            }
        });
    }
    /**
     * The visibility checks make repeated calls with the same value no-ops, so the animation is
     * not restarted.
     */
    public void deviceListFragmentAnimator(boolean is) {
        if (is) {
            if (mBinding.overlayContainer.getVisibility() != View.VISIBLE) {
                mBinding.overlayContainer.startAnimation(list_fragment_in);
                hindDeviceListFragment(is);
            }
        } else {
            if (mBinding.overlayContainer.getVisibility() != View.GONE) {
                mBinding.overlayContainer.startAnimation(list_fragment_out);
                hindDeviceListFragment(is);
            }
        }
    }
    /**
     * exit is set before the four players are released. All four helpers must already exist.
     */
    protected void exit() {
        ZJLog.i(TAG, "exit LiveVideoActivity");
        exit = true;
        mVideoUIHelp1.release();
        mVideoUIHelp2.release();
        mVideoUIHelp3.release();
        mVideoUIHelp4.release();
        finish();
    }

    /**
     * Old devices read the IR mode status, newer ones the white light interval. The icon is
     * refreshed in both cases.
     */
    protected void getLightInterval() {
            if (!isOldDevice) {
                lightInterval = getWhiteLightTimePeriodMannage().getLightInterval(mDeviceId);
            } else {
                lightInterval = DeviceManager.getInstance().getIrModeStatus(mDeviceId);
            }
        selectLightImgButIcon();
    }

    /**
     * The settings panel is hidden before the result is known. Old devices go through
     * DacTimerManager, the others through LedTimerManager.
     */
    public void closeIRLed10(View view) {
        progressDialogs();
        infrared_setting.setVisibility(View.GONE);
        OpenLightCallBack openLightCallBack = new OpenLightCallBack() {
            @Override
            public void onSuccess() {
                dismissDialog();
                irAuto = true;
            }

            @Override
            public void onFail() {
                dismissDialog();
                showToast(R.string.warnning_request_failed);
            }
        };
        if(isOldDevice){
            oldLedTimerManager.startDnsetTimer(openLightCallBack);
        }else {
            ledTimerManager.startDnsetTimer(openLightCallBack);
        }
    }

    /**
     * On success irAuto is set to false. Both timer policies are then deleted with no callback, so
     * a failed delete is not reported.
     */
    public void autoIRLed(View view) {
        progressDialogs();
        infrared_setting.setVisibility(View.GONE);
        ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).setCamIRMode(IRModeEnum.AUTO, new IResultCallback() {
            @Override
            public void onSuccess() {
                dismissDialog();
                irAuto = false;
                DeviceManager.getInstance().deleteTimerPolicy2(mDeviceId, DefaultPolicyIDEnum.TIME_DNSET_1.intValue(), null);
                DeviceManager.getInstance().deleteTimerPolicy2(mDeviceId, DefaultPolicyIDEnum.TIME_DNSET_2.intValue(), null);
            }

            @Override
            public void onError(int errorCode) {
                dismissDialog();
                showToast(R.string.warnning_request_failed);
            }
        });

    }

    /**
     * Delivered on the main thread. Type values not listed are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventOnMainThread(TypedValue2 event) {
        switch (event.getType()) {
            case 1031:
                dismissDialog();
                if (!izjViewerIoT.getIoTHubInfo().isSupportHub()) {
                    recyclerAdapter.refreshList();
                }
                break;
            case 1067:
                EventBean eventBean = (EventBean) event.getData();
                String deviceId = eventBean.getDeviceId();
                // Alarms from shared devices never open the weak alarm view.
                if (DeviceManager.getInstance().isSharedDevice(deviceId)) {
                    return;
                }
                //判断弱视图是否在显示
                if (weak_alarm_view.getVisibility() == View.GONE) {
                    //更新弱视图数据
                    weakDeviceId = deviceId;
                    pairDeviceId = PushHandler.getInstance().getPairDeviceId(weakDeviceId, eventBean.getIoTId());
                    // The current device reuses its cached name. Other devices are looked up by
                    // ID.
                    String deviceName = weakDeviceId.equals(mDeviceId) ? GroupLiveVideoActivity1.this.deviceName : DeviceManager.getInstance().getDeviceName2(weakDeviceId);
                    showWeakAlarm(eventBean, weakDeviceId, deviceName, message_type_iv, message_type_tv, message_info_tv);
                    weak_alarm_view.setVisibility(View.VISIBLE);
                    AlarmPlaybackUtils.getInstance().play();
                }
                break;
            case 1052:
                refreshDACRecyclerView();
                break;
            case 1053:
                exit();
                break;
        }
    }
    /**
     * Picks the group entry with the lowest select number below 5. For example, select numbers 3,
     * 1 and 4 give 1. If every number is 5 or more, find stays 5. mGroupData must be non-null and
     * must hold an entry with the chosen number, or getCreentBean returns null and the next line
     * throws.
     */
    public String initDeviceid() {
        int find = 5;
        for (LocalDataGroupBean bean : mGroupData) {
            //找到在分组中最小的序号
            if (bean.getSelectNum() < find) {
                find = bean.getSelectNum();
            }

            // Every device in the group starts with sound off and stream index 0, even the ones
            // not selected.
            if (!TextUtils.isEmpty(bean.getDeviceID())){
                EasySP.getInstance(this).putBoolean("sound_switch" + bean.getDeviceID(), false);
            }

            if (!TextUtils.isEmpty(bean.getDeviceID())){
                EasySP.getInstance(this).putInt(bean.getDeviceID() + "StreamIndex", 0);
            }

        }
        mCreentBean = getCreentBean(find);
        groupId = mCreentBean.getGroupID();
        mBinding.statusText.setText(TextUtils.isEmpty(mCreentBean.getDeviceName()) ? getString(R.string.default_new_device_name) : mCreentBean.getDeviceName());
        return mCreentBean.getDeviceID();
    }

    /**
     * Returns the first entry whose select number equals index. Returns null when the list is null
     * or nothing matches.
     */
    public LocalDataGroupBean getCreentBean(int index){
        if (mGroupData != null){
            for (LocalDataGroupBean bean : mGroupData) {

                Log.e("getCreentbean","bean.getSelectNum()==="+bean.getSelectNum()+"  index==="+index);
                if (bean.getSelectNum() == index ) {
                    return bean;
                }
            }
        }
        return null;
    }

    /**
     * 获取当前选中的视频窗口
     */
    public VideoUIHelp getCurrentSelectVideo(String id) {
        if (!TextUtils.isEmpty(id)) {
            if (id.equals(mVideoUIHelp1.getDeviceId3())) {
                return mVideoUIHelp1;
            } else if (id.equals(mVideoUIHelp2.getDeviceId5())) {
                return mVideoUIHelp2;
            } else if (id.equals(mVideoUIHelp3.getDeviceId4())) {
                return mVideoUIHelp3;
            }
            return mVideoUIHelp4;
        }
        return null;
    }

}
