package com.torrelia.care.viewer.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.evlevio.smarthome.viewer.SdkTest;
import com.evlevio.smarthome.viewer.nativestub.NativeSdkStore;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.add.ap.direct.ApDirectGetWiFiListActivity;
import com.torrelia.care.viewer.add.ap.direct.ApDirectWaitingActivity;
import com.torrelia.care.viewer.add.qrcode.QRAddMainActivity;
import com.torrelia.care.viewer.addDevice.AddSelectDeviceTypeActivity;
import com.torrelia.care.viewer.addDevice.AddSelectDeviceTypeActivity1;
import com.torrelia.care.viewer.addDevice.activity.ConnectionDeviceStatusActivity;
import com.torrelia.hubiotmodule.camera_device.setting.name.DeviceNamingActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** J5.2: adding by the device's own hotspot: connect to it, send the Wi-Fi, the bound device is named next. */
@RunWith(RobolectricTestRunner.class)
public class ApAddTest {

    /** The phone is on the hotspot of deviceId (gateway 192.168.4.1) and the status screen runs. */
    private static ConnectionDeviceStatusActivity connectThrough(String deviceId) throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 0x0104A8C0; // 192.168.4.1
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setDhcpInfo(dhcp);
        NativeSdkStore.get().deviceOpensHotspot(deviceId, "192.168.4.1");
        // as ApDirectGetWiFiListActivity opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConnectionDeviceStatusActivity.class)
                .putExtra("groupId", NativeSdkStore.get().groupId).putExtra("ssid", "Attic-WiFi")
                .putExtra("wifi_pwd", "s3cret!pw").putExtra("ap_direct_connection", true)
                .putExtra("device_type", "camera").putExtra("add_device_type", "ap_direct_connection_mode");
        ConnectionDeviceStatusActivity activity = Robolectric.buildActivity(ConnectionDeviceStatusActivity.class, intent).setup().get();
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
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
        } finally {
            NativeSdkStore.get().removeDevice("ZJCAM00000093");
        }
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
        add.findViewById(R.id.lan_addition_layout).performClick();
        assertEquals(LanSearchAddActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
        add.findViewById(R.id.qr_code_addition_layout).performClick();
        assertEquals(QRAddMainActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());

        AddSelectDeviceTypeActivity types = Robolectric.buildActivity(AddSelectDeviceTypeActivity.class).setup().get();
        RecyclerView list = types.findViewById(R.id.recyclerview);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        TextView group = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.device_name);
        assertTrue(group.getText().length() > 0);

        Intent waiting = new Intent(RuntimeEnvironment.getApplication(), ApDirectWaitingActivity.class)
                .putExtra("groupId", NativeSdkStore.get().groupId).putExtra("ssid", "Attic-WiFi").putExtra("wifi_pwd", "s3cret!pw");
        ApDirectWaitingActivity wait = Robolectric.buildActivity(ApDirectWaitingActivity.class, waiting).setup().get();
        wait.findViewById(R.id.select_other_tv).performClick();
        assertEquals(OtherWayAddDeviceActivity.class.getName(), shadowOf(wait).getNextStartedActivity().getComponent().getClassName());

        // the hotspot's Wi-Fi list cancels from its title bar
        ApDirectGetWiFiListActivity wifiList = Robolectric.buildActivity(ApDirectGetWiFiListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ApDirectGetWiFiListActivity.class).putExtra("groupId", NativeSdkStore.get().groupId)).setup().get();
        wifiList.findViewById(R.id.right_btn).performClick();
        assertTrue(wifiList.isFinishing());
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
