package com.torrelia.care.viewer.main;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.CameraBean;
import com.evlevio.smarthome.viewer.bean.config.EnergyInfoBean;
import com.evlevio.smarthome.viewer.bean.config.HubIoTBean;
import com.evlevio.smarthome.viewer.bean.config.LensBean;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;
import com.evlevio.smarthome.viewer.constant.EnergyModeEnum;
import com.evlevio.smarthome.viewer.constant.IRModeEnum;
import com.evlevio.smarthome.viewer.constant.VRVirtualJoysticDirection;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.adapter.MyRecyclerAdapter;
import com.torrelia.care.viewer.alibc.MultiLightTimerManager;
import com.torrelia.care.viewer.databinding.GroupLiveVideoMainBinding;
import com.torrelia.care.viewer.preset.PresetFragment;
import com.torrelia.framwork.base.BaseApplication;
import com.torrelia.framwork.callback.PtzStatusListener;
import com.torrelia.framwork.dataBase.MultilightTimeDataBase;
import com.torrelia.framwork.eventBus.BindEventBus;
import com.torrelia.framwork.manager.AppConfigManager;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.manager.LensManager;
import com.torrelia.framwork.tools.DensityUtils;
import com.torrelia.framwork.utiles.EasySP;
import com.torrelia.framwork.utiles.StringUtils;
import com.torrelia.framwork.utiles.ToastUtil;
import com.torrelia.framwork.view.MultiLightTimeView;
import com.torrelia.grouping.callBack.VideoDeviceItemClick;
import com.torrelia.grouping.ui.GroupVideoViewModel;
import com.torrelia.grouping.uihelp.VideoUIHelp;
import com.torrelia.hubiotmodule.camera_device.model.ListDeviceBean;
import com.torrelia.hubiotmodule.camera_device.model.LocalDataGroupBean;
import com.torrelia.hubiotmodule.camera_device.setting.entity.PresetModel;
import com.torrelia.hubiotmodule.view.RockerView;
import java.util.ArrayList;
import java.util.List;
import org.litepal.LitePal;

/**
 * Shows up to four device videos in one screen and handles clicks, touches and long presses for
 * them through this activity.
 */
