/*
 * Shows a waiting screen while a QR activator configures a device, with a 60-second on-screen
 * countdown and a separate 60-second timeout, both posted on one main-thread handler. The
 * activator is created with this activity as its AddDeviceSuccessCallback, so its results arrive
 * in addDeviceSuccess, onAddedByOther, onAddedBySelf and onError. Success removes both runnables
 * and moves to the naming screen; the countdown or timeout reaching its end, an error, or a device
 * already bound to another account leads to the failure view with a retry button. onDestroy stops
 * the activator and releases the factory instance.
 */
package com.torrelia.care.viewer.add.qrcode;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.activator.IZJQRActivator;
import com.evlevio.smarthome.viewer.bean.config.UserVCardBean;
import com.evlevio.smarthome.viewer.callback.IRefreshVcardCallback;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.add.AddDeviceLearnMoreActivity;
import com.torrelia.care.viewer.add.OtherWayAddDeviceActivity;
import com.torrelia.care.viewer.addDevice.dialog.AddDeviceDialogManager;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.framwork.addDevice.QrActivatorFactory;
import com.torrelia.framwork.callback.AddDeviceSuccessCallback;
import com.torrelia.framwork.callback.DialogUtilCallBack;
import com.torrelia.framwork.callback.OnDialogCallBack;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.manager.UmengManager;
import com.torrelia.hubiotmodule.camera_device.setting.name.DeviceNamingActivity;

import org.jetbrains.annotations.NotNull;

/**
 * 二维码配网等待界面
 */
public class QRAddWaitingActivity extends BaseActivity implements AddDeviceSuccessCallback {
	private AnimationDrawable mAnimationDrawable;
	private IZJQRActivator qrActivator;
	private String mDeviceType;//表示扫描的是什么类型设备
	/**
	 * Wall-clock milliseconds when the attempt began; endTime is set when it succeeds or fails.
	 */
	private long startTime;
	private long endTime;
	private Button retry_btn;
	private TextView mCountdown, mConnect_fail_tips, mTitle;
	/**
	 * Both the countdown and the timeout are posted here, so their UI work runs on the main thread
	 * and every exit path can remove them by reference.
	 */
	private Handler mMainHandler = new Handler(Looper.getMainLooper());
	private ImageView search_wifi_iv;
	private View mConnecting_device;
	private CountdownRunnable mCountdownRunnable;
	/**
	 * Decrements the activity's time once per second and reposts itself until it hits zero.
	 * Example: time starts at 60, the first run shows "59s", and the sixtieth run shows "0s" and
	 * calls showFailView instead of reposting.
	 */
	static class CountdownRunnable implements Runnable {
		private QRAddWaitingActivity activity;

