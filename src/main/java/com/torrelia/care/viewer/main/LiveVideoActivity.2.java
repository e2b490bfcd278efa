package com.torrelia.care.viewer.main;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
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
import com.evlevio.smarthome.viewer.bean.config.HubIoTBean;
import com.evlevio.smarthome.viewer.callback.IDeviceCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IFailureLisener;
import com.evlevio.smarthome.viewer.callback.VideoRateLisener;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.IRModeEnum;
import com.evlevio.smarthome.viewer.constant.VoicePlayAbilityEnum;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.videoModel.ImmersionModeFragment;
import com.torrelia.custommodule.model.PageFunctionModel;
import com.torrelia.framwork.dataBase.MultilightTimeDataBase;
import com.torrelia.framwork.eventBus.BindEventBus;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.manager.MotionAlarmManager;
import com.torrelia.framwork.manager.AppConfigManager;
import com.torrelia.framwork.utiles.EasySP;
import com.torrelia.framwork.utiles.StringUtils;
import com.torrelia.hubiotmodule.videoPlayMode.VideoPlayModeSelector;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.AnimationRes;

/**
 * Live view for one device: which control panels and buttons appear is decided from the device's
 * abilities, the page configuration and whether the device is shared or in AP mode.
 */
@BindEventBus
@EActivity
public class LiveVideoActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener, View.OnLongClickListener, ZJMediaRenderView.FirstVideoFrameShowCallback, ZJMediaRenderView.TalkVolumeCallback, VideoRateLisener, IFailureLisener, IDeviceCfgUpdateListener {
    /**
     * Static, so the value is shared by every instance of this activity.
     */
    private static boolean isPlayVideo;

    @ViewById
    LinearLayout bottom_ll;
    @ViewById
    View bottom_view;
    @ViewById
    ConstraintLayout ptz_layout;
    @ViewById
    ImageButton mic_imgBtn, ptz_imgBtn, dac_imgBtn, preset_imgBtn, light_imgBtn, infrared_imgBtn;

    @ViewById
    RelativeLayout dac_layout;

    @ViewById
    LinearLayout mic_layout;

    protected String mDeviceId;  //当前页面设备的id
    private View ptz_ability_layout;
    @ViewById
    public ZJMediaRenderView hmMediaRenderView;

    private IZJViewerDevice viewerDevice;
    private CameraBean mCameraBean;
    @ViewById
    LinearLayout record_capture_prompt_layout, quality_btn_ll;

    @ViewById
    View control_content_layout;
    @ViewById
    LinearLayout land_record_capture_prompt_layout, land_quality_btn_ll;
    @ViewById
    RelativeLayout land_control_img_rl;

    public boolean supportRd;
    public boolean supportPtz;
    public boolean supportAttachPTZ;
    public boolean supportIRLed;
    public boolean supportWhiteLamp;
    public boolean fishEyeCamera, oneStream, isShared, apMode;

    @ViewById
    ImageView landscape_mic_image;

    private MotionAlarmManager mDeviceStrategyManager;
    private ArrayList<MultilightTimeDataBase> mCurrentMultiLightTime;

    @ViewById
    TextView current_quality_tv, land_current_quality_tv;

    @AnimationRes
    public Animation alpha_out;

    ImageView net_icon;
    TextView network_type;
    LinearLayout traffic_and_signals;
    ImageView wifi_signal_iv;
    ImageView vertical_net_icon;
    TextView vertical_network_type;
    LinearLayout vertical_traffic_and_signals;
    ImageView vertical_wifi_signal_iv;
    private View land_zoom_layout;
    private TextView live_direction_recovery_view, electronic_cruise_icon;
    private View added_preset_icon;

    private PageFunctionModel pageFunctionModel;
    /**
     * Single mode until initDoubleVideoPlay reads the device's own mode.
     */
    int currentMode = VideoPlayModeSelector.readSingleMode();
    ImmersionModeFragment immersionModeFragment;
    private boolean mIsSupportScale = false;
    private IRModeEnum irMode = IRModeEnum.AUTO;