@BindEventBus
public class GroupLiveVideoActivity1 extends BaseActivity implements
        View.OnClickListener, View.OnTouchListener, View.OnLongClickListener, VideoDeviceItemClick {
    private View mOne;
    private View mTow;
    private View mThree;
    private View mFour;
    protected String mDeviceId;
    private ZJMediaRenderView mOneRenderView;
    private ZJMediaRenderView mTwoRenderView;
    private ZJMediaRenderView mThreeRenderView;
    private ZJMediaRenderView mFourRenderView;
    protected ActivityHandler handler;
    public int mDisplayWidth;
    public ImageView fourRenderViewBg;
    public ImageView threeRenderViewBg;
    public ImageView twoRenderViewBg;
    public ImageView oneRenderViewBg;
    private int mSelectItem;
    private boolean mGroupPresetPage;
    private String mUUID;
    private boolean supportWhiteLamp;
    private GroupVideoViewModel mViewModel;
    private boolean isOldDevice;

    public boolean isLandRockerShowing;
    Button ir_cancel_btn;

    public boolean oneStream;
    TextView land_current_quality_tv;
    TextView current_quality_tv;
    private MultiLightTimeView mNew_light_setting;
    private MultiLightTimerManager mWhiteLightTimePeriodMannage;
    private View added_preset_icon;

    RockerView rocker_view;
    RelativeLayout relative_up, relative_down;
    RelativeLayout land_left_rocker_rl, land_right_rocker_rl;
    Animation slide_up_in, alpha_out;
    public int lightInterval;
    LinearLayout land_quality_btn_ll;
    LinearLayout land_record_capture_prompt_layout;
    ImageView land_control_img;
    View control_content_layout;
    ImageButton light_imgBtn, preset_imgBtn;
    ImageButton ptz_imgBtn, mic_imgBtn,
            dac_imgBtn;
    ConstraintLayout ptz_layout;
    LinearLayout mic_layout, quality_btn_ll;
    RelativeLayout dac_layout, no_dac_view;
    ImageButton direction_up_imgBtn, direction_down_imgBtn;
    LinearLayout record_capture_prompt_layout;
    private int mMeasuredHeight;
    private int mMeasuredWidth;
    public boolean irAuto = true;
    /**
     * dacInfoList is refreshed before it is passed to the adapter. The grid shows three items per
     * row, and items can be dragged. Live refreshing starts only when supportRd is set and the IoT
     * hub reports connected.
     */
    private void initRecyclerView() {
        refreshDACRecyclerView();
        ItemDragCallback itemDragCallback = new ItemDragCallback();
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragCallback);
        recyclerAdapter = new MyRecyclerAdapter(this, mDeviceId, dacInfoList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false);

        recycler_view.setAdapter(recyclerAdapter);
        recycler_view.setLayoutManager(gridLayoutManager);
        itemTouchHelper.attachToRecyclerView(recycler_view);
        no_dac_view.setOnClickListener(this);
        boolean hubConnect = ZJViewerSdk.getInstance().newIoTInstance(mDeviceId).getIoTHubInfo().isHubConnect();
        if (supportRd && hubConnect) {
            recyclerAdapter.startRefreshing();
        }
    }
    private PresetFragment presetFragment;
    /**
     * Always returns 0. When the camera reports exactly one stream, this sets oneStream and hides
     * both quality selectors. Otherwise it only resets the labels and the selected video to VGA. A
     * null camInfo takes the multi-stream branch, and oneStream is never cleared here.
     */
    private int getStreamIndex() {
        CameraBean camInfo = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo();
        if (camInfo != null && camInfo.getStreamCount() == 1) {
            oneStream = true;
            current_quality_tv.setText(R.string.streamer_qulity_label_vga);
            land_current_quality_tv.setText(R.string.streamer_qulity_label_vga);
            quality_btn_ll.setVisibility(View.GONE);
            land_quality_btn_ll.setVisibility(View.GONE);
            return 0;
        } else {
            current_quality_tv.setText(R.string.streamer_qulity_label_vga);
            land_current_quality_tv.setText(R.string.streamer_qulity_label_vga);
            getCurrentSelectVideo(mDeviceId).setStreamQuality(R.string.streamer_qulity_label_vga);
            return 0;
        }
    }
    private MyRecyclerAdapter recyclerAdapter;
    RecyclerView recycler_view;
    public boolean supportRd;
    private LensBean mLensBean;
    private TextView mLensButton;
    private List<HubIoTBean> dacInfoList = new ArrayList<>();
    boolean isZoom;
    Runnable runnable;
    private GroupLiveVideoMainBinding mBinding;
    /**
     * Created on first use with the application context for mDeviceId and then reused. It is not
     * rebuilt if mDeviceId changes.
     */
    private MultiLightTimerManager getWhiteLightTimePeriodMannage() {
        if (mWhiteLightTimePeriodMannage == null) {
            mWhiteLightTimePeriodMannage = MultiLightTimerManager.newInstance(BaseApplication.getInstance(), mDeviceId);
        }
        return mWhiteLightTimePeriodMannage;
    }
    private void hideAllVideoBg() {
        oneRenderViewBg.setVisibility(View.GONE);
        twoRenderViewBg.setVisibility(View.GONE);
        threeRenderViewBg.setVisibility(View.GONE);
        fourRenderViewBg.setVisibility(View.GONE);
    }
    /**
     * Both prompt layouts are re-read from the binding on each call. Each one fades out only if it
     * is currently visible.
     */
    private void hidePrompt() {
        record_capture_prompt_layout = (LinearLayout) mBinding.recordPrompt.getRoot();
        land_record_capture_prompt_layout = (LinearLayout) mBinding.separatorView;
        if (record_capture_prompt_layout != null && record_capture_prompt_layout.getVisibility() == View.VISIBLE) {
            record_capture_prompt_layout.startAnimation(alpha_out);
            record_capture_prompt_layout.setVisibility(View.GONE);
        }
        if (land_record_capture_prompt_layout != null && land_record_capture_prompt_layout.getVisibility() == View.VISIBLE) {
            land_record_capture_prompt_layout.startAnimation(alpha_out);
            land_record_capture_prompt_layout.setVisibility(View.GONE);
        }
    }
    private void initMultiLightView() {
        mNew_light_setting = (MultiLightTimeView) findViewById(R.id.new_light_setting);
        ir_cancel_btn = (Button) findViewById(R.id.ir_cancel_btn);
        // Monitor time-period events are set up only for devices that are not flagged as old.
        if (!isOldDevice) {
            initMonitorTimePeriodEvent();
        }
    }
    private void initPresetLayout() {
        boolean bbHasPtz = ZJViewerSdk.getInstance().getPresetInstance(this).isSupportPreset(mDeviceId);
        // All three preset conditions must hold, otherwise nothing here is shown or added. The
        // add-preset icon is additionally limited to devices that are not shared.
        if (AppConfigManager.getInstance13(this).isPresetPage() && bbHasPtz && StringUtils.isPresetEnabled(mDeviceId)) {
            preset_imgBtn.setVisibility(View.VISIBLE);
            boolean sharedDevice = DeviceManager.getInstance().isSharedDevice(mDeviceId);
            if (!sharedDevice) {
                added_preset_icon.setVisibility(View.VISIBLE);
            }
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            // A fragment left over from another device is removed in the same transaction that
            // adds its replacement, so only one PresetFragment sits in control_content_layout.
            if (presetFragment != null && !mDeviceId.equals(presetFragment.getDeviceID())) {
                beginTransaction.remove(presetFragment);
                presetFragment = null;
            }
            if (presetFragment == null) {
                presetFragment = new PresetFragment();
                Bundle bundle = new Bundle();
                bundle.putString("deviceID", mDeviceId);
                presetFragment.setArguments(bundle);
                beginTransaction.add(R.id.control_content_layout, presetFragment);
            } else {
                beginTransaction.show(presetFragment);
            }
            beginTransaction.commit();
            // The listener is attached after commit(), but presetFragment already points at the
            // fragment being added or shown, so it is never null here.
            presetFragment.setPtzStausListener(new PtzStatusListener<PresetModel>() {

                @Override
                public void onPtzStatus(int result, PresetModel model) {
                    // Result 1 disables the rocker and the add-preset icon. Any other result
                    // re-enables them.
                    if (result == 1) {
                        rocker_view.setEnable(false);
                        added_preset_icon.setEnabled(false);
                    } else {
                        rocker_view.setEnable(true);
                        added_preset_icon.setEnabled(true);
                        // getFocalLength must be a numeric string, because Float.parseFloat throws
                        // on anything else.
                        if (model != null && Float.parseFloat(model.getFocalLength()) >= 1.0f) {
                            new StringBuilder().append("model.getFocalLength = ").append(model.getFocalLength());
                        }
                    }

                }
            });

        }
    }
    private void initScaleVideo() {
        // Each video tile is the display width minus 3 dp, and all four tiles get the same width.
        int width = mDisplayWidth - DensityUtils.dp2px(this, 3.0F);
        setViewWidth(mBinding.videoItemOne.getRoot(), width);
        setViewWidth(mBinding.videoItemTwo.getRoot(), width);
        setViewWidth(mBinding.videoItemThree.getRoot(), width);
        setViewWidth(mBinding.videoItemFour.getRoot(), width);
        // The measured size is read in a posted runnable because the new widths only take effect
        // after the next layout pass. Reading it immediately would return the old or zero size.
        mBinding.getRoot().post(() -> saveMeasuredVideoSize());
    }
    private void saveMeasuredVideoSize() {
        mMeasuredWidth = mBinding.videoItemOne.getRoot().getMeasuredWidth();
        mMeasuredHeight = mBinding.videoItemOne.getRoot().getMeasuredHeight();
    }
    /**
     * camInfo must be non-null here, unlike in getStreamIndex, which checks for null.
     */
    private boolean isOneStream() {
        CameraBean camInfo = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo();
        return camInfo.getStreamCount() == 1;
    }
    /**
     * The dialog is dismissed after the time-slot screen has been started.
     */
    private void onMultiLightSlotClick(MultilightTimeDataBase dataBase, View view) {
        startTimeSlotActivity(dataBase, true);
        mBuilder.dismiss();
    }
    // Moves the camera while the direction button is pressed and stops on release
    private class JoystickTouchListener implements View.OnTouchListener {
        private VRVirtualJoysticDirection direction;

        public JoystickTouchListener(VRVirtualJoysticDirection direction) {
            this.direction = direction;
        }

        @Override
        public boolean onTouch(View touchView, MotionEvent event) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    VirtualJoysticControlStart(direction);
                    break;

                case MotionEvent.ACTION_UP:
                    VirtualJoysticControlStop();
                    break;
            }
            // Returning false leaves the button's own press and click handling active.
            return false;
        }
    }
    /**
     * The progress dialog is dismissed on both paths. On success, irAuto is cleared and both
     * TIME_DNSET timer policies are deleted, with no result callback.
     */
    private void applyIrMode(final IRModeEnum irMode) {
        progressDialogs();
        ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).setCamIRMode(irMode, new IResultCallback() {
            @Override
            public void onSuccess() {
                dismissDialog();
                irAuto = false;
                setIrmodeIcon(irMode);
                DeviceManager.getInstance().deleteTimerPolicy2(mDeviceId, DefaultPolicyIDEnum.TIME_DNSET_1.intValue(), null);
                DeviceManager.getInstance().deleteTimerPolicy2(mDeviceId, DefaultPolicyIDEnum.TIME_DNSET_2.intValue(), null);
            }

            @Override
            public void onError(int code) {
                dismissDialog();
                showToast(R.string.warnning_request_failed);
            }
        });
    }
    /**
     * The four containers must already be bound, because only the render views are null-checked.
     * isZoom ends as true.
     */
    private void restoreZoomViews() {
        mFour.setVisibility(View.VISIBLE);
        mThree.setVisibility(View.VISIBLE);
        mTow.setVisibility(View.VISIBLE);
        mOne.setVisibility(View.VISIBLE);

        if (mOneRenderView != null) {
            mOneRenderView.setVisibility(View.VISIBLE);
        }
        if (mTwoRenderView != null) {
            mTwoRenderView.setVisibility(View.VISIBLE);
        }
        if (mThreeRenderView != null) {
            mThreeRenderView.setVisibility(View.VISIBLE);
        }
        if (mFourRenderView != null) {
            mFourRenderView.setVisibility(View.VISIBLE);
        }
        isZoom = true;
    }
    /**
     * The lens button appears only when a current lens exists and the device is dual-lens. The
     * label is the lens name followed by "x", so a lens named "2" reads "2x".
     */
    private void lensDevice(CameraBean cameraBean) {

        mLensButton = mBinding.ptzCtrlPanel.lensButton;
        LensManager lensManager = LensManager.getSharedInstance().loadLenses(mDeviceId);
        mLensBean = lensManager.getCurrentLens();
        if (mLensBean != null) {
            if (lensManager.isDualLens()) {
                mLensButton.setVisibility(View.VISIBLE);
                mLensButton.setText(String.valueOf(mLensBean.getLensName()).concat("x"));
            } else {
                mLensButton.setVisibility(View.GONE);
            }
        } else {
            mLensButton.setVisibility(View.GONE);
        }
        mLensButton.setOnClickListener(view -> onLensButtonClick(lensManager, view));

    }
    /**
     * The button stays disabled until switchLens reports back. mLensBean is updated before the
     * switch, so onSuccess labels the lens that was requested.
     */
    private void onLensButtonClick(LensManager lensManager, View view) {
        mLensButton.setEnabled(false);
        LensBean lensBean = lensManager.getNextLens(mLensBean);
        mLensBean = lensBean;
        if (lensBean != null) {
            lensManager.switchLens(lensBean, new IResultCallback() {

                @Override
                public void onSuccess() {
                    if (mLensBean != null) {
                        mLensButton.setText(mLensBean.getLensName().concat("x"));
                    }
                    mLensButton.setEnabled(true);
                }

                @Override
                public void onError(int errorCode) {
                    ZJLog.d("switchCamLens", " errorCode = " + errorCode);
                    ToastUtil.showTopLong(R.string.lens_switch_faild);
                    mLensButton.setEnabled(true);
                }

            });
        }
    }
    /**
     * Pending runnable callbacks are removed so a delayed toggle cannot run after this reset. The
     * top bar animates in only when it was hidden, so the slide is not replayed on a visible bar.
     */
    private void resetLandRightReckerUI() {
        land_control_img.setImageResource(R.drawable.land_control_image_off);
        land_left_rocker_rl.setVisibility(View.GONE);
        land_right_rocker_rl.setVisibility(View.GONE);
        handler.removeCallbacks(runnable);
        relative_down.setVisibility(View.GONE);
        if (relative_up.getVisibility() == View.GONE) {
            relative_up.startAnimation(slide_up_in);
            relative_up.setVisibility(View.VISIBLE);
        }
        isLandRockerShowing = false;
    }
    /**
     * Returns the devices from loadDevices that are not already stored under mUUID. contains and
     * indexOf depend on ListDeviceBean.equals, so a device is removed only if a bean holding just
     * its device ID compares equal. Only the first match is removed for each stored row.
     */
    private List<ListDeviceBean> screeningDevice() {
        List<LocalDataGroupBean> all;
        all = LitePal.where("uuid = ? ", mUUID).find(LocalDataGroupBean.class);
        List<ListDeviceBean> listDeviceBeans = mViewModel.loadDevices();
        for (LocalDataGroupBean localDataGroupBean : all) {
            ListDeviceBean listDeviceBean = new ListDeviceBean();
            listDeviceBean.setDeviceID(localDataGroupBean.getDeviceID());
            if (listDeviceBeans.contains(listDeviceBean)) {
                int i = listDeviceBeans.indexOf(listDeviceBean);
                listDeviceBeans.remove(i);
            }
        }
        return listDeviceBeans;
    }
    /**
     * The light button is disabled only when the device supports energy modes and is in
     * super-low-energy mode. lightInterval values 100 to 103 pick an icon, and any other value
     * leaves the current icon unchanged.
     */
    private void selectLightImgButIcon() {
        if (supportWhiteLamp) {
            EnergyInfoBean energyInfo = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getEnergyInfo();
            light_imgBtn.setEnabled(!(energyInfo.isSupportModeAbility()
                    && energyInfo.getCurModelId() == EnergyModeEnum.SUPER_LOW_ENERGY_MODE.intValue()));
            int backund_id = -1;
            switch (lightInterval) {
                case 100:
                    backund_id = R.drawable.light_one;
                    break;
                case 101:
                    backund_id = R.drawable.light_three;
                    break;
                case 102:
                    backund_id = R.drawable.light_six;
                    break;
                case 103:
                    backund_id = R.drawable.light_ten;
                    break;
            }
            if (-1 != backund_id) {
                light_imgBtn.setImageResource(backund_id);
            }
        }
    }
    /**
     * This only acts while the PTZ button is visible, and mSelectItem 1 marks the PTZ tab. The
     * add-preset icon is shown when every preset condition holds, but it is never hidden here.
     */
    private void selectPtz() {
        if (ptz_imgBtn.getVisibility() != View.GONE) {
            ptz_layout.setVisibility(View.VISIBLE);
            mic_layout.setVisibility(View.GONE);
            dac_layout.setVisibility(View.GONE);
            control_content_layout.setVisibility(View.GONE);
            ptz_imgBtn.setImageResource(R.drawable.ptz);
            mic_imgBtn.setImageResource(R.drawable.mic_selector);
            dac_imgBtn.setImageResource(R.drawable.sensor_selector);
            mSelectItem = 1;
            boolean bbHasPtz = ZJViewerSdk.getInstance().getPresetInstance(this).isSupportPreset(mDeviceId);
            boolean isSharedDevice = DeviceManager.getInstance().isSharedDevice(mDeviceId);
            // This needs the group preset page flag, an unshared device, the app preset page
            // setting, device preset support and preset enabled for this device.
            if (mGroupPresetPage && !isSharedDevice && AppConfigManager.getInstance13(this).isPresetPage()
                    && bbHasPtz && StringUtils.isPresetEnabled(mDeviceId)) {
                added_preset_icon.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * Index 1 selects HD: it shows the HD label, calls switchStream(0) and stores 2 under
     * mDeviceId + "StreamIndex". Any other index shows VGA, calls switchStream(1) and stores 1. So
     * both the stream argument and the stored value are inverted relative to the index.
     */
    private void setDeviceStreamUI(int index) {
        VideoUIHelp currentSelectVideo = getCurrentSelectVideo(mDeviceId);
        land_current_quality_tv.setText(index != 1 ? R.string.streamer_qulity_label_vga : R.string.streamer_qulity_label_hd);
        currentSelectVideo.setStreamQuality(index != 1 ? R.string.streamer_qulity_label_vga : R.string.streamer_qulity_label_hd);
        current_quality_tv.setText(index != 1 ? R.string.streamer_qulity_label_vga : R.string.streamer_qulity_label_hd);
        currentSelectVideo.switchStream(index == 1 ? 0 : 1);
        EasySP.getInstance(this).putInt(mDeviceId + "StreamIndex",
                index == 1 ? 2 : 1);
    }
    private void setDirectionTouchListener() {
        direction_up_imgBtn.setOnTouchListener(new JoystickTouchListener(VRVirtualJoysticDirection.Up));
        direction_down_imgBtn.setOnTouchListener(new JoystickTouchListener(VRVirtualJoysticDirection.Down));
    }
    /**
     * isOnClick picks the selection shapes, otherwise the neutral colours are used. The tags
     * "online" and "coloseView" must match the tags in the video item layout.
     */
    private void setImageColor(View view, int position, boolean isOnClick) {
        getCurrentVideo(position).findViewByTag("online").setBackgroundResource(!isOnClick ? R.color.sixty_transparent : R.drawable.device_select_shape);
        getCurrentVideo(position).findViewByTag("coloseView").setBackgroundResource(!isOnClick ? R.color.color_343434 : R.drawable.close_select_shape);
    }
}
