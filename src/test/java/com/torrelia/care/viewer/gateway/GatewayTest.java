package com.torrelia.care.viewer.gateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.evlevio.smarthome.viewer.SdkTest;
import com.evlevio.smarthome.viewer.bean.config.HubIoTBean;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.nativestub.NativeSdkStore;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.Touch;
import com.torrelia.framwork.bean.GatewayDeviceBean;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.manager.GatewayIotManager;
import com.torrelia.hubiotmodule.camera_device.setting.name.DeviceNamingActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** J5.5: the gateway's sub-device list, and pairing a new sensor from the add screen. */
@RunWith(RobolectricTestRunner.class)
public class GatewayTest {

    /**
     * Runs the main looper 20 times with a 40 ms real sleep before each run, about 0.8 s in all.
     * Work that background threads post back to the main thread gets a chance to land before the
     * assertions that follow.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(40);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Reads the list screen's device_num text. The tests check only its "(n)" ending, the number
     * of paired sub-devices.
     */
    private static String added(GatewayHubIotListActivity list) {
        return ((TextView) list.findViewById(R.id.device_num)).getText().toString();
    }

    @Test
    public void listShowsSubDevicesAndPairingAddsOne() throws Exception {
        // The login returns 0 on success, and idle() lets its callbacks reach the main thread.
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        idle();
        NativeSdkStore.Device gateway = NativeSdkStore.get().device("ZJGTW00000004");
        // Copies of the gateway's paired and nearby lists, taken before pairing changes them, so
        // finally can restore both.
        List<HubIoTBean> paired = new ArrayList<>(gateway.hubIoT);
        List<HubIoTBean> nearby = new ArrayList<>(gateway.sensorsNearby);
        try {
            // as the main screen's device list loads it and its gateway row opens it (GatewayItemClickListener)
            DeviceManager.getInstance().refreshDeviceList(true);
            // The gateway bean is only there once refreshDeviceList has run, hence the null check.
            GatewayDeviceBean bean = GatewayIotManager.Companion.getInstance().getGatewayDevice("ZJGTW00000004");
            assertNotNull(bean);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), GatewayHubIotListActivity.class).putExtra("intent_device", bean);
            GatewayHubIotListActivity list = Robolectric.buildActivity(GatewayHubIotListActivity.class, intent).setup().get();
            idle();
            // Before pairing, the gateway lists one paired sensor, so the count reads "(1)".
            assertTrue(added(list), added(list).endsWith("(1)"));
            // one bar, a row at the top, and the online count on the screen below the list
            assertNull(list.findViewById(R.id.back_btn));
            // Layout check: the title row's bottom edge is no lower than the list's top edge.
            assertTrue(list.findViewById(R.id.gateway_title_layout).getBottom() <= list.findViewById(R.id.recycler_view).getTop());
            Touch.reachable(list.findViewById(R.id.online_device_count));

            Touch.tap(list.findViewById(R.id.added_hubiot_btn));
            Intent add = shadowOf(list).getNextStartedActivity();
            assertEquals(AddGatewayHubIotActivity.class.getName(), add.getComponent().getClassName());
            AddGatewayHubIotActivity pairing = Robolectric.buildActivity(AddGatewayHubIotActivity.class, add).setup().get();
            idle();
            // Advancing the looper clock by 2 s fires the pairing screen's delayed callbacks.
            // After that, the discovered line must end in " 1".
            ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
            TextView discovered = pairing.findViewById(R.id.add_sub_device_discovered);
            assertTrue(discovered.getText().toString(), discovered.getText().toString().endsWith(" 1"));

