/*
 * Static helpers that join a Wi-Fi network. connectToNewNetwork reads the security from the scan
 * result, trims saved open networks if the new one is open, and builds a WifiConfiguration through
 * SecurityHelper.apply. It then saves it with addNetwork and passes the new id on to
 * connectToConfiguredNetwork. getConfiguration finds an already saved network by quoted SSID and
 * security, and its result can be handed straight to connectToConfiguredNetwork. SecurityHelper
 * maps both scan capabilities and saved configurations onto the same four strings, which lets the
 * two be compared.
 */
package com.torrelia.care.viewer.add.wifi;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.evlevio.smarthome.viewer.api.ZJLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Joins the phone to a Wi-Fi network found in a scan (a device hotspot while adding it, or the
 * home network afterwards) through WifiManager's saved-network API: a network saved before is
 * enabled again; a new one is saved first. For open networks only numOpenNetworksKept saved open
 * networks are kept, the oldest ones are removed.
 */
@SuppressWarnings("deprecation")
public final class WifiConnector {
    private static final String TAG = "WifiConnector";

    private WifiConnector() {
    }

    /** The security of a network as shown in its scan capabilities. */
    public static final class SecurityHelper {
        public static final String OPEN = "OPEN";
        public static final String WEP = "WEP";
        public static final String PSK = "PSK";
        public static final String EAP = "EAP";

        private SecurityHelper() {
        }

        public static String getSecurity(ScanResult scanResult) {
            // A null capabilities string is treated as empty and ends up as OPEN.
            String cap = scanResult.capabilities == null ? "" : scanResult.capabilities;
            // Checks run in order: WEP first, then PSK or SAE (WPA3 personal counted as PSK), then
            // EAP. For example, [WPA2-PSK-CCMP][ESS] gives PSK and [ESS] gives OPEN.
            if (cap.contains(WEP)) return WEP;
            if (cap.contains(PSK) || cap.contains("SAE")) return PSK;
            if (cap.contains(EAP)) return EAP;
            return OPEN;
        }

