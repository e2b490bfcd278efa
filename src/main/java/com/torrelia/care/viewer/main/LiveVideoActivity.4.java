package com.torrelia.care.viewer.main;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.CameraBean;
import com.evlevio.smarthome.viewer.bean.config.DeviceBean;
import com.evlevio.smarthome.viewer.bean.config.HubIoTBean;
import com.evlevio.smarthome.viewer.bean.config.LensBean;
import com.evlevio.smarthome.viewer.bean.config.PresetInfo;
import com.evlevio.smarthome.viewer.callback.IDeviceCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IFailureLisener;
import com.evlevio.smarthome.viewer.callback.VideoRateLisener;
import com.torrelia.care.view.zoom.ChangeVideoZoomView;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.adapter.MyRecyclerAdapter;
import com.torrelia.care.viewer.main.videoModel.ImmersionModeFragment;
import com.torrelia.care.viewer.preset.PresetFragment;
import com.torrelia.carepro.resourcesmodule.PhoneUtils;
import com.torrelia.framwork.bean.DeviceListInfoBean;
import com.torrelia.framwork.callback.ItemClickListener;
import com.torrelia.framwork.callback.PtzStatusListener;
import com.torrelia.framwork.eventBus.BindEventBus;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.manager.AppConfigManager;
import com.torrelia.framwork.utiles.EasySP;
import com.torrelia.framwork.utiles.KdToast;
import com.torrelia.framwork.utiles.LoadingDialog;
import com.torrelia.framwork.utiles.StringUtils;
import com.torrelia.hubiotmodule.camera_device.setting.entity.PresetModel;
import com.torrelia.hubiotmodule.videoPlayMode.VideoPlayModeSelector;
import com.torrelia.hubiotmodule.view.RockerView;
import io.reactivex.ObservableEmitter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.AnimationRes;

@BindEventBus
@EActivity
public class LiveVideoActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener, View.OnLongClickListener, ZJMediaRenderView.FirstVideoFrameShowCallback, ZJMediaRenderView.TalkVolumeCallback, VideoRateLisener, IFailureLisener, IDeviceCfgUpdateListener {

    @ViewById
    public ZJMediaRenderView hmMediaRenderView;

    @ViewById
    RelativeLayout title_rl, double_screen_title_rl,
            relative_down;

    @ViewById
    ConstraintLayout ptz_layout;

    @ViewById
    RockerView rocker_view;

    @ViewById
    RelativeLayout land_left_rocker_rl, land_right_rocker_rl;

    @ViewById
    ImageView land_control_img;

    @ViewById
    RecyclerView recycler_view;

    @ViewById
    TextView camera_name, double_screen_camera_name, land_camera_name;

    @ViewById
    ImageButton preset_imgBtn;

    @ViewById
    View control_content_layout, disable_view;

    @ViewById
    RelativeLayout no_dac_view;

    @AnimationRes
    public Animation slide_bottom_in;

    @AnimationRes
    public Animation slide_bottom_out;

    protected String deviceName, mDeviceId;

    protected int mDisplayWidth;

    private View mHuman_region_title_rl;

    private List<HubIoTBean> dacInfoList = new ArrayList<>();

    private MyRecyclerAdapter recyclerAdapter;

    protected int orientationStatus = Configuration.ORIENTATION_PORTRAIT;

    LiveHandler mHandler;

    ImmersionModeFragment immersionModeFragment;
    private PresetFragment presetFragment;
    /**
     * Starts in single mode; the rest of the class compares against readSingleMode() to tell
     * single from double mode.
     */
    int currentMode = VideoPlayModeSelector.readSingleMode();

    public boolean isLandRockerShowing;
    public boolean isLandZoomShowing;
    public boolean supportRd;

    private IZJViewerDevice viewerDevice;

    List<LensBean> mLensList;
    private PresetInfo presetInfo;
    private View land_zoom_layout;
    private TextView live_direction_recovery_view;
    private View added_preset_icon;
    private RelativeLayout.LayoutParams video_bg_params;

