/*
 * Static helpers that answer connectivity questions through ConnectivityManager and WifiManager,
 * format packed IPv4 integers, and ping a host with the system ping command. The class has no
 * state of its own. Some methods use the passed Context and others use the BaseApplication
 * singleton. Network type is read in several ways: by type constant, by type name, or from the
 * active network only versus all networks, so similar-looking methods can disagree.
 */
package com.torrelia.framwork.utiles;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.internal.util.NetUtil;
import com.torrelia.framwork.base.BaseApplication;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.List;

public class NetWorkUtil {
  public static boolean isConnectedSafely(Context context) {
    // Without the ACCESS_NETWORK_STATE permission the state cannot be read, and the method reports
    // connected rather than disconnected.
    if (!hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
      return true;
    }

    NetworkInfo networkInfo = getNetworkInfoSafely(context);
    return networkInfo != null && networkInfo.isConnected();
  }

  @SuppressLint("MissingPermission")
  private static NetworkInfo getNetworkInfoSafely(Context context) {
    // The permission is checked again here. A RuntimeException from the system service is logged
    // and yields null, which isConnectedSafely turns into false.
    if (hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
      ConnectivityManager connectivityManager =
          ContextCompat.getSystemService(context, ConnectivityManager.class);
      if (connectivityManager != null) {
        try {
          return connectivityManager.getActiveNetworkInfo();
        } catch (RuntimeException e) {
          ZJLog.i("NetWorkUtil",
              "getActiveNetworkInfo failed, exception:" + e.getClass().getSimpleName()
                  + e.getMessage());
        }
      }
    }
    return null;
  }

