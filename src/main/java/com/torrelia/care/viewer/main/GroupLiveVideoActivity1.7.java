package com.torrelia.care.viewer.main;
import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.IZJViewerIoT;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.CameraBean;
import com.evlevio.smarthome.viewer.bean.config.DeviceBean;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTInfo;
import com.evlevio.smarthome.viewer.bean.config.IoTHubInfo;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.alibc.DacTimerManager;
import com.torrelia.care.viewer.alibc.LedTimerManager;
import com.torrelia.care.viewer.databinding.GroupLiveVideoMainBinding;
import com.torrelia.care.viewer.push.mediapush.NotificationManager;
import com.torrelia.care.viewer.push.mediapush.PushRealTimeVideoActivity;
import com.torrelia.care.viewer.setting.DeviceSettingActivity;
import com.torrelia.care.viewer.user.VideoListActivity;
import com.torrelia.care.viewer.webview.ShowWebViewActivity;
import com.torrelia.custommodule.model.PageFunctionModel;
import com.torrelia.framwork.callback.RequstPermissionCallback;
import com.torrelia.framwork.dataBase.MultilightTimeDataBase;
import com.torrelia.framwork.dialog.MultiLightTimeSelectDialog;
import com.torrelia.framwork.eventBus.BindEventBus;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.utiles.EasySP;
import com.torrelia.framwork.utiles.LoadingDialog;
import com.torrelia.framwork.utiles.ToastUtil;
import com.torrelia.framwork.view.MultiLightTimeView;
import com.torrelia.grouping.callBack.VideoDeviceItemClick;
import com.torrelia.hubiotmodule.camera_device.model.LocalDataGroupBean;

import api.endpoints.WebUrls;
import v2.PageFunctionProvider;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.Timer;

/**
 * Live view for one device (mDeviceId) of group groupId: portrait and landscape controls, capture,
 * recording and sharing, infrared and light settings, and the weak alarm banner.
 */
@BindEventBus
public class GroupLiveVideoActivity1 extends BaseActivity implements View.OnClickListener,View.OnTouchListener ,View.OnLongClickListener,VideoDeviceItemClick {

	protected String deviceName;


	protected String groupId;

	protected String mDeviceId;

	protected Disposable connectFailDisp = null;

	protected DeviceBean deviceInfo;

	ConstraintLayout weak_alarm_view;

	ImageButton weak_close_btn;




	protected String weakDeviceId;

	protected String pairDeviceId;



	@Override
	public void onConfigurationChanged(final Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Cancels the pending auto-hide and hides the prompt at once, so a prompt opened in the
		// old orientation does not stay on screen.
		handler.removeCallbacks(hideRunnable);
		hidePrompt();
		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			setOrientationPortrait();
			
		} else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			setLansOritention();
			// Landscape starts with the right-hand rocker area marked as shown.
			isLandRockerShowing = true;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		// Must run before any content view is set; DataBindingUtil.setContentView below would make
		// it throw.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		// Keeps the screen from sleeping while this window is visible.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// The handler is created before anything can post runnables to it.
		handler = new ActivityHandler(this);
		mLoadingDialog = LoadingDialog.getInstance();
		// mBinding must exist before loadDeviceConfig, which writes the device name into
		// statusText.
		mBinding= DataBindingUtil.setContentView(this,R.layout.group_live_video_main);
		pageFunctionModel= PageFunctionProvider.getPageFunctionModel(this);
		initValue();
		loadDeviceConfig(mDeviceId);
		initView();
		setShareText();
		Log.e(TAG,"onCreate");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling the task and the Timer stops the timer thread from running after the activity
		// is gone.
		if (vrPtzTimerTask != null){
			vrPtzTimerTask.cancel();
		}

		if (timer != null){
			timer.cancel();
		}

