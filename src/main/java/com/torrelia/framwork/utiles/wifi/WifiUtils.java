package com.torrelia.framwork.utiles.wifi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.List;

/**
 * Joins a Wi-Fi network through WifiManager, the way it works below Android 10 (from Android 10
 * ConnectWifiManager asks for the network with a WifiNetworkSpecifier instead). The result goes to
 * the listener: STATUS_CONNECTED once the phone is on the target SSID, STATUS_ENABLE_FAILED when
 * the network could not be added or enabled, STATUS_TIMEOUT when no link came in time.
 */
public class WifiUtils {
    public static final int STATUS_CONNECTED = 2;
    public static final int STATUS_ENABLE_FAILED = -2;
    public static final int STATUS_TIMEOUT = -11;
    private static final long CONNECT_TIMEOUT_MS = 30000;

    /** The SSID a connection is waiting for; connectWifi sets it too. */
    private static String targetSsid;

    private final Context context;
    private final WifiManager wifiManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BroadcastReceiver receiver;
    private OnWifiConnectStatusChangeListener listener;

    private final Runnable timeout = () -> {
        unregister();
        notifyStatus(false, STATUS_TIMEOUT);
    };

    public WifiUtils(Activity activity) {
        context = activity.getApplicationContext();
        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }

    public static void setTargetSsid(String ssid) {
        targetSsid = ssid;
    }

    /**
     * Turns Wi-Fi on or off where the app may (below Android 10). Where it may not, or the switch
     * fails, onUnavailable runs instead, which callers use to send the user to the Wi-Fi settings.
     */
    @SuppressWarnings("deprecation")
    public static void setWifiEnabled(Activity activity, boolean enabled, Runnable onUnavailable) {
        WifiManager manager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && manager != null && manager.setWifiEnabled(enabled)) {
            return;
        }
        if (onUnavailable != null) {
            onUnavailable.run();
        }
    }

    @SuppressLint("MissingPermission")
    @SuppressWarnings("deprecation")
    public void connectWifi(String ssid, String password, WifiAutoConnectManager.WifiCipherType type,
                            OnWifiConnectStatusChangeListener listener) {
        release();
        this.listener = listener;
        targetSsid = ssid;
        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
        }
        int networkId = wifiManager.addNetwork(createConfig(ssid, password, type));
        if (networkId == -1) {
            // A network saved earlier under this name may not be replaced; it is joined as it is.
            WifiConfiguration saved = findSaved(ssid);
            if (saved != null) {
                networkId = saved.networkId;
            }
        }
        if (networkId == -1 || !wifiManager.enableNetwork(networkId, true)) {
            notifyStatus(false, STATUS_ENABLE_FAILED);
            return;
        }
        register();
        wifiManager.reconnect();
        handler.postDelayed(timeout, CONNECT_TIMEOUT_MS);
    }

    /** Stops waiting for a connection; no status is reported afterwards. */
    public void release() {
        handler.removeCallbacks(timeout);
        unregister();
    }

    @SuppressWarnings("deprecation")
    private WifiConfiguration createConfig(String ssid, String password, WifiAutoConnectManager.WifiCipherType type) {
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + ssid + "\"";
        if (type == null || type == WifiAutoConnectManager.WifiCipherType.WIFICIPHER_INVALID) {
            // Not seen in the last scan: an empty password means an open network.
            type = TextUtils.isEmpty(password) ? WifiAutoConnectManager.WifiCipherType.WIFICIPHER_NOPASS
                    : WifiAutoConnectManager.WifiCipherType.WIFICIPHER_WPA;
        }
        switch (type) {
            case WIFICIPHER_NOPASS:
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                break;
            case WIFICIPHER_WEP:
                config.wepKeys[0] = "\"" + password + "\"";
                config.wepTxKeyIndex = 0;
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
                break;
            default:
                config.preSharedKey = "\"" + password + "\"";
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
                break;
        }
        return config;
    }

    @SuppressLint("MissingPermission")
    @SuppressWarnings("deprecation")
    private WifiConfiguration findSaved(String ssid) {
        List<WifiConfiguration> configs = wifiManager.getConfiguredNetworks();
        if (configs != null) {
            for (WifiConfiguration config : configs) {
                if (("\"" + ssid + "\"").equals(config.SSID)) {
                    return config;
                }
            }
        }
        return null;
    }

    private void register() {
        receiver = new BroadcastReceiver() {
            @Override
            @SuppressWarnings("deprecation")
            public void onReceive(Context c, Intent intent) {
                NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                if (info == null || !info.isConnected()) {
                    return;
                }
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                String current = wifiInfo == null ? null : wifiInfo.getSSID();
                if (current != null && current.length() > 1 && current.startsWith("\"") && current.endsWith("\"")) {
                    current = current.substring(1, current.length() - 1);
                }
                if (current == null || !current.equals(targetSsid)) {
                    return;
                }
                release();
                if (listener != null) {
                    listener.onConnect(routerInfo(current, wifiInfo));
                }
                notifyStatus(true, STATUS_CONNECTED);
            }
        };
        context.registerReceiver(receiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
    }

    private void unregister() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @SuppressWarnings("deprecation")
    private WifiInfo2 routerInfo(String ssid, WifiInfo wifiInfo) {
        String ip = IpAddressUtils.intToIp(wifiInfo.getIpAddress()).getHostAddress();
        String gateway = wifiManager.getDhcpInfo() == null ? null
                : IpAddressUtils.intToIp(wifiManager.getDhcpInfo().gateway).getHostAddress();
        return new WifiInfo2(ssid, ip, wifiInfo.getBSSID(), gateway);
    }

    private void notifyStatus(boolean connected, int status) {
        if (listener != null) {
            listener.onConnectStatusChanged(connected, status);
        }
    }
}