    private TextView electronic_cruise_icon;
    private ImageView electronic_zoom_icon;
    private View position_3d_prompt_layout;
    private View position_3d_prompt_black_layout;

    /**
     * Hides the zoom control on a tap outside it and ignores zoom changes. Used for two-lens
     * cameras.
     */
    class HideZoomOnOutsideListener implements ChangeVideoZoomView.ChangeVideoZoomListener {
        @Override
        public void onClickOutSide() {
            if (change_video_zoom != null) {
                change_video_zoom.setVisibility(View.GONE);
            }
        }

        @Override
        public void onZoomChanged(double scale, int type) {
        }
    }

    private boolean is4GDeviceWired() {
        // Returns false for an empty id, a missing cache or a missing entry. The network type must
        // equal "WIRED" exactly, including case.
        if (!TextUtils.isEmpty(mDeviceId) && null != DeviceManager.deviceInfoCache && DeviceManager.deviceInfoCache.containsKey(mDeviceId)) {
            DeviceListInfoBean deviceListInfoBean = DeviceManager.deviceInfoCache.get(mDeviceId);
            if (null != deviceListInfoBean) {
                return TextUtils.equals(deviceListInfoBean.getNetworkType(), "WIRED");
            }
        }
        return false;
    }

    private void initHumanRegionUI() {
        // The human-region title is the same view as title_rl, so the visibility calls below act
        // on title_rl.
        mHuman_region_title_rl = title_rl;
        setVideoHeight();
        if (mCameraBean != null && mCameraBean.supportRectifyAbility()) {
            hmMediaRenderView.enableGestureZoom(true);
        } else{
            hmMediaRenderView.enableGestureZoom(false);
        }
        // On large screens in double mode, the video background height becomes 1.128 × display
        // width. For example, a width of 1080 gives 1218 after truncation. Small screens keep the
        // height from setVideoHeight.
        if (PhoneUtils.detectLargeScreen(this)) {
            if(currentMode == VideoPlayModeSelector.readSingleMode()) {
                // In single mode, rectify ability 1 shows the main title bar; any other value
                // shows the double-screen title bar.
                if (ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo().getRectifyAbility() == 1) {
                    double_screen_title_rl.setVisibility(View.GONE);
                    mHuman_region_title_rl.setVisibility(View.VISIBLE);
                } else {
                    double_screen_title_rl.setVisibility(View.VISIBLE);
                    mHuman_region_title_rl.setVisibility(View.GONE);
                }
                hmMediaRenderView.setVideoScreenMode(getSingleVideoScreenMode());
            } else {
                double_screen_title_rl.setVisibility(View.GONE);
                mHuman_region_title_rl.setVisibility(View.VISIBLE);
                hmMediaRenderView.setVideoScreenMode(getDoubleVideoScreenMode());
                video_bg_params.height = (int) (1.128 * mDisplayWidth);
                // The zoom uses the bottom GL renderer only for rectify-capable cameras in
                // large-screen double mode.
                if(mCameraBean != null && mCameraBean.supportRectifyAbility()) {
                    hmMediaRenderView.setZoomUseBottomGLRenderer(true);
                }
            }
        } else {
            if(currentMode == VideoPlayModeSelector.readSingleMode()) {
                if (ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo().getRectifyAbility() == 1) {
                    double_screen_title_rl.setVisibility(View.GONE);
                    mHuman_region_title_rl.setVisibility(View.VISIBLE);
                } else {
                    double_screen_title_rl.setVisibility(View.VISIBLE);
                    mHuman_region_title_rl.setVisibility(View.GONE);
                }
                hmMediaRenderView.setVideoScreenMode(getSingleVideoScreenMode());
            } else {
                double_screen_title_rl.setVisibility(View.GONE);
                mHuman_region_title_rl.setVisibility(View.VISIBLE);
                hmMediaRenderView.setVideoScreenMode(getDoubleVideoScreenMode());
            }
        }
    }