    /**
     * Opens the PTZ panel and closes the mic and sensor panels, switching the button icons to
     * match.
     */
    private void clickPtzBtn() {
        land_zoom_layout.setVisibility(mIsSupportScale ? View.VISIBLE : View.GONE);
        ptz_layout.setVisibility(View.VISIBLE);
        // The zoom layout uses the dual-lens form only when the lens count is exactly 2.
        zoomScaleUI(DeviceManager.getInstance().getLensCount(mDeviceId) == 2);
        boolean presetVisible = ZJViewerSdk.getInstance().getPresetInstance(this).isSupportPreset(mDeviceId);
        // Preset controls need an owned device plus app config, SDK support and the per-device
        // setting all enabled.
        if (!DeviceManager.getInstance().isSharedDevice(mDeviceId) && AppConfigManager.getInstance(this).isPresetPage() && presetVisible && StringUtils.isPresetEnabled(mDeviceId)) {  //可获取到当前账号是否支持预置位、云台打开时预置位才会显示
            added_preset_icon.setVisibility(View.VISIBLE);
            live_direction_recovery_view.setVisibility(View.VISIBLE);
        } else {
            added_preset_icon.setVisibility(View.GONE);
            live_direction_recovery_view.setVisibility(View.GONE);
        }

        mic_layout.setVisibility(View.GONE);
        dac_layout.setVisibility(View.GONE);

        control_content_layout.setVisibility(View.GONE);
        ptz_ability_layout.setVisibility(View.VISIBLE);
        // The cruise icon is only shown here, never hidden, so it keeps its previous state
        // otherwise.
        if (mCameraBean != null) {
            if (mCameraBean.supportRectifyAbility()) {
                electronic_cruise_icon.setVisibility(View.VISIBLE);
            }
        }

        ptz_imgBtn.setImageResource(R.drawable.ptz);
        mic_imgBtn.setImageResource(R.drawable.mic_selector);
        dac_imgBtn.setImageResource(R.drawable.sensor_selector);
        preset_imgBtn.setImageResource(R.drawable.preset_nomal);
        isShowSlidingView(mIsSupportScale);
    }

    /**
     * Sorts the given list in place, so the caller sees the new order; the result depends only on
     * whether the first item of each comparison is of JACK type.
     */
    private void compareDacInfoList(List<HubIoTBean> hubIoTBeans) {
        // Sets a process-wide system property before sorting, so it also affects every later sort
        // in the app that reads it.
        System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
        Collections.sort(hubIoTBeans, new Comparator<HubIoTBean>() {
            @Override
            public int compare(HubIoTBean o1, HubIoTBean o2) {
                int firstType = o1.getIoTType().intValue();
                o2.getIoTType().intValue();
                if (firstType == AIIoTTypeEnum.JACK.intValue()) {
                    return -1;
                }
                return 1;
            }
        });
    }

    /**
     * 根据保存的状态恢复电子巡航
     */
    private void defaultElectronicCruise() {
        if (mCameraBean != null) {
            if (mCameraBean.supportRectifyAbility() && !TextUtils.isEmpty(mDeviceId) && hmMediaRenderView != null) {
                boolean oldElectronicCruiseStatus = EasySP.getInstance(this).getBoolean(mDeviceId + "ElectronicCruise", false);
                if (oldElectronicCruiseStatus) {
                    // Passes true when the current mode is the double mode.
                    hmMediaRenderView.startAutoPtzMove(currentMode == VideoPlayModeSelector.readDoubleMode());
                }
            }
        }
    }

    /**
     * Returns the first entry with the given policy id, or null when none matches; the list must
     * already be loaded.
     */
    private MultilightTimeDataBase getCurrentTimeSlot(int currentTimeSlot) {
        for (MultilightTimeDataBase value : mCurrentMultiLightTime) {
            if (value.getPolicyId() == currentTimeSlot) {
                return value;
            }
        }
        return null;
    }