        static String getSecurity(WifiConfiguration config) {
            // Reads a saved configuration back into the same strings as the scan side: WPA_PSK
            // gives PSK, WPA_EAP or IEEE8021X gives EAP, and a set first WEP key gives WEP.
            // Anything else is OPEN.
            if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK)) return PSK;
            if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_EAP)
                    || config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.IEEE8021X)) return EAP;
            if (config.wepKeys[0] != null) return WEP;
            return OPEN;
        }

        static void apply(WifiConfiguration config, String security, String password) {
            // Cleared first so that only the bits for the chosen security stay set on the
            // configuration.
            config.allowedKeyManagement.clear();
            switch (security) {
                case WEP:
                    config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                    config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
                    config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
                    if (!TextUtils.isEmpty(password)) {
                        int length = password.length();
                        // Only hex digits at length 10, 26 or 58 are stored unquoted as a raw hex
                        // key. Any other text is wrapped in double quotes as an ASCII key. An
                        // empty password leaves the key unset.
                        config.wepKeys[0] = (length == 10 || length == 26 || length == 58)
                                && password.matches("[0-9A-Fa-f]+") ? password : quote(password);
                        config.wepTxKeyIndex = 0;
                    }
                    break;
                case PSK:
                    config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
                    if (!TextUtils.isEmpty(password)) {
                        // Exactly 64 hex digits are used unquoted as the raw key. Any other
                        // password is quoted as a passphrase, and an empty one leaves preSharedKey
                        // unset.
                        config.preSharedKey = password.length() == 64 && password.matches("[0-9A-Fa-f]+")
                                ? password : quote(password);
                    }
                    break;
                case EAP:
                    config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_EAP);
                    config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.IEEE8021X);
                    // Only the key management bits are set; no identity or EAP method goes into
                    // the configuration.
                    break;
                default:
                    // OPEN and any string not matched above get key management NONE.
                    config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                    break;
            }
        }
    }

    /** The saved network with the scan result's SSID and security, or null when there is none. */
    public static WifiConfiguration getConfiguration(WifiManager wifiManager, ScanResult scanResult, String security) {
        List<WifiConfiguration> configs = wifiManager.getConfiguredNetworks();
        // A null list or a null SSID means there is nothing to match, so the result is null.
        if (configs == null || scanResult.SSID == null) {
            return null;
        }
        // Saved SSIDs are held in quotes, so the scan SSID is quoted before comparing. A network
        // with the same SSID but a different security is passed over.
        String ssid = quote(scanResult.SSID);
        for (WifiConfiguration config : configs) {
            if (ssid.equals(config.SSID) && security.equals(SecurityHelper.getSecurity(config))) {
                return config;
            }
        }
        return null;
    }

    /** Saves the network (with password unless it is open) and connects to it. */
    public static boolean connectToNewNetwork(Context context, WifiManager wifiManager, ScanResult scanResult,
                                              String password, int numOpenNetworksKept) {
        String security = SecurityHelper.getSecurity(scanResult);
        if (SecurityHelper.OPEN.equals(security)) {
            // Keeping one fewer leaves room for the network about to be saved. With
            // numOpenNetworksKept 3, at most 2 older open networks remain.
            removeOldOpenNetworks(wifiManager, numOpenNetworksKept - 1);
        }
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = quote(scanResult.SSID);
        config.BSSID = scanResult.BSSID;
        SecurityHelper.apply(config, security, password);
        // addNetwork returns -1 when the network could not be saved.
        int id = wifiManager.addNetwork(config);
        if (id == -1) {
            ZJLog.e(TAG, "addNetwork failed for " + scanResult.SSID);
            return false;
        }
        // enableNetwork works by network id, so the id from addNetwork is stored on the
        // configuration.
        config.networkId = id;
        return connectToConfiguredNetwork(context, wifiManager, config, false);
    }

    /** Enables a saved network alone and connects; reassociate forces a new association. */
    public static boolean connectToConfiguredNetwork(Context context, WifiManager wifiManager,
                                                     WifiConfiguration config, boolean reassociate) {
        if (!wifiManager.isWifiEnabled()) {
            // The result of setWifiEnabled is not checked, and enableNetwork is tried either way.
            wifiManager.setWifiEnabled(true);
        }
        // Passing true asks WifiManager to disable the other saved networks, so this one is the
        // one joined.
        if (!wifiManager.enableNetwork(config.networkId, true)) {
            ZJLog.e(TAG, "enableNetwork failed for " + config.SSID);
            return false;
        }
        // reconnect acts only when the phone is disconnected, while reassociate reconnects even
        // when it is already associated.
        boolean connected = reassociate ? wifiManager.reassociate() : wifiManager.reconnect();
        ZJLog.i(TAG, "connect " + config.SSID + " result:" + connected);
        // The returned value is the result of the reconnect or reassociate request, not a check
        // that the network has been joined.
        return connected;
    }

    private static void removeOldOpenNetworks(WifiManager wifiManager, int keep) {
        List<WifiConfiguration> configs = wifiManager.getConfiguredNetworks();
        if (configs == null) {
            return;
        }
        List<WifiConfiguration> open = new ArrayList<>();
        for (WifiConfiguration config : configs) {
            if (SecurityHelper.OPEN.equals(SecurityHelper.getSecurity(config))) {
                open.add(config);
            }
        }
        // Nothing is removed when keep or fewer open networks are saved. A keep of zero or below
        // lets every saved open network be removed.
        if (open.size() <= keep) {
            return;
        }
        // Lowest priority first: those are the networks used longest ago.
        Collections.sort(open, new Comparator<WifiConfiguration>() {
            @Override
            public int compare(WifiConfiguration a, WifiConfiguration b) {
                // Ascending order, so the networks to remove come first in the list.
                return Integer.compare(a.priority, b.priority);
            }
        });
        // Removes the first size minus keep entries; for example, 5 open networks with keep 2 lose
        // the three lowest priorities. Math.max stops a negative keep from pushing the count past
        // the end of the list.
        for (int i = 0; i < open.size() - Math.max(keep, 0); i++) {
            wifiManager.removeNetwork(open.get(i).networkId);
        }
    }

    private static String quote(String s) {
        // Wraps the text in double quotes, the form used here for both saved SSIDs and text
        // passwords.
        return "\"" + s + "\"";
    }
}
