/*
 * Runs a camera QR scanner, or decodes an image picked from the album, and routes each decoded
 * text by its markers into login, device sharing, ownership change, device adding or sensor
 * adding. The camera is built one second after each resume and torn down on pause.
 * CaptureActivityHandler feeds camera results back through handleDecode, which passes the text to
 * codeStr. codeStr either starts another screen or calls the cloud SDK, whose callbacks end in a
 * naming or sensor screen or in a dialog. The failure dialogs ask the handler to restart preview
 * and decoding so scanning can resume; the handler field is null while paused, so each of those
 * calls is null-checked.
 */
package com.torrelia.care.viewer.main;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatDelegate;

import api.endpoints.ExtraKeys;

import app.devicecache.DeviceConfigCache;

import holder.TypedValue2;

import constants.Constants;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.HubIoTBean;
import com.evlevio.smarthome.viewer.bean.config.IoTHubInfo;
import com.evlevio.smarthome.viewer.callback.ICreateGroupCallback;
import com.evlevio.smarthome.viewer.callback.IGetDidByLicenseCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.google.zxing.Result;
import com.torrelia.care.network.bean.ShareToGroupReq;
import com.torrelia.care.network.bean.ShareToGroupResp;
import com.torrelia.care.network.manager.RetrofitManager;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.add.AddDeviceLearnMoreActivity;
import com.torrelia.care.viewer.add.ap.direct.ApDirectResetActivity;
import com.torrelia.care.viewer.add.qrcode.QRAddMainActivity;
import com.torrelia.care.viewer.addDevice.AddSelectDeviceTypeActivity;
import com.torrelia.care.viewer.alibc.AlarmPolicyBuilder;
import com.torrelia.care.viewer.login.QRLoginActivity;
import com.torrelia.care.viewer.setting.AddDACActivity;
import com.torrelia.care.viewer.utils.AlertPermissionUtils;
import com.torrelia.care.zxing.android.BeepManager;
import com.torrelia.care.zxing.android.CaptureActivityHandler;
import com.torrelia.care.zxing.android.InactivityTimer;
import com.torrelia.care.zxing.bean.ZxingConfig;
import com.torrelia.care.zxing.camera.CameraManager;
import com.torrelia.care.zxing.decode.DecodeImgCallback;
import com.torrelia.care.zxing.decode.ImageDecodeTask;
import com.torrelia.care.zxing.view.ViewfinderView;
import com.torrelia.framwork.base.BaseApplication;
import com.torrelia.framwork.bean.Device;
import com.torrelia.framwork.callback.DialogCallback;
import com.torrelia.framwork.callback.DialogUtilCallBack;
import com.torrelia.framwork.dialog.CommonDialogUtil;
import com.torrelia.framwork.eventBus.BindEventBus;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.utiles.EasySP;
import com.torrelia.framwork.utiles.LoadingDialog;
import com.torrelia.framwork.utiles.NetWorkUtil;
import com.torrelia.framwork.utiles.StatusBarHelper;
import com.torrelia.framwork.utiles.wifi.ConnectWifiManager;
import com.torrelia.framwork.view.BottomDialogView;
import com.torrelia.hubiotmodule.camera_device.setting.name.DeviceNamingActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the surface callback for the preview view and as the click listener for the album and
 * flashlight icons; the two EventBus subscribers at the end close the screen on specific event
 * types.
 */
