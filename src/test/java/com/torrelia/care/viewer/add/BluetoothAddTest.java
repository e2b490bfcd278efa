package com.torrelia.care.viewer.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.evlevio.smarthome.viewer.SdkTest;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.nativestub.NativeSdkStore;
import com.evlevio.smarthome.viewer.nativestub.ShadowBluetoothCameras;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.Touch;
import com.torrelia.care.viewer.add.qrcode.QRAddSelectWiFiActivity;
import com.torrelia.care.viewer.addDevice.AddSelectDeviceTypeActivity1;
import com.torrelia.care.viewer.addDevice.activity.BluetoothAddListActivity;
import com.torrelia.care.viewer.main.ViewerSdkHelper;
import com.torrelia.care.viewer.pay.PackageBuyActivity;
import com.torrelia.framwork.manager.DeviceManager;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

/** J5.3: cameras found over Bluetooth get the Wi-Fi through the adding list, one after another, and are named. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothAddTest {

    static void idle(int steps) throws InterruptedException {
        for (int i = 0; i < steps; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    /** The device's row of the list, as the screen lays it out. */
    static View row(BluetoothAddListActivity list, int position) {
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        Touch.reachable(rows);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The add screen's search pop-up counts the LAN devices once each and offers the cameras heard
     * over Bluetooth; the Wi-Fi step follows.
     */
    static QRAddSelectWiFiActivity search() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        ViewerSdkHelper.getInstance(RuntimeEnvironment.getApplication()); // follows device states, as from the app's start
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        LanSearchAddTest.onWifi();
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("\"HomeWiFi\"");
        shadowOf(wifi).setConnectionInfo(info);

        AddSelectDeviceTypeActivity1 add = Robolectric.buildActivity(AddSelectDeviceTypeActivity1.class).setup().get();
        for (int search = 0; search < 2; search++) {   // searched again: the same devices answer again
            Touch.tap(add.findViewById(R.id.research));
            idle(20);
            ShadowLooper.idleMainLooper(3600, TimeUnit.MILLISECONDS);
            idle(5);
        }
        // the two cameras and the two new devices on the LAN, each counted once; the kind heard first takes slot 1
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(add.getString(R.string.text_devices, 2), ((TextView) dialog.findViewById(R.id.camera1_number)).getText().toString());
        assertEquals(add.getString(R.string.text_devices, 2), ((TextView) dialog.findViewById(R.id.camera2_number)).getText().toString());
        // each slot shows its kind of device and their count in it
        TextView kind1 = dialog.findViewById(R.id.device_type1_tv), kind2 = dialog.findViewById(R.id.device_type2_tv);
        assertSame(dialog.findViewById(R.id.camera1_layout), kind1.getParent());
        assertSame(dialog.findViewById(R.id.camera1_layout), dialog.findViewById(R.id.camera1_number).getParent());
        assertSame(dialog.findViewById(R.id.camera2_layout), kind2.getParent());
        Touch.reachable(kind1);
        Touch.reachable(kind2);   // shown once the code fills it
        boolean first = add.getString(R.string.text_bluetooth_device).equals(kind1.getText().toString());
        assertEquals(add.getString(R.string.text_bluetooth_device), (first ? kind1 : kind2).getText().toString());
        assertEquals(add.getString(R.string.text_wired_device), (first ? kind2 : kind1).getText().toString());
        View bluetooth = (View) (first ? kind1 : kind2).getParent();
        Touch.tap(bluetooth);
        return Robolectric.buildActivity(QRAddSelectWiFiActivity.class, shadowOf(add).getNextStartedActivity()).setup().get();
    }

    /** The Wi-Fi step sends the phone's Wi-Fi and the password typed to the adding list. */
    static BluetoothAddListActivity addWith(QRAddSelectWiFiActivity wifiStep, String password) throws Exception {
        // filled in order on screen: the network's name, the password, then Next
        View name = wifiStep.findViewById(R.id.wifi_ssid_tv), pwd = wifiStep.findViewById(R.id.wifi_pwd_et), next = wifiStep.findViewById(R.id.next_btn);
        Touch.reachable(name);
        Touch.reachable(pwd);
        assertTrue(name.getBottom() <= pwd.getTop() && pwd.getBottom() <= next.getTop());
        ((EditText) wifiStep.findViewById(R.id.wifi_pwd_et)).setText(password);
        Touch.tap(wifiStep.findViewById(R.id.next_btn));
        BluetoothAddListActivity list = Robolectric.buildActivity(BluetoothAddListActivity.class,
                shadowOf(wifiStep).getNextStartedActivity()).setup().get();
        idle(60);
        return list;
    }

    /** The list's naming screen for the next added camera: its name is saved and naming comes back to the list. */
    private static void name(BluetoothAddListActivity list, String deviceId, String name) throws Exception {
        Intent naming = shadowOf(list).getNextStartedActivity();
        assertEquals(DeviceAdditionNamingActivity.class.getName(), naming.getComponent().getClassName());
        assertEquals(deviceId, naming.getStringExtra("deviceId"));
        DeviceAdditionNamingActivity activity = Robolectric.buildActivity(DeviceAdditionNamingActivity.class, naming).setup().get();
        idle(10);
        ((EditText) activity.findViewById(R.id.edt_input_text)).setText(name);
        Touch.tap(activity.findViewById(R.id.next_button));
        idle(20);
        assertEquals(name, NativeSdkStore.get().device(deviceId).name);
        // the camera takes cloud packages, which are offered next; leaving the offer comes back to the list
        Intent offer = shadowOf(activity).getNextStartedActivity();
        assertEquals(PackageBuyActivity.class.getName(), offer.getComponent().getClassName());
        PackageBuyActivity buy = Robolectric.buildActivity(PackageBuyActivity.class, offer).setup().get();
        idle(10);
        Touch.tap(buy.findViewById(R.id.back_btn));
        assertTrue(buy.isFinishing());
        assertEquals(null, shadowOf(buy).getNextStartedActivity());
    }

    @Test
    public void twoCamerasAreAddedOneAfterARetryAndNamed() throws Exception {
        ShadowBluetoothCameras.Camera far = ShadowBluetoothCameras.camera("ZJBLE00000071");
        try {
            QRAddSelectWiFiActivity wifiStep = search();
            // the first camera was heard, then goes out of reach before the phone links to it
            far.inReach = false;
            BluetoothAddListActivity list = addWith(wifiStep, "home1234");
            for (int i = 0; i < 4; i++) {   // the phone tries the link three times more, 5 s apart
                ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
                idle(20);
            }
            assertEquals(list.getString(R.string.add_failed_tips), ((TextView) row(list, 1).findViewById(R.id.added_status_tv)).getText().toString());
            name(list, "ZJBLE00000072", "Porch");

            far.inReach = true;
            Touch.tap(row(list, 1).findViewById(R.id.add_device_btn));
            idle(60);
            name(list, "ZJBLE00000071", "Garden");
            assertEquals(list.getString(R.string.device_added_success, 2),
                    ((TextView) row(list, 0).findViewById(R.id.device_num_title)).getText().toString());
            assertEquals("HomeWiFi", NativeSdkStore.get().device("ZJBLE00000071").wifiSsid);

            for (String id : new String[] {"ZJBLE00000071", "ZJBLE00000072"}) {
                assertEquals(DeviceStatusEnum.CANUSE.intValue(), DeviceManager.getInstance().getDeviceStatus(id));
            }
            Touch.tap(list.findViewById(R.id.next_btn));
            assertEquals("com.torrelia.care.viewer.main.CareMainActivity", shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        } finally {
            NativeSdkStore.get().removeDevice("ZJBLE00000071");
            NativeSdkStore.get().removeDevice("ZJBLE00000072");
        }
    }
}