    private void initLensView(boolean isOrientationChange) {
        CameraBean cameraBean = mCameraBean;
        mLensList = cameraBean.getLensList();
        hmMediaRenderView.enableGestureZoom(true);
        int lensCount = DeviceManager.getInstance().getLensCount(mDeviceId);
        if(cameraBean != null && cameraBean.supportRectifyAbility()) {
            checkShowZoomIcon(true);
        } else if (lensCount == 2) {
            if (ptz_layout.getVisibility() == View.VISIBLE) {
                zoomScaleUI(true);
            }
        } else if (lensCount == 1 || cameraBean.getZoomType() == 1) {
            mIsSupportScale = true;
            isShowSlidingView(true);
            hmMediaRenderView.enableGestureZoom(false);
        }  else {
            isShowSlidingView(false);
        }
        if (mLensList != null) {
            // The sort order decides which lens counts as the base for the ratio and lens check
            // below.
            Collections.sort(mLensList, (bean, bean1) -> compareLensBeans(bean, bean1));
            if (mLensList.size() > 1) {

                int lensId1 = mLensList.get(0).getLensId();
                // After sorting, lens 0 is the base lens and this is the second lens's focal
                // length divided by the first's. For example, 4.0 and 12.0 give 3.0, the zoom
                // shown when the second lens is active.
                float focalLength = (float) (mLensList.get(1).getFocalLength() / mLensList.get(0).getFocalLength());
                ZJLog.e(BaseActivity.TAG, "initLensView: cameraBean.getCurLensId():" + mCameraBean.getCurLensId());
                // On rotation the current scale is kept. Otherwise the stored scale is used only
                // if the active lens is the first sorted lens, and the focal ratio is used for any
                // other lens.
                if (isOrientationChange) {
                    change_video_zoom.setZoom(currVideoZoomScale);
                } else {
                    if (mCameraBean.getCurLensId() == lensId1) {
                        change_video_zoom.setZoom(currVideoZoomScale);
                    } else {
                        change_video_zoom.setZoom(focalLength);
                    }
                }
            }
        }
        ChangeVideoZoomView.ChangeVideoZoomListener zoomListener = null;
        // This chain must mirror the branches above, so each zoom mode gets its own listener. If
        // no branch matches, the listener already set on change_video_zoom is left in place.
        if (cameraBean != null && cameraBean.supportRectifyAbility()) {
            zoomListener = this.fishEyeZoomListener;
        } else if(lensCount == 2) {
            zoomListener = new HideZoomOnOutsideListener();
        } else if(lensCount == 1 || cameraBean.getZoomType() == 1) {
            // When zoomType is 1, physicalZoomListener takes precedence, even when there is
            // exactly one lens.
            zoomListener = cameraBean.getZoomType() == 1 ? physicalZoomListener : changCamZoomListener;
        }
        if(zoomListener != null)
            change_video_zoom.setChangeVideoZoomListener(zoomListener);
    }

    private void initMonitorTimePeriodEvent() {
        mLiveVideoLenText = (TextView) findViewById(R.id.live_video_len_text);
        electronic_zoom_icon = (ImageView) findViewById(R.id.electronic_zoom_icon);
        electronic_zoom_icon.setOnClickListener(this);
        electronic_zoom_icon.setEnabled(false);
        change_video_zoom = (ChangeVideoZoomView) findViewById(R.id.change_video_zoom);
        int lensCount = DeviceManager.getInstance().getLensCount(mDeviceId);
        // Two-lens cameras get a zoom control with no range and custom button handlers.
        // Rectify-capable cameras get a range of 1 to 3. Other cameras get 1 to maxZoom only when
        // maxZoom exceeds 1; otherwise no range is set.
        if (lensCount == 2) {
            change_video_zoom.setZoomInfo(0,0, false);
            change_video_zoom.setZoomBtnTouchListener(new ZoomInTouchListener2(), new ZoomInTouchListener());
        } else if(mCameraBean != null) {
            if(mCameraBean.supportRectifyAbility()) {
                change_video_zoom.setZoomInfo(1,3, true);
            } else if(mCameraBean.getMaxZoom() > 1) {
                change_video_zoom.setZoomInfo(1,mCameraBean.getMaxZoom(), true);
            }
        }
    }

