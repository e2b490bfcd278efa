/*
 * Shows a device's current network connection (wired, Wi-Fi or cellular) and lets the user start
 * Wi-Fi setup from it. onCreate reads the device and group ids from the intent and picks a first
 * layout from the device's 4G support. It then shows a progress dialog, wakes the device if
 * needed, and only after that asks the SDK for the current network info, with this activity as the
 * callback. onSuccess fills the section that matches the reported type and may switch layouts
 * again. onError and a failed wake both dismiss the dialog and show a toast.
 */
package com.torrelia.care.viewer.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import api.endpoints.ExtraKeys;
import app.devicecache.DeviceConfigCache;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.DeviceBean;
import com.evlevio.smarthome.viewer.bean.config.NetworkBean;
import com.evlevio.smarthome.viewer.callback.ICurNetWorkCallback;
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.evlevio.smarthome.viewer.constant.NetWorkTypeEnum;
import com.evlevio.smarthome.viewer.constant.SetWiFiAbilityEnum;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.add.ap.ApConfigGetWiFiListActivity;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.framwork.callback.StartRequestCallback;
import com.torrelia.framwork.eventBus.BindEventBus;
import com.torrelia.framwork.manager.DeviceManager;

/**
 * Implements ICurNetWorkCallback itself, so the network-info request made in onCreate reports back
 * through onSuccess and onError of this class.
 */
@BindEventBus
public class NetWorkInfoActivity extends BaseActivity implements ICurNetWorkCallback {

    /**
     * Fields for the wired, Wi-Fi and cellular sections, all assigned once in initView before any
     * network result can arrive.
     */
    TextView wired_ip_tv, gprs_link_way_tv;

    TextView wired_mac_tv, ip_address_tv;

    TextView wired_way_tv, wifi_signal_tv;

    TextView wired_status_tv, wifi_ssid_tv;

    TextView wifi_ip_tv, gprs_mac_tv;

    TextView wifi_link_way_tv, signal_strength_tv;

    TextView wifi_mac_tv, signal_type_tv;

    TextView wifi_status_tv;

    Button select_wifi_btn;
    /**
     * Read once in onCreate and may be null; onSuccess and setWiFi both check for null before
     * using it.
     */
    private DeviceBean deviceInfo;
    private String mDeviceId;
    private String mGroupId;

