package com.torrelia.care.viewer.main;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.CameraBean;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.IRModeEnum;
import com.evlevio.smarthome.viewer.constant.VRMode;
import com.evlevio.smarthome.viewer.constant.VoicePlayAbilityEnum;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.alibc.DacTimerManager;
import com.torrelia.care.viewer.alibc.LedTimerManager;
import com.torrelia.care.viewer.databinding.GroupLiveVideoMainBinding;
import com.torrelia.care.viewer.setting.TimeSlotSettingActivity;
import com.torrelia.framwork.callback.OpenLightCallBack;
import com.torrelia.framwork.dataBase.MultilightTimeDataBase;
import com.torrelia.framwork.dialog.MultiLightTimeSelectDialog;
import com.torrelia.framwork.eventBus.BindEventBus;
import com.torrelia.framwork.manager.MotionAlarmManager;
import com.torrelia.framwork.utiles.DensityUtils;
import com.torrelia.framwork.view.MultiLightTimeView;
import com.torrelia.grouping.callBack.VideoDeviceItemClick;
import com.torrelia.grouping.uihelp.FourVideoUIHelp;
import com.torrelia.grouping.uihelp.OneVideoUIHelp;
import com.torrelia.grouping.uihelp.ThreeVideoUIHelp;
import com.torrelia.grouping.uihelp.TwoVideoUIHelp;
import com.torrelia.grouping.uihelp.VideoUIHelp;

/**
 * Live view of up to four devices in a 2x2 grid. Each slot has a base view (mOne..mFour), a render
 * view and a VideoUIHelp, and the slots are handled in the same order everywhere.
 */