		if (connectFailDisp != null){
			connectFailDisp.dispose();
		}
		// Clears the weak-notice state in NotificationManager when this screen is destroyed.
		NotificationManager.getInstance().setWeakNotice(false);
	}

	/**
	 * Only message 303 is handled; its obj must be a non-null Boolean, or the cast or unboxing
	 * throws.
	 */
	private static class ActivityHandler extends Handler {
		private GroupLiveVideoActivity1 activity;

		public ActivityHandler(GroupLiveVideoActivity1 activity) {
			WeakReference<GroupLiveVideoActivity1> reference = new WeakReference<GroupLiveVideoActivity1>(activity);
			this.activity = (GroupLiveVideoActivity1) reference.get();
		}

		@Override
		public void handleMessage(@NonNull android.os.Message msg) {
			switch (msg.what) {
			case 303:
				activity.irAuto = (Boolean) msg.obj;
				break;
			default:
				break;
			}
		}
	}

	/**
	 * 控制横屏界面的显示
	 */
	public void landscapeViewAnimate() {
		// Acts only in landscape. One call shows the bars and a second hides them, keyed on the
		// bottom bar being gone.
		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

			if (relative_down.getVisibility() == View.GONE) {
	
				// Both flags are read only when showing the bars; they are used for the bottom bar
				// alone.
				boolean cameraOpenFlag = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo().isCameraOpenFlag();
				
				boolean isOnline = DeviceManager.getInstance().isDeviceOnline(mDeviceId);
		
				if (relative_up.getVisibility() == View.GONE) {
					relative_up.startAnimation(slide_up_in);
					relative_up.setVisibility(View.VISIBLE);
				}
                
				// The bottom bar stays hidden while the camera is closed or the device is offline,
				// but the top bar is still shown.
				if (relative_down.getVisibility() == View.GONE && cameraOpenFlag && isOnline) {
					relative_down.startAnimation(slide_bottom_in);
					relative_down.setVisibility(View.VISIBLE);
				}
				// Auto-hide fires 5000 ms (5 s) after the bars appear.
				handler.postDelayed(runnable, 5000);
				orientationStatus = Configuration.ORIENTATION_LANDSCAPE;
			} else {
				if (relative_up.getVisibility() == View.VISIBLE) {
					relative_up.startAnimation(slide_up_out);
					relative_up.setVisibility(View.GONE);
				}
				if (relative_down.getVisibility() == View.VISIBLE) {
					relative_down.startAnimation(slide_bottom_out);
					relative_down.setVisibility(View.GONE);
				}
				// Removing the pending auto-hide keeps it from acting on bars the user already
				// hid.
				handler.removeCallbacks(runnable);
			}

		}
	}

	public void loadDeviceConfig(String deviceId) {

		ZJViewerSdk zjViewerSdk = ZJViewerSdk.getInstance();
		viewerDevice = zjViewerSdk.newDeviceInstance(mDeviceId);
		mCameraBean = viewerDevice.getCamInfo();
		fishEyeCamera = DeviceManager.getInstance().isPanoramicLens(mDeviceId);
		isShared = DeviceManager.getInstance().isSharedDevice(mDeviceId);
		deviceInfo = viewerDevice.getDeviceInfo();
		deviceName = deviceInfo.getDeviceName();
		// An empty device name shows the default label, and deviceName is replaced too, so later
		// toasts use the same label.
		mBinding.statusText.setText(TextUtils.isEmpty(deviceName) ? getString(R.string.default_new_device_name) : deviceName);
		if (TextUtils.isEmpty(deviceName)) {
			deviceName = getString(R.string.default_new_device_name);
		}
		izjViewerIoT = zjViewerSdk.newIoTInstance(mDeviceId);
		InnerIoTInfo iot = izjViewerIoT.getInnerIoTInfo();
		IoTHubInfo ioTHubInfo = izjViewerIoT.getIoTHubInfo();
		lensDevice(mCameraBean);
		supportRd = ioTHubInfo.isSupportHub();
		supportIRLed = mCameraBean.isSupportIRLed();
		supportWhiteLamp = iot.isSupportWhiteLamp();
		supportPtz = mCameraBean.isSupportPtz();
		// The timer managers are built only for a non-empty id. isOldDevice decides which single
		// one of the two fields gets set.
		if (TextUtils.isEmpty(mDeviceId)){
			return;
		}
		if (isOldDevice){
			oldLedTimerManager = new DacTimerManager(mDeviceId);
		}else {
			ledTimerManager = new LedTimerManager(mDeviceId);
		}

	}



	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result without data is ignored even when its result code is 2020, so the light
		// interval is not reloaded in that case.
		if (data == null){
			return;
		}
		if (requestCode == 4000 && resultCode == 3000) {
			int position = data.getIntExtra("position", 0);
			LocalDataGroupBean bean = (LocalDataGroupBean) data.getSerializableExtra("bean");
			addedDevice(position, bean);
		} else if (resultCode == 2020) {
			getLightInterval();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.infrared_imgBtn:
			showInfraredSetting();
			break;
		case R.id.back_ll:
			exit();
			break;
		case R.id.capture_imgBtn:
		case R.id.landscape_cap_img:

			if (TextUtils.isEmpty(mDeviceId)){
				return;
			}
			getCurrentSelectVideo(mDeviceId).capturePicture();

			break;
		case R.id.fullScreen_imgBtn:
			// The touch state is ended before rotating to landscape.
			touchUp();
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			changeScreen();
			break;

		case R.id.ptz_imgBtn:

			selectPtz();

			break;
		case R.id.preset_imgBtn:
			ptz_layout.setVisibility(View.GONE);
			added_preset_icon.setVisibility(View.GONE);
			mic_layout.setVisibility(View.GONE);
			dac_layout.setVisibility(View.GONE);
			control_content_layout.setVisibility(View.VISIBLE);
			ptz_imgBtn.setImageResource(R.drawable.ptz_selector);
			mic_imgBtn.setImageResource(R.drawable.mic_selector);
			dac_imgBtn.setImageResource(R.drawable.sensor_selector);
			preset_imgBtn.setImageResource(R.drawable.preset_select);
			break;
		case R.id.mic_imgBtn:
			ptz_layout.setVisibility(View.GONE);
			mic_layout.setVisibility(View.VISIBLE);
			dac_layout.setVisibility(View.GONE);
			added_preset_icon.setVisibility(View.GONE);
			control_content_layout.setVisibility(View.GONE);
			ptz_imgBtn.setImageResource(R.drawable.ptz_selector);
			mic_imgBtn.setImageResource(R.drawable.mic);
			dac_imgBtn.setImageResource(R.drawable.sensor_selector);
			mSelectItem = 2;
			break;
		case R.id.dac_imgBtn:
			ptz_layout.setVisibility(View.GONE);
			mic_layout.setVisibility(View.GONE);
			added_preset_icon.setVisibility(View.GONE);
			control_content_layout.setVisibility(View.GONE);
			dac_layout.setVisibility(View.VISIBLE);
			ptz_imgBtn.setImageResource(R.drawable.ptz_selector);
			mic_imgBtn.setImageResource(R.drawable.mic_selector);
			dac_imgBtn.setImageResource(R.mipmap.sensor);
			initRecyclerView();
			mSelectItem = 3;
			break;
		case R.id.no_dac_view:
			if (apMode) {
				this.showToast(R.string.ap_mode_not_visit_dac_detail_tips);
				return;
			}
			Intent intent = new Intent(this, ShowWebViewActivity.class);
			intent.putExtra("web_url", WebUrls.getIoTSuitUrl2());
			intent.putExtra("title", getString(R.string.root_sidebar_store_label));
			startActivity(intent);
			break;
		case R.id.record_imgBtn:
		case R.id.landscape_record_video:

			if (recording) {
				stopRecordVideo(0);
			} else {
				startRecordVideo();
			}
			
			break;
		case R.id.record_capture_prompt_close:
		case R.id.land_record_capture_prompt_close:
			handler.removeCallbacks(hideRunnable);
			hidePrompt();
			break;
		case R.id.record_capture_prompt_share:
		case R.id.land_record_capture_prompt_share:

			if (TextUtils.isEmpty(mDeviceId)){
				return;
			}
			// READ_EXTERNAL_STORAGE is asked for at runtime only on API 23 to 28. Older and newer
			// versions share directly.
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, getString(R.string.no_device_storage_limit_savingvideos), new RequstPermissionCallback() {
					@Override
					public void onGranted() {
						getCurrentSelectVideo(mDeviceId).shareFile();
					}
				});
			} else {
				getCurrentSelectVideo(mDeviceId).shareFile();
			}

			break;
		case R.id.record_capture_prompt_look:
		case R.id.land_record_capture_prompt_look:
			// Only types 1 and 2 open the list. Any other value still hides the landscape prompt
			// below.
			if (promptType == 1) {
				startActivity(new Intent(this, VideoListActivity.class).putExtra("type", 1));
			} else if (promptType == 2) {
				startActivity(new Intent(this, VideoListActivity.class).putExtra("type", 2));
			}
			if (land_record_capture_prompt_layout.getVisibility() == View.VISIBLE) {
				land_record_capture_prompt_layout.startAnimation(alpha_out);
				land_record_capture_prompt_layout.setVisibility(View.GONE);
			}
			break;
		case R.id.screen_all_ll:
		case R.id.screen_all:
			screenAll(null);
			break;
			
		case R.id.quality_btn_ll:
		case R.id.land_quality_btn_ll:
			if (TextUtils.isEmpty(mDeviceId)){
				return;
			}
		// The stored index defaults to 1, and a stored 0 is also treated as 1.
		int streamIndex =	EasySP.getInstance(this).getInt(mDeviceId + "StreamIndex", 1);
			if (streamIndex == 0){
				streamIndex = 1;
			}
			setDeviceStreamUI(streamIndex);
			 // isHD flips after the UI is set from the stored index, not from isHD itself.
			 isHD = !isHD;
			break;
		case R.id.land_back_ll:
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			// ActivityInfo.SCREEN_ORIENTATION_PORTRAIT and Configuration.ORIENTATION_PORTRAIT are
			// both 1, so this matches the Configuration values used elsewhere.
			orientationStatus = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
			changeScreen();
			break;
		case R.id.land_control_img_rl:
			if (isLandRockerShowing) {
				resetLandRightReckerUI();
			} else {
				// Opening the rocker cancels auto-hide so the top bar stays up while the rocker is
				// shown.
				handler.removeCallbacks(runnable);
				land_control_img.setImageResource(R.drawable.land_control_image_on);
				if (relative_down.getVisibility() == View.VISIBLE) {
					relative_down.startAnimation(slide_bottom_out);
					relative_down.setVisibility(View.GONE);
				}
				relative_up.setVisibility(View.VISIBLE);
				land_right_rocker_rl.setVisibility(View.VISIBLE);
				isLandRockerShowing = true;
				
			}
			break;
		case R.id.sound_imgBtn:
		case R.id.landscape_sound_image:
			// The stored value is the state before this tap. soundOfforOn gets it and the inverse
			// is saved, so each tap toggles; the default is false.
			boolean mode = EasySP.getInstance(this).getBoolean("sound_switch" + mDeviceId, false);
			soundOfforOn(mode);
			EasySP.getInstance(this).putBoolean("sound_switch" + mDeviceId, !mode);
			break;
		case R.id.ir_cancel_btn:

			infrared_setting.setVisibility(View.GONE);
			break;
		case R.id.infrared_setting:
			infrared_setting.setVisibility(View.GONE);
			break;
		case R.id.light_cancel_btn:
			light_setting.setVisibility(View.GONE);
			break;
		case R.id.light_setting:
			light_setting.setVisibility(View.GONE);
			break;

		case R.id.setting_rl:
			if (TextUtils.isEmpty(mDeviceId)) {
				ToastUtil.showTopLong(R.string.please_added_device);
				return;
			}
			// Settings is opened with request code 2020. onActivityResult reloads the light
			// interval for any result whose result code is 2020.
			gotoSetting = true;
			Intent intent1 = new Intent(this, DeviceSettingActivity.class);
			intent1.putExtra("groupId", groupId);
			intent1.putExtra("deviceId", mDeviceId);
			intent1.putExtra("ap_mode", apMode);
			intent1.putExtra("from_live_video", true);
			startActivityForResult(intent1, 2020);
			break;
		case R.id.new_light_ok_btn:
			setIrMode();
			break;

		case R.id.new_light_cancel_btn:
			mNew_light_setting.setVisibility(View.GONE);
			// Cancelling drops the unsaved choice by reloading the stored interval for this
			// device.
			lightInterval = getWhiteLightTimePeriodMannage().getLightInterval(mDeviceId);
			if (lightInterval == 104) {
				if (multiLightTimeSelectDialog != null) {
					lightInterval = 108;
				}
			}
			break;
		case R.id.time_slot_1:
			MultilightTimeDataBase base1 = getCurrentTimeSlot(DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1.intValue());
			if (base1 != null) {
				onMultiLightClick(base1);
			}
			break;
		case R.id.time_slot_2:
			// The second slot reads policy TIME_WHITE_LAMP_CTRL_3.
			MultilightTimeDataBase base = getCurrentTimeSlot(DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_3.intValue());
			if (base != null) {
				onMultiLightClick(base);
			}
			break;
		case R.id.weak_close_btn:
			if (weak_alarm_view.getVisibility() == View.VISIBLE){
				weak_alarm_view.startAnimation(slide_up_alpha_out);
				weak_alarm_view.setVisibility(View.GONE);
			}
			//取消微弱告警通知
			break;
		case R.id.weak_alarm_view:
			if (weak_alarm_view.getVisibility() == View.VISIBLE){
				weak_alarm_view.startAnimation(slide_up_alpha_out);
				weak_alarm_view.setVisibility(View.GONE);
			}
			// If this screen already shows the weak-alarm device and it has no paired device, a
			// toast is shown instead of opening a new video screen.
			if (!TextUtils.isEmpty(mDeviceId) && mDeviceId.equals(weakDeviceId) && TextUtils.isEmpty(pairDeviceId)){
				showToast(getString(R.string.weak_notice_watch_video_tips,deviceName));
			}else {
				Intent intent2 = new Intent(this, PushRealTimeVideoActivity.class);
				intent2.putExtra("state", -1);
				// The paired device is opened when there is one, otherwise the device that raised
				// the weak alarm.
				intent2.putExtra("deviceId", TextUtils.isEmpty(pairDeviceId) ? weakDeviceId : pairDeviceId);
				startActivity(intent2);
			}

			break;
		}

	}

	

	/**
	 * ap模式
	 */
	public boolean apMode = false;

	public int promptType;

	private IZJViewerDevice viewerDevice;

	private CameraBean mCameraBean;

	public boolean exit;

	//播放的是不是分享状态
	public boolean isShared;
	//是不是鱼眼摄像头
	public boolean fishEyeCamera;

	/**
	 * 横屏时右边功能区域是否显示
	 */
	public boolean isLandRockerShowing;


	//设备是否支持红外
	public boolean supportIRLed;

	//设备是否支持ptz
	public boolean supportPtz;

	//是否支持IoT Hub
	public boolean supportRd;

	/**
	 * Holds Configuration.ORIENTATION_LANDSCAPE (2) in landscape, and the portrait constant (1)
	 * otherwise.
	 */
	public int orientationStatus = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

	Runnable runnable;

	Runnable hideRunnable;

	private boolean isHD;

	private IZJViewerIoT izjViewerIoT;

	boolean recording;

	private boolean gotoSetting;

	private View added_preset_icon;

	Animation alpha_out;

	LinearLayout back_ll;

	ImageButton capture_imgBtn;

	View control_content_layout;

	ImageButton dac_imgBtn;

	RelativeLayout dac_layout;

	ImageButton fullScreen_imgBtn;

	protected ActivityHandler handler;

	ImageButton infrared_imgBtn;

	View infrared_setting;

	Button ir_cancel_btn;

	private boolean isOldDevice;

	ImageView land_control_img;

	RelativeLayout land_control_img_rl;

	LinearLayout land_quality_btn_ll;

	LinearLayout land_record_capture_prompt_close;

	LinearLayout land_record_capture_prompt_layout;

	LinearLayout land_record_capture_prompt_look;

	LinearLayout land_record_capture_prompt_share;

	RelativeLayout land_right_rocker_rl;

	ImageView landscape_record_video;

	ImageView landscape_sound_image;

	private LedTimerManager ledTimerManager;

	public int lightInterval;

	Button light_cancel_btn;

	View light_setting;

	private GroupLiveVideoMainBinding mBinding;

	private LoadingDialog mLoadingDialog;

	private MultiLightTimeView mNew_light_setting;

	private int mSelectItem;

	ImageButton mic_imgBtn;

	LinearLayout mic_layout;

	private MultiLightTimeSelectDialog multiLightTimeSelectDialog;

	RelativeLayout no_dac_view;

	private DacTimerManager oldLedTimerManager;

	private PageFunctionModel pageFunctionModel;

	ImageButton preset_imgBtn;

	ImageButton ptz_imgBtn;

	ConstraintLayout ptz_layout;

	LinearLayout quality_btn_ll;

	LinearLayout record_capture_prompt_close;

	LinearLayout record_capture_prompt_look;

	LinearLayout record_capture_prompt_share;

	ImageButton record_imgBtn;

	RelativeLayout relative_down;

	RelativeLayout relative_up;

	LinearLayout screen_all_ll;

	RelativeLayout setting_rl;

	Animation slide_bottom_in;

	Animation slide_bottom_out;

	Animation slide_up_alpha_out;

	Animation slide_up_in;

	Animation slide_up_out;

	ImageButton sound_imgBtn;

	private boolean supportWhiteLamp;

	private VrPtzTimerTask vrPtzTimerTask;

	private Timer timer = new Timer();


}
