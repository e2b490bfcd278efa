package com.torrelia.care.viewer.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.evlevio.smarthome.viewer.SdkTest;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.nativestub.NativeSdkStore;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.Touch;
import com.torrelia.care.viewer.add.ap.ApAddGetWiFiListActivity;
import com.torrelia.care.viewer.main.CaptureOneActivity;
import com.torrelia.care.viewer.main.LiveVideoActivity;
import com.torrelia.care.viewer.main.ViewerSdkHelper;
import com.torrelia.care.viewer.setting.DeviceSettingActivity;
import com.torrelia.care.viewer.add.ap.direct.ActivityApDirectConnect;
import com.torrelia.care.viewer.add.ap.direct.ApDirectDeviceActivityEx;
import com.torrelia.care.viewer.add.ap.direct.ApDirectGetWiFiListActivity;
import com.torrelia.care.viewer.add.ap.direct.ApDirectWaitingActivity;
import com.torrelia.care.viewer.add.qrcode.QRAddMainActivity;
import com.torrelia.care.viewer.addDevice.AddSelectDeviceTypeActivity;
import com.torrelia.care.viewer.addDevice.AddSelectDeviceTypeActivity1;
import com.torrelia.care.viewer.addDevice.activity.ConnectionDeviceStatusActivity;
import com.torrelia.care.viewer.addDevice.addMode.SelectDeviceAddModeActivity;
import com.torrelia.framwork.utiles.wifi.ConnectWifiManager;
import com.torrelia.hubiotmodule.camera_device.setting.name.DeviceNamingActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

/** J5.2: adding by the device's own hotspot: connect to it, send the Wi-Fi, the bound device is named next. */
@RunWith(RobolectricTestRunner.class)
public class ApAddTest {