    /**
     * 获取设备当前网络信息
     */
    final void getDeviceNetworkStatus(int channelId) {
        int[] arr = new int[1];
        arr[0] = channelId;
        wifi_signal_iv.setVisibility(View.GONE);
        vertical_wifi_signal_iv.setVisibility(View.GONE);
        traffic_and_signals.setVisibility(View.GONE);
        net_icon.setVisibility(View.GONE);
        network_type.setVisibility(View.GONE);
        vertical_traffic_and_signals.setVisibility(View.GONE);
        vertical_net_icon.setVisibility(View.GONE);
        vertical_network_type.setVisibility(View.GONE);
        // The channel id is passed in a one-element array.
        NetworkStatusCallback networkStatusCallback = new NetworkStatusCallback(this, arr);
        ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCurNetworkInfo(networkStatusCallback);
    }

    /**
     * Picks the stream index: 0 for a single-stream camera or in AP mode, otherwise the index
     * saved under id + "one_video_stream", otherwise 0 (HD) for fisheye and 1 (VGA) for others.
     */
    private int getStreamIndex() {
        IZJViewerDevice camera = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId);
        CameraBean cameraBean = camera.getCamInfo();
        ZJLog.i(BaseActivity.TAG, "getStreamIndex cameraInfo = " + cameraBean.toString());
        if (cameraBean.getStreamCount() == 1) {
            // Only ever set to true here, never back to false.
            oneStream = true;
            current_quality_tv.setText(R.string.streamer_qulity_label_vga);
            land_current_quality_tv.setText(R.string.streamer_qulity_label_vga);
            quality_btn_ll.setVisibility(View.GONE);
            land_quality_btn_ll.setVisibility(View.GONE);
            return 0;
        }
        quality_btn_ll.setVisibility(View.VISIBLE);
        land_quality_btn_ll.setVisibility(View.VISIBLE);
        if (apMode) {
            current_quality_tv.setText(R.string.streamer_qulity_label_hd);
            land_current_quality_tv.setText(R.string.streamer_qulity_label_hd);
            return 0;
        } else {
            int readStream = (EasySP.getInstance(this).getInt(mDeviceId + "one_video_stream", -1));
            // A saved index is returned without updating the quality labels.
            if (readStream != -1) {
                return readStream;
            }
            int stream = fishEyeCamera ? 0 : 1;
            if (stream == 0) {
                current_quality_tv.setText(R.string.streamer_qulity_label_hd);
                land_current_quality_tv.setText(R.string.streamer_qulity_label_hd);
            } else {
                current_quality_tv.setText(R.string.streamer_qulity_label_vga);
                land_current_quality_tv.setText(R.string.streamer_qulity_label_vga);
            }
            return stream;
        }
    }

    /**
     * Only visible prompts are faded out, so hidden ones do not replay the animation.
     */
    private void hidePrompt() {
        if (record_capture_prompt_layout != null && record_capture_prompt_layout.getVisibility() == View.VISIBLE) {
            record_capture_prompt_layout.startAnimation(alpha_out);
            record_capture_prompt_layout.setVisibility(View.GONE);
        }

        if (land_record_capture_prompt_layout != null && land_record_capture_prompt_layout.getVisibility() == View.VISIBLE) {
            land_record_capture_prompt_layout.startAnimation(alpha_out);
            land_record_capture_prompt_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Later blocks override earlier ones, so order matters: mic_layout shown for a buzzer is
     * hidden again when rectify is supported.
     */
    private void initDeviceView() {
        if (supportPtz || supportAttachPTZ) {
            if (supportAttachPTZ) {
                ptz_layout.setVisibility(View.GONE);
                added_preset_icon.setVisibility(View.GONE);
                mic_layout.setVisibility(View.VISIBLE);
                dac_layout.setVisibility(View.GONE);
                ptz_imgBtn.setImageResource(R.drawable.ptz_selector);
                mic_imgBtn.setImageResource(R.drawable.mic);
                dac_imgBtn.setImageResource(R.drawable.sensor_selector);
            }
            ptz_imgBtn.setVisibility(View.VISIBLE);
        } else {
            // mCameraBean and pageFunctionModel must be set before this runs; the non-fisheye
            // branch and the bottom-bar check dereference them.
            if (fishEyeCamera) {
                ptz_imgBtn.setVisibility(View.VISIBLE);
            } else {
                added_preset_icon.setVisibility(View.GONE);
                land_control_img_rl.setVisibility(View.GONE);
                mDeviceStrategyManager = new MotionAlarmManager(mDeviceId);
                VoicePlayAbilityEnum voicePlayAbility = mCameraBean.getVoicePlayAbility();
                boolean supportBuzzer = mDeviceStrategyManager.isBuzzerSupported() && voicePlayAbility.intValue() > VoicePlayAbilityEnum.NOT_SUPPORT.intValue();
                if (supportBuzzer) {
                    mic_layout.setVisibility(View.VISIBLE);
                    landscape_mic_image.setVisibility(View.VISIBLE);
                } else {
                    mic_imgBtn.setVisibility(View.GONE);
                    mic_layout.setVisibility(View.GONE);
                    landscape_mic_image.setVisibility(View.INVISIBLE);
                }
                if (mCameraBean.supportRectifyAbility()) {
                    ptz_imgBtn.setVisibility(View.VISIBLE);
                    ptz_layout.setVisibility(View.VISIBLE);
                    mic_layout.setVisibility(View.GONE);
                    mic_imgBtn.setImageResource(R.drawable.mic_selector);
                    ptz_imgBtn.setImageResource(R.drawable.ptz);
                    electronic_cruise_icon.setVisibility(View.VISIBLE);
                } else {
                    ptz_imgBtn.setVisibility(View.GONE);
                    ptz_layout.setVisibility(View.GONE);
                    mic_imgBtn.setImageResource(R.drawable.mic);
                    electronic_cruise_icon.setVisibility(View.GONE);
                }
            }
        }
        // The sensor button appears only for non-AP, non-shared devices with rd support on an
        // IoT-suit page.
        if (!apMode && !isShared && supportRd && pageFunctionModel.getLiveVideo().isIoTSuit()) {
            dac_imgBtn.setVisibility(View.VISIBLE);
        } else {
            dac_imgBtn.setVisibility(View.GONE);
            dac_layout.setVisibility(View.GONE);
        }
        // The bottom bar is hidden only when no PTZ, attached PTZ, rd, fisheye or rectify ability
        // exists.
        if ((!supportPtz && !supportRd && !fishEyeCamera && !supportAttachPTZ) && !mCameraBean.supportRectifyAbility()) {
            bottom_ll.setVisibility(View.GONE);
            bottom_view.setVisibility(View.GONE);
        } else {
            bottom_ll.setVisibility(View.VISIBLE);
            bottom_view.setVisibility(View.VISIBLE);
        }
        // White lamp wins over infrared; with neither ability the infrared button's visibility is
        // left unchanged.
        if (pageFunctionModel.getLiveVideo().getIrLedBtn()) {
            if (supportWhiteLamp) {
                light_imgBtn.setVisibility(View.VISIBLE);
                infrared_imgBtn.setVisibility(View.GONE);
                getLightInterval();
            } else {
                light_imgBtn.setVisibility(View.GONE);
                viewerDevice.getCamInfo().getIRCutMode();
                boolean s = supportIRLed;
                if (s) {
                    infrared_imgBtn.setVisibility(View.VISIBLE);
                    // The current IR work mode is read before setIrmodeIcon so the icon matches
                    // the device.
                    irMode = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo().getCurIRWorkMode();
                    setIrmodeIcon();

                }
            }
        } else {
            light_imgBtn.setVisibility(View.GONE);
            infrared_imgBtn.setVisibility(View.GONE);
        }
    }

    private void initDoubleVideoPlay() {
        currentMode = VideoPlayModeSelector.getDevicePlayMode(mDeviceId);
        // The layout must contain this fragment; the callback is set on it right away.
        immersionModeFragment = (ImmersionModeFragment) getSupportFragmentManager().findFragmentById(R.id.immersion_mode_fragment);
        immersionModeFragment.setCallback(this::onDoubleVideoModeChanged);
        // Video plays in every mode except immersion.
        isPlayVideo = !(currentMode == VideoPlayModeSelector.readImmersionMode());
        selectMode(currentMode);
    }


}