@BindEventBus
public class GroupLiveVideoActivity1 extends BaseActivity implements View.OnClickListener, View.OnTouchListener,
        View.OnLongClickListener, VideoDeviceItemClick {
    public boolean fishEyeCamera;
    public int orientationStatus = Configuration.ORIENTATION_PORTRAIT;
    Runnable runnable;
    /**
     * Light mode code. 100 to 103 select the light_open_1/3/6/10 buttons, 104 auto, 105 infrared,
     * 108 multi-time-slot light.
     */
    public int lightInterval;
    public ImageView oneRenderViewBg;
    public ImageView twoRenderViewBg;
    public ImageView threeRenderViewBg;
    public ImageView fourRenderViewBg;
    public boolean isLandRockerShowing;
    protected ActivityHandler handler;
    ImageButton mic_imgBtn;
    ImageView landscape_mic_image;
    LinearLayout quality_btn_ll;
    ImageView land_control_img;
    RelativeLayout land_screen_rl;
    RelativeLayout land_right_rocker_rl;
    RelativeLayout land_left_rocker_rl;
    RelativeLayout relative_down;
    LinearLayout bottom_ll;
    RelativeLayout relative_up;
    ImageButton fullScreen_imgBtn;
    ConstraintLayout video_bg_layout;
    ImageView light_open_1_iv, light_open_3_iv, light_open_6_iv, light_open_10_iv, light_auto_iv, light_ir_iv;//各个灯光的按键
    boolean isZoomed;
    protected String mDeviceId;
    private boolean isOldDevice;
    private DacTimerManager oldLedTimerManager; // 定时器管理类
    private View mOne;// 第一个render的baseView
    private View mTow;// 第二个render的baseView
    private View mThree;
    private View mFour;
    private ZJMediaRenderView mOneRenderView;
    private ZJMediaRenderView mTwoRenderView;
    private ZJMediaRenderView mThreeRenderView;
    private ZJMediaRenderView mFourRenderView;
    private LedTimerManager ledTimerManager; // Led定时器管理类
    private OneVideoUIHelp mVideoUIHelp1;
    private TwoVideoUIHelp mVideoUIHelp2;
    private ThreeVideoUIHelp mVideoUIHelp3;
    private FourVideoUIHelp mVideoUIHelp4;
    private MultiLightTimeSelectDialog multiLightTimeSelectDialog;//时间段弹框
    private MotionAlarmManager mDeviceStrategyManager;
    View light_setting;
    private MultiLightTimeView mNew_light_setting;//新的定时布防view
    private int mLineWidth;//render之间的差值
    private int mHeight;
    private int mWidth;
    private int mRootLayoutWidth;
    private int mRootLayoutHeight;
    public boolean supportPtz;
    public boolean supportRd;
    private int mMHeight;
    private CameraBean mCameraBean;
    private GroupLiveVideoMainBinding mBinding;
    private IZJViewerDevice viewerDevice;

    // 104: 自动, 105: 红外, 108: 多时间段灯光
    private void setIrMode() {
        // The progress dialog opened here is closed by the light callbacks, or directly in the
        // fallback branch.
        progressDialogs();
        int lightInterval = this.lightInterval;
        if (lightInterval == 104) {
            setLightAuto();
        } else if (lightInterval == 105) {
            setLightIR();
        } else if (multiLightTimeSelectDialog != null && lightInterval == 108) {
            mNew_light_setting.setVisibility(View.GONE);
            String companyId = viewerDevice.getDeviceInfo().getCompanyId();
            boolean oldDevice = ZJViewerSdk.getInstance().getOldInstance().isOldDevice(mDeviceId);
            // Time slots are saved only when full-colour mode is 1, or when it is 0 for this
            // company id on a device that is not old.
            if (mCameraBean.getFullColorMode() == 1
                    || (mCameraBean.getFullColorMode() == 0 && "0000213ed0cdb8bc".equals(companyId) && !oldDevice)) {
                multiLightTimeSelectDialog.savePolicyTime(true, new IResultCallback() {
                    @Override
                    public void onError(int errorCode) {
                        GroupLiveVideoActivity1.this.dismissDialog();
                        GroupLiveVideoActivity1.this.showToast(R.string.warnning_request_failed);
                    }

                    @Override
                    public void onSuccess() {
                        GroupLiveVideoActivity1 activity = GroupLiveVideoActivity1.this;
                        // lightInterval changes only after the device accepts the change, so on
                        // error the UI keeps showing the previous mode.
                        activity.lightInterval = 108;
                        activity.selectLightImgButIcon();
                        GroupLiveVideoActivity1.this.dismissDialog();
                    }
                });
            }
        } else {
            dismissDialog();
            mNew_light_setting.setVisibility(View.GONE);
        }
    }

    private void setLansOritention() {
        quality_btn_ll.setVisibility(View.GONE);
        light_setting.setVisibility(View.GONE); // 去除单次灯模式布局弹窗
        mNew_light_setting.setVisibility(View.GONE); // 去除新定时布防布局弹窗
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        // Entering landscape hides the status bar and lets the video layout extend past the window
        // insets. Portrait undoes both flags.
        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attrs);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mBinding.bottomLayer.setVisibility(View.GONE);
        ViewGroup.LayoutParams params = video_bg_layout.getLayoutParams();
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        video_bg_layout.setLayoutParams(params);
        DensityUtils.setFullScreen(this, true);
        // This must be set before the setRenderViewOrientation calls below, because they read the
        // field and not a parameter.
        orientationStatus = Configuration.ORIENTATION_LANDSCAPE;
        land_screen_rl.setVisibility(View.VISIBLE);
        relative_up.setVisibility(View.VISIBLE);
        relative_down.setVisibility(View.VISIBLE);
        // The runnable runs 5000 ms after entering landscape.
        handler.postDelayed(runnable, 5000L);
        setRenderViewOrientation(mVideoUIHelp1);
        setRenderViewOrientation(mVideoUIHelp2);
        setRenderViewOrientation(mVideoUIHelp3);
        setRenderViewOrientation(mVideoUIHelp4);
        setOrientationChange(Configuration.ORIENTATION_LANDSCAPE);
        // The strategy manager is bound to a device id, so an empty id is replaced first. It is
        // created only once and reused on later calls.
        if (TextUtils.isEmpty(mDeviceId)) {
            mDeviceId = getCurrentDeviceId();
        }
        if (mDeviceStrategyManager == null) {
            mDeviceStrategyManager = new MotionAlarmManager(mDeviceId);
        }
        VoicePlayAbilityEnum mVoicePlayAbilityEnum = ZJViewerSdk.getInstance()
                .newDeviceInstance(mDeviceId).getCamInfo().getVoicePlayAbility();
        // The landscape mic is shown only when the buzzer is supported and the voice play ability
        // is above NOT_SUPPORT.
        if (mDeviceStrategyManager.isBuzzerSupported() && mVoicePlayAbilityEnum.intValue() > (VoicePlayAbilityEnum.NOT_SUPPORT).intValue()) {
            landscape_mic_image.setVisibility(View.VISIBLE);

        } else {
            mic_imgBtn.setVisibility(View.GONE);
            landscape_mic_image.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * "IR" here sends IRModeEnum.AUTO_NOLAMP. Old devices go through the DAC timer manager and
     * others through the LED timer manager.
     */
    private void setLightIR() {
        light_setting.setVisibility(View.GONE);
        mNew_light_setting.setVisibility(View.GONE);
        OpenLightCallBack callBack = new OpenLightCallBack() {
            @Override
            public void onFailed() {
                GroupLiveVideoActivity1.this.dismissDialog();
                GroupLiveVideoActivity1.this.showToast(R.string.warnning_request_failed);
            }

            @Override
            public void onSuccess() {
                GroupLiveVideoActivity1 activity = GroupLiveVideoActivity1.this;
                // 105 is stored only on success, so a failed request leaves the selection
                // unchanged.
                activity.lightInterval = 105;
                activity.dismissDialog();
            }
        };
        if (isOldDevice) {
            oldLedTimerManager.setIRMode(IRModeEnum.AUTO_NOLAMP, callBack);
        } else {
            ledTimerManager.setIRMode(IRModeEnum.AUTO_NOLAMP, callBack);
        }
    }

    /**
     * Gives all four cells the same size and pins each one to its own corner: one top-left, two
     * top-right, three bottom-left, four bottom-right. The space left between the cells is the
     * gap.
     */
    private void setOnLayout(int mWidth, int mHeight) {
        if (mOneRenderView != null) {
            RelativeLayout.LayoutParams oneRenderViewLayoutParams = (RelativeLayout.LayoutParams) mOneRenderView.getLayoutParams();
            oneRenderViewLayoutParams.width = mWidth;
            oneRenderViewLayoutParams.height = mHeight;
            mOneRenderView.setLayoutParam(oneRenderViewLayoutParams);
        }
        if (mTwoRenderView != null) {
            RelativeLayout.LayoutParams twoRenderViewLayoutParams = (RelativeLayout.LayoutParams) mTwoRenderView.getLayoutParams();
            twoRenderViewLayoutParams.width = mWidth;
            twoRenderViewLayoutParams.height = mHeight;
            mTwoRenderView.setLayoutParam(twoRenderViewLayoutParams);
        }
        if (mThreeRenderView != null) {
            RelativeLayout.LayoutParams threeRenderViewLayoutParams = (RelativeLayout.LayoutParams) mThreeRenderView.getLayoutParams();
            threeRenderViewLayoutParams.width = mWidth;
            threeRenderViewLayoutParams.height = mHeight;
            mThreeRenderView.setLayoutParam(threeRenderViewLayoutParams);
        }
        if (mFourRenderView != null) {
            RelativeLayout.LayoutParams fourRenderViewLayoutParams = (RelativeLayout.LayoutParams) mFourRenderView.getLayoutParams();
            fourRenderViewLayoutParams.width = mWidth;
            fourRenderViewLayoutParams.height = mHeight;
            mFourRenderView.setLayoutParam(fourRenderViewLayoutParams);
        }
        // Each ConstraintSet clones the layout after the previous applyTo, so earlier cells keep
        // their new constraints. clear() drops any constraints left over from an enlarged layout.
        ConstraintSet constraint1 = new ConstraintSet();
        constraint1.clone(video_bg_layout);
        constraint1.clear(mOne.getId()); // 清除原有约束
        constraint1.connect(mOne.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
        constraint1.connect(mOne.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        constraint1.constrainWidth(mOne.getId(), mWidth);
        constraint1.constrainHeight(mOne.getId(), mHeight);
        constraint1.applyTo(video_bg_layout);
        ConstraintSet constraint2 = new ConstraintSet();
        constraint2.clone(video_bg_layout);
        constraint2.clear(mTow.getId()); // 清除原有约束
        constraint2.connect(mTow.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
        constraint2.connect(mTow.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        constraint2.constrainWidth(mTow.getId(), mWidth);
        constraint2.constrainHeight(mTow.getId(), mHeight);
        constraint2.applyTo(video_bg_layout);
        ConstraintSet constraint3 = new ConstraintSet();
        constraint3.clone(video_bg_layout);
        constraint3.clear(mThree.getId()); // 清除原有约束
        constraint3.connect(mThree.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
        constraint3.connect(mThree.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        constraint3.constrainWidth(mThree.getId(), mWidth);
        constraint3.constrainHeight(mThree.getId(), mHeight);
        constraint3.applyTo(video_bg_layout);
        ConstraintSet constraint4 = new ConstraintSet();
        constraint4.clone(video_bg_layout);
        constraint4.clear(mFour.getId()); // 清除原有约束
        constraint4.connect(mFour.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
        constraint4.connect(mFour.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        constraint4.constrainWidth(mFour.getId(), mWidth);
        constraint4.constrainHeight(mFour.getId(), mHeight);
        constraint4.applyTo(video_bg_layout);
    }

    /**
     * When zoomed, only the selected device's cell is resized to the full area. Otherwise the 2x2
     * grid is rebuilt.
     */
    private void setOrientationChange(int orientationStatus) {
        if (isZoomed) {
            if (orientationStatus == Configuration.ORIENTATION_LANDSCAPE) {
                int width = getScreenWidth();
                int height = getScreenHeight();
                // setViewEnlarge applies its first argument as the height and its second as the
                // width, which is why height is passed first.
                setViewEnlarge(height, width);
            } else {
                setViewEnlarge(mRootLayoutHeight, mRootLayoutWidth);
            }
        } else if (orientationStatus == Configuration.ORIENTATION_LANDSCAPE) {
            int width = getScreenWidth();
            int height = getScreenHeight();
            // Landscape cell size is (screen minus gap) / 2. For example, 2400x1080 with
            // mLineWidth 10 gives 1195x535 per cell.
            setOnLayout((int) ((width - mLineWidth) / 2F), (int) ((height - mLineWidth) / 2F));
        } else {
            // Portrait uses the cell size already held in mWidth and mHeight.
            setOnLayout(mWidth, mHeight);
        }
    }

    private void setOrientationPortrait() {
        // The quality buttons come back only when one device is zoomed and it is not a
        // single-stream device.
        if (isZoomed && !isOneStream()) {
            quality_btn_ll.setVisibility(View.VISIBLE);
        }
        deviceListFragmentAnimator(false);
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags &= ~(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attrs);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        mBinding.bottomLayer.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) video_bg_layout.getLayoutParams();
        // Restores the portrait height held in mMHeight. Landscape had set the layout to
        // MATCH_PARENT.
        params.height = mMHeight;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        video_bg_layout.setLayoutParams(params);
        //全屏/半屏按钮
        fullScreen_imgBtn.setVisibility(View.VISIBLE);
        // The bottom control row is shown only for PTZ, Rd or fish-eye cameras.
        if (!(supportPtz || supportRd || fishEyeCamera)) {
            bottom_ll.setVisibility(View.GONE);
        } else {
            bottom_ll.setVisibility(View.VISIBLE);
        }
        video_bg_layout.setLayoutParams(params);
        // This must be set before the setRenderViewOrientation calls below, because they read this
        // field.
        orientationStatus = Configuration.ORIENTATION_PORTRAIT;
        land_screen_rl.setVisibility(View.GONE);
        relative_up.setVisibility(View.GONE);
        relative_down.setVisibility(View.GONE);
        // The rocker state is reset, so the next landscape entry starts with the rocker hidden and
        // its icon off.
        isLandRockerShowing = false;
        land_control_img.setImageResource(R.drawable.land_control_image_off); // 摇杆
        land_left_rocker_rl.setVisibility(View.GONE);
        land_right_rocker_rl.setVisibility(View.GONE);
        setRenderViewOrientation(mVideoUIHelp1);
        setRenderViewOrientation(mVideoUIHelp2);
        setRenderViewOrientation(mVideoUIHelp3);
        setRenderViewOrientation(mVideoUIHelp4);
        setOrientationChange(Configuration.ORIENTATION_PORTRAIT);
    }

    private void setRenderViewOrientation(VideoUIHelp videoUIHelp) {
        // Slots with no device id are skipped. Their render views are left untouched.
        if (TextUtils.isEmpty(videoUIHelp.getDeviceId())) return;
        if (videoUIHelp.getRenderView() != null) {
            videoUIHelp.getRenderView().orientationChanged(orientationStatus, true);
            // Portrait uses the SideHemisphereCamber VR mode and landscape uses SideHemisphereEx.
            videoUIHelp.getRenderView().switchVRMode(orientationStatus == Configuration.ORIENTATION_PORTRAIT ?
                    VRMode.SideHemisphereCamber : VRMode.SideHemisphereEx);
        }
    }

    private void setSelectIrMode() {
        // New devices use the multi-time-slot view. Old devices use the single list of light
        // buttons below.
        if (!ZJViewerSdk.getInstance().getOldInstance().isOldDevice(mDeviceId)) {
            ZJLog.d("updateWhiteLightOpenFlag121", "success lightInterval =" + lightInterval + " mDeviceId = " + mDeviceId);
            mNew_light_setting.setVisibility(this, mDeviceId, View.VISIBLE); // 新的灯光设置
        } else {
            light_setting.setVisibility(View.VISIBLE);
            // Every button is cleared first so at most one ends up selected. A code outside 100 to
            // 105, such as 108, leaves none selected.
            light_open_1_iv.setImageResource(R.drawable.unselect);
            light_open_3_iv.setImageResource(R.drawable.unselect);
            light_open_6_iv.setImageResource(R.drawable.unselect);
            light_open_10_iv.setImageResource(R.drawable.unselect);
            light_auto_iv.setImageResource(R.drawable.unselect);
            light_ir_iv.setImageResource(R.drawable.unselect);
            switch (lightInterval) {
                case 100:
                    light_open_1_iv.setImageResource(R.mipmap.select);
                    break;
                case 101:
                    light_open_3_iv.setImageResource(R.mipmap.select);
                    break;
                case 102:
                    light_open_6_iv.setImageResource(R.mipmap.select);
                    break;
                case 103:
                    light_open_10_iv.setImageResource(R.mipmap.select);
                    break;
                case 104:
                    light_auto_iv.setImageResource(R.mipmap.select);
                    break;
                case 105:
                    light_ir_iv.setImageResource(R.mipmap.select);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Resets every slot except the one numbered videoNumber (1 to 4). A value outside that range
     * resets all four.
     */
    private void setVideoUIStatus(int videoNumber) {
        if (videoNumber != 1) {
            mVideoUIHelp1.clearBackground();
            mVideoUIHelp1.updateViewVisibility(false, -1);
            mVideoUIHelp1.findViewByTag("online").setBackgroundColor(getResources().getColor(R.color.sixty_transparent));
            oneRenderViewBg.setVisibility(View.GONE);
        }
        if (videoNumber != 2) {
            mVideoUIHelp2.clearBackground();
            mVideoUIHelp2.updateViewVisibility(false, -1);
            mVideoUIHelp2.findViewByTag("online").setBackgroundColor(getResources().getColor(R.color.sixty_transparent));
            twoRenderViewBg.setVisibility(View.GONE);
        }
        if (videoNumber != 3) {
            mVideoUIHelp3.clearBackground();
            mVideoUIHelp3.updateViewVisibility(false, -1);
            mVideoUIHelp3.findViewByTag("online").setBackgroundColor(getResources().getColor(R.color.sixty_transparent));
            threeRenderViewBg.setVisibility(View.GONE);
        }
        if (videoNumber != 4) {
            mVideoUIHelp4.clearBackground();
            mVideoUIHelp4.updateViewVisibility(false, -1);
            mVideoUIHelp4.findViewByTag("online").setBackgroundColor(getResources().getColor(R.color.sixty_transparent));
            fourRenderViewBg.setVisibility(View.GONE);
        }
    }

    /**
     * Resizes only the cell of the currently selected device. If no helper matches, nothing
     * changes.
     */
    private void setViewEnlarge(int width, int height) {
        VideoUIHelp videoUIHelp = getCurrentSelectVideo(mDeviceId);
        if (videoUIHelp instanceof OneVideoUIHelp) {
            ViewGroup.LayoutParams params = mOne.getLayoutParams();
            params.height = width;
            params.width = height;
            mOne.setLayoutParams(params);
            if (mOneRenderView != null) {
                RelativeLayout.LayoutParams oneRenderViewLayoutParams = (RelativeLayout.LayoutParams) mOneRenderView.getLayoutParams();
                oneRenderViewLayoutParams.width = height;
                oneRenderViewLayoutParams.height = width;
                mOneRenderView.setLayoutParam(oneRenderViewLayoutParams);
            }
        } else if (videoUIHelp instanceof TwoVideoUIHelp) {
            ViewGroup.LayoutParams params = mTow.getLayoutParams();
            params.height = width;
            params.width = height;
            mTow.setLayoutParams(params);
            if (mTwoRenderView != null) {
                RelativeLayout.LayoutParams twoRenderViewLayoutParams = (RelativeLayout.LayoutParams) mTwoRenderView.getLayoutParams();
                twoRenderViewLayoutParams.width = height;
                twoRenderViewLayoutParams.height = width;
                mTwoRenderView.setLayoutParam(twoRenderViewLayoutParams);
            }
        } else if (videoUIHelp instanceof ThreeVideoUIHelp) {
            ViewGroup.LayoutParams params = mThree.getLayoutParams();
            params.height = width;
            params.width = height;
            mThree.setLayoutParams(params);
            if (mThreeRenderView != null) {
                RelativeLayout.LayoutParams threeRenderViewLayoutParams = (RelativeLayout.LayoutParams) mThreeRenderView.getLayoutParams();
                threeRenderViewLayoutParams.width = height;
                threeRenderViewLayoutParams.height = width;
                mThreeRenderView.setLayoutParam(threeRenderViewLayoutParams);
            }
        } else if (videoUIHelp instanceof FourVideoUIHelp) {
            ViewGroup.LayoutParams params = mFour.getLayoutParams();
            params.height = width;
            params.width = height;
            mFour.setLayoutParams(params);
            if (mFourRenderView != null) {
                RelativeLayout.LayoutParams fourRenderViewLayoutParams = (RelativeLayout.LayoutParams) mFourRenderView.getLayoutParams();
                fourRenderViewLayoutParams.width = height;
                fourRenderViewLayoutParams.height = width;
                mFourRenderView.setLayoutParam(fourRenderViewLayoutParams);
            }
        }
    }

    private void setViewWidth(View view, int viewWidth) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Half of viewWidth, rounded to nearest. For example, 1081 gives 541.
        params.width = (int) (viewWidth * 1.0F / 2F + 0.5F);
        view.setLayoutParams(params);
    }

    private void startRecordVideo() {
        if (getCurrentSelectVideo(mDeviceId) != null) {
            getCurrentSelectVideo(mDeviceId).startLocalRecording();
        }
    }

    /**
     * Any reader of these extras must use the same keys: "bundle" holding the "MultiLight"
     * parcelable, and "timerEdit". The result comes back under request code 2020.
     */
    private void startTimeSlotActivity(MultilightTimeDataBase multilightTimeDataBase, boolean isOldSetting) {
        Intent intent = new Intent(this, TimeSlotSettingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("MultiLight", multilightTimeDataBase);
        intent.putExtra("bundle", bundle);
        intent.putExtra("timerEdit", isOldSetting);
        startActivityForResult(intent, 2020);
    }
}