            // A fresh list screen built from the same intent reloads the sub-devices; the pairing
            // above raised the count from (1) to (2).
            GatewayHubIotListActivity again = Robolectric.buildActivity(GatewayHubIotListActivity.class, intent).setup().get();
            assertTrue(added(again), added(again).endsWith("(2)"));
            Touch.tap(again.findViewById(R.id.back_layout));
            assertTrue(again.isFinishing());
        } finally {
            // Restores the store's lists whatever the assertions did, so the sensor paired here
            // does not leak into other tests.
            gateway.hubIoT.clear();
            gateway.hubIoT.addAll(paired);
            gateway.sensorsNearby.clear();
            gateway.sensorsNearby.addAll(nearby);
        }
    }

    /** The gateways' grid of a closed screen is let go: a change the gateway manager reports no longer rebuilds it. */
    @Test
    public void closedScreensGatewayGridIsLetGo() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        idle();
        DeviceManager.getInstance().refreshDeviceList(true);
        // A plain Activity hosts the grid view alone, so destroying it tests only the grid's own
        // teardown.
        org.robolectric.android.controller.ActivityController<android.app.Activity> screen = Robolectric.buildActivity(android.app.Activity.class).setup();
        GatewayDeviceLayoutView grid = new GatewayDeviceLayoutView(screen.get());
        screen.get().setContentView(grid);
        idle();
        TextView count = grid.findViewById(R.id.smart_devices_count);
        assertTrue(count.getText().toString(), count.getText().toString().endsWith(")"));
        // The screen is torn down first, then the count is blanked so that any later rebuild would
        // write text back into it.
        screen.pause().stop().destroy();
        count.setText("");
        // Sends an event on the rx bus; after idle(), the blanked count must still be empty,
        // showing the destroyed screen's grid did not react.
        com.eightbitlab.rxbus.Bus.INSTANCE.send(new holder.TypedValue2<>(1034));
        idle();
        assertEquals("", count.getText().toString());
    }

    /** The sensor's settings rename it: the naming screen waits for the hub to be usable, then the name reaches the hub. */
    @Test
    public void renamingASensorReachesTheHub() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        idle();
        // Keeps the store's first paired sensor itself, not a copy, so its name can be read after
        // the rename and reset in finally.
        HubIoTBean backDoor = NativeSdkStore.get().device("ZJGTW00000004").hubIoT.get(0);
        try {
            DeviceManager.getInstance().refreshDeviceList(true);
            // The first loaded sensor is the one opened in settings, and the test expects it to be
            // the same sensor as hubIoT.get(0) above.
            GatewayDeviceBean sensor = GatewayIotManager.Companion.getInstance().loadIotDevices("ZJGTW00000004").get(0);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), GatewayAndIotSettingActivity.class).putExtra("intent_device", sensor);
            GatewayAndIotSettingActivity settings = Robolectric.buildActivity(GatewayAndIotSettingActivity.class, intent).setup().get();
            idle();
            Touch.tap(settings.findViewById(R.id.edit_name_icon));
            Intent naming = shadowOf(settings).getNextStartedActivity();
            DeviceNamingActivity activity = Robolectric.buildActivity(DeviceNamingActivity.class, naming).setup().get();
            // one bar, above the name's field: the title the screen writes and its back
            assertEquals(activity.getString(R.string.sensor_name_label), ((TextView) activity.findViewById(R.id.title_content)).getText().toString());
            // Window coordinates: index 1 holds the y value, so the bar's top must lie above the
            // name field's top.
            int[] bar = new int[2], field = new int[2];
            activity.findViewById(R.id.back_btn).getLocationInWindow(bar);
            activity.findViewById(R.id.camera_input).getLocationInWindow(field);
            assertTrue(bar[1] < field[1]);
            Touch.reachable(activity.findViewById(R.id.back_btn));
            ((EditText) activity.findViewById(R.id.camera_input)).setText("Patio");
            Touch.tap(activity.findViewById(R.id.next_btn));
            idle();
            // After next_btn and idle(), the new name has reached the store's sensor bean.
            assertEquals("Patio", backDoor.getIoTName());
        } finally {
            backDoor.setIoTName("Back door");
        }
    }

    /** A temperature and humidity sensor's row opens its details: the values' panel, and the screen stays open once its messages load. */
    @Test
    public void temperatureSensorDetailsOpen() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        idle();
        NativeSdkStore.Device gateway = NativeSdkStore.get().device("ZJGTW00000004");
        // The sensor is added before the device list refresh, so loadIotDevices returns it with
        // the rest.
        HubIoTBean thermometer = NativeSdkStore.sensor(AIIoTTypeEnum.TEMP_HUMI, 301, "Hall");
        gateway.hubIoT.add(thermometer);
        try {
            DeviceManager.getInstance().refreshDeviceList(true);
            GatewayDeviceBean sensor = null;
            // Keeps the last bean whose type matches TEMP_HUMI; if none matches, sensor stays null
            // and the intent carries null.
            for (GatewayDeviceBean bean : GatewayIotManager.Companion.getInstance().loadIotDevices("ZJGTW00000004")) {
                if (bean.getHubIotType() == AIIoTTypeEnum.TEMP_HUMI.intValue()) sensor = bean;
            }
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), GatewayHubIotDetailsActivity.class).putExtra("intent_device", sensor);
            GatewayHubIotDetailsActivity details = Robolectric.buildActivity(GatewayHubIotDetailsActivity.class, intent).setup().get();
            idle();
            // One more simulated second lets the screen's delayed message load finish.
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            assertEquals(View.VISIBLE, details.findViewById(R.id.water_details_layout).getVisibility());
            // the loading dialog closes once the messages are in
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertFalse(details.isFinishing());
        } finally {
            // Removes the same sensor instance that was added, leaving the gateway's list as it
            // was.
            gateway.hubIoT.remove(thermometer);
        }
    }
}
