/*
 * Wraps the system WifiManager to switch Wi-Fi on or off, scan, build and join network
 * configurations, read the connected SSID, and manage a Wi-Fi lock. getInstance builds one shared
 * helper from the application context with double-checked locking. Call createWifiLock before
 * acquireWifiLock or releaseWifiLock. Both scan methods block the calling thread for one second.
 */
package com.torrelia.framwork.utiles;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.SystemClock;

import com.torrelia.framwork.base.BaseApplication;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WifiHelper {
    /**
     * Null until createWifiLock runs; acquireWifiLock and releaseWifiLock dereference it.
     */
    public WifiManager.WifiLock wifiLock;
    public WifiManager wifiManager;
    private static volatile WifiHelper instance;
    public WifiHelper(Context paramContext) {
        this.wifiManager = ((WifiManager) paramContext.getSystemService(Context.WIFI_SERVICE));
    }

    /**
     * The field is volatile, so a thread that sees it non-null also sees the fully built helper.
     */
    public static WifiHelper getInstance() {
        if (instance == null) {
            synchronized (WifiHelper.class) {
                if (instance == null) {
                    instance = new WifiHelper(BaseApplication.getInstance());
                }
            }
        }
        return instance;
    }

    /**
     * Compares against saved SSIDs, which are stored in quotes, so callers must pass the quoted
     * form. It returns the first match, or null when no networks are configured or the list is
     * unavailable.
     */
    private WifiConfiguration findConfiguration(String SSID) {
        if (this.wifiManager == null)
            return null;
        List<WifiConfiguration> configs = this.wifiManager.getConfiguredNetworks();
        if (configs == null)
            return null;
        Iterator<WifiConfiguration> it = configs.iterator();
        while (it.hasNext()) {
            WifiConfiguration tem = it.next();
            if (tem.SSID.equals(SSID)) {
                return tem;
            }
        }
        return null;
    }

    /**
     * If addNetwork fails it returns -1, and enableNetwork with that id reports false. Passing
     * true asks the system to disable the other networks while connecting.
     */
    public boolean addAndEnableNetwork(
            WifiConfiguration paramWifiConfiguration) {
        int res = this.wifiManager.addNetwork(paramWifiConfiguration);
        return this.wifiManager.enableNetwork(res, true);
    }

    public void disableWifi() {
        if (this.wifiManager != null) {
            this.wifiManager.setWifiEnabled(false);
        }
    }

    public void createWifiLock() {
        if (this.wifiManager != null) {
            this.wifiLock = this.wifiManager.createWifiLock("Test");
        }
    }

    /**
     * Builds a configuration for SSID, quoted as the platform expects: Home becomes "Home" in
     * quotes. It also removes any saved network with that SSID, so calling it has a side effect
     * even if the result is never added.
     */
    public WifiConfiguration createConfiguration(String SSID,
                                                 String paramString2, int type) {
        WifiConfiguration tempConfig = new WifiConfiguration();
        tempConfig.allowedAuthAlgorithms.clear();
        tempConfig.allowedPairwiseCiphers.clear();
        tempConfig.allowedKeyManagement.clear();
        tempConfig.allowedProtocols.clear();
        tempConfig.allowedGroupCiphers.clear();
        tempConfig.SSID = "\"" + SSID + "\"";

        // The lookup uses the quoted form, which is how saved networks store their SSID.
        WifiConfiguration temp = this.findConfiguration(tempConfig.SSID);
        if (temp != null) {
            wifiManager.removeNetwork(temp.networkId);
        }
        // For type 1 the network has no key management and an empty WEP key. Type 2 puts the
        // quoted password in wepKeys[0], and type 3 in preSharedKey. Any other type returns a
        // configuration with only the SSID set.
        if (type == 1) {
            tempConfig.wepKeys[0] = "";
            tempConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            tempConfig.wepTxKeyIndex = 0;
        } else if (type == 2) {
            tempConfig.hiddenSSID = true;
            tempConfig.wepKeys[0] = "\"" + paramString2 + "\"";
            tempConfig.allowedAuthAlgorithms.set(1);
            tempConfig.allowedGroupCiphers.set(3);
            tempConfig.allowedGroupCiphers.set(2);
            tempConfig.allowedGroupCiphers.set(0);
            tempConfig.allowedGroupCiphers.set(1);
            tempConfig.allowedKeyManagement.set(0);
            tempConfig.wepTxKeyIndex = 0;
        } else if (type == 3) {
            tempConfig.preSharedKey = "\"" + paramString2 + "\"";
            tempConfig.hiddenSSID = true;
            tempConfig.allowedAuthAlgorithms.set(0);
            tempConfig.allowedGroupCiphers.set(2);
            tempConfig.allowedKeyManagement.set(1);
            tempConfig.allowedPairwiseCiphers.set(1);
            tempConfig.allowedGroupCiphers.set(3);
            tempConfig.allowedPairwiseCiphers.set(2);
            tempConfig.status = 2;
        }
        return tempConfig;
    }

    /**
     * Disconnects as well, so the current connection drops even if networkId is not the active
     * network.
     */
    public void disableNetwork(int networkId) {
        if (this.wifiManager != null) {
            this.wifiManager.disableNetwork(networkId);
            this.wifiManager.disconnect();
        }
    }

    /**
     * Waits one second after starting the scan. The saved list returned does not depend on the
     * scan and is returned as WifiManager gives it, which can be null. An empty list comes back
     * only when there is no manager.
     */
    public List<WifiConfiguration> scanConfiguredNetworks() {
        List<WifiConfiguration> localList = new ArrayList<WifiConfiguration>();
        if (this.wifiManager != null) {
            this.wifiManager.startScan();
            SystemClock.sleep(1000);
            return this.wifiManager.getConfiguredNetworks();
        }
        return localList;
    }

    /**
     * Maps the active network id to its saved configuration to find the SSID. Connection info
     * comes from the field, while the saved list comes from the manager looked up here from
     * context.
     */
    public String getConnectedSsid(Context context) {
        String str = "";
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (this.wifiManager != null) {
            WifiInfo info = this.wifiManager.getConnectionInfo();
            // If several saved entries share this id, the last one wins; no match leaves the
            // result empty.
            int netId = info.getNetworkId();
            // 获取所有wifi的配置
            List<WifiConfiguration> wifiConfigurationList = wifiManager.getConfiguredNetworks();
            if (wifiConfigurationList == null) {
                return "";
            }
            for (WifiConfiguration wifi : wifiConfigurationList) {
                if (wifi.networkId == netId) {
                    str = wifi.SSID;
                }
            }
        }
        // 字符串去掉引号
        if (str != null && str.startsWith("\"")) {
            str = str.substring(1);
        }
        if (str != null && str.endsWith("\"")) {
            str = str.substring(0, str.length() - 1);
        }
        return str;
    }

    /**
     * Returns whatever results are available after the one-second wait; it does not wait for the
     * scan to finish.
     */
    public List<ScanResult> scanAndGetResults() {
        List<ScanResult> localList = new ArrayList<ScanResult>();
        if (this.wifiManager != null) {
            this.wifiManager.startScan();
            SystemClock.sleep(1000);
            return this.wifiManager.getScanResults();
        }
        return localList;
    }

    public void enableWifi() {
        if (this.wifiManager != null) {
            this.wifiManager.setWifiEnabled(true);
        }
    }

    /**
     * The lock is released only while held, so calling this twice in a row does nothing the second
     * time.
     */
    public void releaseWifiLock() {
        if (wifiLock.isHeld()) {
            wifiLock.release();
        }
    }

    public int getWifiState() {
        return this.wifiManager.getWifiState();
    }

    public WifiInfo getConnectionInfo() {
        if (this.wifiManager == null) {
            return null;
        }
        return this.wifiManager.getConnectionInfo();
    }

    public void acquireWifiLock() {
        this.wifiLock.acquire();
    }
}