    private boolean mIsSupportScale = false;

    /**
     * 判断是否预置位
     */
    private void initPresetLayout() {
        boolean supportPreset = ZJViewerSdk.getInstance().getPresetInstance(this).isSupportPreset(mDeviceId);
        if (!AppConfigManager.getInstance(this).isPresetPage() || !supportPreset || !StringUtils.isPresetEnabled(mDeviceId)) {
            return;
        }
        preset_imgBtn.setVisibility(View.VISIBLE);
        // After the early return above, the preset conditions here are already true, so only a
        // shared device hides the add-preset and direction-recovery views.
        if (DeviceManager.getInstance().isSharedDevice(mDeviceId) || !AppConfigManager.getInstance(this).isPresetPage() || !supportPreset || !StringUtils.isPresetEnabled(mDeviceId)) {
            added_preset_icon.setVisibility(View.GONE);
            live_direction_recovery_view.setVisibility(View.GONE);
        } else {
            added_preset_icon.setVisibility(View.VISIBLE);
            live_direction_recovery_view.setVisibility(View.VISIBLE);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // The fragment is created and placed into control_content_layout only once. Later calls
        // just show it again, but both listeners below are reassigned on every call.
        if (presetFragment == null) {
            presetFragment = new PresetFragment();
            Bundle bundle = new Bundle();
            bundle.putString("deviceID", mDeviceId);
            presetFragment.setArguments(bundle);
            ft.replace(R.id.control_content_layout, presetFragment);
        } else {
            ft.show(presetFragment);
        }
        ft.commit();
        presetFragment.setPtzStausListener(new PtzStatusListener<PresetModel>() {
            @Override
            public void onPtzStatus(int status, PresetModel model) {
                // Status 1 locks the rocker and add-preset button and resets zoom to 1.0. Any
                // other status unlocks them and applies the preset's focal length, but only when
                // it is at least 1.
                if (status == 1) {
                    rocker_view.setEnable(false);
                    added_preset_icon.setEnabled(false);
                    change_video_zoom.setZoom(1.0);
                } else {
                    rocker_view.setEnable(true);
                    added_preset_icon.setEnabled(true);
                    if (model != null && Float.parseFloat(model.getFocalLength())>=1){
                        change_video_zoom.setZoom(Float.parseFloat(model.getFocalLength()));
                        new StringBuilder().append("model.getFocalLength = ").append(model.getFocalLength());
                    }
                }
            }
        });
        if (presetFragment != null) {
            presetFragment.setOnClickPrestListener(new ItemClickListener<PresetModel>() {

                @Override
                public void onItemClick(PresetModel data) {
                    // A focal length below 1 is written back into the model as "1.0" before use.
                    // Zoom is applied only for cameras with more than one lens.
                    if (data != null && Float.parseFloat(data.getFocalLength())<1){
                        data.setFocalLength("1.0");
                    }
                    if (change_video_zoom != null && null != mCameraBean && mCameraBean.getLensList() != null && mCameraBean.getLensList().size() > 1) {
                        change_video_zoom.setZoom(Float.parseFloat(data.getFocalLength()));
                        if ("1.0".equals(data.getFocalLength())) {
                            change_video_zoom.setZoom(1.0);
                        }
                    }
                }

                @Override
                public void onLoadingChanged(Boolean isLoading, PresetModel data) {
                    // disable_view stays visible for as long as a preset is loading.
                    if (isLoading) {
                        disable_view.setVisibility(View.VISIBLE);
                    } else {
                        disable_view.setVisibility(View.GONE);
                    }
                }
            });

        }
    }

    private void initRecyclerView() {
        refreshDACRecyclerView();
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new DacItemTouchCallback());
        recyclerAdapter = new MyRecyclerAdapter(this, mDeviceId, dacInfoList);

        // The DAC items are laid out in a vertical grid of three columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);

        recycler_view.setAdapter(recyclerAdapter);
        recycler_view.setLayoutManager(gridLayoutManager);

        itemTouchHelper.attachToRecyclerView(recycler_view);

        no_dac_view.setOnClickListener(this);
        boolean hubConnect = ZJViewerSdk.getInstance().newIoTInstance(mDeviceId).getIoTHubInfo().isHubConnect();
        // Adapter refreshing starts only when the device supports Rd and its IoT hub reports
        // connected.
        if (supportRd && hubConnect) {
            recyclerAdapter.startRefreshing();
        }
    }

