/*
 * Finds camera hotspots by scanning Wi-Fi for SSIDs containing "-AP", shows the first match and
 * lets the user pick another or continue setup. onCreate registers the scan receiver and calls
 * startScanWiFi, which shows a progress dialog, arms recvResult and posts a 5-second timeout
 * runnable. The receiver filters each result list, stores the first match in mScanResult and
 * cancels the timeout; the runnable otherwise reports "not found". Clicks open the chooser
 * (request 8027, whose result replaces mScanResult), or pass the launch extras and chosen hotspot
 * to the waiting screen, or offer a rescan when nothing is chosen.
 */
package com.torrelia.care.viewer.add.ap;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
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

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.add.ap.direct.CannotFindHotspotActivity;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.framwork.utiles.DensityUtils;

import java.util.ArrayList;
import java.util.Iterator;

public class ApAddConnectActivity extends BaseActivity {
    private TextView device_ap_tv, not_find_hotspot;
    private Button system_wifi_btn;
    private WifiManager wifiManager;
    /**
     * Chosen hotspot: null until a matching scan or a chooser result sets it, and the system Wi-Fi
     * button only moves on once it is set.
     */
    private ScanResult mScanResult;
    /**
     * Replaced by each accepted broadcast with the filtered "-AP" list, then handed to the chooser
     * screen.
     */
    private ArrayList<ScanResult> scanResultList = new ArrayList<ScanResult>();
    /**
     * True from the start of a scan until a broadcast yields a match; broadcasts arriving while it
     * is false are ignored.
     */
    private boolean recvResult;

    private void initView() {
        system_wifi_btn = (Button) findViewById(R.id.system_wifi_btn);
        device_ap_tv = (TextView) findViewById(R.id.device_ap_tv);
        not_find_hotspot = (TextView) findViewById(R.id.not_find_hotspot);
        device_ap_tv.setOnClickListener(this);
        system_wifi_btn.setOnClickListener(this);
        not_find_hotspot.setOnClickListener(this);
        // The same condition is tested in onDestroy, so the receiver is unregistered from the same
        // place it was registered with.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && (Build.MODEL.contains("V1818A") && Build.MODEL.contains("A3000") && Build.MODEL.contains("A6000"))) {
            LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        } else {
            registerReceiver(broadcastReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        }
    }

