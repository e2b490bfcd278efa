/*
 * Lets the user pick the Wi-Fi network and password a new device should join, then passes them to
 * the next add-device screen chosen by the launching intent's extras. On each resume it checks
 * location services and fills in the SSID from the saved "ssid=password=bssid" entry or from the
 * phone's current connection. Passwords are looked up in the "file_common" preferences, keyed by
 * SSID. The next button checks the input and hands off to connectWiFi, which branches on reset
 * mode and add-device type. In AP config mode, scanWifiList looks for the device's AP SSID, and
 * the static isScanWifiSuccess records whether that scan has succeeded since onStart.
 */
package com.torrelia.care.viewer.add.qrcode;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import api.endpoints.ExtraKeys;

import location.LocationSettingsHelper;
import app.wifi.PhoneWifiModel;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.NetWorkTypeEnum;
import com.evlevio.smarthome.viewer.ui.timeline.callback.OnItemClickLisener;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.add.ap.ApConfigWaitingActivity;
import com.torrelia.care.viewer.add.ap.direct.ActivityApDirectConnect;
import com.torrelia.care.viewer.add.ap.direct.ApDirectConnectActivity;
import com.torrelia.care.viewer.addDevice.activity.BluetoothAddListActivity;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.framwork.base.BaseApplication;
import com.torrelia.framwork.callback.DialogUtilCallBack;
import com.torrelia.framwork.callback.RequstPermissionCallback;
import com.torrelia.framwork.eventBus.BindEventBus;
import com.torrelia.framwork.utiles.EasySP;
import com.torrelia.framwork.utiles.KdToast;
import com.torrelia.framwork.utiles.NetWorkUtil;
import com.torrelia.framwork.utiles.CurrentWifiInfo;
import com.torrelia.framwork.utiles.LoadingDialog;
import com.torrelia.framwork.utiles.HintSetter;
import com.torrelia.framwork.utiles.wifi.ConnectWifiManager;
import com.torrelia.framwork.utiles.wifi.WifiUtils;
import com.torrelia.framwork.view.BottomDialogView;
import com.torrelia.hubiotmodule.tools.PhoneWifiListSelector;