    private void isShowSlidingView(boolean isShow) {
        // A request to show is dropped while the PTZ layout is gone. Any show is also turned into
        // a hide while control_content_layout is visible.
        if(isShow && ptz_layout.getVisibility() == View.GONE) {
            return;
        }
        isShow = control_content_layout.getVisibility() == View.VISIBLE ? false : isShow;
        if (mLensList != null && mLensList.size() > 1 && change_video_zoom != null) {
            if(orientationStatus == Configuration.ORIENTATION_LANDSCAPE && !isShow) {
                checkShowZoomIcon(isShow);
            }
            // With scale type 1, the electronic zoom icon follows isShow only outside single mode.
            // For other scale types it always follows isShow.
            if(getScaleType() == 1 && currentMode != VideoPlayModeSelector.readSingleMode()) {
                electronic_zoom_icon.setVisibility(isShow ? View.VISIBLE : View.GONE);
            } else if (getScaleType() != 1) {
                electronic_zoom_icon.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }
            if (mLiveVideoLenText != null) {
                mLiveVideoLenText.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }
        } else {
            mLiveVideoLenText.setVisibility(View.GONE);
            if(orientationStatus == Configuration.ORIENTATION_LANDSCAPE) {
                electronic_zoom_icon.setVisibility(View.GONE);
            }
        }
    }

    private void onPlayModeChanged(Integer index) {
        currentMode = index;
        // With scale type 1, zoom is forced to 1.0 before the mode switch, and resetZoomAfterDelay
        // runs 1000 ms later on the handler.
        if(getScaleType() == 1) {
            change_video_zoom.setZoom(1.0);
            mHandler.postDelayed(this::resetZoomAfterDelay,1000);
        }
        switchPlayMode(index);
        // The immersion layout is rebuilt only when switching back to single mode.
        if(index == VideoPlayModeSelector.readSingleMode()) {
            setImmersionLayoutView();
        }
    }

    private void onLandZoomSwitched(CompoundButton compoundButton, boolean isChecked) {
        hmMediaRenderView.set3DPositionSwitch(isChecked);
        if (null != presetInfo) {
            if (presetInfo.getThreeDPositionAblity()) {
                // The 3D-position prompt appears only while the "position_3d_prompt" preference is
                // false, and only for devices whose PresetInfo reports that ability.
                if (!EasySP.getInstance(this).getBoolean("position_3d_prompt", false)) {
                    position_3d_prompt_layout.setVisibility(View.VISIBLE);
                    position_3d_prompt_black_layout.setVisibility(View.VISIBLE);
                }
            }
        }
        // Turning the switch on hides whichever control is showing, either the rocker panels or
        // the bottom bar. It points the zoom layout left and cancels the pending auto-hide. The
        // rocker always ends up marked as not showing.
        if(isChecked) {
            if(isLandRockerShowing) {
                land_control_img.setImageResource(R.drawable.land_control_image_off);
                land_left_rocker_rl.setVisibility(View.GONE);
                land_right_rocker_rl.setVisibility(View.GONE);
                setLandZoomLayoutDirection(KeyEvent.KEYCODE_DPAD_LEFT);
            } else {
                if(relative_down.getVisibility() == View.VISIBLE) {
                    relative_down.startAnimation(slide_bottom_out);
                    relative_down.setVisibility(View.GONE);
                }
                setLandZoomLayoutDirection(KeyEvent.KEYCODE_DPAD_LEFT);
            }
            mHandler.removeCallbacks(runnable);
            isLandRockerShowing = false;
        } else {
            // Turning it off restores the bottom bar only when the rocker isn't showing, and
            // schedules its auto-hide 5000 ms later.
            if(!isLandRockerShowing) {
                if(relative_down.getVisibility() == View.GONE) {
                    relative_down.startAnimation(slide_bottom_in);
                    relative_down.setVisibility(View.VISIBLE);
                    mHandler.removeCallbacks(runnable);
                    mHandler.postDelayed(runnable, 5000);
                }
                land_zoom_layout.setVisibility(View.GONE);
            }
        }
        // Always mirrors the switch, whichever branch ran.
        isLandZoomShowing = isChecked;
    }