    private void initView() {
        wired_ip_tv = (TextView) findViewById(R.id.wired_ip_tv);
        wired_mac_tv = (TextView) findViewById(R.id.wired_mac_tv);
        wired_way_tv = (TextView) findViewById(R.id.wired_way_tv);
        wired_status_tv = (TextView) findViewById(R.id.wired_status_tv);
        wifi_ssid_tv = (TextView) findViewById(R.id.wifi_ssid_tv);
        wifi_signal_tv = (TextView) findViewById(R.id.wifi_signal_tv);
        wifi_ip_tv = (TextView) findViewById(R.id.wifi_ip_tv);
        wifi_link_way_tv = (TextView) findViewById(R.id.wifi_link_way_tv);
        wifi_mac_tv = (TextView) findViewById(R.id.wifi_mac_tv);
        wifi_status_tv = (TextView) findViewById(R.id.wifi_status_tv);
        signal_strength_tv = (TextView) findViewById(R.id.signal_strength_tv);
        signal_type_tv = (TextView) findViewById(R.id.signal_type_tv);
        ip_address_tv = (TextView) findViewById(R.id.ip_address_tv);
        gprs_mac_tv = (TextView) findViewById(R.id.gprs_mac_tv);
        gprs_link_way_tv = findViewById(R.id.gprs_link_way_tv);
        select_wifi_btn = (Button) findViewById(R.id.select_wifi_btn);
        select_wifi_btn.setOnClickListener(v -> setWiFi());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.network_info_main);
        setTitleContent(R.string.network_setting_label);
        initView();
        // Both ids come from intent extras and are passed on unchanged to the Wi-Fi list screen in
        // setWiFi.
        mDeviceId = getIntent().getStringExtra("deviceId");
        mGroupId = getIntent().getStringExtra("groupId");
        deviceInfo = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getDeviceInfo();
        // The layout is chosen here from device capability alone, so the screen has a shape before
        // the request returns. A wired or Wi-Fi result in onSuccess overrides this choice, while a
        // cellular result keeps it.
        if (deviceInfo != null && deviceInfo.isSupport4G()) {
            findViewById(R.id.scrollView).setVisibility(View.GONE);
            findViewById(R.id.gprs_device_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.wired_network).setVisibility(View.GONE);
        } else {
            findViewById(R.id.scrollView).setVisibility(View.VISIBLE);
            findViewById(R.id.gprs_device_layout).setVisibility(View.GONE);
        }
        // The dialog stays up until one of three paths dismisses it: a failed wake, onError or
        // onSuccess.
        progressDialogs();
        DeviceManager.getInstance().wakeIfNeededThenRun(mDeviceId, true, new StartRequestCallback() {
            @Override
            public void onRequestSuccess() {
                // Network info is requested only after the wake step succeeds, and the result
                // comes back to this activity's onSuccess or onError.
                ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCurNetworkInfo(NetWorkInfoActivity.this);
            }

            @Override
            public void onError(final int errorCode) {
                // A wake failure gets its own message, separate from the request-failure toast in
                // onError below.
                dismissDialog();
                showToast(R.string.awake_device_failed_tips);
            }
        });
    }

    @Override
    public void onError(int errCode) {
        // Reached when the network-info request itself fails after a successful wake.
        dismissDialog();
        showToast(R.string.warnning_request_failed);
    }

    @Override
    public void onSuccess(NetworkBean networkBean) {
        ZJLog.i(TAG, "getCurNetInfo:".concat(networkBean.toString()));
        dismissDialog();
        String strUnknown = getString(R.string.unknown_label);
        NetWorkTypeEnum nettype = networkBean.getNetType();
        String strIPAddress = networkBean.getIpAddress();
        String strMacAddress = networkBean.getMacAddress();
        // The link way comes from a per-device flag in DeviceConfigCache. True gives the literal
        // "p2p" and false gives the forwarding string. The value is written to all three sections
        // whatever the network type.
        String strLinkWay = (DeviceConfigCache.getInstance().getFlag(mDeviceId)) ? "p2p" : getString(R.string.connect_way_forwarding);
        if (wifi_link_way_tv != null) {
            wifi_link_way_tv.setText(strLinkWay);
        }
        if (gprs_link_way_tv != null) {
            gprs_link_way_tv.setText(strLinkWay);
        }
        if (wired_way_tv != null) {
            wired_way_tv.setText(strLinkWay);
        }
        if (nettype == NetWorkTypeEnum.WIRED) {
            findViewById(R.id.scrollView).setVisibility(View.GONE);
            findViewById(R.id.gprs_device_layout).setVisibility(View.GONE);
            findViewById(R.id.wired_network).setVisibility(View.VISIBLE);
            // The button shows only for a non-NVR device whose SetWiFiAbility bitmask has the AP
            // or the QRCODE bit set. For example, an ability value with the AP bit on gives a
            // nonzero AND result and shows the button. A value with neither bit gives 0 for both
            // tests and hides it.
            if (deviceInfo != null && (deviceInfo.getDeviceType() != DeviceTypeEnum.NVR) && (((deviceInfo.getSetWiFiAbility() & SetWiFiAbilityEnum.AP.intValue()) > 0) || (deviceInfo.getSetWiFiAbility() & SetWiFiAbilityEnum.QRCODE.intValue()) > 0)) {
                select_wifi_btn.setVisibility(View.VISIBLE);
            } else {
                select_wifi_btn.setVisibility(View.GONE);
            }

            wired_ip_tv.setText(TextUtils.isEmpty(strIPAddress) || "0.0.0.0".equals(strIPAddress) ? strUnknown : strIPAddress);
            wired_mac_tv.setText(TextUtils.isEmpty(strMacAddress) ? strUnknown : strMacAddress);
            wired_status_tv.setText(R.string.network_connected_label);
            wired_status_tv.setTextColor(getResources().getColor(R.color.theme_color));
        } else if (nettype == NetWorkTypeEnum.WIFI) {
            findViewById(R.id.scrollView).setVisibility(View.VISIBLE);
            findViewById(R.id.gprs_device_layout).setVisibility(View.GONE);
            findViewById(R.id.wired_network).setVisibility(View.GONE);
            select_wifi_btn.setVisibility(View.VISIBLE);
            String strSnn = networkBean.getWifiSSID();
            wifi_ssid_tv.setText(TextUtils.isEmpty(strSnn) ? strUnknown : strSnn);
            // 信号强度
            if (networkBean.getSignalStrength() > 0) {
                // A strength of 65 is shown as "65%"; 0 or a negative value shows the unknown
                // label instead.
                wifi_signal_tv.setText(networkBean.getSignalStrength() + "%");
            } else {
                wifi_signal_tv.setText(getString(R.string.unknown_label));
            }

            wifi_ip_tv.setText(TextUtils.isEmpty(strIPAddress) ? strUnknown : strIPAddress);
            wifi_mac_tv.setText(TextUtils.isEmpty(strMacAddress) ? strUnknown : strMacAddress);
            wifi_status_tv.setText(R.string.network_connected_label);
            wifi_status_tv.setTextColor(getResources().getColor(R.color.theme_color));
        } else if (nettype == NetWorkTypeEnum.SIM) {
            select_wifi_btn.setVisibility(View.GONE);
            ip_address_tv.setText(strIPAddress);
            gprs_mac_tv.setText(strMacAddress);
            // Only 2, 3 and 4 set a label; any other value, 0 included, leaves signal_type_tv with
            // its previous text.
            switch (networkBean.getSignalType()) {
                case 2:
                    signal_type_tv.setText("2G");
                    break;
                case 3:
                    signal_type_tv.setText("3G");
                    break;
                case 4:
                    signal_type_tv.setText("4G");
                    break;
                case 0:
            }
            // Unlike the Wi-Fi branch there is no positive check here, so a strength of 0 is shown
            // as "0%".
            signal_strength_tv.setText(String.valueOf(networkBean.getSignalStrength()).concat("%"));
        }
    }

    public void setWiFi() {
        if (deviceInfo == null) {
            return;
        }
        // The dual-frequency value is forwarded as the network type, except that 1 is sent as 2.
        // For example, 1 becomes 2, while 0 or 2 pass through unchanged.
        int networkType = deviceInfo.getDualFrequency();
        Intent intent = new Intent(this, ApConfigGetWiFiListActivity.class);
        intent.putExtra("deviceId", mDeviceId);
        intent.putExtra("groupId", mGroupId);
        intent.putExtra(ExtraKeys.INTENT_CONFIG_NETWORK_TYPE, networkType == 1 ? 2 : networkType);
        startActivity(intent);
    }

    @Override
    public void appBackgroudFinish() {
        finish();
    }
}
