/*
 * Scans nearby Wi-Fi and keeps only networks whose SSID contains "-AP", showing the first as the
 * current camera hotspot. startScanWiFi enables Wi-Fi if needed, starts a scan and arms a 5-second
 * timeout runnable. The broadcast receiver filters results while recvResult is true. On the first
 * non-empty result it stops the timeout and progress dialog and picks a hotspot. The label opens a
 * selection list when more results exist (result 8027). The button either offers a rescan or opens
 * ApDirectDeviceActivity with the chosen ScanResult. The receiver is registered in initView and
 * unregistered in onDestroy.
 */
package com.torrelia.care.viewer.add.ap.direct;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.add.ap.ApAddSelectDeviceAPActivity;
import com.torrelia.care.viewer.main.BaseActivity;

import java.util.ArrayList;
import java.util.Iterator;

public class ApDirectConnectActivityEx extends BaseActivity {

    private TextView not_find_hotspot;
    private Button system_wifi_btn;
    private boolean addDeviceStatus;
    private TextView device_ap_tv;

    private WifiManager wifiManager;
    /**
     * Holds the filtered hotspot list, which is replaced on each accepted broadcast and passed to
     * the selection screen.
     */
    private ArrayList<ScanResult> scanResultList = new ArrayList<>();
    /**
     * True while a scan started here awaits results. It is cleared on the first broadcast
     * containing a hotspot, so later broadcasts cannot overwrite the user's choice.
     */
    private boolean recvResult;
    /**
     * Stays null until a hotspot is found or chosen. The button uses it to decide between the
     * rescan dialog and navigation.
     */
    private ScanResult mScanResult;
    /**
     * Bound to the main looper so the timeout runnable updates views on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.ap_setting_two);
        setTitleContent(R.string.client_ap_setting_default_password_title);
        initView();
        if (checkGPSContacts()) {
            startScanWiFi();
        }
    }

    private void initView() {
        system_wifi_btn = findViewById(R.id.system_wifi_btn);
        device_ap_tv = findViewById(R.id.device_ap_tv);
        not_find_hotspot = findViewById(R.id.not_find_hotspot);
        addDeviceStatus = getIntent().getBooleanExtra("intent_add_device_status", false);
        device_ap_tv.setOnClickListener(this);
        system_wifi_btn.setOnClickListener(this);
        // The same condition decides unregistration in onDestroy, so both places must stay
        // identical or the receiver is unregistered from the wrong manager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.MODEL.contains("V1818A") && Build.MODEL.contains("A3000") && Build.MODEL.contains("A6000")) {
            LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        } else {
            registerReceiver(broadcastReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        }

        not_find_hotspot.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        int widget = v.getId();
        if (widget == R.id.system_wifi_btn) {
            if (mScanResult == null) {
                openScanWiFiDialog();
            } else if (addDeviceStatus) {
                not_find_hotspot.setVisibility(View.GONE);
            } else {
                Intent intent = new Intent(this, ApDirectDeviceActivity.class);
                intent.putExtra("intent_add_device_status", false);
                intent.putExtra("selected_ap", mScanResult);
                startActivity(intent);
            }
        } else if (widget == R.id.device_ap_tv) {
            // Without filtered results there is nothing to choose from, so the tap is ignored.
            if (scanResultList == null || scanResultList.size() == 0) {
                return;
            }
            Intent intent = new Intent(this, ApAddSelectDeviceAPActivity.class);
            intent.putExtra("selected_ap", mScanResult);
            intent.putParcelableArrayListExtra("wifi_scan_results", scanResultList);
            startActivityForResult(intent, 8027);
        } else if (widget == R.id.not_find_hotspot) {
            startActivity(new Intent(this, CannotFindHotspotActivity.class));
        }
    }

    private void openScanWiFiDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ApDirectConnectActivityEx.this);
        builder.setTitle(R.string.alert_title);
        builder.setMessage(R.string.cameras_not_found_tips);
        builder.setCancelable(false);
        // Cancel only closes the dialog, and Refresh rescans after the location check.
        builder.setNeutralButton(R.string.cancel_btn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                builder.create().dismiss();
            }
        });
        builder.setPositiveButton(R.string.refresh_label, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                builder.create().dismiss();
                if (checkGPSContacts()) {
                    startScanWiFi();
                }
            }
        });
        builder.show();
    }


    private void startScanWiFi() {
        if (wifiManager == null) {
            wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        }
        if (wifiManager == null) {
            return;
        }
        // The progress dialog stays until the receiver finds a hotspot or the timeout runs.
        progressDialogs();
        recvResult = true;
        if (!wifiManager.isWifiEnabled()) {
            boolean result = wifiManager.setWifiEnabled(true);
            // The result is only logged, and scanning proceeds either way.
            ZJLog.i(TAG, "setWifiEnabled: " + result);
        }
        wifiManager.startScan();
        // Removing before posting leaves only one pending timeout when a scan is restarted.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 5000);
    }

    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            switch (action) {
                case WifiManager.SCAN_RESULTS_AVAILABLE_ACTION:
                    if (!recvResult) {
                        return;
                    }
                    // Filtering happens in place on this list, which is then kept as
                    // scanResultList.
                    scanResultList = (ArrayList<ScanResult>) wifiManager.getScanResults();
                    for (ScanResult scanResult : scanResultList) {
                        ZJLog.i(TAG, "scanWiFi results: " + scanResult.SSID + "  Time: " + System.currentTimeMillis());
                    }
                    // 只保留设备热点（名称含 "-AP"）
                    Iterator<ScanResult> iterator = scanResultList.iterator();
                    while (iterator.hasNext()) {
                        if (!iterator.next().SSID.contains("-AP")) {
                            iterator.remove();
                        }
                    }
                    int scanCount = scanResultList.size();
                    if (scanCount > 0) {
                        recvResult = false;
                        handler.removeCallbacks(runnable);
                        dismissDialog();
                        // The first remaining hotspot becomes current. With three hotspots the
                        // label stays clickable to pick another, while with one it does not.
                        mScanResult = scanResultList.get(0);
                        device_ap_tv.setText(String.format(getString(R.string.current_camera_ap_label), mScanResult.SSID));
                        if (scanCount == 1) {
                            device_ap_tv.setClickable(false);
                        } else {
                            device_ap_tv.setClickable(true);
                        }
                    }
                    break;
            }
        }
    };

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            dismissDialog();
            if (mScanResult == null) {
                device_ap_tv.setText(R.string.not_found_label);
            } else {
                device_ap_tv.setText(String.format(getString(R.string.current_camera_ap_label), mScanResult.SSID));
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 8028) {
            if (checkGPSContacts()) {
                startScanWiFi();
            }
        } else if (requestCode == 8027) {
            if (resultCode == RESULT_OK) {
                // The hotspot picked in ApAddSelectDeviceAPActivity replaces the current one and
                // its SSID is shown.
                mScanResult = data.getParcelableExtra("selected_ap");
                device_ap_tv.setText(String.format(getString(R.string.current_camera_ap_label), mScanResult.SSID));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending timeout so it cannot touch views after destruction.
        handler.removeCallbacks(runnable);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.MODEL.contains("V1818A") && Build.MODEL.contains("A3000") && Build.MODEL.contains("A6000")) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        } else {
            unregisterReceiver(broadcastReceiver);
        }
    }
}
