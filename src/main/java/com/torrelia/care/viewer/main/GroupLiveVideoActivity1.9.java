package com.torrelia.care.viewer.main;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.databinding.GroupLiveVideoMainBinding;
import com.torrelia.care.viewer.preset.PresetFragment;
import com.torrelia.framwork.dataBase.MultilightTimeDataBase;
import com.torrelia.framwork.eventBus.BindEventBus;
import com.torrelia.framwork.tools.DensityUtils;
import com.torrelia.framwork.utiles.EasySP;
import com.torrelia.framwork.view.MultiLightTimeView;
import com.torrelia.framwork.viewModle.MultiLightViewModle;
import com.torrelia.grouping.callBack.VideoDeviceItemClick;
import com.torrelia.grouping.uihelp.FourVideoUIHelp;
import com.torrelia.grouping.uihelp.OneVideoUIHelp;
import com.torrelia.grouping.uihelp.ThreeVideoUIHelp;
import com.torrelia.grouping.uihelp.TwoVideoUIHelp;
import com.torrelia.grouping.uihelp.VideoUIHelp;
import com.torrelia.hubiotmodule.camera_device.model.LocalDataGroupBean;
import java.util.ArrayList;
import account.AccountInfoProvider;

@BindEventBus
public class GroupLiveVideoActivity1 extends
        BaseActivity implements View.OnClickListener, View.OnTouchListener, View.OnLongClickListener,
        VideoDeviceItemClick {
    public ImageView oneRenderViewBg;
    public ImageView twoRenderViewBg;
    public ImageView threeRenderViewBg;
    public ImageView fourRenderViewBg;
    private GroupLiveVideoMainBinding mBinding;
    private OneVideoUIHelp mVideoUIHelp1;
    private TwoVideoUIHelp mVideoUIHelp2;
    private ThreeVideoUIHelp mVideoUIHelp3;
    private FourVideoUIHelp mVideoUIHelp4;
    //全屏与非全屏播放控制
    private View mScreenAllLl;
    private boolean isOldDevice;
    protected ActivityHandler handler;
    public boolean playAudio;
    public boolean isShared;
    public int lightInterval;
    private boolean isOnline;
    boolean isZoomed;
    View infrared_setting, light_setting, disable_view;
    private MultiLightTimeView mNew_light_setting;
    Animation alpha_in;
    protected String mDeviceId;
    public int promptType;
    protected String groupId;
    private int position;
    private boolean isRockerViewMove;
    private boolean mIsZoom;
    private LocalDataGroupBean mCreentBean;
    private boolean isTimer;
    private MultiLightViewModle mMultiLightViewModle;
    private ArrayList<MultilightTimeDataBase> mCurrentMultiLightTime;
    private PresetFragment presetFragment;
    ImageButton record_imgBtn;
    ImageView landscape_record_video, landscape_sound_image;
    TextView record_capture_prompt_label, land_record_capture_prompt_label, current_quality_tv, land_current_quality_tv;

    public int orientationStatus = 1;
    ImageButton sound_imgBtn;
    LinearLayout record_capture_prompt_layout, land_record_capture_prompt_layout, quality_btn_ll, land_quality_btn_ll;
    RelativeLayout land_control_img_rl, relative_down;
    boolean recording;
    ConstraintLayout video_bg_layout;
    ZJMediaRenderView hmMediaRenderView;
    Runnable hideRunnable;
    /**
     * 全屏事件
     */
    public void screenAll(View v) {
        // Without a selected device there is no window to zoom or stream key to read, so the
        // toggle does nothing and isZoomed keeps its value.
        if (TextUtils.isEmpty(mDeviceId)) {
            return;
        }
        // The stream index is stored per device under deviceId + "StreamIndex" and defaults to 1;
        // only the value 2 shows the HD label, every other value shows VGA.
        int qualityIndex = EasySP.getInstance(this).getInt(
                mDeviceId + "StreamIndex", 1);
        land_current_quality_tv.setText(qualityIndex == 2 ? R.string.streamer_qulity_label_hd
                : R.string.streamer_qulity_label_vga);
        getCurrentSelectVideo(mDeviceId).setStreamQuality(qualityIndex == 2 ? R.string.streamer_qulity_label_hd
                : R.string.streamer_qulity_label_vga);
        current_quality_tv.setText(qualityIndex != 2 ? R.string.streamer_qulity_label_vga : R.string.streamer_qulity_label_hd);
        int selectIndex = getCurrentSelectVideo(mDeviceId).getSelectedIndex();
        int currentOrientation = getResources().getConfiguration().orientation;
        boolean orientation = currentOrientation == Configuration.ORIENTATION_LANDSCAPE;
        // Offline, the selected window keeps its highlight frame and the quality button is shown
        // only in portrait and only when the device has more than one stream.
        if (!isOnline) {
            setRenderBG(getCurrentVideo(selectIndex));
            if (EasySP.getInstance(this).getInt(mDeviceId + "StreamIndex") == 2) {
                setDeviceStreamUI(2);
            }
            if (!orientation) {//竖屏时才显示码流切换按钮
                if (!isOneStream()) {
                    quality_btn_ll.setVisibility(View.VISIBLE);
                }
            }
        } else {
            setImageColor(v, selectIndex, isZoomed);
        }
        // These are dp values. Zooming out gives the selected window 1 dp on the two sides facing
        // the other windows, e.g. window 1 right and bottom, window 4 left and top, so the 2x2
        // grid keeps thin separators.
        int marginRight = 0, marginBottom = 0, marginLeft = 0, marginTop = 0;//四个初始边距基数
        View layout = null;//根据选中的窗口切换布局
        ConstraintLayout.LayoutParams layoutParams = null;
        // selectIndex must be 1 to 4: layout and layoutParams are only assigned in these branches
        // and are used unconditionally below.
        if (selectIndex == 1) {
            layout = mBinding.oneVideoLayout.getRoot();
            layoutParams = (ConstraintLayout.LayoutParams) layout.getLayoutParams();
            // isZoomed still holds the state before this toggle: true means leaving the single
            // window view, false means entering it.
            if (isZoomed) {
                quality_btn_ll.setVisibility(View.GONE);
                if (getCurrentVideo(selectIndex).getRenderView() != null) {
                    // The time overlay is 12 in the grid and 24 when one window fills the screen.
                    getCurrentVideo(selectIndex).getRenderView().changeTimeOSDSize(12.0F);
                }
                marginBottom = 1;
                marginRight = 1;
            } else {
                // Entering the zoom keeps only the selected window visible; the flags follow
                // window order 1 to 4.
                videoZoomUIHind(true, false, false, false);
                if (getCurrentVideo(selectIndex).getRenderView() != null) {
                    getCurrentVideo(selectIndex).getRenderView().changeTimeOSDSize(24.0F);
                }
            }
        } else if (selectIndex == 2) {
            layout = mBinding.twoVideoLayout.getRoot();
            layoutParams = (ConstraintLayout.LayoutParams) layout.getLayoutParams();
            if (isZoomed) {
                quality_btn_ll.setVisibility(View.GONE);
                if (getCurrentVideo(selectIndex).getRenderView() != null) {
                    getCurrentVideo(selectIndex).getRenderView().changeTimeOSDSize(12.0F);
                }
                marginLeft = 1;
                marginBottom = 1;
            } else {
                videoZoomUIHind(false, true, false, false);
                if (getCurrentVideo(selectIndex).getRenderView() != null) {
                    getCurrentVideo(selectIndex).getRenderView().changeTimeOSDSize(24.0F);
                }
            }
        } else if (selectIndex == 3) {
            layout = mBinding.threeVideoLayout.getRoot();
            layoutParams = (ConstraintLayout.LayoutParams) layout.getLayoutParams();
            if (isZoomed) {
                quality_btn_ll.setVisibility(View.GONE);
                if (getCurrentVideo(selectIndex).getRenderView() != null) {
                    getCurrentVideo(selectIndex).getRenderView().changeTimeOSDSize(12.0F);
                }
                marginRight = 1;
                marginTop = 1;
            } else {
                videoZoomUIHind(false, false, true, false);
                if (getCurrentVideo(selectIndex).getRenderView() != null) {
                    getCurrentVideo(selectIndex).getRenderView().changeTimeOSDSize(24.0F);
                }
            }
        } else if (selectIndex == 4) {
            layout = mBinding.fourVideoLayout.getRoot();

            layoutParams = (ConstraintLayout.LayoutParams) layout.getLayoutParams();
            if (isZoomed) {
                quality_btn_ll.setVisibility(View.GONE);
                if (getCurrentVideo(selectIndex).getRenderView() != null) {
                    getCurrentVideo(selectIndex).getRenderView().changeTimeOSDSize(12.0F);
                }
                marginLeft = 1;
                marginTop = 1;
            } else {
                videoZoomUIHind(false, false, false, true);
                if (getCurrentVideo(selectIndex).getRenderView() != null) {
                    getCurrentVideo(selectIndex).getRenderView().changeTimeOSDSize(24.0F);
                }
            }
        }
        //退出放大时，切换为码流1
        if (isZoomed) {
            // Leaving the zoom shows all four windows again, drops the device to stream 1 and
            // stores 1 so the next read of the key matches the stream actually playing.
            videoZoomUIHind(true, true, true, true);
            getCurrentSelectVideo(mDeviceId).switchStream(1);
            EasySP.getInstance(this).putInt(mDeviceId + "StreamIndex", 1);
            setRenderBG(getCurrentVideo(selectIndex));
        } else {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT && !isOneStream()) {
                quality_btn_ll.setVisibility(View.VISIBLE);
            }
        }
        if (isZoomed) {
            layoutParams.rightMargin = DensityUtils.dp2px(this, marginRight);
            layoutParams.bottomMargin = DensityUtils.dp2px(this, marginBottom);
            layoutParams.leftMargin = DensityUtils.dp2px(this, marginLeft);
            layoutParams.topMargin = DensityUtils.dp2px(this, marginTop);
            layout.setLayoutParams(layoutParams);
            mBinding.screenAllImg.setImageResource(R.drawable.multiscreen_comeout);
            mBinding.landControlLayout.landScreenAllImg.setImageResource(R.drawable.multiscreen_comeout);
            // mIsZoom ends up equal to the new value of isZoomed; setSelectStatus reads it to
            // ignore device switches while one window is enlarged.
            mIsZoom = false;
        } else {
            // Entering the zoom clears all selection frames and removes the separators so the
            // window fills the layout.
            hideAllVideoBg();
            marginLeft = 0;
            marginRight = 0;
            marginTop = 0;
            marginBottom = 0;
            layoutParams.rightMargin = DensityUtils.dp2px(this, marginRight);
            layoutParams.bottomMargin = DensityUtils.dp2px(this, marginBottom);
            layoutParams.leftMargin = DensityUtils.dp2px(this, marginLeft);
            layoutParams.topMargin = DensityUtils.dp2px(this, marginTop);
            layout.setLayoutParams(layoutParams);
             mBinding.screenAllImg.setImageResource(R.mipmap.comeback_fourscreen);
             mBinding.landControlLayout.landScreenAllImg.setImageResource(R.mipmap.comeback_fourscreen);
            mIsZoom = true;
        }
        isZoomed = !isZoomed;
        // Requesting a layout on the parent redraws the selection frames after the margin change.
        video_bg_layout.requestLayout();//用来重绘背景框。
    }

    /**
     * 设置播放窗口播放状态的透明蒙版是否显示
     */
    public void setDisableViewVisible(boolean visible) {
        // With no selected device the mask is always shown.
        if (!TextUtils.isEmpty(mDeviceId)) {
            VideoUIHelp uiHelp = getCurrentSelectVideo(mDeviceId);
            if (uiHelp != null) {
                boolean isBusy = uiHelp.isBusy();
                boolean isCurrentDeviceOnline = uiHelp.isCurrentDeviceOnline();
                // 获取设备是否打开
                boolean isCameraOpenFlag = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo().isCameraOpenFlag();
                if (disable_view != null) {
                    // A busy, offline or closed camera forces the mask visible; otherwise the
                    // visible argument decides.
                    disable_view.setVisibility((isBusy || !isCurrentDeviceOnline || !isCameraOpenFlag) ? View.VISIBLE : visible ? View.VISIBLE : View.GONE);
                }
            }
        } else {
            if (disable_view != null) {
                disable_view.setVisibility(View.VISIBLE);
            }
        }

    }

    public void setLightAuto(View view) {
        // In timer mode the switch goes through setSelectIrMode with lightInterval set to 104
        // instead of calling setLightAuto directly.
        if (isTimer) {
            //定时状态下切换红外模式
            lightInterval = 104;
            setSelectIrMode();
        } else {
            progressDialogs();
            setLightAuto();
        }
    }

    /**
     * 多分屏选中的背景
     */
    public void setRenderBG(VideoUIHelp videoUIHelp) {
        // Only the window matching the helper's type gets the dp_2 height and a visible frame; the
        // others get dp_0 and a hidden frame. A null argument clears every frame. Windows without
        // a render view are left as they are.
        if (videoUIHelp instanceof OneVideoUIHelp && mVideoUIHelp1.getRenderView() != null) {
            mVideoUIHelp1.setLayoutHeight(getResources().getDimensionPixelSize(R.dimen.dp_2));
            oneRenderViewBg.setVisibility(View.VISIBLE);
        } else {
            if (mVideoUIHelp1.getRenderView() != null) {
                mVideoUIHelp1.setLayoutHeight(getResources().getDimensionPixelSize(R.dimen.dp_0));
                oneRenderViewBg.setVisibility(View.GONE);
            }
        }

        if (videoUIHelp instanceof TwoVideoUIHelp && mVideoUIHelp2.getRenderView() != null) {
            mVideoUIHelp2.setLayoutHeight(getResources().getDimensionPixelSize(R.dimen.dp_2));
            twoRenderViewBg.setVisibility(View.VISIBLE);
        } else {
            if (mVideoUIHelp2.getRenderView() != null) {
                mVideoUIHelp2.setLayoutHeight(getResources().getDimensionPixelSize(R.dimen.dp_0));
                twoRenderViewBg.setVisibility(View.GONE);
            }
        }
        if (videoUIHelp instanceof ThreeVideoUIHelp && mVideoUIHelp3.getRenderView() != null) {
            mVideoUIHelp3.setLayoutHeight(getResources().getDimensionPixelSize(R.dimen.dp_2));
            threeRenderViewBg.setVisibility(View.VISIBLE);
        } else {
            if (mVideoUIHelp3.getRenderView() != null) {
                mVideoUIHelp3.setLayoutHeight(getResources().getDimensionPixelSize(R.dimen.dp_0));
                threeRenderViewBg.setVisibility(View.GONE);
            }
        }
        if (videoUIHelp instanceof FourVideoUIHelp && mVideoUIHelp4.getRenderView() != null) {
            mVideoUIHelp4.setLayoutHeight(getResources().getDimensionPixelSize(R.dimen.dp_2));
            fourRenderViewBg.setVisibility(View.VISIBLE);
        } else {
            if (mVideoUIHelp4.getRenderView() != null) {
                mVideoUIHelp4.setLayoutHeight(getResources().getDimensionPixelSize(R.dimen.dp_0));
                fourRenderViewBg.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置选择不同的设备进行不同的ui处理
     */
    public void setSelectStatus(final int position, final String groupId, String deviceId) {
        // Position and window UI are updated even while zoomed; the device switch below is skipped
        // in that state.
        this.position = position;
        setVideoUIStatus(position);
        if (mIsZoom) {
            return;
        }
        // The PTZ stop is only sent while the rocker is moving and the selection changes to
        // another device or to an empty window, and not while the preset fragment is cruising.
        if (isRockerViewMove && (!TextUtils.isEmpty(deviceId) && !deviceId.equals(this.mDeviceId)) || isRockerViewMove && TextUtils.isEmpty(deviceId)) {
            if (presetFragment != null && presetFragment.isItCruising()) {
                return;
            }
            ZJViewerSdk.getInstance().newDeviceInstance(deviceId).stopCtrlPtz(new IResultCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(int code) {
                }
            });
        }
        // The landscape rocker UI is reset only when a previous device existed and differs from
        // the new one.
        if (!TextUtils.isEmpty(this.mDeviceId) && !this.mDeviceId.equals(deviceId)) {
            resetLandRightReckerUI();
        }
        this.groupId = groupId;
        this.mDeviceId = deviceId;
        // For an empty id isOldDevice keeps the value of the previously selected device.
        if (!TextUtils.isEmpty(deviceId)) {
            isOldDevice = ZJViewerSdk.getInstance().getOldInstance().isOldDevice(mDeviceId);
        }
        // initRockerView runs before the empty id check, so it also runs for an empty window.
        initRockerView();
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        //刷新是否静音的UI逻辑判断
        if (!playAudio) {
            // While sound is off, the newly selected window still has its voice activated.
            getCurrentSelectVideo(mDeviceId).getRenderView().activateVoice();
        }
        VideoUIHelp currentViedo = getCurrentSelectVideo(mDeviceId);
        loadDeviceConfig(mDeviceId);
        currentViedo.bindRenderBackground();
        if (currentViedo.isCurrentDeviceOnline()) {//设备在线
            initViews();
        } else {//设备不在线
            showDeviceCloseRl(false);
        }
        // The helper is fetched again after the device config and view setup above.
        currentViedo = getCurrentSelectVideo(mDeviceId);
        setStreamIndexUI();
        // The render view is only rebound when one was already set; the first selection leaves
        // hmMediaRenderView as it is.
        if((currentViedo != null) && (hmMediaRenderView != null)){
            hmMediaRenderView = currentViedo.getRenderView();
            hmMediaRenderView.activateVoice();
        }
        mCreentBean = getCreentBean(position);
        setShareText();
        refreshDACRecyclerView();
        //切换设备后，隐藏各种右侧弹出的Content
        if (infrared_setting.getVisibility() == View.VISIBLE) {
            infrared_setting.setVisibility(View.GONE);
        }
        if (light_setting.getVisibility() == View.VISIBLE) {
            light_setting.setVisibility(View.GONE);
        }
        if (mNew_light_setting.getVisibility() == View.VISIBLE) {
            mNew_light_setting.setVisibility(View.GONE);
        }
        // Multi light time policies are loaded only for devices that are not old devices.
        if (!isOldDevice) {
            mMultiLightViewModle = new MultiLightViewModle(mDeviceId);
            mCurrentMultiLightTime = mMultiLightViewModle.getTimePolicyList();
            getLightInterval();
            initMonitorTimePeriodEvent();
        }
    }

    /**
     * 设置分享文字
     */
    public void setShareText() {
        // The text is cleared when the device is not shared or no group bean is known; an empty
        // owner name falls back to the default label.
        if (isShared && mCreentBean != null) {
            String shareFromName = AccountInfoProvider.getInstance(this).getUserName(mCreentBean.getOwnerID());
            mBinding.shareTv.setText(String.format(getString(R.string.share_by_other_people_label), TextUtils.isEmpty(shareFromName) ? getResources().getString(R.string.share_default_people_label) : shareFromName));
        } else {
            mBinding.shareTv.setText("");
        }
    }

    public void setStreamIndexUI() {
        // Same key and default as in screenAll; portrait and landscape labels and the window's
        // quality tag are kept in step.
        int index = EasySP.getInstance(this).getInt(mDeviceId + "StreamIndex", 1);
        land_current_quality_tv.setText(index != 2 ? R.string.streamer_qulity_label_vga : R.string.streamer_qulity_label_hd);
        current_quality_tv.setText(index != 2 ? R.string.streamer_qulity_label_vga : R.string.streamer_qulity_label_hd);
        getCurrentSelectVideo(mDeviceId).setStreamQuality(index == 2 ? R.string.streamer_qulity_label_hd
                : R.string.streamer_qulity_label_vga);
    }

    /**
     * 拍照提示信息
     */
    public void showCapturePrompt() {
        // promptType 2 marks a capture prompt; showRecordPrompt sets 1.
        promptType = 2;
        // orientationStatus 1 uses the portrait prompt views; any other value uses the landscape
        // ones.
        if (orientationStatus == 1) {
            record_capture_prompt_label.setText(getResources().getString(R.string.client_save_video_suc_tips));
            record_capture_prompt_layout.startAnimation(alpha_in);
            record_capture_prompt_layout.setVisibility(View.VISIBLE);

        } else {
            land_record_capture_prompt_label.setText(getResources().getString(R.string.client_save_video_suc_tips));
            land_record_capture_prompt_layout.startAnimation(alpha_in);
            land_record_capture_prompt_layout.setVisibility(View.VISIBLE);
        }
        // Removing the pending hide first makes a repeated prompt restart the full 5000 ms instead
        // of being hidden early by the older post.
        handler.removeCallbacks(hideRunnable);
        handler.postDelayed(hideRunnable, 5000);
    }

    /**
     * 录像提示信息
     */
    public void showRecordPrompt() {
        promptType = 1;
        if (orientationStatus == 1) {
            record_capture_prompt_label.setText(getResources().getString(R.string.client_save_video_suc_tips));
            record_capture_prompt_layout.startAnimation(alpha_in);
            record_capture_prompt_layout.setVisibility(View.VISIBLE);

        } else {
            land_record_capture_prompt_label.setText(getResources().getString(R.string.client_save_video_suc_tips));
            land_record_capture_prompt_layout.startAnimation(alpha_in);
            land_record_capture_prompt_layout.setVisibility(View.VISIBLE);
        }
        handler.removeCallbacks(hideRunnable);
        handler.postDelayed(hideRunnable, 5000);
    }

    /**
     * 设置是否静音
     *
     * @param isOff true是静音
     */
    public void soundOfforOn(boolean isOff) {
        // Without a window for the current device neither the flag nor the icons change.
        if (getCurrentSelectVideo(mDeviceId) != null) {
            if (isOff) {
                playAudio = false;
                sound_imgBtn.setImageResource(R.drawable.sound_off_selector);
                landscape_sound_image.setImageResource(R.drawable.land_sound_off_selector);
                getCurrentSelectVideo(mDeviceId).startMuteAudio();
            } else {
                playAudio = true;
                // Voice is activated on the render view before the mute is stopped.
                getCurrentSelectVideo(mDeviceId).getRenderView().activateVoice();
                sound_imgBtn.setImageResource(R.drawable.sound_on_selector);
                landscape_sound_image.setImageResource(R.drawable.land_sound_on_selector);
                getCurrentSelectVideo(mDeviceId).stopMuteAudio();
            }
        }
    }

    /**
     * 根据在线状态设置控制栏的显示
     *
     * @param isOnline   是否在线
     */
    public void setRelativeUI(boolean isOnline, View controlRl) {
        this.isOnline = isOnline;
        // Offline also hides relative_down, which this method never shows again when the device
        // comes back online.
        if (isOnline) {
            land_quality_btn_ll.setVisibility(View.VISIBLE);
            land_control_img_rl.setVisibility(View.VISIBLE);
            mScreenAllLl.setVisibility(View.VISIBLE);
        } else {
            land_quality_btn_ll.setVisibility(View.GONE);
            land_control_img_rl.setVisibility(View.GONE);
            relative_down.setVisibility(View.GONE);
            mScreenAllLl.setVisibility(View.GONE);
        }
    }

    /**
     * 更新录制按钮的图标
     */
    public void setRecordUI(boolean isRecord) {
        // The recording flag and both icons, portrait and landscape, are always updated together.
        recording = isRecord;
        if (recording) {
            record_imgBtn.setImageResource(R.drawable.recording_on_select);
            landscape_record_video.setImageResource(R.drawable.land_record_on_selector);
        } else {
            record_imgBtn.setImageResource(R.drawable.recording_off_selector);
            landscape_record_video.setImageResource(R.drawable.land_record_off_selector);
        }
    }
}
