/* Stand-in for the Mob SDK tools (not served by any registry): logging, reflection and checks the device task uses; nothing is collected or sent. */
package com.mob.tools.device;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationListener;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.List;

/** The device facts the Mob SDK asks for. */
public interface DeviceInfoProvider {
    String getTelephonyString();

    Enumeration<NetworkInterface> getNetworkInterfaces();

    int getTelephonyInt();

    int getTelephonyIntApi24();

    String getTelephonyText();

    ResolveInfo resolveIntent(Intent intent, int flags);

    String getTelephonyTextAt(int index);

    Location getLocation(String provider);

    String queryStaticValue(String key);

    ApplicationInfo getApplicationInfo(String packageName, int flags) throws PackageManager.NameNotFoundException;

    String queryStaticValueWith(String key, String argument);

    List<ResolveInfo> queryIntent(Intent intent, int flags);

    PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException;

    void registerLocationListener(String provider, long minTime, float minDistance, LocationListener listener);

    Enumeration<InetAddress> getInetAddresses(NetworkInterface nif);

    ApplicationInfo getOwnApplicationInfoCompat();
}