@BindEventBus
public class CaptureOneActivity extends BaseActivity implements
		SurfaceHolder.Callback, View.OnClickListener {

    static {
        // Lets vector drawables referenced from resources load through AppCompat; it runs once
        // when the class loads, before any instance inflates its layout.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

	private static final String TAG = "CaptureOneActivity";

	/**
	 * Created in initCamera once the camera driver opens, and cleared in onPause; null means no
	 * decode loop is running.
	 */
	private CaptureActivityHandler handler;
	private ViewfinderView viewfinderView;
	/**
	 * Starts true, so the first delayed init in onResume opens the camera directly; it turns false
	 * only after surfaceDestroyed, and from then on a resume waits for surfaceCreated instead.
	 */
	private boolean hasSurface = true;
	private InactivityTimer inactivityTimer;
	private BeepManager beepManager;
	private CameraManager cameraManager;
	/**
	 * Values of the "qrcode_type" extra that decide which scanned formats are accepted; with the
	 * default 0, every branch that checks for add or share mode shows the invalid-code sheet.
	 */
	public static final int QRCODE_TYPE_ADD_DEVICE = 1;
	public static final int QRCODE_TYPE_ADD_DAC = 2;
	public static final int QRCODE_TYPE_SHARE_DEVICE = 3;
	/**
	 * DEVICE_4G is compared with the "b=" value of a device code; a value of 1 sets the
	 * scan_support_4G extra to true.
	 */
	public static final int DEVICE_4G = 1;
	public static final int DUAL_FREQUENCY = 2;
	/**
	 * Main-thread handler for the delayed camera init and the delayed delivery of album results;
	 * onPause clears every pending post on it.
	 */
	private Handler postHandler;

	/**
	 * 图片选择器获取资源
	 */
	private ActivityResultLauncher<Intent> captureOneActivity;
	/**
	 * Both storage permissions must be granted before the album picker opens.
	 */
	private String[] permission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

	/**
	 * Read from the "zxingConfig" extra and replaced by a default when absent; its beep and shake
	 * flags configure beepManager.
	 */
	public ZxingConfig config;

	private ImageView image_qrcode_tv, image_flashlight_tv;
	private SurfaceHolder surfaceHolder;
	/**
	 * Hub id from the "deviceId" extra, used only as the target of sensor (DAC) adds.
	 */
	private String deviceId;

	/**
	 * 二维码类型
	 */
	private int mQrCodeType;

	private LoadingDialog mDialog;
	/**
	 * Matched against the "d=" value of a device code to choose the device_type extra; NVR, NAS
	 * and IOT_GATEWAY are rejected in both the AP and the QR setup branches.
	 */
	private final int GENERAL_EQUIPMENT = 1;
	private final int DOORBELL_SPLIT = 2;
	private final int DOORBELL_SINGLE = 3;
	private final int NVR = 4;
	private final int NAS = 5;
	private final int LOW_POWER_DEVICE = 6;
	private final int IOT_GATEWAY = 7;
	/**
	 * Single-bit values, but they are compared with the "u=" value by equality, not as a mask: u=1
	 * selects AP setup, u=8 selects QR setup, u=16 and u=32 go through a license lookup, and u=2
	 * or u=4 are rejected.
	 */
	private final int AP_ADD_TYPE = 1;
	private final int SOUND_WAVES_ADDTYPE = 1 << 1;
	private final int SMARTLINK_ADD_TYPE = 1 << 2;
	private final int QRCODE_ADD_TYPE = 1 << 3;
	private final int LISENCE_ADD_TYPE = 1 << 5;

	private int apNetworkAddDevice = AP_ADD_TYPE;
	private int qrCodeAddDevice = QRCODE_ADD_TYPE;
	private int areaNetworkAddDevice = 0x10;
	private int licenseAddDevice = LISENCE_ADD_TYPE;
	private int smartLinkAddDevice = SMARTLINK_ADD_TYPE;
	private int soundWavesAddDevice = SOUND_WAVES_ADDTYPE;
	/**
	 * Set true only after the delayed camera init in onResume; until then the close button and
	 * back press do nothing.
	 */
	private boolean isInitCamera = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        postHandler = new Handler();
		CameraManager.init(getApplication());
		config = (ZxingConfig) getIntent().getExtras().get("zxingConfig");
		if (null == config) {
			config = new ZxingConfig();
		}
		setContentView(true, R.layout.activity_capture_one);

		setAlarmMarginTop(true);
		viewfinderView = findViewById(R.id.viewfinder_view);
		image_qrcode_tv = findViewById(R.id.image_qrcode_tv);
		image_flashlight_tv = findViewById(R.id.image_flashlight_tv);
		// Close is ignored until the first delayed init has set isInitCamera.
		findViewById(R.id.close_page).setOnClickListener(v -> {
            if (isInitCamera) {
                finish();
            }
        });

		// The "no QR code" button switches to manual device type selection and leaves this screen.
		findViewById(R.id.no_qrcode_btn).setOnClickListener(v -> {
			startActivity(new Intent(CaptureOneActivity.this, AddSelectDeviceTypeActivity.class));
			this.finish();
		});
		deviceId = getIntent().getStringExtra("deviceId");
		mQrCodeType = getIntent().getIntExtra("qrcode_type", 0);

		initView();
		inactivityTimer = new InactivityTimer(this);
		beepManager = new BeepManager(this);
		beepManager.setPlayBeep(config.isPlayBeep());
		beepManager.setVibrate(config.isShake());
		// Must run during onCreate, because AndroidX rejects registerForActivityResult once the
		// activity has been started.
		onSelectImageActivity();
	}

	private void initView() {
		// The album button is shown and wired only in add-device or share mode, so in DAC mode
		// image decoding cannot be reached.
		if (mQrCodeType == QRCODE_TYPE_ADD_DEVICE || mQrCodeType == QRCODE_TYPE_SHARE_DEVICE) {
			image_qrcode_tv.setVisibility(View.VISIBLE);
			image_qrcode_tv.setOnClickListener(this);
		}
		image_flashlight_tv.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Camera construction is deferred by one second, and nothing is built if the activity is
		// finishing by then. A new CameraManager is made on every resume because onPause closed
		// the previous driver.
		postHandler.postDelayed(() -> {
			if (!isFinishing()) {
				cameraManager = new CameraManager(getApplication());
				SurfaceView surfaceView = findViewById(R.id.preview_view);
				// Clearing the field makes initCamera create a fresh handler bound to the new
				// CameraManager.
				handler = null;
				surfaceHolder = surfaceView.getHolder();
				if (hasSurface) {
					// activity在paused时但不会stopped,因此surface仍旧存在；
					// surfaceCreated()不会调用，因此在这里初始化camera
					initCamera(surfaceHolder);
				} else {
					// 重置callback，等待surfaceCreated()来初始化camera
					surfaceHolder.addCallback(this);
				}
				beepManager.updatePrefs();
				inactivityTimer.onResume();
				// Set after the setup attempt whether or not it succeeded, so close and back still
				// work when initCamera caught an error.
				isInitCamera = true;
			}
		}, 1000);
	}

    @Override
    protected void onStart() {
        super.onStart();
        StatusBarHelper.create(this).apply();
		// Each time the screen becomes visible, any Wi-Fi connection held by ConnectWifiManager is
		// dropped.
		ConnectWifiManager.Companion.getInstance().disconnect();
    }

	@Override
	protected void onPause() {
        // Removing every pending post keeps a delayed camera init or album-result delivery from
        // running after the pause.
        if (postHandler != null) {
            postHandler.removeCallbacksAndMessages(null);
        }
		if (handler != null) {
			// Stops the decode loop before the driver is closed below; nulling the field turns
			// later restartPreviewAndDecode calls into no-ops until the next init.
			handler.quitSynchronously();
			handler = null;
			ZJLog.i(TAG, "onPause set handler null");
		}
		inactivityTimer.onPause();
		beepManager.close();
		if (cameraManager != null) {
			cameraManager.closeDriver();
			// Undoes the addCallback made in onResume for the case where the surface was missing.
			if (!hasSurface) {
				surfaceHolder.removeCallback(this);
			}
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The inactivity timer is shut down only here, while onPause merely pauses it; the stored
		// dialog is dismissed so it does not outlive the window.
		inactivityTimer.shutdown();
		if (mDialog != null) {
			mDialog.dismiss();
		}
	}

	/**
	 * Opens the driver on the given surface and creates the handler that starts preview and
	 * decoding. A null holder throws. If the driver is already open the method does nothing, so
	 * calls from both onResume and surfaceCreated are harmless. Open failures are logged and shown
	 * as a toast, and handler stays null.
	 */
	private void initCamera(SurfaceHolder surfaceHolder) {
		if (surfaceHolder == null) {
			throw new IllegalStateException("No SurfaceHolder provided");
		}
		if (cameraManager.isOpen()) {
			return;
		}
		try {
			// 打开Camera硬件设备
			cameraManager.openDriver(surfaceHolder);
			// 创建一个handler来打开预览
			if (handler == null) {
				handler = new CaptureActivityHandler(this, cameraManager);
			}
		} catch (IOException ioe) {
			Log.w(TAG, ioe);
			showToast(R.string.auth_album_permission);
		} catch (RuntimeException e) {
			Log.w(TAG, "Unexpected error initializing camera", e);
			showToast(R.string.auth_album_permission);

		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Acts only after a surfaceDestroyed; while hasSurface is true the camera was already
		// opened from onResume.
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Makes the next resume register for surfaceCreated instead of opening the camera at once.
		hasSurface = false;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {

	}

	public ViewfinderView getViewfinderView() {
		return viewfinderView;
	}

	public CameraManager getCameraManager() {
		return cameraManager;
	}

	public CaptureActivityHandler getCaptureHandler() {
		return handler;
	}

	public void drawViewfinder() {
		viewfinderView.drawViewfinder();
	}

	/**
	 * Entry point for a decoded result, whether from the camera handler or the album decoder: it
	 * marks activity for the inactivity timer, plays the beep or vibration, and hands the text to
	 * codeStr.
	 */
	public void handleDecode(Result rawResult) {
		ZJLog.i("Code_rawResult", "rawResult = " + rawResult.getText());
		inactivityTimer.onActivity();
		beepManager.playBeepSoundAndVibrate();
		String code = rawResult.getText();
		codeStr(code);
	}

    /**
     * 扫描成功之后的二维码字符串解析  code
     * DeviceType //"d":{1摄像机,2带屏幕的门铃, 3插电的无屏门铃, 4单录像机, 5NAS, 6电池机2代摄像机, 7物联网网关}
     *
     * @param code
     */
    private void codeStr(String code) {
        // Shows the progress dialog before parsing; branches dismiss it directly, through
        // showInvalidCodeView or addFail, or in an SDK callback.
        progressDialogs();
        inactivityTimer.onActivity();
        beepManager.playBeepSoundAndVibrate();
        ZJLog.i(TAG, "QR code = " + code);
        // Any exception while parsing, such as NumberFormatException from a malformed number or an
        // index error, is caught below and reported as an invalid code.
        try {
			if (code.contains("flag=")) {
                String[] qrlist = code.split("flag=");
                // The case is the whole text after the first "flag=", so the flag must end the
                // code: "x?a=1&flag=2" selects case "2", while "x?flag=2&a=1" yields "2&a=1" and
                // falls to default.
                switch (qrlist[1]) {
                    case "50":
                        dismissDialog();
                        // Takes the text after "auth=" up to the next "&" and passes it to the QR
                        // login screen, which replaces this one.
                        String authCode = code.substring(code.indexOf("auth=") + 5).split("&")[0];
						Intent intent = new Intent(this, QRLoginActivity.class);
						intent.putExtra("qr_login_url", authCode);
						this.startActivity(intent);
						finish();
						break;

                    case "10":
                        if (mQrCodeType == QRCODE_TYPE_ADD_DAC) {
                            // Both fields are hex: "dacid=1A&dactype=0B" gives id 26 and type 11.
                            // Sensor codes are accepted only in DAC mode.
                            String iotIdString = code.substring(code.indexOf("dacid=") + 6).split("&")[0];
                            long mIoTId = Long.parseLong(iotIdString,16);
                            String iotTypeString = code.substring(code.indexOf("dactype=") + 8).split("&")[0];
                            int mIoTType = Integer.parseInt(iotTypeString,16);
                            addDAC(deviceId,mIoTType,mIoTId);
                        } else {
                            showInvalidCodeView();
                        }
                        break;

					case "20":
						if (code.contains("?flag=20")) {
							// The flag parameter is stripped so the rest of the link can be used
							// as the share request URL.
							code = code.replace("?flag=20", "");
						} else if (code.contains("&flag=20")) {
							code = code.replace("&flag=20", "");
						}

						// A value of -1 from getNetworkType is treated as offline, and the request
						// is skipped.
						if (NetWorkUtil.getNetworkType(CaptureOneActivity.this) == -1) {
							showToast(getString(R.string.warnning_request_failed));
							dismissDialog();
							return;
						}

						Uri uri = Uri.parse(code);
						// A link that is not https on one of the two accepted hosts is rebuilt
						// with https and the host chosen by isGooglePlayVersion; the scanned path
						// and query are kept.
						if (uri != null && !(TextUtils.equals(uri.getScheme(), "https")
								&& (TextUtils.equals(uri.getAuthority(), "exwebsvr.smartcloudcon.com")
								|| TextUtils.equals(uri.getAuthority(), "websvr.smartcloudcon.com")))) {
							Uri.Builder builder = uri.buildUpon();
							builder.scheme("https");
							if(BaseApplication.isGooglePlayVersion()){
								builder.authority("exwebsvr.smartcloudcon.com");
							}else{
								builder.authority("websvr.smartcloudcon.com");
							}
							builder.path(uri.getPath());
							uri = builder.build();
						}
						if (uri == null) {
							showToast(getString(R.string.warnning_request_failed));
							dismissDialog();
							return;
						}
						String url = uri.toString();
						// The body carries the signed-in user's id, and the endpoint is the
						// rebuilt URL itself.
						ShareToGroupReq req = new ShareToGroupReq(ZJViewerSdk.getInstance().getUserInstance().getUserId());
						RetrofitManager.getInstance().getApiService().shareToGroup(url, req).enqueue(new Callback<ShareToGroupResp>() {
							@Override
							public void onResponse(Call<ShareToGroupResp> call, Response<ShareToGroupResp> response) {
								ZJLog.d("shareToGroup", "isSuccessful = " + response.isSuccessful() + "   code = "
										+ (response.body() != null ? String.valueOf(response.body().getCode()) : "null"));
								if (response.isSuccessful()) {
									ShareToGroupResp resp = response.body();
									if (null == resp) {
										dismissDialog();
										finish();
										return;
									}
									// 1000 is the only success code: the screen stays three
									// seconds before the toast, finish and the type 1066 event.
									// Any other code, or an HTTP failure, shows the error dialog
									// instead.
									if (resp.getCode() == 1000) {
										new Handler().postDelayed(new Runnable() {
											@Override
											public void run() {
												showToast(R.string.share_device_success_tips);
												finish();
												EventBus.getDefault().post(new TypedValue2<>(1066));
											}
										}, 3000);
									} else {
										dismissDialog();
										showErrorDialog();
									}
								} else {
									dismissDialog();
									showErrorDialog();
								}

							}

							@Override
							public void onFailure(Call<ShareToGroupResp> call, Throwable t) {
								// On a network failure the progress dialog is closed and nothing
								// else is shown.
								ZJLog.d("shareToGroup", "t = " + t.getMessage());
								dismissDialog();
							}
						});
						break;
                    case "2":
                        // Opens QR setup for a Wi-Fi device with qr_setwifi set to false.
                        if (mQrCodeType == QRCODE_TYPE_ADD_DEVICE || mQrCodeType == QRCODE_TYPE_SHARE_DEVICE) {
                            Intent qrAddIntent = new Intent(this, QRAddMainActivity.class);
                            qrAddIntent.putExtra("qr_setwifi", false);
                            qrAddIntent.putExtra("device_type", "wifi_device");
                            qrAddIntent.putExtra("add_device_type", "qr_add_device_type");
                            dismissDialog();
                            startActivity(qrAddIntent);
                        } else {
                            showInvalidCodeView();
                        }
                        break;
                    case "30":
                        // Passes the whole scanned code to the ownership-change screen, but only
                        // when a network is present.
                        if (mQrCodeType == QRCODE_TYPE_ADD_DEVICE || mQrCodeType == QRCODE_TYPE_SHARE_DEVICE) {
                            dismissDialog();
							if (NetWorkUtil.getNetworkType(CaptureOneActivity.this) == -1) {
								showToast(getString(R.string.warnning_request_failed));
								return;
							}
                            Intent humanOwnerIntent = new Intent(this, HumanOwnerChangeActivity.class);
                            humanOwnerIntent.putExtra("qr_human_owner_change_url", code);
                            startActivity(humanOwnerIntent);
                        } else {
                            showInvalidCodeView();
                        }
                        break;
                    case "1"://ap直连
                        if (mQrCodeType == QRCODE_TYPE_ADD_DEVICE || mQrCodeType == QRCODE_TYPE_SHARE_DEVICE) {
                            // AP direct-connection codes open the reset guide screen.
                            startActivity(new Intent(this, ApDirectResetActivity.class));
                        } else {
                            showInvalidCodeView();
                        }
                        break;
                    default:
                        showInvalidCodeView();
                        break;
                }

            } else if (code.contains("f=40") || code.contains("f=41")) {
                // Device codes are split on "&", and each segment's value is the text after its
                // first "=". For example, "f=40&d=1&u=8&s=ABC&b=1" gives type 1, productId 8, uid
                // "ABC" and addType 1, and leads to QR setup of a camera_device with
                // scan_support_4G true.
                int deviceType = -1;
                String deviceUid = "", apssid = "";
                int productId = -1;
                int addType = 0;
                int deviceFunc = -1;
                String[] qrlist = code.split("&");
                for (String s : qrlist) {
                    String tmp = s.substring(s.indexOf("=") + 1);
                    if (s.contains("d=")) {
                        deviceType = Integer.parseInt(tmp);
                    }
                    if (s.contains("u=")) {
                        productId = Integer.parseInt(tmp);
                    }
                    if (s.contains("w=")) {
                        deviceFunc = Integer.parseInt(tmp);
                    }
                    if (s.contains("s=")) {
                        deviceUid = tmp;
                    }
                    if (s.contains("p=")) {
                        apssid = tmp;
                    }

                    if (s.contains("b=")) {
                        addType = Integer.parseInt(tmp);
                    }
                }

                Intent intent = new Intent(this, QRAddMainActivity.class);

                //网络配置模式，仅2g3g 4g/5g/双频
                intent.putExtra(ExtraKeys.INTENT_CONFIG_NETWORK_TYPE, addType);

                // Codes without "u=", and gateway codes (d=7), are routed by the "w=" bitmask.
                // With bit 0 set, AP configuration is used; otherwise the uid is treated as a
                // license. For w=3, 3 & 1 = 1, so AP setup runs; w=2 or a missing "w=" leads to
                // addDevice.
                if (productId == -1 || deviceType == 7) {
                    if (deviceFunc == -1 || (deviceFunc & 0x01) != 0x01) {
                        addDevice(deviceUid, deviceType);
                    } else {
                        intent.putExtra("add_device_type", "ap_net_config_mode");
                        if (1 == deviceType/*commonDevice*/) {
                            intent.putExtra("device_type", "camera_device");
                        } else if (3 == deviceType/*singleDoorbell*/) {
                            intent.putExtra("device_type", "picture_doorbell");
                        }
                        if (TextUtils.isEmpty(apssid)) {
                            // Hotspot name: with no "p=" and s=ABC it is "Care-APABC"; with p=Cam
                            // it is "Cam-APABC".
                            intent.putExtra("intent_apssid", "Care-AP" + deviceUid);
                        } else {
                            intent.putExtra("intent_apssid", apssid + "-AP" + deviceUid);
                        }
                        startActivity(intent);
                        dismissDialog();
                    }
                } else {
                    if (productId == apNetworkAddDevice) {
                        intent.putExtra("add_device_type", "ap_net_config_mode");
                        if (deviceType == GENERAL_EQUIPMENT || deviceType == LOW_POWER_DEVICE) {
                            intent.putExtra("device_type", "camera_device");
                        } else if (deviceType == DOORBELL_SPLIT || deviceType == DOORBELL_SINGLE) {
                            intent.putExtra("device_type", "smart_doorbell");
                            // For doorbells this second put overrides the add mode set above,
                            // switching to AP direct connection.
                            intent.putExtra("add_device_type", "ap_direct_connection_mode");
                            intent.putExtra("device_type", "smart_doorbell");
                            intent.putExtra("ap_connect_mode", true);
                        } else if (deviceType == NVR || deviceType == NAS || deviceType == IOT_GATEWAY) {
                            //不支持ap模式
                            showInvalidCodeView();
                            return;
                        }
                        if (TextUtils.isEmpty(apssid)) {
                            intent.putExtra("intent_apssid", "Care-AP" + deviceUid);
                        } else {
                            intent.putExtra("intent_apssid", apssid + "-AP" + deviceUid);
                        }
                        startActivity(intent);
                    } else if (productId == qrCodeAddDevice) {
                        intent.putExtra("add_device_type", "qr_add_device_type");
                        intent.putExtra("deviceId", "");
                        intent.putExtra("scan_support_4G", addType == DEVICE_4G);
                        if (deviceType == GENERAL_EQUIPMENT || deviceType == LOW_POWER_DEVICE) {
                            intent.putExtra("device_type", "camera_device");
                        } else if (deviceType == DOORBELL_SPLIT || deviceType == DOORBELL_SINGLE) {
                            intent.putExtra("device_type", "picture_doorbell");
                        } else if (deviceType == NVR || deviceType == NAS || deviceType == IOT_GATEWAY) {
                            showInvalidCodeView();
                            return;
                        }
                        startActivity(intent);
                    } else if (productId == areaNetworkAddDevice) {
                        // u=16 and u=32 both resolve the uid as a license code through the cloud.
                        addDevice(deviceUid, deviceType);
                    } else if (productId == licenseAddDevice) {
                        addDevice(deviceUid, deviceType);
                    } else if (productId == smartLinkAddDevice) {
                        showInvalidCodeView();
                    } else if (productId == soundWavesAddDevice) {
                        showInvalidCodeView();
                    } else {
                        showInvalidCodeView();
                    }
                    // Reached by every productId branch except the rejected device types, which
                    // return after showInvalidCodeView has already dismissed the dialog.
                    dismissDialog();
                }
            } else if (code.contains("f=42")) {
                // Codes that already carry a device id skip the license lookup; both "s=" and "d="
                // must be present.
                String productUid = "";
                int deviceType = -1;
                String[] qrlist = code.split("&");
                for (String s : qrlist) {
                    String tmp = s.substring(s.indexOf("=") + 1);
                    if (s.contains("d=")) {
                        deviceType = Integer.parseInt(tmp);
                    }
                    if (s.contains("s=")) {
                        productUid = tmp;
                    }
                }
				if (!TextUtils.isEmpty(productUid) && deviceType != -1) {
					addDeviceByDeviceId(productUid, deviceType);
				} else {
					showInvalidCodeView();
				}
			} else if (mQrCodeType == QRCODE_TYPE_ADD_DAC && code.contains("type=") && code.contains("id=")) {
				// Fallback sensor format for DAC mode: the type is hex up to ";", and the id is
				// read from one character past "id=" up to the next double quote.
				String typeString = code.substring(code.indexOf("type=") + 5).split(";")[0];
				int mIoTType = Integer.parseInt(typeString,16);
				String iotIdString = code.substring(code.indexOf("id=") + 4).split("\"")[0];
				long mIoTId = Long.parseLong(iotIdString,16);
				addDAC(deviceId,mIoTType,mIoTId);
			} else {
				showInvalidCodeView();
			}

		} catch (Exception e) {
			ZJLog.i(TAG, "scan QR code exceotion: " + e.toString());
			showInvalidCodeView();
		}
	}

	private void showInvalidCodeView() {
		// Bottom sheet for any rejected code, skipped while finishing. Manual add restarts
		// decoding, opens device type selection and leaves. Cancel restarts decoding so the user
		// can scan again.
		dismissDialog();
		if (isFinishing()) {
			return;
		}
		View rootView = LayoutInflater.from(this).inflate(R.layout.capture_bootom_dialog_layout, null, false);
		BottomDialogView bottomDialog = new BottomDialogView(this, rootView);
		Button manualAddBtn = rootView.findViewById(R.id.manually_add);
		Button cancelButton = rootView.findViewById(R.id.cancel_btn);
		manualAddBtn.setOnClickListener(v -> {
			if (handler != null) {
				handler.restartPreviewAndDecode();
			}
			bottomDialog.dismiss();
			startActivity(new Intent(CaptureOneActivity.this, AddSelectDeviceTypeActivity.class));
			finish();
		});
		cancelButton.setOnClickListener(v -> {
			if (handler != null) {
				handler.restartPreviewAndDecode();
			}
			bottomDialog.dismiss();
		});
		bottomDialog.show();
	}

	private boolean checkNetConnected() {
		// Returns current connectivity. When offline it also shows a one-button alert whose
		// confirm opens Wi-Fi settings and finishes this screen, so callers simply return on
		// false.
		boolean netFlag = NetWorkUtil.isNetworkAvailable(CaptureOneActivity.this);
		if (!netFlag) {
			LoadingDialog loadingDialog = LoadingDialog.getInstance();
			loadingDialog.showDialog(this, new DialogUtilCallBack() {
				@Override
				public void onConfirm() {
					Intent intent1 = new Intent("android.settings.WIFI_SETTINGS");
					startActivity(intent1);
					finish();
				}

				@Override
				public void onCancel() {

				}
			});
			loadingDialog.setTitle(getString(R.string.alert_title));
			loadingDialog.setContent(getString(R.string.root_controller_network_error_label));
			loadingDialog.setShowCancel(false);
			loadingDialog.setConfirmText(getString(R.string.ok_btn));
			loadingDialog.setConfirmTextColor(R.color.theme_color);

		}
		return netFlag;
	}


    /**
     * Chooses a group and then calls _addDevice. An empty device id fails with the add-device
     * hint. An empty group found in DeviceConfigCache is reused, and a new group is created only
     * when none exists; a creation error ends in addFail.
     */
    private void _obtainGroupIdToAddDevice(String deviceId, int deviceType) {

        if (TextUtils.isEmpty(deviceId)) {
            ZJLog.d("captureAddDevice2", "deviceId = " + deviceId);
            addFail(getString(R.string.add_device_tips));
            return;
        }
        /**
         * 优化：已经创建了群组之后，再选择添加设备，不再创建群组。在已存在群组中找出空的群组，没有就重新创建
         */
        String groupID = DeviceConfigCache.getInstance().findEmptyGroupId();
        if (TextUtils.isEmpty(groupID)) {
            ZJViewerSdk.getInstance().getGroupManagerInstance().createGroup("", null, new ICreateGroupCallback() {
                @Override
                public void onError(int errorCode) {
                    ZJLog.d("captureAddDevice1", "errorCode = " + errorCode);
                    addFail(getString(R.string.add_failed_tips));
                }

                @Override
                public void onSuccess(String groupId, String groupName) {
                    //添加设备 调用接口
                    _addDevice(deviceId, groupId, deviceType);

                }
            });
        } else {
            //有空的群组
            //添加设备 调用接口
            _addDevice(deviceId, groupID, deviceType);
        }
    }

	private void addFail(String message) {
		// Common failure exit: dismisses progress, skips the dialog when finishing, and restarts
		// scanning when the dialog is confirmed.
		dismissDialog();
		if (isFinishing()) {
			return;
		}
		CommonDialogUtil.getInstance().showMessageOnUiThread(this, R.string.alert_title, message, () -> {
			if (handler != null) {
				handler.restartPreviewAndDecode();
			}
		});
	}

	/**
	 * A sensor already in the cached hub list with the same id and type is refused before any SDK
	 * call. On success, every type except JACK gets a default alarm policy, whose result is
	 * ignored. The new entry is then appended to the cached hub info, and AddDACActivity opens
	 * without finishing this screen.
	 */
	public void addDAC(String deviceId, int mIoTType, long mIoTId) {
		List<HubIoTBean> list = DeviceConfigCache.getInstance().getDeviceConfig(deviceId).getHubIoTList();
		if (list != null && list.size() >0) {
			for (HubIoTBean bean:list) {
				if (bean.getIoTId() == mIoTId && bean.getIoTType().intValue() == mIoTType) {
					dismissDialog();
					openAddDACFailDialog(R.string.add_sensor_already_exist_error);
					return;
				}
			}
		}
		int IoTType = mIoTType;
		long IoTId = mIoTId;
		progressDialogs();
		ZJViewerSdk.getInstance().newIoTInstance(deviceId).addAIIoTToHub(AIIoTTypeEnum.valueOfInt(IoTType),IoTId, new IResultCallback() {
			@Override
			public void onError(int errorCode) {
				dismissDialog();
				// ERR_EXIST from the SDK gets the same already-exists message as the local check.
				if (errorCode == ErrorEnum.ERR_EXIST.intValue()) {
					openAddDACFailDialog(R.string.add_sensor_already_exist_error);
				} else {
					openAddDACFailDialog(R.string.add_failed_tips);
				}
			}

			@Override
			public void onSuccess() {
				if(IoTType != AIIoTTypeEnum.JACK.intValue()) {
					AlarmPolicyBean bean = new AlarmPolicyBuilder(deviceId).buildAlarmPolicy(IoTType, IoTId);
					ZJViewerSdk.getInstance().newPolicyInstance(deviceId).setAlarmPolicy(bean, new IResultCallback() {
                        @Override
                        public void onError(int i) {
                        }
                        @Override
                        public void onSuccess() {
                        }
                    });
                }
				dismissDialog();
				// Adds the sensor to the cached list as open, enabled and at full power, so it
				// shows up before any refresh; a null list starts empty.
				IoTHubInfo ioHubInfo = ZJViewerSdk.getInstance().newIoTInstance(deviceId).getIoTHubInfo();
				List<HubIoTBean> list = ioHubInfo.getIoTList();
				if (list == null) {
					list = new ArrayList<>();
				}
				HubIoTBean bean = new HubIoTBean();
				bean.setOpenFlag(true);
				bean.setEnableFlag(true);
				bean.setIoTId(IoTId);
				bean.setIoTType(IoTType);
				bean.setProp("");
				bean.setPowerLevel(100);

				list.add(bean);
				ioHubInfo.setIoTList(list);
				DeviceConfigCache.getInstance().getDeviceConfig(deviceId).setIoTHubInfo(ioHubInfo);

				Intent addDACIntent = new Intent(CaptureOneActivity.this, AddDACActivity.class);
			    addDACIntent.putExtra("deviceId",deviceId);
			    addDACIntent.putExtra("iot_id",IoTId);
			    addDACIntent.putExtra("iot_type",IoTType);
			    startActivity(addDACIntent);
			}
		});
	}

	private void openAddDACFailDialog(int resId) {
		// Failure dialog for sensor adds; confirming restarts scanning.
		CommonDialogUtil.getInstance().showMessageOnUiThread(this, R.string.alert_title, getString(resId), new DialogCallback() {
			@Override
			public void onConfirm() {
				if (handler != null) {
					handler.restartPreviewAndDecode();
				}

			}
		});
	}

	/**
	 * 将设备添加到群组
	 * @param deviceId  设备Id
	 * @param groupId 群组Id
	 * @param deviceType 设备类型
	 */
	private void _addDevice(String deviceId, String groupId, int deviceType) {
		ZJViewerSdk.getInstance().newGroupInstance(groupId).addDevice(deviceId, new IResultCallback() {
			@Override
			public void onError(int errorCode) {
				ZJLog.d("captureAddDevice", "errorCode = " + errorCode);
				// When the device already belongs to a group, a refreshed device list decides the
				// message. If this account owns it, the already-added text is shown (or its
				// gateway variant). Otherwise the other-account prompt is shown (or the gateway
				// removal hint). Any other error gives the generic failure.
				if (errorCode == ErrorEnum.DEVICE_IS_IN_GROUP.intValue()) {
						List<Device> deviceList = DeviceManager.getInstance().refreshDeviceList(false);
						boolean hasDevice = false;
						if (deviceList != null && deviceList.size() > 0) {
							for (Device device : deviceList) {
								if (device.isOwner() && device.getDeviceId().equals(deviceId)) {
									hasDevice = true;
									break;
								}
							}
						}
						if (hasDevice) {
							if (deviceType == DeviceTypeEnum.GATEWAY.intValue()) {
								addFail(getString(R.string.add_already_listed));
							}else {
								addFail(getString(R.string.add_device_failed_already_added_tips));
							}
						}else {
							if (deviceType == DeviceTypeEnum.GATEWAY.intValue()) {
								addFail(getString(R.string.add_remove_original_proceed));
							}else {
								addFail(String.format(getString(R.string.account_prompt_tips_pro), getString(R.string.app_name_pro)));
							}
						}
				}else {
					addFail(getString(R.string.add_failed_tips));
				}
			}

            @Override
            public void onSuccess() {
                // Nothing happens if the screen is already closing.
                if (isFinishing()) {
                    return;
                }
                // 清除设备缓存，强制重新拉取设备信息
                DeviceManager.getInstance().clearDeviceCache(deviceId);
                dismissDialog();
                ZJLog.i(TAG, "add device success");
                EventBus.getDefault().post(new TypedValue2<>(1022));
                // Gateways also store their type in preferences under "device_type_" plus the id
                // and open the naming screen with gateway extras; other devices open it with only
                // the id.
                if (DeviceTypeEnum.GATEWAY.intValue() == deviceType) {
                    EasySP.getInstance(CaptureOneActivity.this).putString("device_type_" + deviceId, Constants.VALUE_DEVICE_TYPE_GATEWAY);
                    Intent intent = new Intent(CaptureOneActivity.this, DeviceNamingActivity.class);
                    intent.putExtra("deviceId",deviceId);
                    intent.putExtra("intent_is_add_device", true);
                    intent.putExtra("device_type", "gateway_device");
                    startActivity(intent);
                } else {
                    startActivity(new Intent(CaptureOneActivity.this, DeviceNamingActivity.class).putExtra("deviceId", deviceId));
                }
                showToast(R.string.add_success_tips);
                finish();
            }
        });
    }

    private void addDeviceByDeviceId(String deviceId, int deviceType) {
        // For codes that already hold the device id; it stops when offline because
        // checkNetConnected has shown its own alert.
        if (!checkNetConnected()) {
            return;
        }
        _obtainGroupIdToAddDevice(deviceId, deviceType);
    }

    private void addDevice(String licenseCode, int deviceType) {
        if (!checkNetConnected()) {
            return;
        }
        // Resolves a license code to a device id and then continues through the group step. Each
        // callback has its own outcome: another owner shows that account, an existing binding
        // shows already-listed, an error shows the add hint, and success continues.
        ZJViewerSdk.getInstance().getUserInstance().getDeviceIdByLicense(licenseCode, new IGetDidByLicenseCallback() {
            @Override
            public void onError(int i) {
                ZJLog.d("captureAddDevice3", "errorCode = " + i);
                addFail(getString(R.string.add_device_tips));
            }

            @Override
            public void isBindOtherOwner(String s) {
                addedAnotherAccount(s);
            }

            @Override
            public void isBinding() {
                addFail(getString(R.string.add_already_listed));
            }

            @Override
            public void onSuccess(String deviceUid) {
                _obtainGroupIdToAddDevice(deviceUid, deviceType);
            }
        });

    }

	/**
	 * 设备已绑定其他账号时的提示
	 * @param accountId
	 */
	private void addedAnotherAccount(final String accountId) {
		// The dialog is kept in mDialog so onDestroy can dismiss it. Confirm opens the learn-more
		// screen, passing the account both through a static setter and an extra. Cancel, labelled
		// OK, restarts scanning.
		dismissDialog();
		mDialog = LoadingDialog.getInstance();
		mDialog.showDialog(this, new DialogUtilCallBack() {
			@Override
			public void onConfirm() {
				AddDeviceLearnMoreActivity.setOtherAccount(accountId);
				Intent addLearnMoreIntent = new Intent(CaptureOneActivity.this, AddDeviceLearnMoreActivity.class);
				addLearnMoreIntent.putExtra("intent_user_account", accountId);
				addLearnMoreIntent.putExtra("device_type", "gateway_device");
				startActivity(addLearnMoreIntent);
			}

			@Override
			public void onCancel() {
				if (handler != null) {
					handler.restartPreviewAndDecode();
				}
				mDialog.dismiss();
			}
		});

		StringBuilder messageBuilder =  new StringBuilder();

		String accountPromptTips = String.format(getString(R.string.account_prompt_tips_pro), getString(R.string.app_name_pro));
		String relativeAccountTips = String.format(getString(R.string.account_prompt_num), accountId);
		// The message has two lines: the generic other-account text, then the line with the
		// account id.
		messageBuilder.append(accountPromptTips).append("\n").append(relativeAccountTips);
		mDialog.setContent(messageBuilder.toString());

		mDialog.setCancelText(getString(R.string.ok_btn));
		mDialog.setConfirmText(getString(R.string.understanding_details));
		mDialog.setConfirmTextColor(R.color.theme_color);
		mDialog.setCancelTextColor(R.color.theme_color);
		mDialog.setTitle(getString(R.string.alert_title));
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.option_layout:
				this.finish();
				break;
			case R.id.image_qrcode_tv:
				// Without both storage permissions they are requested with code 1000, and the user
				// must tap again after granting.
				if (AlertPermissionUtils.hasPermissions(this, permission)) {
					Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					captureOneActivity.launch(intent);
				} else {
					AlertPermissionUtils.requestPermissions(CaptureOneActivity.this, permission, 1000);
				}
				break;
			case R.id.image_flashlight_tv:
				// The flashlight toggles only after the delayed init has created a camera manager.
				if (cameraManager != null) {
					if(cameraManager.isFlashlightOn())
						cameraManager.closeFlashlight();
					else
						cameraManager.openFlashlight();
                }
				break;

		}
	}

	/**
	 * 选择图片
	 */
	private void onSelectImageActivity() {
		// A picked image is decoded by ImageDecodeTask. On success, handleDecode runs one second
		// later through postHandler, so a pause in between drops the result. On failure the
		// invalid-code sheet is shown. Cancelled or empty picks do nothing.
		captureOneActivity = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
			@Override
			public void onActivityResult(ActivityResult result) {
				if (result.getResultCode() == RESULT_OK) {
					Intent data = result.getData();
					if (data != null) {
						Uri uri = data.getData();
						if (uri != null) {
							getRealPathFromUri(uri);
							ImageDecodeTask mTask = new ImageDecodeTask(uri, new DecodeImgCallback() {
								@Override
								public void onImageDecodeSuccess(final Result result) {
									postHandler.postDelayed(() -> handleDecodeResult(result), 1000);
								}

								private void handleDecodeResult(final Result result) {
									handleDecode(result);
								}

								@Override
								public void onImageDecodeFailed() {
									showInvalidCodeView();
								}
							});
							mTask.run();
						}
					}
				}
			}
		});
	}
	/**
	 * Reads the DATA column of the first row for the URI. It falls back to the URI path when the
	 * query gives no cursor, no such column or no rows, and the cursor is closed in every case.
	 */
	private String getRealPathFromUri(Uri uri) {
		String[] projection = {MediaStore.Images.Media.DATA};
		Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
		if (cursor != null) {
			try {
				int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
				if (columnIndex >= 0 && cursor.moveToFirst()) {
					return cursor.getString(columnIndex);
				}
			} finally {
				cursor.close();
			}
		}
		return uri.getPath();
	}

	@Override
	public void appBackgroudFinish() {
		// Closes the scanner whenever BaseActivity invokes this hook.
		finish();
	}

	/**
	 * Both subscribers receive every TypedValue2 on the main thread, and each one closes the
	 * screen for a single type: 1063 here, 1008 below.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(TypedValue2 event) {
		if (event.getType() == 1063)
			finish();
	}
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onsetDACEvent(TypedValue2 event) {
		if (event.getType() == 1008)
			finish();
	}

    @Override
    public void onBackPressed() {
        // Back is ignored until the first delayed init, and super is not called, so back can only
        // finish the screen.
        if (isInitCamera) {
            finish();
        }
    }

    private void showErrorDialog() {
		// Shown after a failed share; OK closes it and restarts scanning.
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		View dialogContent = getLayoutInflater().inflate(R.layout.error_dialog_layout, null);
		dialogContent.findViewById(R.id.ok_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (alertDialog != null)
					alertDialog.dismiss();
				if (handler != null)
					handler.restartPreviewAndDecode();
			}
		});
		alertDialog.setView(dialogContent);
		alertDialog.show();
	}
}