@BindEventBus
public class QRAddSelectWiFiActivity extends BaseActivity {
    private TextView wifi_ssid_tv, change_wifi_tv, wifi_requirement_tv;
    private EditText wifi_pwd_et;
    private ImageButton pwd_imgBtn;
    private Button next_btn;
    /**
     * True while the password is shown in plain text, which matches the HideReturns method set in
     * initView. Tapping pwd_imgBtn masks it and flips the flag.
     */
    private boolean showPwd = true;
    private String mSsid;
    private String mBssid;
    private boolean QRSetWifi;
    private String deviceId;
    private PhoneWifiListSelector phoneWifiListSelector;
    private BottomDialogView itemDialog;
    private String mAddDeviceType,mApssid;
    private boolean isScanSupport4G = false;
    private String addDeviceType = "";
    private String deviceType = "";
    private long startShowDialogTime = 0;
    /**
     * Static, so it is shared by every instance of this page. onStart clears it and the scan
     * callback sets it.
     */
    private static boolean isScanWifiSuccess;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // deviceType is assigned inside the condition. The title feature has to be requested
        // before super.onCreate and setContentView.
        if (!TextUtils.isEmpty(deviceType = getIntent().getStringExtra("device_type")) && deviceType.equals("smart_doorbell")) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        super.onCreate(savedInstanceState);
        setContentView(true,R.layout.new_qr_add_connect_wifi);
        mApssid = getIntent().getStringExtra("intent_apssid");
        isScanSupport4G = getIntent().getBooleanExtra("scan_support_4G", false);
        addDeviceType = getIntent().getStringExtra("add_device_type");
        TextView title = findViewById(com.torrelia.pay.R.id.title_content);
        findViewById(com.torrelia.pay.R.id.back_btn).setOnClickListener((v) -> finish());
        title.setText(R.string.select_network_wireless_label);
        initView();
        // Reads the same extra as addDeviceType. It is set here, before onStart reads it.
        mAddDeviceType = getIntent().getStringExtra("add_device_type");
    }

    private void initView() {
        QRSetWifi = getIntent().getBooleanExtra("qr_setwifi", false);
        deviceId = getIntent().getStringExtra("deviceId");
        int configNetworkType = getIntent().getIntExtra(ExtraKeys.INTENT_CONFIG_NETWORK_TYPE, 0);
        wifi_ssid_tv = findViewById(R.id.wifi_ssid_tv);
        HintSetter.setHintText(wifi_ssid_tv, getString(R.string.please_select_wifi_name),18);
        change_wifi_tv = findViewById(R.id.change_wifi_tv);
        wifi_requirement_tv = findViewById(R.id.wifi_requirement_tv);
        wifi_pwd_et = findViewById(R.id.wifi_pwd_et);
        pwd_imgBtn = findViewById(R.id.pwd_imgBtn);
        wifi_pwd_et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        next_btn = findViewById(R.id.next_btn);
        change_wifi_tv.setOnClickListener(this);
        wifi_requirement_tv.setOnClickListener(this);
        pwd_imgBtn.setOnClickListener(this);
        next_btn.setOnClickListener(this);
        // Type 2 means 5G networks are allowed, so the "don't use 5G" warning and its icon are
        // hidden. showSelectWifiDialog passes the same test to the selector.
        if (configNetworkType == 2) {
            View not5gView = findViewById(R.id.not_connect_5g_network);
            View wifiSelectView = findViewById(R.id.wifi_select_img);
            not5gView.setVisibility(View.GONE);
            wifiSelectView.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the Wi-Fi or location settings fills the SSID
        // in again.
        startWifiSettings();
    }

    @Override
    protected void onStart() {
        super.onStart();
        isScanWifiSuccess = false;
        if ("ap_net_config_mode".equals(mAddDeviceType)) {
            // A pre-scan with isStart false records whether the device AP is visible but does not
            // navigate. A later tap on next can then skip straight to startApDirectConnect.
            scanWifiList(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ConnectWifiManager.Companion.getInstance().unregisterScanReceiver();
    }

    private void refreshSSIDView() {
        String save_wifi_config = EasySP.getInstance(this, "file_common").getString("save_wifi_config");
        if (!TextUtils.isEmpty(save_wifi_config)) {
            // Saved format is "ssid=password=bssid", as built in connectWiFi and
            // startApDirectConnect. With only two pieces, mBssid keeps its previous value.
            String[] wifiInfo = save_wifi_config.split("=");
            mSsid = wifiInfo[0];
            if (wifiInfo.length > 2) {
                int last = save_wifi_config.lastIndexOf('=');
                mBssid = save_wifi_config.substring(last + 1);
                // The SSID or password may itself contain '=', so each '=' before the last is
                // tried as the end of the SSID. The candidate is accepted when the text up to the
                // last '=' equals the password stored under that candidate. For example,
                // "a=b=pw=xx" first tests key "a" against "b=pw", then key "a=b" against "pw".
                for (int i = save_wifi_config.indexOf('='); i >= 0 && i < last; i = save_wifi_config.indexOf('=', i + 1)) {
                    String candidate = save_wifi_config.substring(0, i);
                    if (save_wifi_config.substring(i + 1, last).equals(EasySP.getInstance(this, "file_common").getString(candidate))) {
                        mSsid = candidate;
                        break;
                    }
                }
            }
        } else {
            CurrentWifiInfo currentWifiInfo = new CurrentWifiInfo().updateWifiInfo(this);
            // An SSID containing "-AP", or a 5 GHz link, is not taken as the target network, so
            // whatever the text view already shows is kept.
            if ((!TextUtils.isEmpty(currentWifiInfo.getSsid()) && currentWifiInfo.getSsid().contains("-AP")) || currentWifiInfo.is5GHz()) {
                mSsid = wifi_ssid_tv.getText().toString();
            } else {
                mSsid = currentWifiInfo.getSsid();
                mBssid = currentWifiInfo.getBssid();
            }
            ZJLog.i(TAG, "currentWifiInfo:" + currentWifiInfo.toString());
        }
        // With no SSID, next stays disabled and the user is asked to choose a network, or first to
        // grant permission.
        if (TextUtils.isEmpty(mSsid)) {
            next_btn.setEnabled(false);
            next_btn.setBackgroundResource(R.drawable.care_btn_gray_selector);
            alartSelectWifi();// 未获得到当前连接的WIFI信息
        } else {
            next_btn.setBackgroundResource(R.drawable.care_btn_selector);
            next_btn.setEnabled(true);
        }
        wifi_ssid_tv.setText(mSsid);
        // Pre-fills the password saved under this SSID and puts the cursor at its end.
        String savePwd = EasySP.getInstance(this, "file_common").getString(mSsid);
        wifi_pwd_et.setText(savePwd);
        if (!TextUtils.isEmpty(savePwd)) {
            wifi_pwd_et.setSelection(savePwd.length());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 8026 is the request code used when opening the system Wi-Fi settings from onClick.
            case 8026:
                refreshSSIDView();
                break;
            case 8028:
                checkGPSContacts();
                break;
        }

    }

    // start:扩展BaseActivity方法
    @Override
    public void onClick(View v) {
        super.onClick(v);
        Intent mIntent;
        switch (v.getId()) {
            case com.torrelia.pay.R.id.back_btn:
                finish();
                break;
            case R.id.change_wifi_tv:// 切换WiFi
                if (!NetWorkUtil.isWifiEnabled(this)) {
                    // Wi-Fi is switched on first, and the settings screen opens only from the
                    // callback. Its result comes back as 8026.
                    WifiUtils.setWifiEnabled(this, true, () -> startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 8026));
                } else {
                    alartSelectWifi();
                }
                break;
            case R.id.next_btn:
                // Ignored while no SSID is chosen, which matches the disabled button.
                if (TextUtils.isEmpty(mSsid)) return;
                // AP config mode needs Wi-Fi on to scan for the device AP. Otherwise the user is
                // sent to settings and this click ends.
                if ("ap_net_config_mode".equals(addDeviceType) && !NetWorkUtil.isWifiEnabled(this)) {
                    WifiUtils.setWifiEnabled(this, true, () -> startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 8026));
                    return;
                }
                String WiFi_pwd = wifi_pwd_et.getText().toString().trim();
                // An empty password is not rejected. The dialog lets the user confirm and go on
                // with "".
                if (TextUtils.isEmpty(WiFi_pwd)) {
                    openPwdNoneDialog();
                    return;
                }
                connectWiFi(WiFi_pwd);

                break;
            case R.id.pwd_imgBtn:
                // Switches between masked and plain text, and keeps the icon in step.
                if (showPwd) {
                    pwd_imgBtn.setImageResource(R.drawable.qr_hide_pwd);
                    wifi_pwd_et.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    pwd_imgBtn.setImageResource(R.drawable.qr_display_pwd);
                    wifi_pwd_et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                showPwd = !showPwd;
                break;
            case R.id.wifi_requirement_tv:
                // Reuses the incoming intent so that the requirements page gets the same extras.
                mIntent = getIntent();
                mIntent.setClass(this, WifiRequirementActivity.class);
                startActivity(mIntent);
                break;
        }

    }

    // start:扩展方法
    private void alartSelectWifi() {
        // Without all three Wi-Fi and location permissions, the user is shown an explanation
        // before the network list.
        if (!isRequestPermission()) {
            addDevice2Faild();
        } else {
            showSelectWifiDialog();
        }
    }

    private void addDevice2Faild() {
        LoadingDialog loadingDialog = LoadingDialog.getInstance();
        // Not cancelable and cancel does nothing, so confirm is the only way on. The list opens
        // only if the permission request is granted.
        loadingDialog.setCallback(this, new DialogUtilCallBack() {

            @Override
            public void onConfirm() {
                loadingDialog.dismiss();
                requestPermission(getLocalWifiPermission(), String.format(getString(R.string.fine_location_propmt), getString(R.string.app_name_pro)), new RequstPermissionCallback() {
                    @Override
                    public void onGranted() {
                        showSelectWifiDialog();
                    }
                });
            }

            @Override
            public void onCancel() {

            }
        }).setTitle(getString(R.string.alert_title)).setContent(String.format(getString(R.string.fine_location_propmt), getString(R.string.app_name_pro)))
                .setPositiveText(getString(R.string.ok_btn)).setPositiveColor(R.color.theme_color).setCancelable(false)
                .setTitleColor(R.color.color_030303).setContentColor(R.color.color_333333);
    }


    private String[] getLocalWifiPermission() {
        return new String[] {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_COARSE_LOCATION};
    }

    private void showSelectWifiDialog() {
        // Built once per page, so the 5G setting from the first call stays.
        if (phoneWifiListSelector == null) {
            boolean isSupport5G = (getIntent().getIntExtra(ExtraKeys.INTENT_CONFIG_NETWORK_TYPE, 0) == 2);
            phoneWifiListSelector = new PhoneWifiListSelector(isSupport5G);
        }
        // The listener is reset on every call. A pick sets SSID and BSSID, fills in that network's
        // saved password and enables next.
        phoneWifiListSelector.setOnItemClickListener(new OnItemClickLisener<PhoneWifiModel>() {

            @Override
            public void onItemClick(PhoneWifiModel item, int postion) {
                mSsid = item.getName();
                mBssid = item.getBssidValue();
                wifi_ssid_tv.setText(item.getName());
                String savePwd = EasySP.getInstance(QRAddSelectWiFiActivity.this, "file_common").getString(item.getName());
                wifi_pwd_et.setText(savePwd);
                phoneWifiListSelector.dismissPopup();
                next_btn.setBackgroundResource(R.drawable.care_btn_selector);
                next_btn.setEnabled(true);
            }

            @Override
            public void onFinishWindow() {

            }
        });
        // Passes the current SSID and BSSID so the selector can mark the network in use.
        phoneWifiListSelector.show(this, mSsid, mBssid);
    }

    /**
     * Order matters: Wi-Fi reset wins over the add-device modes, then AP direct, then Bluetooth,
     * then AP config, else the QR code page. The reset and AP config paths close this page.
     */
    private void connectWiFi(String WiFi_pwd) {
        String groupId = getIntent().getStringExtra("groupId");
        Intent intent;
        // Reset mode sends the device, group and new credentials to the AP config wait screen and
        // closes this page.
        if (getIntent().getBooleanExtra("intent_reset_wifi", false)) {
            intent = new Intent(this, ApConfigWaitingActivity.class);
            intent.putExtra("deviceId", deviceId);
            intent.putExtra("groupId", groupId);
            intent.putExtra("ssid", mSsid);
            intent.putExtra("wifi_pwd", WiFi_pwd);
            startActivity(intent);
            finish();
          } else if ("ap_direct_connection_mode".equals(mAddDeviceType)) {
             // The incoming intent is reused, so its other extras go along with the ones added
             // here.
             intent = getIntent();
             intent.setClass(this, ApDirectConnectActivity.class);
             intent.putExtra("ssid", mSsid);
             intent.putExtra("wifi_pwd", WiFi_pwd);
             intent.putExtra("device_type", deviceType);
             intent.putExtra("groupId", groupId);
             intent.putExtra("deviceId", deviceId);
             intent.putExtra("add_device_type", mAddDeviceType);
             intent.putExtra("scan_support_4G", isScanSupport4G);
             startActivity(intent);
        } else if ("bluetooth_auto_add_mode".equals(mAddDeviceType)) {
            // The found devices ("intent_object_list") travel on with the chosen Wi-Fi.
            intent = getIntent();
            intent.setClass(this, BluetoothAddListActivity.class);
            intent.putExtra("ssid", mSsid);
            intent.putExtra("wifi_pwd", WiFi_pwd);
            startActivity(intent);
        } else if( "ap_net_config_mode".equals(mAddDeviceType)){
            // A scan that already succeeded, from onStart, sets the SDK network type to NONET and
            // moves on at once. The flag is cleared so the next tap scans again.
            if(isScanWifiSuccess){
                isScanWifiSuccess = false;
                ZJViewerSdk.getInstance().setNetwrokType(NetWorkTypeEnum.NONET.intValue());
                startApDirectConnect();
            }else{
                // Otherwise a progress dialog is shown and a scan starts with isStart true, so its
                // success callback opens the connect page.
                progressDialogs();
                scanWifiList(true);
            }
        } else {
            intent = new Intent(this, QRAddShowCodeActivity.class);
            intent.putExtra("ssid", mSsid);
            intent.putExtra("wifi_pwd", WiFi_pwd);
            // Same "ssid=password=bssid" form that refreshSSIDView parses. Concatenation writes a
            // null BSSID as the text "null".
            intent.putExtra("save_wifi_config", mSsid + "=" + WiFi_pwd + "=" + mBssid);
            intent.putExtra("qr_setwifi", QRSetWifi);
            intent.putExtra("groupId", groupId);
            intent.putExtra("deviceId", deviceId);
            intent.putExtra("device_type", deviceType);
            intent.putExtra("add_device_type", mAddDeviceType);
            intent.putExtra("scan_support_4G", isScanSupport4G);
            startActivity(intent);
        }

    }



    private void openPwdNoneDialog() {
        LoadingDialog loadingDialog = LoadingDialog.getInstance();
        loadingDialog.setCallback(this, new DialogUtilCallBack() {

            @Override
            public void onConfirm() {
                loadingDialog.dismiss();
                // Confirming goes on with an empty password through the normal branches.
                connectWiFi("");
            }

            @Override
            public void onCancel() {
                loadingDialog.dismiss();
            }
        });
        loadingDialog.setTitle(getString(R.string.alert_title));
        loadingDialog.setContent(getString(R.string.confirm_config_wifi_without_pwd_tips));
        loadingDialog.setNegativeText(getString(R.string.cancel_btn));
        loadingDialog.setPositiveText(getString(R.string.ok_btn));
        loadingDialog.setNegativeColor(R.color.theme_color);
        loadingDialog.setPositiveColor(R.color.theme_color);
    }

    public void ShowExceptionDialog(String title, String content, String cancel_str, String manually_str, DialogUtilCallBack back) {
        long currentTime = System.currentTimeMillis();
        // Calls within 500 ms of the previous one are dropped. For example, a call at t=1000 after
        // one at t=600 returns, and the timestamp updates even when the open-dialog check returns
        // next.
        if (currentTime - startShowDialogTime <= 500) {
            return;
        }
        startShowDialogTime = currentTime;
        // Only one bottom dialog is shown at a time. While one is visible, new requests are
        // ignored.
        if (itemDialog != null && itemDialog.isShowing()) {
            return;
        }
        View dialogView = LayoutInflater.from(this).inflate(R.layout.capture_bootom_dialog_layout, null, false);
        if (itemDialog != null && itemDialog.isShowing()) {
            itemDialog.dismiss();
        }
        itemDialog = new BottomDialogView(this, dialogView);
        itemDialog.setCanceledOnTouchOutside(false);
        TextView dialogTv = dialogView.findViewById(R.id.dialog_title_tv);
        // An empty title or content hides that view rather than showing a blank row.
        if (TextUtils.isEmpty(title)) {
            dialogTv.setVisibility(View.GONE);
        } else {
            dialogTv.setText(title);
        }
        TextView contentTv = dialogView.findViewById(R.id.dialog_content_tv);
        if (TextUtils.isEmpty(content)) {
            contentTv.setVisibility(View.GONE);
        } else {
            contentTv.setText(content);
        }
        Button manually_add = dialogView.findViewById(R.id.manually_add);
        manually_add.setText(manually_str);
        Button cancel = dialogView.findViewById(R.id.cancel_btn);
        cancel.setText(cancel_str);
        // Both buttons close the dialog before calling back, so the callback can open another
        // dialog.
        manually_add.setOnClickListener(v -> {
            itemDialog.dismiss();
            back.onConfirm();
        });
        cancel.setOnClickListener(v-> {
            itemDialog.dismiss();
            back.onCancel();
        });
        itemDialog.show();
    }
    private void startApDirectConnect() {
        // Rereads the password field. The AP config path calls this without receiving
        // connectWiFi's argument, and an empty field gives "".
        String wifiPwd = wifi_pwd_et.getText().toString().trim();
        String groupId = getIntent().getStringExtra("groupId");
        Intent mIntent = new Intent(this, ActivityApDirectConnect.class);
        mIntent.putExtra("ssid", mSsid);
        mIntent.putExtra("wifi_pwd", wifiPwd);
        mIntent.putExtra("save_wifi_config", mSsid + "=" + wifiPwd + "=" + mBssid);
        mIntent.putExtra("intent_apssid", mApssid);
        mIntent.putExtra("groupId", groupId);
        mIntent.putExtra("add_device_type", mAddDeviceType);
        startActivity(mIntent);
        // Closes this page, so going back from the direct-connect screen skips Wi-Fi selection.
        finish();
    }
    /**
     * 打开设置界面
     */
    private void startWifiSettings() {
        // With location services off, a dialog offers the location settings and the SSID is not
        // read. The next resume tries again.
        if (!LocationSettingsHelper.Companion.isLocationEnabled(this)) {
            LoadingDialog loadingDialog = LoadingDialog.getInstance();
            loadingDialog.setCallback(this, new DialogUtilCallBack() {
                @Override
                public void onConfirm() {
                    LocationSettingsHelper.Companion.openLocationSettings(QRAddSelectWiFiActivity.this);
                    loadingDialog.dismiss();
                }

                @Override
                public void onCancel() {
                    loadingDialog.dismiss();
                }
            });
            loadingDialog.setNegativeText(getString(R.string.cancel_btn));
            loadingDialog.setNegativeColor(R.color.black);
            loadingDialog.setPositiveText(getString(R.string.ok_btn));
            loadingDialog.setPositiveColor(R.color.black);
            loadingDialog.setTitle(getString(R.string.alert_title));
            loadingDialog.setContent(getString(R.string.open_positioning_propmt));
            return;
        }
        refreshSSIDView();
    }


    private boolean isRequestPermission() {
        // All three permissions must be granted, matching the set that getLocalWifiPermission
        // requests.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private void scanWifiList( boolean b) {
        // Forgets any saved profile for the device AP before scanning, so it connects from a clean
        // state.
        ConnectWifiManager.Companion.getInstance().forgetWifi(BaseApplication.getInstance(), mApssid);
        // A one-element array lets the anonymous callback clear the flag. This way one scan opens
        // the connect page at most once, even if success is reported more than once.
        boolean[] isStart = {b};
           ConnectWifiManager.Companion.getInstance().scanAndConnect(mApssid , new IResultCallback() {
            @Override
            public void onError(int i) {
                ZJLog.d("scanWifiList","onerror mApssid = "+mApssid);
                KdToast.showToast(R.string.not_check_device_ap);
                // Failure clears the flag, so the next tap on next starts a new scan.
                isScanWifiSuccess = false;
                dismissDialog();
            }

            @Override
            public void onSuccess() {
                ZJLog.d("scanWifiList","mApssid = "+mApssid +"   isStart[0] = "+isStart[0]+"   isScanWifiSuccess = "+isScanWifiSuccess);
                dismissDialog();
                // On the first success since the flag was cleared, the AP profile is forgotten
                // again before the flag is set.
                if (!isScanWifiSuccess) { 
                    ConnectWifiManager.Companion.getInstance().forgetWifi(BaseApplication.getInstance(), mApssid);
                }
                isScanWifiSuccess = true;
                // Only a scan started from connectWiFi navigates. The onStart pre-scan just
                // records success.
                if(isStart[0]){
                    isStart[0] = false;
                    startApDirectConnect();
                }
            }
        });

    }
}
