/*
 * Shows a device's current network type, IP and MAC address, plus SSID and signal strength when it
 * is on Wi-Fi. onCreate sets the layout, binds the views in initView and then calls
 * getNetWorkInfo. That method shows a progress dialog and asks the SDK for the current network
 * info through an anonymous callback. On success the callback toggles the wired or Wi-Fi rows and
 * their divider lines and fills in the text. On error it only logs and dismisses the dialog, so
 * the screen keeps its layout defaults.
 */
package com.torrelia.care.viewer.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.NetworkBean;
import com.evlevio.smarthome.viewer.callback.ICurNetWorkCallback;
import com.evlevio.smarthome.viewer.constant.NetWorkTypeEnum;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.framwork.eventBus.BindEventBus;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
@BindEventBus
public class NetWorkInfoOldActivity extends BaseActivity {
    @ViewById
    RelativeLayout wired_rl;

    @ViewById
    RelativeLayout wifi_ssid_rl;

    @ViewById
    TextView network_type_tv;

    @ViewById
    TextView wifi_ssid_tv;

    @ViewById
    ImageView wired_line;

    @ViewById
    TextView wifi_signal_tv;

    @ViewById
    RelativeLayout wifi_signal_rl;

    @ViewById
    TextView ip_address_tv;

    @ViewById
    ImageView wifi_ssid_line;

    @ViewById
    ImageView wifi_signal_line;

    @ViewById
    TextView mac_address_tv;

    private String mDeviceId;

    /**
     * 获取网络链接类型
     */
    private void getNetWorkInfo() {
        // The dialog is shown before the request and dismissed by both onSuccess and onError.
        progressDialogs();
        // The device id is read from the "deviceId" extra here rather than in onCreate, so it is
        // set only once the request starts.
        mDeviceId = getIntent().getStringExtra("deviceId");
        ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCurNetworkInfo(new ICurNetWorkCallback() {

            @Override
            public void onError(int errorCode) {
                ZJLog.i(TAG, "onGetNetworkInfo Error ErrorCode = ".concat(errorCode + ""));
                dismissDialog();
            }

            @Override
            public void onSuccess(NetworkBean networkBean) {
                ZJLog.i(TAG, "onGetNetworkInfo connType:" + networkBean.getNetType().intValue() + ",ssid:" + networkBean.getWifiSSID()
                        + ",signalIntensity:" + networkBean.getSignalStrength() + ",deviceIp:" + networkBean.getIpAddress()
                        + ",deviceMacAddr:" + networkBean.getMacAddress());
                dismissDialog();
                // The wired branch shows the wired row and line and hides the SSID and signal rows
                // with their lines. Only this branch sets network_type_tv, and any type other than
                // wired or Wi-Fi changes nothing.
                if (networkBean.getNetType() == NetWorkTypeEnum.WIRED) {
                    wired_rl.setVisibility(View.VISIBLE);
                    wifi_ssid_rl.setVisibility(View.GONE);
                    wifi_signal_rl.setVisibility(View.GONE);
                    wired_line.setVisibility(View.VISIBLE);
                    wifi_ssid_line.setVisibility(View.GONE);
                    wifi_signal_line.setVisibility(View.GONE);
                    network_type_tv.setText(R.string.network_wired_label);// 网络类型
                    ip_address_tv.setText(networkBean.getIpAddress());
                    mac_address_tv.setText(networkBean.getMacAddress());
                } else if (networkBean.getNetType() == NetWorkTypeEnum.WIFI) {
                    wired_rl.setVisibility(View.GONE);
                    wifi_ssid_rl.setVisibility(View.VISIBLE);
                    wifi_signal_rl.setVisibility(View.VISIBLE);
                    wired_line.setVisibility(View.GONE);
                    wifi_ssid_line.setVisibility(View.VISIBLE);
                    wifi_signal_line.setVisibility(View.VISIBLE);
                    wifi_ssid_tv.setText(networkBean.getWifiSSID());
                    // Values are shown as received, with no unknown fallback and no positive
                    // check, so a strength of 0 appears as "0%".
                    wifi_signal_tv.setText(networkBean.getSignalStrength() + "%");
                    ip_address_tv.setText(networkBean.getIpAddress());
                    mac_address_tv.setText(networkBean.getMacAddress());
                }
            }
        });
    }

    /**
     * Looks up the same eleven ids that NetWorkInfoOldActivity_ binds in onViewChanged, so the
     * fields get their values here as well.
     */
    private void initView() {
        wired_rl = (RelativeLayout) findViewById(R.id.wired_rl);
        wifi_ssid_rl = (RelativeLayout) findViewById(R.id.wifi_ssid_rl);
        network_type_tv = (TextView) findViewById(R.id.network_type_tv);
        wifi_ssid_tv = (TextView) findViewById(R.id.wifi_ssid_tv);
        wifi_signal_tv = (TextView) findViewById(R.id.wifi_signal_tv);
        ip_address_tv = (TextView) findViewById(R.id.ip_address_tv);
        mac_address_tv = (TextView) findViewById(R.id.mac_address_tv);
        wifi_signal_rl = (RelativeLayout) findViewById(R.id.wifi_signal_rl);
        wired_line = (ImageView) findViewById(R.id.wired_line);
        wifi_ssid_line = (ImageView) findViewById(R.id.wifi_ssid_line);
        wifi_signal_line = (ImageView) findViewById(R.id.wifi_signal_line);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.network_info_main_old);
        setTitleContent(R.string.network_setting_label);
        initView();
        // Runs after initView, so the callback finds the views already assigned.
        getNetWorkInfo();
    }

    @Override
    public void appBackgroudFinish() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
