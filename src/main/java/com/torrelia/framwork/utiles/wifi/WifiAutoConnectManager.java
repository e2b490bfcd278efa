package com.torrelia.framwork.utiles.wifi;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import com.torrelia.framwork.base.BaseApplication;

import java.util.List;

/**
 * Works out how a network is secured from the phone's last Wi-Fi scan.
 */
public class WifiAutoConnectManager {

    public enum WifiCipherType {
        WIFICIPHER_WEP, WIFICIPHER_WPA, WIFICIPHER_NOPASS, WIFICIPHER_INVALID
    }

    /**
     * The cipher of the first scan result named ssid; WIFICIPHER_INVALID when the last scan did
     * not see it.
     */
    public static WifiCipherType getCipherType(String ssid) {
        WifiManager wifiManager = (WifiManager) BaseApplication.getInstance().getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        List<ScanResult> results = wifiManager == null ? null : wifiManager.getScanResults();
        if (results == null || ssid == null) {
            return WifiCipherType.WIFICIPHER_INVALID;
        }
        for (ScanResult result : results) {
            if (!ssid.equals(result.SSID)) {
                continue;
            }
            String capabilities = result.capabilities == null ? "" : result.capabilities;
            if (capabilities.contains("WPA") || capabilities.contains("SAE")) {
                return WifiCipherType.WIFICIPHER_WPA;
            }
            if (capabilities.contains("WEP")) {
                return WifiCipherType.WIFICIPHER_WEP;
            }
            return WifiCipherType.WIFICIPHER_NOPASS;
        }
        return WifiCipherType.WIFICIPHER_INVALID;
    }
}
