/*
 * Robolectric tests for two screens that wait for the phone's Wi-Fi before they talk to a device
 * on its hotspot. joinWifi sets up a Wi-Fi connection in the shadow WifiManager and
 * ConnectivityManager, broadcasts the connectivity change and lets the main looper run. Each test
 * logs in, marks a device's hotspot as open in the shared native SDK store and opens a screen with
 * the extras the app gives it. It then checks which screen starts, or what the screen shows, once
 * the phone has joined the network.
 */
package com.torrelia.hubiotmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.TextView;
import com.evlevio.smarthome.viewer.SdkTest;
import com.evlevio.smarthome.viewer.nativestub.NativeSdkStore;
import com.torrelia.care.viewer.add.ap.direct.ApDirectDeviceActivityEx;
import com.torrelia.framwork.view.BatteryView;
import com.torrelia.hubiotmodule.apModle.ActivityApReconnect;
import com.torrelia.stub.server.CloudStandInServer;
import java.util.concurrent.TimeUnit;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

/** J3.5: the AP reconnect page waits for the phone to join the device's hotspot, then opens the device. */
@RunWith(RobolectricTestRunner.class)
public class ApReconnectTest {

    /**
     * The camera id is the same one DeviceSettingsTest uses. The hotspot name is that id with
     * "-AP" appended, and the page receives it as intent_apssid.
     */
    static final String CAMERA = "ZJCAM00000001";
    static final String HOTSPOT = CAMERA + "-AP";

    @BeforeClass
    public static void startServer() {
        CloudStandInServer.shared();
    }

    /** The phone's Wi-Fi joins ssid (gateway 192.168.4.1) and Android announces the change. */
    static void joinWifi(String ssid) throws InterruptedException {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcp = new DhcpInfo();
        // DhcpInfo keeps an IPv4 address with its first octet in the lowest byte, so the hex reads
        // back to front.
        dhcp.gateway = 0x0104A8C0; // 192.168.4.1
        shadowOf(wifi).setDhcpInfo(dhcp);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(wifi).setConnectionInfo(info);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The same CONNECTED Wi-Fi NetworkInfo is set both as the Wi-Fi type's info and as the
        // active network, so code that asks either way sees the phone on Wi-Fi.
        NetworkInfo connected = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, connected);
        shadowOf(cm).setActiveNetworkInfo(connected);
        // Changing shadow state alone notifies nothing. The broadcast is what reaches receivers of
        // the connectivity change, and settle then runs what they post to the main thread.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        DeviceSettingsTest.settle();
    }

    @Test
    public void joiningTheHotspotOpensTheDevice() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        NativeSdkStore.get().deviceOpensHotspot(CAMERA, "192.168.4.1");
        // the Intent ApDeviceInfo builds for a device whose hotspot the phone is not on
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ActivityApReconnect.class)
                .putExtra("deviceId", CAMERA).putExtra("intent_apssid", HOTSPOT);
        ActivityApReconnect page = Robolectric.buildActivity(ActivityApReconnect.class, open).setup().get();
        assertEquals(HOTSPOT, ((TextView) page.findViewById(R.id.ap_ssid_name)).getText().toString());

        joinWifi("HomeWiFi"); // another network: the page keeps waiting
        // getNextStartedActivity removes what it returns. A null here means joining the other
        // network started nothing, and the queue is left empty for the check after the hotspot
        // join.
        assertNull(shadowOf(page).getNextStartedActivity());

        joinWifi(HOTSPOT);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals("com.torrelia.care.viewer.main.LiveVideoActivity", next.getComponent().getClassName());
        assertEquals(CAMERA, next.getStringExtra("deviceId"));
    }

    /** J1.7 direct AP: a doorbell's device screen, opened on its hotspot, connects to it and shows its battery. */
    @Test
    public void directHotspotDoorbellShowsItsBattery() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        String doorbell = "ZJDBL00000002";
        NativeSdkStore.get().deviceOpensHotspot(doorbell, "192.168.4.1");
        // The Wi-Fi is joined before the screen opens, so the screen's check one second later
        // already finds the hotspot.
        joinWifi(doorbell + "-AP");
        // as ApDirectPasswordActivity opens it for a device already added
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ApDirectDeviceActivityEx.class)
                .putExtra("ssid", doorbell + "-AP").putExtra("gateip", "192.168.4.1")
                .putExtra("groupId", NativeSdkStore.get().groupId).putExtra("device_type", "doorbell")
                .putExtra("intent_add_device_status", true);
        ApDirectDeviceActivityEx page = Robolectric.buildActivity(ApDirectDeviceActivityEx.class, open).setup().get();
        // a second after it opens, the screen checks the phone's Wi-Fi and connects
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // After the clock advance starts the connection, settle lets its replies reach the main
        // thread before the battery view is read.
        DeviceSettingsTest.settle();
        BatteryView battery = page.findViewById(R.id.batteryView3);
        assertEquals(View.VISIBLE, battery.getVisibility());
        assertEquals(80, battery.getPower());
        assertFalse(page.findViewById(R.id.not_electricity).isShown());   // on its battery, not on mains power
    }
}