    /** The phone is on the hotspot of deviceId (gateway 192.168.4.1, Wi-Fi "deviceId-AP"). */
    private static void onHotspotOf(String deviceId) throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        ViewerSdkHelper.getInstance(RuntimeEnvironment.getApplication()); // follows device states, as from the app's start
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 0x0104A8C0; // 192.168.4.1
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setDhcpInfo(dhcp);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        LanSearchAddTest.onWifi();
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("\"" + deviceId + "-AP\"");
        shadowOf(wifi).setConnectionInfo(info);
        NativeSdkStore.get().deviceOpensHotspot(deviceId, "192.168.4.1");
    }

    private static void idle(int steps) throws InterruptedException {
        for (int i = 0; i < steps; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    /** The status screen runs over the hotspot link of deviceId. */
    private static ConnectionDeviceStatusActivity connectThrough(String deviceId) throws Exception {
        onHotspotOf(deviceId);
        // as ApDirectGetWiFiListActivity opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConnectionDeviceStatusActivity.class)
                .putExtra("groupId", NativeSdkStore.get().groupId).putExtra("ssid", "Attic-WiFi")
                .putExtra("wifi_pwd", "s3cret!pw").putExtra("ap_direct_connection", true)
                .putExtra("device_type", "camera").putExtra("add_device_type", "ap_direct_connection_mode");
        return status(intent);
    }

    private static ConnectionDeviceStatusActivity status(Intent intent) throws Exception {
        ConnectionDeviceStatusActivity activity = Robolectric.buildActivity(ConnectionDeviceStatusActivity.class, intent).setup().get();
        idle(40);
        return activity;
    }

    @Test
    public void hotspotDeviceIsBoundAndNamed() throws Exception {
        try {
            ConnectionDeviceStatusActivity activity = connectThrough("ZJCAM00000093");
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertNotNull(next);
            assertEquals(DeviceNamingActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("ZJCAM00000093", next.getStringExtra("deviceId"));
            assertEquals("Attic-WiFi", NativeSdkStore.get().device("ZJCAM00000093").wifiSsid);
            QrAddTest.nameOnDevice(next, "Attic");
        } finally {
            NativeSdkStore.get().removeDevice("ZJCAM00000093");
        }
    }

    /** The direct link's card of the camera on the phone's hotspot, its link up and its config read. */
    private static ApDirectDeviceActivityEx card(String deviceId) throws Exception {
        onHotspotOf(deviceId);
        ApDirectDeviceActivityEx direct = Robolectric.buildActivity(ApDirectDeviceActivityEx.class,
                new Intent(RuntimeEnvironment.getApplication(), ApDirectDeviceActivityEx.class).putExtra("ssid", deviceId + "-AP")).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);   // its link check, then the link
        idle(20);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);   // the linked device's config is read
        idle(5);
        return direct;
    }

    /** The card's camera picture opens the hotspot camera's live view, which plays over the link. */
    @Test
    public void hotspotCardPicturePlaysTheCamerasLiveView() throws Exception {
        ApDirectDeviceActivityEx direct = card("ZJCAM00000095");
        Touch.tap(direct.findViewById(R.id.device_screenshot));
        // the live view's fragment reads the activity's display, which only activity contexts have
        System.setProperty("robolectric.createActivityContexts", "true");
        ActivityController<LiveVideoActivity> controller;
        try {
            controller = Robolectric.buildActivity(LiveVideoActivity.class, shadowOf(direct).getNextStartedActivity()).setup();
        } finally {
            System.clearProperty("robolectric.createActivityContexts");
        }
        LiveVideoActivity live = controller.get();
        idle(20);
        assertEquals("ZJCAM00000095", NativeSdkStore.get().streamDevice(live.hmMediaRenderView.getCurrentStreamId()));
        assertNotNull(live.hmMediaRenderView.captureVideoImage());   // its frames show
        ShadowLooper.idleMainLooper(16, TimeUnit.SECONDS);
        assertEquals(View.GONE, live.findViewById(R.id.connect_fail_view).getVisibility());
        // its back leaves it, which lets go of the camera
        Touch.tap(live.findViewById(R.id.double_screen_back_ll));
        assertTrue(live.isFinishing());
        controller.pause().stop().destroy();
        idle(5);
    }

    /** Direct AP: the linked device shows, lists the networks it sees, and the one picked adds it. */
    @Test
    public void directLinkListsTheDevicesWiFiAndAddsIt() throws Exception {
        ApDirectDeviceActivityEx direct = card("ZJCAM00000094");
        assertEquals(View.INVISIBLE, direct.findViewById(R.id.batteryView3).getVisibility());   // a mains camera shows no battery
        // its title bar: back, and the title the screen writes
        Touch.reachable(direct.findViewById(R.id.back_img));
        assertEquals(direct.getString(R.string.connect_ap_mode), ((TextView) direct.findViewById(R.id.title_content)).getText().toString());
        assertFalse(direct.findViewById(R.id.not_electricity).isShown());
        assertNull(direct.findViewById(R.id.goto_set_btn));   // the set-password dialog's own
        // the card's camera picture, a finger's room high, opens the camera's live view
        ImageView picture = direct.findViewById(R.id.device_screenshot);
        Touch.reachable(picture);
        assertTrue(picture.getHeight() >= 48);
        Touch.tap(picture);
        Intent live = shadowOf(direct).getNextStartedActivity();
        assertEquals(LiveVideoActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("ZJCAM00000094", live.getStringExtra("deviceId"));
        // the card's settings row says what it opens, and opens the device's settings
        ViewGroup settings = direct.findViewById(R.id.setting_layout);
        assertEquals(direct.getString(R.string.setting), ((TextView) settings.getChildAt(0)).getText().toString());
        Touch.tap(settings);
        assertEquals(DeviceSettingActivity.class.getName(), shadowOf(direct).getNextStartedActivity().getComponent().getClassName());
        Touch.tap(direct.findViewById(R.id.config_setting_wifi_btn));
        idle(10);
        Intent listed = shadowOf(direct).getNextStartedActivity();
        assertEquals(ApDirectGetWiFiListActivity.class.getName(), listed.getComponent().getClassName());
        ApDirectGetWiFiListActivity wifiList = Robolectric.buildActivity(ApDirectGetWiFiListActivity.class, listed).setup().get();
        idle(10);
        ListView networks = wifiList.findViewById(R.id.wifi_list_view);
        assertEquals(3, networks.getAdapter().getCount());   // HomeWiFi, HomeWiFi-5G, Neighbour
        Touch.reachable(networks.getChildAt(0));
        networks.performItemClick(networks.getChildAt(0), 0, 0);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.wifi_password)).setText("s3cret!pw");
        Touch.tap(dialog.findViewById(R.id.link_btn));
        try {
            ConnectionDeviceStatusActivity activity = status(shadowOf(wifiList).getNextStartedActivity());
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(DeviceNamingActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("HomeWiFi", NativeSdkStore.get().device("ZJCAM00000094").wifiSsid);
        } finally {
            NativeSdkStore.get().removeDevice("ZJCAM00000094");
        }
    }

    /** By the hotspot: the network picked from the device's list and its password go on to the wait for the device. */
    @Test
    public void hotspotListHandsOnThePickedWiFiAndPassword() throws Exception {
        onHotspotOf("ZJCAM00000096");
        ApAddGetWiFiListActivity list = Robolectric.buildActivity(ApAddGetWiFiListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ApAddGetWiFiListActivity.class).putExtra("groupId", NativeSdkStore.get().groupId)).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        idle(20);
        ListView networks = list.findViewById(R.id.wifi_list_view);
        networks.performItemClick(networks.getChildAt(0), 0, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.wifi_password)).setText("s3cret!pw");
        Touch.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals("HomeWiFi", next.getStringExtra("ssid"));
        assertEquals("s3cret!pw", next.getStringExtra("wifi_pwd"));
    }

    @Test
    public void deviceAlreadyOnTheAccountIsRefused() throws Exception {
        // the doorbell belongs to the demo account already
        ConnectionDeviceStatusActivity activity = connectThrough("ZJDBL00000002");
        assertNull(shadowOf(activity).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        String expected = activity.getString(R.string.add_device_failed_already_added_tips);
        assertTrue(texts(dialog.getWindow().getDecorView()), texts(dialog.getWindow().getDecorView()).contains(expected));
    }

    /** The add screen's rows open their ways, the device-type list names its groups, and a wait offers the other ways. */
    @Test
    public void addRowsDeviceTypesAndOtherWaysOpen() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        AddSelectDeviceTypeActivity1 add = Robolectric.buildActivity(AddSelectDeviceTypeActivity1.class).setup().get();
        // its four ways are whole rows with their words, the first right under its bar
        for (int way : new int[] {R.id.scan_add_layout, R.id.ap_hotspot_addition_layout, R.id.qr_code_addition_layout, R.id.lan_addition_layout}) {
            Touch.reachable(add.findViewById(way));
            assertTrue(add.findViewById(way).getHeight() >= 48 * add.getResources().getDisplayMetrics().density);
        }
        assertEquals(add.findViewById(R.id.title_layout).getBottom(), add.findViewById(R.id.scan_add_layout).getTop());
        Touch.tapRow(add.findViewById(R.id.lan_addition_layout));
        assertEquals(LanSearchAddActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
        Touch.tapRow(add.findViewById(R.id.qr_code_addition_layout));
        Intent qrGuide = shadowOf(add).getNextStartedActivity();
        assertEquals(QRAddMainActivity.class.getName(), qrGuide.getComponent().getClassName());
        // its guide's box says what the user confirms, and its tick lets Next go on
        QRAddMainActivity qr = Robolectric.buildActivity(QRAddMainActivity.class, qrGuide).setup().get();
        assertFalse(qr.findViewById(R.id.next_btn).isEnabled());
        Touch.tapWord(qr.getWindow().getDecorView(), qr.getString(R.string.add_turned_device));
        assertTrue(qr.findViewById(R.id.next_btn).isEnabled());
        // its one bar, on top, with the back that leaves it
        Touch.tap(add.findViewById(R.id.back_img_iv));
        assertEquals(0, add.findViewById(R.id.title_layout).getTop());
        assertTrue(add.isFinishing());

        // the device types show at first sight under their group's title; a tap on one opens its guide,
        // and the AP-direct row, which says so, the AP-direct one
        AddSelectDeviceTypeActivity types = Robolectric.buildActivity(AddSelectDeviceTypeActivity.class).setup().get();
        RecyclerView list = types.findViewById(R.id.recyclerview);
        Touch.reachable(list);
        TextView group = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.device_name);
        assertTrue(group.getText().length() > 0);
        View wifiCamera = list.findViewHolderForAdapterPosition(1).itemView;
        int[] at = new int[2];
        wifiCamera.getLocationOnScreen(at);
        assertTrue(at[1] + wifiCamera.getHeight() <= types.getResources().getDisplayMetrics().heightPixels);
        Touch.tap(wifiCamera);
        assertEquals(SelectDeviceAddModeActivity.class.getName(), shadowOf(types).getNextStartedActivity().getComponent().getClassName());
        ViewGroup apDirect = types.findViewById(R.id.ap_direct_layout);
        assertEquals("AP direct connection", ((TextView) apDirect.getChildAt(0)).getText().toString());
        Touch.tap(apDirect);
        Intent guide = shadowOf(types).getNextStartedActivity();
        assertEquals(QRAddMainActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals("ap_direct_connection_mode", guide.getStringExtra("device_type"));

        Intent waiting = new Intent(RuntimeEnvironment.getApplication(), ApDirectWaitingActivity.class)
                .putExtra("groupId", NativeSdkStore.get().groupId).putExtra("ssid", "Attic-WiFi").putExtra("wifi_pwd", "s3cret!pw");
        ApDirectWaitingActivity wait = Robolectric.buildActivity(ApDirectWaitingActivity.class, waiting).setup().get();
        Touch.tap(wait.findViewById(R.id.select_other_tv));
        assertEquals(OtherWayAddDeviceActivity.class.getName(), shadowOf(wait).getNextStartedActivity().getComponent().getClassName());

        // the hotspot's Wi-Fi list cancels from its title bar
        ApDirectGetWiFiListActivity wifiList = Robolectric.buildActivity(ApDirectGetWiFiListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ApDirectGetWiFiListActivity.class).putExtra("groupId", NativeSdkStore.get().groupId)).setup().get();
        Touch.tap(wifiList.findViewById(R.id.right_btn));
        assertTrue(wifiList.isFinishing());
    }

    /** The scanner reads an NVR's add code in the hotspot way, which an NVR has not: the code is only called invalid, no add screen opens. */
    @Test
    public void scannedHotspotCodeOfAnNvrOpensNoAddScreen() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CaptureOneActivity.class).putExtra("qrcode_type", 3);
        CaptureOneActivity scan = Robolectric.buildActivity(CaptureOneActivity.class, intent).setup().get();
        scan.handleDecode(new Result("f=40&d=4&u=1&s=ZJNVR00000006", null, null, BarcodeFormat.QR_CODE));
        idle(5);
        Dialog sheet = null;   // the invalid-code sheet, under the loading dialog that came and went
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.isShowing() && shown.findViewById(R.id.manually_add) != null) sheet = shown;
        }
        assertNotNull(sheet);
        Touch.reachable(sheet.findViewById(R.id.manually_add));
        assertNull(shadowOf(scan).getNextStartedActivity());
    }

    /** The hotspot link screen, waiting, goes on to the device's status screen when the phone joins the hotspot. */
    @Test
    public void joiningTheHotspotWhileTheLinkScreenWaitsGoesOn() throws Exception {
        ActivityApDirectConnect connect = Robolectric.buildActivity(ActivityApDirectConnect.class, new Intent(RuntimeEnvironment.getApplication(),
                ActivityApDirectConnect.class).putExtra("intent_apssid", "ZJCAM00000096-AP")).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);   // its first look: the phone is on no hotspot
        assertNull(shadowOf(connect).getNextStartedActivity());
        onHotspotOf("ZJCAM00000096");   // the phone joins it, and the system says so
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING)));
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        Intent next = shadowOf(connect).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ConnectionDeviceStatusActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The hotspot scan, after seconds without the hotspot, reports it once when a scan finds it. */
    @Test
    public void hotspotScanReportsAFoundHotspotOnce() throws Exception {
        int[] found = {0};
        ConnectWifiManager.Companion.getInstance().scanAndConnect("ZJCAM00000096-AP", new IResultCallback() {
            @Override public void onError(int code) { }
            @Override public void onSuccess() { found[0]++; }
        });
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        ScanResult hotspot = new ScanResult();
        hotspot.SSID = "ZJCAM00000096-AP";
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setScanResults(Collections.singletonList(hotspot));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        ShadowLooper.idleMainLooper();
        assertEquals(1, found[0]);
        ConnectWifiManager.Companion.getInstance().unregisterScanReceiver();
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