    /**
     * 更新巡航状态
     *
     * @param running 是否正在巡航
     */
    private void updateCruiseIcon(boolean running) {
        electronic_cruise_icon.setCompoundDrawablesWithIntrinsicBounds(0,
                running ? R.drawable.live_ic_cruise_pressed : R.drawable.live_ic_cruise, 0, 0);
        electronic_cruise_icon.setText(getString(running ? R.string.preset_function_intelligent_patrol_in_progress : R.string.cruise));
        electronic_cruise_icon.setTextColor(running ? getResources().getColor(R.color.theme_color) : getResources().getColor(R.color.color_666666));
    }

    private void onCameraStatusChanged(int status) {
        // Camera status changes update the UI only in landscape.
        if(orientationStatus == Configuration.ORIENTATION_LANDSCAPE) {
            refreshLandCameraUIStatus(status);
        }
    }

    private void onDeviceInfoResult(ActivityResult result) {
        // The name is updated on all title views only when the device returns a non-empty one. The
        // play mode is re-read and switched only when it differs from the current one.
        DeviceBean deviceBean = this.viewerDevice.getDeviceInfo();
        if (!TextUtils.isEmpty(deviceBean.getDeviceName())) {
            deviceName = deviceBean.getDeviceName();
            double_screen_camera_name.setText(deviceName);
            camera_name.setText(deviceName);
            land_camera_name.setText(deviceName);
            immersionModeFragment.setDeviceName(deviceName);
        }
        int playMode = VideoPlayModeSelector.getDevicePlayMode(mDeviceId);
        if(currentMode != playMode) {
            currentMode = playMode;
            switchPlayMode(playMode);
        }
    }

    private void resetZoomScale(){
       // The render view's zoom scale is reset to 1.0 only outside single mode.
       if(currentMode != VideoPlayModeSelector.readSingleMode()) {
           hmMediaRenderView.setZoomScale(true, 1.0);
       }
    }

    double currVideoZoomScale;

    private void captureFrame(ObservableEmitter observableEmitter) throws Exception {
           Bitmap bitmap = hmMediaRenderView.captureVideoImage();
           // On success the bitmap is emitted and the loading dialog stays open. On failure
           // nothing is emitted, a toast is shown and the dialog is dismissed.
           if(observableEmitter != null && bitmap != null) {
               observableEmitter.onNext(bitmap);
           } else {
               KdToast.showToast(R.string.load_url_fail_tips);
               mLoadingDialog.dismiss();
           }
    }

    ChangeVideoZoomView.ChangeVideoZoomListener fishEyeZoomListener;
    ChangeVideoZoomView.ChangeVideoZoomListener physicalZoomListener;
    ChangeVideoZoomView.ChangeVideoZoomListener changCamZoomListener;
    public ChangeVideoZoomView change_video_zoom;
    TextView mLiveVideoLenText;
    private LoadingDialog mLoadingDialog;
    private CameraBean mCameraBean;

}
