/*
 * Captures a snapshot of the current Wi-Fi connection and lists nearby network names.
 * updateWifiInfo reads ConnectivityManager and WifiManager and stores the connection flag, gateway
 * address, band, BSSID and SSID in fields, which the getters return afterwards. The fields keep
 * their last values until the next updateWifiInfo call, and that call changes nothing if either
 * system service is null. scanSsidList reads the last scan results, and hasSsid checks a name
 * against that list.
 */
package com.torrelia.framwork.utiles;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.evlevio.smarthome.viewer.api.ZJLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CurrentWifiInfo {
  private final String TAG = CurrentWifiInfo.class.getSimpleName();
  private String ssid, bssid;
  private boolean connected, is5GHz;
  private String gateIp;

  public List<String> scanSsidList(Context context) {
    WifiManager wm = (WifiManager) context.getApplicationContext()
        .getSystemService(Context.WIFI_SERVICE);
    List<String> ssids = new ArrayList<String>();
    List<ScanResult> scanResults = wm.getScanResults();
    if (scanResults != null && scanResults.size() > 0) {
      HashMap<String, Integer> signalStrength = new HashMap<String, Integer>();
      for (int i = 0; i < scanResults.size(); i++) {
        ScanResult result = scanResults.get(i);
        Log.e("CurrentWifInfo", "搜索的wifi-ssid:" + result.SSID);
        // Scan entries with an empty SSID, such as hidden networks, are skipped.
        if (!result.SSID.isEmpty()) {
          // Keying on SSID plus capabilities lists a name once per security setting, so several
          // access points sharing a name and security add one entry.
          String key = result.SSID + " " + result.capabilities;
          if (!signalStrength.containsKey(key)) {
            signalStrength.put(key, i);
            ssids.add(result.SSID);
          }
        }
      }
    } else {
      Log.e("CurrentWifInfo", "没有搜索到wifi");
    }
    return ssids;
  }

  public CurrentWifiInfo updateWifiInfo(Context context) {
    WifiManager wm =
        (WifiManager) context.getApplicationContext()
            .getSystemService(Context.WIFI_SERVICE);

    ConnectivityManager conMan =
        (ConnectivityManager) context
            .getSystemService(Context.CONNECTIVITY_SERVICE);
    if (wm != null && conMan != null) {
      final NetworkInfo nInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
      connected = nInfo != null && nInfo.isConnected();
      DhcpInfo dhcpInfo = wm.getDhcpInfo();
      int gateWay = 0;
      if (dhcpInfo != null) {
        gateWay = dhcpInfo.gateway;
      }
      // Reset first so a gateway from an earlier call cannot survive a call whose DHCP gateway is
      // 0.
      gateIp = null;
      if (gateWay != 0) {
        gateIp = StringUtils.intToIp(gateWay);
      }
      WifiInfo wifiInfo = wm.getConnectionInfo();
      // If DHCP gave no gateway, the device's own address from the connection info is used
      // instead.
      if (TextUtils.isEmpty(gateIp)) {
        gateWay = wifiInfo.getIpAddress();
        if (gateWay != 0) {
          gateIp = StringUtils.intToIp(gateWay);
        }
      }
      if (TextUtils.isEmpty(gateIp)) {
        gateIp = StringUtils.intToIp(0);
      }

      // getFrequency needs API 21, so on older versions is5GHz keeps its previous value (false on
      // a fresh object).
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        String band = getBand(wifiInfo.getFrequency());
        // For example, 5180 MHz gives band "2" and true, while 2437 MHz gives "1" and false.
        is5GHz = band.equals("2");
      }
      bssid = wifiInfo.getBSSID();
      ssid = wifiInfo.getSSID();
      // When the connection info has no usable name, the network info's extra info is tried next.
      if ((TextUtils.isEmpty(ssid) || ssid.equals("<unknown ssid>")) && nInfo != null) {
        ssid = nInfo.getExtraInfo();
      }
      try {
        if (TextUtils.isEmpty(ssid)) {
          // As a last resort the current network id is matched against the saved configurations.
          // Any exception here is only logged, leaving ssid as it was.
          List<WifiConfiguration> nearbyWifis = wm.getConfiguredNetworks();
          if (nearbyWifis != null && nearbyWifis.size() > 0) {
            // 获取当前setting里面的wifi配置。
            int netWorkId = wifiInfo.getNetworkId();
            for (WifiConfiguration wifiConfiguration : nearbyWifis) {
              if (wifiConfiguration.networkId == netWorkId) {
                ssid = wifiConfiguration.SSID;
                break;
              }
            }
          }
        }
      } catch (Exception e) {
        ZJLog.d("currentWifiInfo", "e  = " + e.toString());
      }

      // Only a quoted value is kept, with every quote removed, so "\"Home\"" becomes Home while an
      // unquoted value, e.g. Home, becomes "".
      if (!TextUtils.isEmpty(ssid) && ssid.contains("\"")) {
        //带有引号标志的
        ssid = ssid.replace("\"", "");
      } else {
        ssid = "";
      }
    }
    return this;
  }

  /**
   * Each call re-reads the scan results and compares names exactly and case-sensitively.
   */
  public boolean hasSsid(Context context, String ssid) {
    List<String> scanSsidList = scanSsidList(context);
    for (String ssid2 : scanSsidList) {
      if (ssid2.equals(ssid)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Frequencies are in MHz: 2401–2499 gives "1", 4901–5899 gives "2", and anything else gives a
   * third string that never equals "2".
   */
  private String getBand(int freq) {
    if (freq >= 2401 && freq <= 2499) {
      return "1";
    } else if (freq >= 4901 && freq <= 5899) {
      return "2";
    } else {
      return "无法判断";
    }
  }

  public String getBssid() {
    return bssid;
  }

  public String getGateIp() {
    return gateIp;
  }

  public String getSsid() {
    return ssid;
  }

  public boolean isConnected() {
    return connected;
  }

  public boolean is5GHz() {
    return is5GHz;
  }

  public void setBssid(String bssid) {
    this.bssid = bssid;
  }

  @Override
  public String toString() {
    return "isConnected:" + connected + "," + "ssid:" + ssid + "," + "gateIp:" + gateIp;
  }
}
