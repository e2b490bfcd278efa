/*
 * Collects the Wi-Fi network the phone is on and its password for a device being added, then moves
 * on to the connect or waiting step. refreshSSIDView runs on resume and on return from Wi-Fi
 * settings (request 8026). It reads the current SSID and prefills the password stored under that
 * SSID in the "file_common" preferences. The Next button checks for a non-empty SSID, a network
 * connection and checkGPSContacts, asks for confirmation when the password is empty, then calls
 * connectWiFi. connectWiFi first obtains the static mGroupId by creating a group through the SDK
 * and calling itself again on success. It then saves the password and starts ApAddConnectActivity,
 * or ApAddWaitingActivityEx when the "configSettingWifi" extra is true.
 */
package com.torrelia.care.viewer.add.ap;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.PendingIntent.CanceledException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.callback.ICreateGroupCallback;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.add.qrcode.WifiRequirementActivity;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.framwork.dialog.TipsDialog;
import com.torrelia.framwork.utiles.CurrentWifiInfo;
import com.torrelia.framwork.utiles.DensityUtils;
import com.torrelia.framwork.utiles.EasySP;
import com.torrelia.framwork.utiles.NetWorkUtil;

public class ApAddSelectWiFiActivity extends BaseActivity {
	
	private TextView wifi_ssid_tv, wifi_requirement_tv, change_wifi_tv;
	private EditText wifi_pwd_et;
	private ImageButton pwd_imgBtn;
	private Button next_btn;
	/**
	 * True means the password is shown as plain text, matching the initial transformation set in
	 * initView.
	 */
	private boolean showPwd = true;
	private String mDeviceId, mSsid, mPwd;
	/**
	 * Static, so it is shared by every instance in the process; once set, connectWiFi skips group
	 * creation.
	 */
	public static String mGroupId;
	/**
	 * Picks the next screen and whether the choose-network prompt appears on start.
	 */
	private boolean isConfigSettingWifi;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(false, R.layout.qr_add_connect_wifi);
		setTitleContent(R.string.select_wireless_network_label);
		DensityUtils.applyActivityStyle(this,true);
		checkGPSContacts();
		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		refreshSSIDView();
		
	}
	
	private void initView(){
		mDeviceId = getIntent().getStringExtra("deviceId");
		isConfigSettingWifi = getIntent().getBooleanExtra("configSettingWifi", false);
		wifi_ssid_tv = (TextView) findViewById(R.id.wifi_ssid_tv);
		change_wifi_tv = (TextView) findViewById(R.id.change_wifi_tv);
		wifi_requirement_tv = (TextView) findViewById(R.id.wifi_requirement_tv);
		wifi_pwd_et = (EditText)findViewById(R.id.wifi_pwd_et);
		pwd_imgBtn = (ImageButton)findViewById(R.id.pwd_imgBtn);
		// HideReturnsTransformationMethod only hides line breaks, so the password starts out
		// visible.
		wifi_pwd_et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
		next_btn = (Button)findViewById(R.id.next_btn);
		change_wifi_tv.setOnClickListener(this);
		wifi_requirement_tv.setOnClickListener(this);
		pwd_imgBtn.setOnClickListener(this);
		next_btn.setOnClickListener(this);
		// In this mode the user is prompted at once to choose a network in system settings.
		if(isConfigSettingWifi) {
			showInvalidCodeView();
		}
	}
	
	private void openGPS() {
		Intent intent = new Intent();
        intent.setClassName("com.android.settings", "com.android.settings.widget.SettingsAppWidgetProvider");  
        intent.addCategory("android.intent.category.ALTERNATIVE");  
        intent.setData(Uri.parse("custom:3"));  
        try {  
            PendingIntent.getBroadcast(this, 0, intent, 0).send();  
        } catch (CanceledException e) {  
            e.printStackTrace();  
        }  
	}
	
	/**
	 * Only the OK button continues to connectWiFi; cancelling leaves the user on this screen to
	 * enter a password.
	 */
	private void openPwdNoneDialog(){
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.alert_title);
		builder.setMessage(R.string.confirm_config_wifi_without_pwd_tips);
		builder.setCancelable(false);
		builder.setNeutralButton(R.string.cancel_btn, new DialogInterface.OnClickListener(){

			@Override
			public void onClick(DialogInterface dialog, int which) {
				builder.create().dismiss();				
			}
			
		});
		builder.setPositiveButton(R.string.ok_btn, new DialogInterface.OnClickListener(){

			@Override
			public void onClick(DialogInterface dialog, int which) {
				builder.create().dismiss();
				connectWiFi();
			}
			
		});
		builder.show();
	}
	
	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch(view.getId()){
		case R.id.change_wifi_tv:
			Intent wifiSetting = new Intent(Settings.ACTION_WIFI_SETTINGS);
			// Request code 8026 makes onActivityResult re-read the SSID when the user comes back.
			startActivityForResult(wifiSetting, 8026);
			break;
		case R.id.pwd_imgBtn:
			// The first tap with showPwd true masks the text and shows the hide icon; the next tap
			// reverses both.
			if(showPwd) {
				pwd_imgBtn.setImageResource(R.drawable.qr_hide_pwd);
				wifi_pwd_et.setTransformationMethod(PasswordTransformationMethod.getInstance());
			} else {
				pwd_imgBtn.setImageResource(R.drawable.qr_display_pwd);
				wifi_pwd_et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			}
			showPwd = !showPwd;
			break;
		case R.id.wifi_requirement_tv:
			startActivity(new Intent(this, WifiRequirementActivity.class));
			break;
		case R.id.next_btn:
			// -1 means the phone has no network connection
			if(TextUtils.isEmpty(mSsid) || NetWorkUtil.getNetworkType(this) == -1){
				TipsDialog.getInstance().showMessage(this,R.string.alert_title,getString(R.string.connect_phone_to_wifi_tips));
				return;
			}
			// A false result from checkGPSContacts stops the flow here without reading the
			// password.
			if(!checkGPSContacts()){
				return;
			}
			// Trimming means a password of only spaces counts as empty and triggers the
			// confirmation dialog; trimmed text is what gets saved and passed on.
			mPwd = wifi_pwd_et.getText().toString().trim();
			if(TextUtils.isEmpty(mPwd)){
				openPwdNoneDialog();
			}else{
				connectWiFi();
			}
			break;
		}
	}

	private void connectWiFi() {
		// On success mGroupId becomes non-empty, so the recursive call passes this check and
		// continues below. On error nothing is retried, and the user must press Next again.
		if(TextUtils.isEmpty(mGroupId)) {
			progressDialogs();
			ZJViewerSdk.getInstance().getGroupManagerInstance()
			.createGroup("", null, new ICreateGroupCallback() {
				
				@Override
				public void onSuccess(String groupId, String name) {	
					dismissDialog();
					mGroupId = groupId;
					connectWiFi();
				}
				
				@Override
				public void onError(int error) {
					dismissDialog();
					showFaildToast(R.string.warnning_request_failed);
				}
			});
			return;
		}		
		// Stores the password keyed by SSID, so refreshSSIDView can prefill it the next time that
		// network is current.
		EasySP.getInstance(this, "file_common").putString(mSsid, mPwd);
		
		Intent intent = null;
		if(!isConfigSettingWifi) {
			intent = new Intent(this, ApAddConnectActivity.class);
			intent.putExtra("ssid", mSsid);
			intent.putExtra("wifi_pwd", mPwd);
			intent.putExtra("deviceId", mDeviceId);
			intent.putExtra("groupId", mGroupId);
			startActivity(intent);
			finish();
		}else{
			intent = new Intent(this, ApAddWaitingActivityEx.class);
			intent.putExtra("ssid", mSsid);
			intent.putExtra("wifi_pwd", mPwd);
			intent.putExtra("deviceId", mDeviceId);
			intent.putExtra("groupId", mGroupId);
			// All launch extras are copied after the explicit ones, so a launch extra with the
			// same key replaces the value put above.
			intent.putExtras(getIntent().getExtras());
			startActivity(intent);
			finish();
		}
		
		
	}
	
	private void refreshSSIDView(){
		// The SSID is read again on every refresh, so switching networks in settings updates the
		// label and the prefilled password.
		CurrentWifiInfo currentWifiInfo = new CurrentWifiInfo().updateWifiInfo(this);
		mSsid = currentWifiInfo.getSsid();
		ZJLog.i(TAG, "currentWifiInfo:"+currentWifiInfo.toString());
		wifi_ssid_tv.setText(mSsid);
		String lastAPPwd = EasySP.getInstance(this, "file_common").getString(mSsid);
		wifi_pwd_et.setText(lastAPPwd);
		// When a saved password exists, the cursor is placed at the end of the prefilled text.
		if(!TextUtils.isEmpty(lastAPPwd)){
			wifi_pwd_et.setSelection(lastAPPwd.length());
		}
	}
	
	private void showInvalidCodeView(){
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.alert_title);
		builder.setMessage(R.string.choose_wifi_network_tips);
		builder.setCancelable(false);
		// OK opens Wi-Fi settings with request 8026, so the SSID is refreshed on return.
		builder.setPositiveButton(R.string.ok_btn, new DialogInterface.OnClickListener(){

			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent wifiSetting = new Intent(Settings.ACTION_WIFI_SETTINGS);
				startActivityForResult(wifiSetting, 8026);
				builder.create().dismiss();
			}
			
		});
		builder.setNegativeButton(R.string.cancel_btn, new DialogInterface.OnClickListener(){

			@Override
			public void onClick(DialogInterface dialog, int which) {
				builder.create().dismiss();
			}
			
		});
		builder.show();
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 8026 refreshes the SSID view, 8028 re-runs checkGPSContacts, and any other request code
		// is ignored.
		switch(requestCode){
		case 8026:
			refreshSSIDView();
			break;
		case 8028:
			checkGPSContacts();
			break;
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
}
