/*
 * Takes a one-shot snapshot of the current Wi-Fi connection in load: connection state, DHCP
 * gateway address, SSID and whether the frequency lies in the 5 GHz range. The SSID falls back
 * from WifiInfo to the NetworkInfo extra info, then to the configured network with the same
 * network id, and has its quotes stripped. Any exception is logged and leaves the fields as
 * already set, and the getters return "" instead of null.
 */
package activator;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.internal.util.NetUtil;

import java.util.List;

public class WifiInfoReader {
    private boolean connected;
    private final String tag = WifiInfoReader.class.getSimpleName();
    private String ssid;
    private String gateIp;

    private boolean is5g = false;

    /**
     * Returns this so a caller can chain new WifiInfoReader().load(context).getGateIp().
     */
    public WifiInfoReader load(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Missing system services leave every field at its default.
            if (wifiManager == null || conn == null) {
                return this;
            }

            NetworkInfo info = conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            connected = info.isConnected();
            // The DHCP gateway is an int that NetUtil.intToIp turns into dotted text.
            gateIp = NetUtil.intToIp(wifiManager.getDhcpInfo().gateway);

            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            // getFrequency exists from API 21, so on older systems is5g stays false.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                is5g = bandOf(wifiInfo.getFrequency()).equals("2");
            }
            ssid = wifiInfo.getSSID();
            ZJLog.i(tag,"wifiInfo:"+wifiInfo.toString()+",ssid:"+ssid);
            // "<unknown ssid>" is the placeholder Android returns when the SSID is not available
            // to the app.
            if (TextUtils.isEmpty(ssid) || ssid.equals("<unknown ssid>")) {
                ssid = info.getExtraInfo();
            }
            if (TextUtils.isEmpty(ssid)) {
                // Last resort: finds the saved configuration whose networkId matches the current
                // connection.
                List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
                if (configuredNetworks != null && configuredNetworks.size() > 0) {
                    int currentNetId = wifiInfo.getNetworkId();
                    for (WifiConfiguration netConfig : configuredNetworks) {
                        if (netConfig.networkId == currentNetId) {
                            ssid = netConfig.SSID;
                            break;
                        }
                    }
                }
            }
            if (!TextUtils.isEmpty(ssid)) {
                // Android wraps SSIDs in double quotes, so "\"Home\"" becomes Home.
                ssid = ssid.replace("\"", "");
            } else {
                ssid = "";
            }
        } catch (Exception e) {
            ZJLog.d("currentWifiInfo", "e  = "+e.toString());
        }
        return this;
    }

    public String getGateIp() {
        // Yields "" before load or when reading the gateway failed.
        return TextUtils.isEmpty(gateIp) ? "" : gateIp;
    }

    public String getSsid() {
        return TextUtils.isEmpty(ssid) ? "" : ssid;
    }

    // "1" for the 2.4 GHz band, "2" for the 5 GHz band
    private String bandOf(int freq) {
        // Ranges are inclusive: 2412 gives "1" and 5180 gives "2"; any other value gives a third
        // string, so is5g stays false.
        if (freq >= 2401 && freq <= 2499) {
            return "1";
        } else if (freq >= 4901 && freq <= 5899) {
            return "2";
        } else {
            return "无法判断";
        }
    }

    @Override
    public String toString() {
        return "isConnected:" + connected + ",ssid:" + ssid + ",gateIp:" + gateIp;
    }
}