    private void openScanWiFiDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.alert_title);
        builder.setMessage(R.string.cameras_not_found_tips);
        builder.setCancelable(false);
        builder.setNeutralButton(R.string.cancel_btn, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                AlertDialog alertDialog = builder.create();
                alertDialog.dismiss();
            }
        });
        builder.setPositiveButton(R.string.refresh_label, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                AlertDialog alertDialog = builder.create();
                alertDialog.dismiss();
                startScanWiFi();
            }
        });
        builder.show();
    }

    /**
     * Gets WifiManager lazily from the application context and returns quietly if it is
     * unavailable, before any progress dialog is shown.
     */
    private void startScanWiFi() {
        if (wifiManager == null) {
            wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        }
        if (wifiManager == null) {
            return;
        }
        progressDialogs();
        // Set before startScan so the broadcast caused by this scan is handled by the receiver.
        recvResult = true;
        if (!wifiManager.isWifiEnabled()) {
            boolean isSetWifiEnabled = wifiManager.setWifiEnabled(true);
            ZJLog.i(TAG, "setWifiEnabled: " + isSetWifiEnabled);
        }
        wifiManager.startScan();
        // Removing first means repeated refreshes leave one pending timeout, counted from the
        // latest scan.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 5000L);
    }


    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Timeout for a scan, run on the main looper unless a match cancels it; mScanResult may still
     * hold an earlier scan or chooser result, in which case the label is styled as an underlined
     * link instead of "not found".
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            dismissDialog();
            if (mScanResult == null) {
                device_ap_tv.setText(R.string.not_found_label);
            } else {
                device_ap_tv.setTextColor(getResources().getColor(R.color.theme_color));
                device_ap_tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);   //下划线
                device_ap_tv.getPaint().setAntiAlias(true);//抗锯齿
                device_ap_tv.setText(String.format(getString(R.string.current_camera_ap_label), mScanResult.SSID));
            }

        }
    };

    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            switch (action) {
                case WifiManager.SCAN_RESULTS_AVAILABLE_ACTION:
                    // Skips broadcasts after a match has been accepted or before any scan was
                    // started here.
                    if (!recvResult) {
                        return;
                    }
                    scanResultList = (ArrayList<ScanResult>) wifiManager.getScanResults();
                    for (ScanResult scanResult : scanResultList) {
                        ZJLog.i(TAG, "scanWiFi results: " + scanResult.SSID + "  Time: " + System.currentTimeMillis());
                    }
                    // The iterator's own remove is needed here; removing through the list inside a
                    // for-each loop would throw ConcurrentModificationException. For example, the
                    // list "Home", "CAM-AP-12", "Office" is left holding only "CAM-AP-12".
                    Iterator<ScanResult> iterator = scanResultList.iterator();
                    while (iterator.hasNext()) {
                        ScanResult scanResult = iterator.next();
                        //过滤掉名称不含-AP的wifi
                        if (!scanResult.SSID.contains("-AP")) {
                            iterator.remove();
                        }
                    }
                    int size = scanResultList.size();
                    // With no match, recvResult stays true and the timeout stays pending, so a
                    // later broadcast within the 5 seconds can still succeed.
                    if (size > 0) {
                        recvResult = false;
                        handler.removeCallbacks(runnable);
                        dismissDialog();
                        // The first remaining entry becomes the default; the label is made
                        // clickable only when there is more than one candidate to choose between.
                        mScanResult = scanResultList.get(0);
                        device_ap_tv.setText(String.format(getString(R.string.current_camera_ap_label), mScanResult.SSID));
                        if (size == 1) {
                            device_ap_tv.setClickable(false);
                        } else {
                            device_ap_tv.setClickable(true);
                        }
                    }
                    break;
            }
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 8027 is the request code used when opening the chooser, and "selected_ap" is the extra
        // under which the chooser's pick is read back.
        if (requestCode == 8027 && resultCode == RESULT_OK) {
            mScanResult = data
                    .getParcelableExtra("selected_ap");
            device_ap_tv.setText(String.format(getString(R.string.current_camera_ap_label), mScanResult.SSID));
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.device_ap_tv:
                // Without any filtered results there is nothing to choose from, so the click does
                // nothing.
                if (scanResultList == null || scanResultList.size() == 0) {
                    return;
                }
                // Sends the current pick and the full filtered list so the chooser can show both.
                Intent toChoiceAP = new Intent(ApAddConnectActivity.this, ApAddSelectDeviceAPActivity.class);
                toChoiceAP.putExtra("selected_ap",
                        mScanResult);
                toChoiceAP.putParcelableArrayListExtra("wifi_scan_results", scanResultList);
                startActivityForResult(toChoiceAP, 8027);
                break;
            case R.id.not_find_hotspot:
                startActivity(new Intent(this, CannotFindHotspotActivity.class));
                break;
            case R.id.system_wifi_btn:
                if (mScanResult == null) {
                    openScanWiFiDialog();
                    return;
                }
                Intent toWaiting = new Intent(this, ApAddWaitingActivityEx.class);
                // Copies this screen's launch extras so the waiting screen gets the same setup
                // data, adds the chosen hotspot, then finishes so back navigation skips this step.
                toWaiting.putExtras(getIntent().getExtras());
                toWaiting.putExtra("selected_ap", mScanResult);
                startActivity(toWaiting);
                finish();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.ap_setting_two);
        setTitleContent(R.string.client_ap_setting_default_password_title);
        DensityUtils.setStatusBarStyle(this, true);
        initView();
        // Called after initView so the receiver is registered and the views exist before any scan
        // results arrive.
        startScanWiFi();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && (Build.MODEL.contains("V1818A") && Build.MODEL.contains("A3000") && Build.MODEL.contains("A6000"))) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        } else {
            unregisterReceiver(broadcastReceiver);
        }
    }
}
