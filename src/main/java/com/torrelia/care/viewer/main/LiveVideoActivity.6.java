package com.torrelia.care.viewer.main;

import android.content.res.Configuration;
import android.os.Build;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.CameraBean;
import com.evlevio.smarthome.viewer.callback.IDeviceCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IFailureLisener;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.callback.VideoRateLisener;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;
import com.evlevio.smarthome.viewer.constant.IRModeEnum;
import com.evlevio.smarthome.viewer.constant.VRMode;
import com.torrelia.care.view.zoom.ChangeVideoZoomView;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.alibc.DacTimerManager;
import com.torrelia.care.viewer.alibc.LedTimerManager;
import com.torrelia.care.viewer.main.videoModel.ImmersionModeFragment;
import com.torrelia.framwork.callback.OpenLightCallBack;
import com.torrelia.framwork.dialog.MultiLightTimeSelectDialog;
import com.torrelia.framwork.eventBus.BindEventBus;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.tools.DensityUtils;
import com.torrelia.framwork.utiles.ScreenUtils;
import com.torrelia.framwork.utiles.StatusBarHelper;
import com.torrelia.framwork.view.MultiLightTimeView;
import com.torrelia.hubiotmodule.videoPlayMode.VideoPlayModeSelector;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
@BindEventBus
public class LiveVideoActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener,
        View.OnLongClickListener, ZJMediaRenderView.FirstVideoFrameShowCallback, ZJMediaRenderView.TalkVolumeCallback, VideoRateLisener,
        IFailureLisener, IDeviceCfgUpdateListener {

    @ViewById
    ImageButton fullScreen_imgBtn;

    protected int mDisplayWidth;

    protected int orientationStatus = Configuration.ORIENTATION_PORTRAIT;

    @ViewById
    public ZJMediaRenderView hmMediaRenderView;

    public ChangeVideoZoomView change_video_zoom;

    protected String mDeviceId;
    @ViewById
    LinearLayout bottom_ll;
    @ViewById
    View bottom_view;

    @ViewById
    LinearLayout back_ll;

    public boolean isLandRockerShowing;

    public boolean isLandZoomShowing;
    @ViewById
    RelativeLayout land_screen_rl;

    @ViewById
    RelativeLayout relative_up;


    @ViewById
    RelativeLayout relative_down;

    @ViewById
    RelativeLayout land_left_rocker_rl;

    @ViewById
    RelativeLayout double_screen_title_rl;

    @ViewById
    RelativeLayout land_right_rocker_rl;

    private ConstraintLayout vertical_device_status;

    private TextView vertical_land_network_speed;

    private View setting_rl;

    @ViewById
    LinearLayout quality_btn_ll;


    @ViewById
    View light_setting;

    @ViewById
    ImageView light_open_1_iv;

    @ViewById
    ImageView light_open_3_iv;

    @ViewById
    ImageView light_open_6_iv;

    @ViewById
    ImageView light_open_10_iv;

    @ViewById
    ImageView light_auto_iv;

    @ViewById
    ImageView light_ir_iv;

    private MultiLightTimeView mNew_light_setting;

    private boolean hasMultipleCamera;

    public boolean supportPtz;

    public boolean supportRd;

    public boolean fishEyeCamera;

    private boolean isDoubleScreenPlay;

    public boolean oneStream;

    public boolean supportAttachPTZ;
    private boolean isOldDevice;

    protected int lightInterval;

    private CheckBox move_position_3D;

    private CheckBox navigation_3d;

    private View land_zoom_layout;

    public boolean supportWhiteLamp;

    private DacTimerManager oldLedTimerManager;

    private LedTimerManager ledTimerManager;

    private IZJViewerDevice viewerDevice;

    private RelativeLayout.LayoutParams title_params;

    private RelativeLayout.LayoutParams video_bg_params;

    @ViewById
    RelativeLayout title_rl;

    @ViewById
    RelativeLayout video_bg_rl;

    @ViewById
    ImageView land_control_img;

    private CameraBean mCameraBean;

    private MultiLightTimeSelectDialog multiLightTimeSelectDialog;

    double currVideoZoomScale;

    /**
     * Every instance starts in single mode until the mode is changed elsewhere.
     */
    int currentMode = VideoPlayModeSelector.readSingleMode();

    ImmersionModeFragment immersionModeFragment;

    private ViewGroup recordCapturePromptLayoutParent;

    private ImageView electronic_zoom_icon;


    /**
     * Moves shared controls into the layout of currentMode. In immersion mode, the light setting
     * and quality buttons are handed to immersionModeFragment. In double mode, the video height is
     * recalculated. In single mode, the zoom icon and quality buttons get a 14 dp bottom margin.
     */
    private void setImmersionLayoutView() {
        if (electronic_zoom_icon == null) {
            electronic_zoom_icon = findViewById(R.id.electronic_zoom_icon);
        }
        if (currentMode == VideoPlayModeSelector.readImmersionMode()) {
            if (supportWhiteLamp) {
                // A view that still has a parent cannot be added to another ViewGroup, so the
                // light setting view is detached before immersionModeFragment takes it.
                ViewParent parent = mNew_light_setting.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(mNew_light_setting);
                }
                immersionModeFragment.setLightSettingLayout(mNew_light_setting);
            }
            // quality_btn_ll is removed from recordCapturePromptLayoutParent for the same reason,
            // and that parent must be non-null here or this throws.
            recordCapturePromptLayoutParent.removeView(quality_btn_ll);
            immersionModeFragment.setQualityBtnLlParentLayout(quality_btn_ll);

            // The zoom view is restored only for a positive scale type, and it uses the last
            // recorded zoom scale.
            if (getScaleType() > 0) {
                immersionModeFragment.showZoomView(currVideoZoomScale);
            }
        } else if (currentMode == VideoPlayModeSelector.readDoubleMode()) {
            // post runs setVideoHeight after video_bg_rl has been attached and laid out, so it
            // sees real sizes rather than zero.
            video_bg_rl.post(() -> setVideoHeight());
        } else if (currentMode == VideoPlayModeSelector.readSingleMode()) {
            // refresh electronic_zoom layout
            if (getScaleType() == 1) {
                electronic_zoom_icon.setVisibility(View.VISIBLE);
            }
            if (electronic_zoom_icon != null && !mCameraBean.supportRectifyAbility()) {
                RelativeLayout.LayoutParams electronicLayoutParams = (RelativeLayout.LayoutParams) electronic_zoom_icon.getLayoutParams();
                electronicLayoutParams.bottomMargin = DensityUtils.dp2px(this, 14.0F);
                electronic_zoom_icon.setLayoutParams(electronicLayoutParams);
            }
            // refresh quality_btn layout
            RelativeLayout.LayoutParams qualityLayoutParams = (RelativeLayout.LayoutParams) quality_btn_ll.getLayoutParams();
            qualityLayoutParams.bottomMargin = DensityUtils.dp2px(this, 14.0F);
            quality_btn_ll.setLayoutParams(qualityLayoutParams);
        }
    }

    /**
     * The branch depends on lightInterval. For 104 and 105 the TIME_WHITE_LAMP_CTRL_1 timer policy
     * is deleted first, and the mode is applied only after that succeeds. If the delete fails, the
     * mode stays unchanged, the dialog is closed and a toast is shown.
     */
    private void setIrMode() {
        progressDialogs();
        int currentLight = lightInterval;
        // 104 is the value setLightAuto stores on success, and 105 is the value setLightIR stores.
        if (currentLight == 104) {
            ZJViewerSdk.getInstance().newPolicyInstance(mDeviceId).deleteTimerPolicy(DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1.intValue(), new IResultCallback() {
                @Override
                public void onSuccess() {
                    setLightAuto();
                }

                @Override
                public void onError(int i) {
                    dismissDialog();
                    showToast(com.torrelia.care.viewer.R.string.warnning_request_failed);
                }
            });
        } else if (currentLight == 105) {
            ZJViewerSdk.getInstance().newPolicyInstance(mDeviceId).deleteTimerPolicy(DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1.intValue(), new IResultCallback() {
                @Override
                public void onSuccess() {
                    setLightIR();
                }

                @Override
                public void onError(int i) {
                    dismissDialog();
                    showToast(com.torrelia.care.viewer.R.string.warnning_request_failed);
                }
            });
        } else {
            if (multiLightTimeSelectDialog != null && currentLight == 108) {
                String companyId = viewerDevice.getDeviceInfo().getCompanyId();
                boolean isOldDevice = ZJViewerSdk.getInstance()
                        .getOldInstance().isOldDevice(mDeviceId);
                boolean activityFlag = false;
                // activityFlag is true only when the full colour mode is 1 (or 0 for this one
                // company id) and the device is not an old one.
                if ((mCameraBean.getFullColorMode() == 1 ||
                        (mCameraBean.getFullColorMode() == 0 && "0000213ed0cdb8bc".equals(companyId))) &&
                        !isOldDevice) {
                    activityFlag = true;
                }
                if (activityFlag) {
                    IResultCallback iResultCallback = new IResultCallback() {
                        @Override
                        public void onSuccess() {
                            lightInterval = 108;
                            selectLightImgButIcon();
                            dismissDialog();
                        }

                        @Override
                        public void onError(int i) {
                            dismissDialog();
                            showToast(com.torrelia.care.viewer.R.string.warnning_request_failed);
                        }
                    };
                }

            } else {
                // Any other lightInterval, or 108 without a dialog, needs no device call, so the
                // progress dialog is closed at once.
                dismissDialog();
            }
        }
    }

    /**
     * Moves the landscape zoom layout to the start or end of its parent. This applies only to
     * two-lens devices or a non-zero zoom type. Visibility is changed only for two lenses or zoom
     * type 1, and the layout is hidden while 3D navigation is checked.
     */
    private void setLandZoomLayoutDirection(int rule) {
        if (DeviceManager.getInstance().getLensCount(mDeviceId) == 2
                || mCameraBean.getZoomType() != 0) {
            if (land_zoom_layout != null) {
                if (DeviceManager.getInstance().getLensCount(mDeviceId) == 2 || mCameraBean.getZoomType() == 1) {
                    if (navigation_3d.isChecked()) {
                        land_zoom_layout.setVisibility(View.GONE);
                    } else {
                        land_zoom_layout.setVisibility(View.VISIBLE);
                    }
                }

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) land_zoom_layout.getLayoutParams();
                // -1 is RelativeLayout.TRUE, the value a verb rule such as ALIGN_PARENT_START
                // needs.
                layoutParams.addRule(rule, -1);
                // If both start and end alignment were kept, the layout would stretch between both
                // edges, so the opposite rule is always removed.
                if (rule == RelativeLayout.ALIGN_PARENT_START) {
                    layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END);
                } else if (rule == RelativeLayout.ALIGN_PARENT_END) {
                    layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_START);
                }
                land_zoom_layout.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Switches the light to IR AUTO through the old or new LED timer manager, chosen by
     * isOldDevice. Both setting panels are hidden first. On success, it records 104 and updates
     * the immersion light icon, so immersionModeFragment must be non-null.
     */
    private void setLightAuto() {
        light_setting.setVisibility(View.GONE);
        mNew_light_setting.setVisibility(View.GONE);
        if (isOldDevice) {
            oldLedTimerManager.setIrMode(IRModeEnum.AUTO, new OpenLightCallBack() {
                @Override
                public void onSuccess() {
                    lightInterval = 104;
                    immersionModeFragment.setCurrentLightImg(R.drawable.ic_lighton_selector);
                    dismissDialog();
                }

                @Override
                public void onFailure() {
                    dismissDialog();
                    showToast(com.torrelia.care.viewer.R.string.warnning_request_failed);
                }
            });
        } else {
            ledTimerManager.setIrMode(IRModeEnum.AUTO, new OpenLightCallBack() {
                @Override
                public void onSuccess() {
                    lightInterval = 104;
                    immersionModeFragment.setCurrentLightImg(R.drawable.ic_lighton_selector);
                    dismissDialog();
                }

                @Override
                public void onFailure() {
                    dismissDialog();
                    showToast(com.torrelia.care.viewer.R.string.warnning_request_failed);
                }
            });
        }
    }

    /**
     * Same as setLightAuto, but it uses AUTO_NOLAMP and records 105 on success.
     */
    private void setLightIR() {
        light_setting.setVisibility(View.GONE);
        mNew_light_setting.setVisibility(View.GONE);
        if (isOldDevice) {
            oldLedTimerManager.setIrMode(IRModeEnum.AUTO_NOLAMP, new OpenLightCallBack() {
                @Override
                public void onSuccess() {
                    lightInterval = 105;
                    immersionModeFragment.setCurrentLightImg(R.drawable.ic_lighton_selector);
                    dismissDialog();
                }

                @Override
                public void onFailure() {
                    dismissDialog();
                    showToast(com.torrelia.care.viewer.R.string.warnning_request_failed);
                }
            });
        } else {
            ledTimerManager.setIrMode(IRModeEnum.AUTO_NOLAMP, new OpenLightCallBack() {
                @Override
                public void onSuccess() {
                    lightInterval = 105;
                    immersionModeFragment.setCurrentLightImg(R.drawable.ic_lighton_selector);
                    dismissDialog();
                }

                @Override
                public void onFailure() {
                    dismissDialog();
                    showToast(com.torrelia.care.viewer.R.string.warnning_request_failed);
                }
            });
        }
    }

    /**
     * Restores the portrait layout after landscape. Everything runs inside one try block, so the
     * first exception (for example from a view not yet bound) is logged and every later step is
     * skipped. Views that can be absent are null-checked, but navigation_3d,
     * vertical_device_status, land_control_img and hmMediaRenderView are not.
     */
    private void setOrientationPortrait() {
        try {
            navigation_3d.setChecked(false);
            vertical_device_status.setVisibility(View.VISIBLE);
            //退出全屏，恢复状态栏
            getWindow().getAttributes().flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(getWindow().getAttributes());
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            // title_rl is looked up again so the title set-up below uses the view currently in the
            // layout.
            title_rl = findViewById(R.id.title_rl);
            if (title_rl != null) {
                if (isDoubleScreenPlay) {
                    showDoubleScreenTitle();
                } else if (fishEyeCamera) {
                    setFishEyeCameraTitle();
                }
            }
            if (double_screen_title_rl != null && !fishEyeCamera) {
                double_screen_title_rl.setVisibility(View.VISIBLE);
            }
            if (fullScreen_imgBtn != null) {
                fullScreen_imgBtn.setVisibility(View.VISIBLE);
            }
            if (!oneStream) {
                if (quality_btn_ll != null) {
                    quality_btn_ll.setVisibility(View.VISIBLE);
                }
            }

            // The bottom bar is shown only when the camera has at least one of these control
            // abilities; otherwise the bar and its divider are removed from layout.
            if (supportPtz || supportRd || fishEyeCamera || supportAttachPTZ || mCameraBean.supportRectifyAbility()) {
                if (bottom_ll != null) {
                    bottom_ll.setVisibility(View.VISIBLE);
                    bottom_view.setVisibility(View.VISIBLE);
                }
            } else {
                if (bottom_ll != null) {
                    bottom_ll.setVisibility(View.GONE);
                    bottom_view.setVisibility(View.GONE);
                }
            }
            if (fishEyeCamera) {
                StatusBarHelper.create(this).setDarkMode(true).apply();
                // setStatusBarColor exists only from API 21.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setStatusBarColor(getResources().getColor(com.torrelia.care.viewer.R.color.fish_camera_title_color));
                }
                if (title_rl != null) {
                    title_params = (RelativeLayout.LayoutParams) title_rl.getLayoutParams();
                    // The top margin equals the status bar height, so the fish-eye title sits just
                    // below the status bar instead of under it.
                    title_params.topMargin = ScreenUtils.getStatusBarHeight(this);
                    title_rl.setLayoutParams(title_params);
                    title_rl.setBackgroundResource(R.color.fish_camera_title_color);
                }
                if (video_bg_params != null) {
                    // Sets the fish-eye video to a square box, for example 1080 px tall on a 1080
                    // px wide display. Removing BELOW lets the video start at the top rather than
                    // under the title.
                    video_bg_params.height = mDisplayWidth;
                    video_bg_params.removeRule(RelativeLayout.BELOW);
                    back_ll.setBackgroundResource(R.color.trans);
                    if (setting_rl != null) {
                        setting_rl.setBackgroundResource(R.color.trans);
                    }
                }
            } else {
                if (isDoubleScreenPlay) {
                    initHumanRegionUI();
                } else {
                    setVideoHeight();
                }

                if (DeviceManager.getInstance().getLensCount(mDeviceId) != 0
                        || mCameraBean.getZoomType() == 1
                        || mCameraBean.supportRectifyAbility() ) {
                    checkShowZoomIcon(true);
                }
                if (change_video_zoom != null) {
                    change_video_zoom.restoreZoom();
                }
            }

            // The layout params changed in either branch are applied only here, once.
            if (video_bg_params != null) video_bg_rl.setLayoutParams(video_bg_params);

            if (land_screen_rl != null) {
                land_screen_rl.setVisibility(View.GONE);
            }

            if (relative_up != null) {
                relative_up.setVisibility(View.GONE);
            }

            if (relative_down != null) {
                relative_down.setVisibility(View.GONE);
            }


            // The landscape flags are cleared so the next switch to landscape starts with the
            // rockers and zoom hidden and the control icon off.
            isLandRockerShowing = false;
            isLandZoomShowing = false;
            land_control_img.setImageResource(R.drawable.land_control_image_off);

            if (land_left_rocker_rl != null) {
                land_left_rocker_rl.setVisibility(View.GONE);
            }
            if (land_right_rocker_rl != null) {
                land_right_rocker_rl.setVisibility(View.GONE);
            }
            if (!isLandZoomShowing && land_zoom_layout != null) {
                land_zoom_layout.setVisibility(View.GONE);
            }

            if (vertical_land_network_speed != null) {
                vertical_land_network_speed.setVisibility(View.VISIBLE);
            }
            if (hasMultipleCamera) {
                move_position_3D.setEnabled(false);
                hmMediaRenderView.showLand3DPosition(false);
            }
            // The render view goes back to portrait behaviour: no gesture handling, the
            // SideHemisphereCamber VR mode and the default GL camera id.
            hmMediaRenderView.setSupportGestureDetector(false);
            hmMediaRenderView.switchVRMode(VRMode.SideHemisphereCamber);
            hmMediaRenderView.resetGLRenderCamId();
        } catch (Exception e) {
            ZJLog.d("LiveVideoActivity", "setOrientationPortrait failed e = " + e.getMessage());
        }
    }

    /**
     * New devices show MultiLightTimeView. Old devices show the six-row panel: every row is reset
     * to unselected, then the row matching lightInterval is marked. 100 to 103 mark the four open
     * rows in order, 104 marks auto and 105 marks IR. 108 and any other value leave all rows
     * unselected.
     */
    private void setSelectIrMode() {
        if (!isOldDevice) {
            ZJLog.d("updateWhiteLightOpenFlag121", "success lightInterval =" + lightInterval);

            mNew_light_setting.setVisibility(this, mDeviceId, 0);

        } else {
            light_setting.setVisibility(View.VISIBLE);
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
                case 108:
                    break;
            }
        }
    }

    /**
     * In landscape with the rocker showing, a tap picks which rocker is visible. The left half
     * shows the left rocker and moves the zoom layout to the end, and the right half does the
     * reverse.
     */
    private void setTouchListener() {
        final GestureDetector gestureDetector = new GestureDetector(this, new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning false lets ACTION_DOWN fall through to the render view's own touch
                // handling.
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int width = land_screen_rl.getWidth();
                float x = e.getX();
                if (orientationStatus == Configuration.ORIENTATION_LANDSCAPE) {
                    if (isLandRockerShowing) {
                        // x is in render view coordinates but is compared with half of
                        // land_screen_rl's width, using integer division. For example, a width of
                        // 1920 splits at 960.
                        if (x < width / 2) {
                            land_left_rocker_rl.setVisibility(View.VISIBLE);
                            land_right_rocker_rl.setVisibility(View.GONE);
                            setLandZoomLayoutDirection(RelativeLayout.ALIGN_PARENT_END);
                            land_left_rocker_rl.invalidate();
                        } else {
                            land_left_rocker_rl.setVisibility(View.GONE);
                            land_right_rocker_rl.setVisibility(View.VISIBLE);
                            setLandZoomLayoutDirection(RelativeLayout.ALIGN_PARENT_START);
                        }
                        //多摄像头设备不拦截点击事件
                        return !hasMultipleCamera;
                    }
                }
                // Taps in portrait, or with the rocker hidden, are not consumed, so the render
                // view still handles them.
                return false;
            }


            @Override
            public void onLongPress(MotionEvent e) {


            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

                return false;
            }
        });
        hmMediaRenderView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return gestureDetector.onTouchEvent(event);
            }
        });


    }

}
