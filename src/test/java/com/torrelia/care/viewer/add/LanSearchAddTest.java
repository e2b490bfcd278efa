/*
 * Robolectric tests that drive the add screens against the native SDK stub: the LAN search lists
 * new devices and adds one, and the naming screen is checked for an empty name. Each test logs in
 * first. The helpers pump the main looper between steps, open the naming screen as the add flow
 * would, and put the phone on Wi-Fi. BluetoothAddTest also calls onWifi before its search.
 */
package com.torrelia.care.viewer.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.evlevio.smarthome.viewer.SdkTest;
import com.evlevio.smarthome.viewer.nativestub.NativeSdkStore;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.Touch;
import com.torrelia.care.viewer.main.ViewerSdkHelper;
import com.torrelia.hubiotmodule.camera_device.setting.name.DeviceNamingActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** J5.3: the LAN search lists the new devices on the network; one is added, then named. */
@RunWith(RobolectricTestRunner.class)
public class LanSearchAddTest {

    /**
     * Each step sleeps 40 ms of real time, then runs what is queued on the main looper. This lets
     * results posted from other threads arrive; 10 steps wait at least 400 ms.
     */
    private static void idle(int steps) throws InterruptedException {
        for (int i = 0; i < steps; i++) {
            Thread.sleep(40);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Starts the naming screen with the same extras the add flow sends, types the name and taps
     * Next. It returns the activity so the caller can check what it still shows.
     */
    private static DeviceAdditionNamingActivity naming(String deviceId, String name) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceAdditionNamingActivity.class)
                .putExtra("deviceId", deviceId).putExtra("intent_is_add_device", true);
        DeviceAdditionNamingActivity activity = Robolectric.buildActivity(DeviceAdditionNamingActivity.class, intent).setup().get();
        idle(10);
        ((EditText) activity.findViewById(R.id.edt_input_text)).setText(name);
        Touch.tap(activity.findViewById(R.id.next_button));
        idle(20);
        return activity;
    }

    /** The phone is on Wi-Fi; each network gets the type name a phone reports (Robolectric's have none). */
    static void onWifi() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // This relies on a Wi-Fi NetworkInfo already being registered with the shadow;
        // BluetoothAddTest.search registers a connected one before calling.
        shadowOf(cm).setActiveNetworkInfo(cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI));
        for (NetworkInfo info : cm.getAllNetworkInfo()) {
            // The type name is set by reflection on the private field. Any network that is not
            // Wi-Fi is given "MOBILE".
            ReflectionHelpers.setField(info, "mTypeName", info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        }
    }

    @Test
    public void searchListsNewDevicesAndAddsOne() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        ViewerSdkHelper.getInstance(RuntimeEnvironment.getApplication()); // follows device states, as from the app's start
        onWifi();
        LanSearchAddActivity lan = Robolectric.buildActivity(LanSearchAddActivity.class).setup().get();
        Touch.tap(lan.findViewById(R.id.search_device_btn));
        idle(5);
        // This moves the looper clock 3.6 s ahead, so the search's delayed tasks due by then run
        // before the list is read.
        ShadowLooper.idleMainLooper(3600, java.util.concurrent.TimeUnit.MILLISECONDS);
        // the account's own devices answer too, but only the two not yet added are listed
        ListView list = lan.findViewById(R.id.device_listView);
        assertEquals(2, list.getAdapter().getCount());
        Touch.reachable(list);
        View row = list.getChildAt(0);
        // The device at this address is the one whose Add leads to naming ZJCAM00000005.
        assertTrue(((TextView) row.findViewById(R.id.device_ip_tv)).getText().toString().contains("192.168.1.120"));
        try {
            Touch.tap(row.findViewById(R.id.add_device_btn));
            idle(20);
            Intent next = shadowOf(lan).getNextStartedActivity();
            assertNotNull(next);
            assertEquals(DeviceNamingActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("ZJCAM00000005", next.getStringExtra("deviceId"));

            QrAddTest.nameOnDevice(next, "Porch");
        } finally {
            // This removes the added device from the shared stub store, so later tests in the same
            // JVM start without it.
            NativeSdkStore.get().removeDevice("ZJCAM00000005");
        }
    }

    @Test
    public void emptyNameIsNotSaved() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        // Submitting an empty name keeps the stored name and leaves the focus in the input.
        DeviceAdditionNamingActivity activity = naming("ZJNVR00000003", "");
        assertEquals("Garage NVR", NativeSdkStore.get().device("ZJNVR00000003").name);
        assertTrue(activity.findViewById(R.id.edt_input_text).hasFocus());
    }
}