		public CountdownRunnable(QRAddWaitingActivity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			activity.time--;
			activity.mCountdown.setText(String.valueOf(activity.time).concat("s"));
			if (activity.time == 0) {
				activity.showFailView();
			} else {
				activity.mMainHandler.postDelayed(activity.mCountdownRunnable, 1000);
			}
		}
	}
	/**
	 * Seconds left on the countdown; getOtherAccount forces it to 0.
	 */
	private int time = 60;
	/**
	 * Posted 60000 ms after onCreate, independent of the countdown, so both can reach the failure
	 * view at about the same moment.
	 */
	Runnable TimeoutRunnable = new Runnable() {
		@Override
		public void run() {
			ZJLog.e(TAG, "add device time out!");
			addQrDeviceFailed();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Created before super.onCreate and given this activity, so configuration results are
		// delivered to the callback methods below.
		qrActivator = QrActivatorFactory.getInstance().createQRActivator(this);
		super.onCreate(savedInstanceState);
		qrActivator.startConfig();
		// 二维码配网
		setContentView(false, R.layout.qrcode_network_configuration);
		setTitleContent(R.string.client_ap_setting_connect_ipc_loading_title);
		startTime = System.currentTimeMillis();
		initView();
		DeviceManager.getInstance();
		mMainHandler.postDelayed(TimeoutRunnable, 1000 * 60);
		Intent intent = getIntent();
		// Read after initView; "wifi_device" selects the Wi-Fi failure tips and is forwarded to
		// the retry screen.
		mDeviceType = intent.getStringExtra("device_type");
	}

	/**
	 * 初始化视图
	 */
	private void initView() {
		mTitle = findViewById(R.id.device_connect_status);
		mConnect_fail_tips = findViewById(R.id.connect_fail_tips);
		search_wifi_iv = findViewById(R.id.search_wifi_iv);
		findViewById(com.torrelia.care.viewerpro.R.id.select_other_tv).setOnClickListener(this::selectOtherWay);
		// The view's background must be an AnimationDrawable, otherwise this cast throws
		// ClassCastException.
		mAnimationDrawable = (AnimationDrawable) search_wifi_iv.getBackground();
		if (!mAnimationDrawable.isRunning()) {
			mAnimationDrawable.start();
		}
		retry_btn = findViewById(com.torrelia.pay.R.id.retry_btn);
		retry_btn.setOnClickListener(this);
		mCountdown = findViewById(com.torrelia.care.viewerpro.R.id.countdown);
		mConnecting_device = findViewById(R.id.connecting_device);
		//启动倒计时
		mCountdownRunnable = new CountdownRunnable(this);
		// The first tick runs one second after setup.
		mMainHandler.postDelayed(mCountdownRunnable, 1000);
	}

	@Override
	public void addDeviceSuccess(@NotNull String deviceId) {
		// Clears any cached entry for the new device before moving on to the naming step.
		DeviceManager.getInstance().clearDeviceCache(deviceId);
		UmengManager.onEvent(this, "二维码", "成功");
		addQrDeviceSuccess(deviceId);
	}

	@Override
	public void onAddedByOther(@NotNull String deviceId, @NotNull final String userId) {
		// Configuration is stopped first; the account info then comes from a fresh vCard refresh,
		// or from the locally held share info if the refresh fails, and both paths end in
		// getOtherAccount.
		qrActivator.stopConfig();
		ZJViewerSdk.getInstance().getUserInstance().refreshUserVCardInfo(userId, new IRefreshVcardCallback() {
			@Override
			public void onError(int error) {
				UserVCardBean userVCardBean = ZJViewerSdk.getInstance().getUserInstance().getShareUserVCardInfo(userId);
				getOtherAccount(userVCardBean);
			}

			@Override
			public void onGetUserVcardInfo(UserVCardBean userVcardBean) {
				getOtherAccount(userVcardBean);
			}
		});
	}

	@Override
	public void onAddedBySelf(@NotNull String deviceId,@NotNull String otherName) {
		AddDeviceDialogManager.getInstance().showAlertDialog(QRAddWaitingActivity.this, R.string.add_device_failed_already_added_tips, new DialogUtilCallBack() {
			@Override
			public void onConfirm() {
				backToMainActivity();
			}

			@Override
			public void onCancel() {
			}
		});
	}

	@Override
	public void rightClick(@NotNull View view) {
		userCancel();
	}

	/**
	 * 添加设备成功
	 */
	private void addQrDeviceSuccess(String deviceId) {
		// Skips navigation when the activity is already closing.
		if (isFinishing()) {
			return;
		}
		mMainHandler.removeCallbacks(TimeoutRunnable);
		mMainHandler.removeCallbacks(mCountdownRunnable);
		endTime = System.currentTimeMillis();
		stopAnimation();
		Intent intent = new Intent(this, DeviceNamingActivity.class).putExtra("deviceId", deviceId);
		intent.putExtra("intent_is_add_device", true);
		startActivity(intent);
		showToast(R.string.add_success_tips);
		finish();
	}

	/**
	 * 获取其他账号信息
	 */
	private void getOtherAccount(UserVCardBean userVCardBean) {
		String account = "";
		if (userVCardBean != null) {
			String mobile = userVCardBean.getMobile();
			if (TextUtils.isEmpty(mobile)) {
				mobile = userVCardBean.getEmail();
				if (!TextUtils.isEmpty(mobile)) {
					AddDeviceLearnMoreActivity.setOtherAccount(mobile);
					account = String.format(getString(R.string.account_prompt_num), mobile);
				}
			} else {
				// Masks the middle four digits, e.g. "13812345678" becomes "138****5678"; numbers
				// that do not match the pattern are shown unchanged.
				mobile = mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
				AddDeviceLearnMoreActivity.setOtherAccount(mobile);
				account = String.format(getString(R.string.account_prompt_num), mobile);

			}
			// Nickname fallback, used only when neither mobile nor email produced a prompt.
			if (TextUtils.isEmpty(account)) {
				account = userVCardBean.getNickName();
				if (!TextUtils.isEmpty(account)){
					AddDeviceLearnMoreActivity.setOtherAccount(account);
					account = String.format(getString(R.string.account_prompt_third_party), account);
				}
			}
		}
		// Cancel returns to the main screen; confirm opens the learn-more screen without closing
		// this one.
		AddDeviceDialogManager.getInstance().showAddedByOtherDialog(QRAddWaitingActivity.this, account, new OnDialogCallBack() {
			@Override
			public void onCancel() {//back to home
				backToMainActivity();
			}

			@Override
			public void onConfirm(String account) {
				//learn more
				Intent intent = new Intent(QRAddWaitingActivity.this, AddDeviceLearnMoreActivity.class);
				startActivity(intent);
			}
		});
		// Stops the search animation behind the dialog, and zeroes time so the countdown state
		// matches the failure.
		mAnimationDrawable.stop();
		search_wifi_iv.clearAnimation();
		addQrDeviceFailed();
		time = 0;
		mMainHandler.removeCallbacks(mCountdownRunnable);
	}

	/**
	 * Shared failure path for the timeout, onError and getOtherAccount: cancels both pending
	 * runnables, records the end time and shows the failure view.
	 */
	private void addQrDeviceFailed() {
		mMainHandler.removeCallbacks(TimeoutRunnable);
		mMainHandler.removeCallbacks(mCountdownRunnable);
		endTime = System.currentTimeMillis();
		showFailView();
	}

	@Override
	public void onError(int error) {
		showFailView();
		UmengManager.onEvent(QRAddWaitingActivity.this, "二维码", "失败");
		addQrDeviceFailed();
	}

	/**
	 * Switches the layout to its failed state; other device types keep the layout's default tip
	 * text. It removes the countdown itself, so calling it from CountdownRunnable does not repost.
	 */
	private void showFailView() {
		if (null != getIntent() && "wifi_device".equals(mDeviceType)) {
			mConnect_fail_tips.setText(R.string.connect_wifi_device_fail_tips);
		}
		mConnect_fail_tips.setVisibility(View.VISIBLE);
		mTitle.setText(getResources().getString(R.string.camera_connected_failed));
		mMainHandler.removeCallbacks(mCountdownRunnable);
		mCountdown.setVisibility(View.GONE);
		search_wifi_iv.setBackgroundResource(R.drawable.connection_failed);
		retry_btn.setVisibility(View.VISIBLE);
		mConnecting_device.setVisibility(View.GONE);
		stopAnimation();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		userCancel();
	}

	private void userCancel() {
		backToMainActivity();
		finish();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		int id = v.getId();
		// The back button returns to the main screen, while option_layout only closes this screen.
		if (id == com.torrelia.pay.R.id.back_btn) {
			userCancel();
		} else if (id == R.id.option_layout) {
			finish();
		} else if (id == com.torrelia.pay.R.id.retry_btn) {
			Intent intent;
			intent = new Intent(QRAddWaitingActivity.this, QRAddMainActivity.class);
			intent.putExtra("qr_setwifi", false);
			intent.putExtra("device_type", mDeviceType);
			QRAddWaitingActivity.this.startActivity(intent);
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		stopAnimation();
		// The activator is stopped before the factory instance is released.
		qrActivator.stopConfig();
		mMainHandler.removeCallbacks(TimeoutRunnable);
		mMainHandler.removeCallbacks(mCountdownRunnable);
		QrActivatorFactory.getInstance().release();
	}

	private void stopAnimation() {
		// Guards against an animation that was never assigned or has already stopped.
		if (null != mAnimationDrawable && mAnimationDrawable.isRunning()) {
			mAnimationDrawable.stop();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		UmengManager.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		UmengManager.onResume(this);
	}

	/**
	 * Bound in initView through a method reference; this screen stays open underneath.
	 */
	public void selectOtherWay(View view) {
		startActivity(new Intent(this, OtherWayAddDeviceActivity.class));
	}
}