  /*
   * 检测wifi是否开启
   * */
  public static boolean isWifiEnabled(Context context) {
    WifiManager wifiManager =
        (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    // A null WifiManager counts as disabled.
    return wifiManager != null && wifiManager.isWifiEnabled();
  }

  private static NetworkInfo getActiveNetworkInfo2() {
    // Uses the application singleton, so this works without a caller's Context.
    ConnectivityManager manager =
        (ConnectivityManager) BaseApplication.getInstance()
            .getSystemService(Context.CONNECTIVITY_SERVICE);
    if (manager == null) {
      return null;
    }
    return manager.getActiveNetworkInfo();
  }

  private static boolean hasPermission(Context context, String str) {
    // Null arguments, a denial, or a RuntimeException from the check all give false.
    if (context == null || str == null) {
      ZJLog.w("ContextCompat", "param is null");
      return false;
    }
    boolean hasPermission = false;
    try {
      // Checks the permission for this process's own pid and uid.
      int checkPermission = context.checkPermission(str, android.os.Process.myPid(), android.os.Process.myUid());
      if (checkPermission == PackageManager.PERMISSION_GRANTED) {
        hasPermission = true;
      }
    } catch (RuntimeException e) {
      ZJLog.e("ContextCompat", "dealType rethrowFromSystemServer:" + e);
    }
    return hasPermission;
  }

  public static String getLocalIpAddress(Context context){
    ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
    if(netInfo!=null && netInfo.isConnected()){
      // Only mobile and Wi-Fi active networks are handled; any other type returns "".
      if(netInfo.getType() == ConnectivityManager.TYPE_MOBILE){
        try {
          // Returns the first non-loopback IPv4 address from any interface, in enumeration order,
          // not necessarily the mobile one. A SocketException is printed and the method falls
          // through to "".
          for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
            NetworkInterface nif = en.nextElement();
            Enumeration<InetAddress> inet = nif.getInetAddresses();
            while (inet.hasMoreElements()) {
              InetAddress ip = inet.nextElement();
              if (!ip.isLoopbackAddress() && ip instanceof Inet4Address) {
                return ip.getHostAddress();
              }
            }
          }
        }catch(SocketException e){
          e.printStackTrace();
        }
      }else if(netInfo.getType()==ConnectivityManager.TYPE_WIFI){
        WifiManager wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo != null) {
          // The Wi-Fi address integer is converted with intToIp below.
          return intToIp(wifiInfo.getIpAddress());
        }
      }
    }
    return "";
  }

  /**
   * INT转成IP
   * @param ipInt
   * @return
   */
  public static String intToIp(int ipInt) {
    // The low byte comes first, so 0x0101A8C0 gives 192.168.1.1. Masking with 0xFF after each
    // shift also handles negative ints from sign extension.
    return new StringBuilder().append(ipInt & 0xFF).append(".").
        append((ipInt >> 8) & 0xFF).append(".").
        append((ipInt >> 16) & 0xFF).append(".")
        .append((ipInt >> 24) & 0xFF).toString();
  }

  /**
   * get the network type
   * @param context
   * @return
   */
  public static int getNetworkType(Context context) {
    // Returns -1 when there is no active network or it is unavailable, 1 when the type name is
    // "WIFI", and 0 for every other type.
    int netType = -1;// 没有网络
    ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
    if (networkInfo == null) {
      return netType;
    }

    boolean available = networkInfo.isAvailable();
    if (!available) {
      return netType;
    }

    String typeName = networkInfo.getTypeName();
    if ("WIFI".equals(typeName)) {
      //wifi
      netType = 1;
    } else {
      //2G 3G
      netType = 0;
    }
    return netType;
  }

  // 网络状态
  public static boolean isNetworkConnected() {
    // Same check as isConnectedSafely, but it skips the permission handling and uses the
    // application singleton.
    NetworkInfo ni = getActiveNetworkInfo2();
    return ni != null && ni.isConnected();
  }

  public static boolean isNetworkAvailable(Context context) {
    // True only when an active network exists, is available, is connected and is in the CONNECTED
    // state.
    if (context == null) {
      return false;
    }
    ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
    if (networkInfo == null) {
      return false;
    }
    if (!networkInfo.isAvailable()) {
      return false;
    }
    if (!networkInfo.isConnected()) {
      return false;
    }
    return networkInfo.getState() == NetworkInfo.State.CONNECTED;
  }

  public static boolean isWifiConnected(Context paramContext) {
    ConnectivityManager connectivity =
        (ConnectivityManager) paramContext.getApplicationContext()
            .getSystemService(Context.CONNECTIVITY_SERVICE);
    if (connectivity != null) {
      // Looks at every network, not only the active one, so a connected Wi-Fi counts even when
      // another network is active.
      NetworkInfo[] info = connectivity.getAllNetworkInfo();
      if (info != null) {
        for (int i = 0; i < info.length; i++) {
          if (info[i].getTypeName().equals("WIFI") && info[i].isConnected()) {
            return true;
          }
        }
      }
    }
    return false;
  }

  public static boolean is5GHzWifi(Context paramContext) {
    int frequency = 0;
    WifiManager mWifiManager =
        (WifiManager) paramContext.getApplicationContext()
            .getSystemService(Context.WIFI_SERVICE);
    if (mWifiManager == null)
      return false;
    WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
    if (wifiInfo != null) {
      // The check is strictly above LOLLIPOP, so API 21 itself takes the scan-result path.
      if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
        int nowCannelFrequency = wifiInfo.getFrequency();
        // 4901–5899 MHz counts as 5 GHz, the same range getBand uses.
        if (nowCannelFrequency > 4900 && nowCannelFrequency < 5900)
          return true;
      } else {
        String SSID = wifiInfo.getSSID();
        if (SSID != null && SSID.length() > 2) {
          // The first and last characters are dropped as quotes, e.g. "\"Home\"" gives Home, which
          // is then matched against the first scan result with that exact name.
          String realSSID = SSID.substring(1, SSID.length() - 1);
          List<ScanResult> scanResults = mWifiManager.getScanResults();
          for (ScanResult result : scanResults) {
            if (result.SSID.equals(realSSID)) {
              frequency = result.frequency;
              break;
            }
          }
          // If no scan result matched, frequency stays 0 and the result is false.
          if (frequency > 4900 && frequency < 5900)
            return true;
        }
      }
    }
    return false;
  }

  public static boolean isWifiActive() {
    boolean isWifiActive = false;
    ConnectivityManager mConnectivityManager = (ConnectivityManager) BaseApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
    // True only when the active network's type is Wi-Fi.
    if(mConnectivityManager !=null && mConnectivityManager.getActiveNetworkInfo()!=null && mConnectivityManager.getActiveNetworkInfo().getType()== ConnectivityManager.TYPE_WIFI){
      isWifiActive = true;
    }
    return isWifiActive;
  }

  /**
   * 获取已连接Wifi的SSID，未连接时返回空字符串
   * @param context
   * @return
   */
  public static String getWifiSsid(Context context) {
    ConnectivityManager conMan = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
    if(conMan != null) {
      // An SSID is returned only while the Wi-Fi network itself is connected; otherwise the method
      // returns "".
      NetworkInfo nInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
      if(nInfo != null && nInfo.isConnected())  {
        WifiManager wm = (WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        if (wm != null) {
          WifiInfo wifiInfo = wm.getConnectionInfo();
          if(wifiInfo != null){
            String ssid = wifiInfo.getSSID();
            if(TextUtils.isEmpty(ssid) || ssid.equals("<unknown ssid>")){
              // When the connection info gives no usable name, the network's extra info is used
              // instead.
              ssid = nInfo.getExtraInfo();
            }
            if(!TextUtils.isEmpty(ssid)){
              // Every double quote is removed, not just surrounding ones.
              return ssid.replace("\"", "");
            }
          }
        }
      }
    }
    return "";
  }

  // 本地IP为0.0.0.0时返回0，否则返回1
  public static int getLocalIpStatus(Context context){
    ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
    if("0.0.0.0".endsWith(NetUtil.getLocalIp())){
      return 0;
    }
    return 1;
  }

  /**
   * 进行pingIp测试
   *
   * @return
   */
  public static boolean pingHost(String ip, int count, int timeOut) {
    Process p = null;
    try {
      // Passing an argument array runs ping directly with count and deadline (-w, seconds) as
      // separate arguments. Reading until the stream closes blocks until ping exits.
      p = Runtime.getRuntime().exec(new String[] {
          "ping", "-c", String.valueOf(count), "-w", String.valueOf(timeOut), ip});
      InputStreamReader r = new InputStreamReader(p.getInputStream());
      LineNumberReader returnData = new LineNumberReader(r);
      String returnMsg = "";
      String line = "";
      while ((line = returnData.readLine()) != null) {
        System.out.println(line);
        returnMsg += line;
      }
      // 连接不通返回的ping结果
      int indexLoss = returnMsg.indexOf("100% packet loss");
      // Only the exact text "100% packet loss", or no output at all, counts as unreachable. Any
      // other output, partial loss included, returns true.
      if (indexLoss != -1 || returnMsg.isEmpty()) {
        // A failed ping and a successful one are both logged at error level.
        ZJLog.e("DeviceMangerPingIp", "与 " + ip + " 连接不畅通.");
        return false;
      }
      ZJLog.e("DeviceMangerPingIp", "与 " + ip + " 连接畅通.");

      return true;
    } catch (IOException e) {
      // A failure to start ping or to read its output counts as unreachable.
      ZJLog.e("DeviceMangerPingIp", "e = " + e.getMessage());
      return false;
    } finally {
      // The process is destroyed on every exit path, including the exception path.
      if (p != null) {
        p.destroy();
      }
    }
  }
}
