/*
 * Drives the one-key protection screen through Robolectric and checks what ends up in the SDK's
 * ProtectionManager for one doorbell. Each test logs in and opens AKeyProtectionActivity with the
 * doorbell's deviceId and a groupId. It then acts on the views through Touch and pumps the main
 * looper with idle() before it reads back the stored ProtectionModeParam or the activity's result
 * intent. The tests share state through NativeSdkStore, which is reset after each one. The last
 * test also puts hub sensors into that store and reaches the screen by way of
 * DeviceSettingActivity and the per-mode ProtectionActivity.
 */
package com.torrelia.scene_mode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.evlevio.smarthome.viewer.SdkTest;
import com.evlevio.smarthome.viewer.nativestub.NativeSdkStore;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.protection.ProtectionManager;
import com.evlevio.smarthome.viewer.bean.config.HubIoTBean;
import com.evlevio.smarthome.viewer.bean.config.ProtectionModeParam;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.ProtectionModeEnum;
import com.torrelia.care.viewer.Touch;
import com.torrelia.care.viewer.setting.DeviceSettingActivity;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.scene_mode.databinding.ProtectionActivityBinding;
import com.torrelia.scene_mode.manager.ProtectionHandler;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** J7.1: one-key protection is switched on, saved to the device and read back, with the hub's sensors. */
@RunWith(RobolectricTestRunner.class)
public class ProtectionTest {
    /**
     * The one device every test works on: it is the deviceId extra handed to the screens and the
     * key used with ProtectionManager and NativeSdkStore.
     */
    private static final String DOORBELL = "ZJDBL00000002";

    @After
    public void dropStandInState() {
        // Runs after each test, so what a test leaves in NativeSdkStore does not carry into the
        // next one, such as the plug and door sensor added to the doorbell's hub.
        NativeSdkStore.reset();
    }

    /**
     * Twenty rounds of a 40 ms sleep followed by draining the main looper, about 800 ms in all.
     * This gives work done off the main thread time to post its callbacks and then runs them. Work
     * that takes longer than that is still pending when the assertions run.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(40);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * setup() takes the activity through create, start and resume, so the returned screen already
     * has its views and has read the device's stored parameters.
     */
    private static AKeyProtectionActivity open() {
        // as DeviceSettingActivity opens it from its hub row
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AKeyProtectionActivity.class)
                .putExtra("deviceId", DOORBELL).putExtra("groupId", "g-0001");
        return Robolectric.buildActivity(AKeyProtectionActivity.class, intent).setup().get();
    }

    @Test
    public void switchOnAwayModeIsSavedAndReadBack() throws Exception {
        // Each test begins with a login and expects result code 0 before it touches the SDK or a
        // screen.
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        AKeyProtectionActivity screen = open();
        CompoundButton protection = screen.findViewById(R.id.protection_switch);
        // While protection is off, the mode container is GONE, so the away radio inside it is not
        // shown either.
        assertEquals(View.GONE, screen.findViewById(R.id.mode_container).getVisibility());
        assertFalse(screen.findViewById(R.id.away_radio).isShown());
        // The switch is marked as pressed, as it would be under a finger, before the tap on its
        // label toggles it.
        protection.setPressed(true);
        Touch.tapWord(screen.getWindow().getDecorView(), "One-key protection");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.mode_container).getVisibility());
        Touch.tap(screen.findViewById(R.id.away_radio));
        Touch.tapWord(screen.getWindow().getDecorView(), "Save");
        // The save runs through the SDK, so the looper is pumped before the screen and the store
        // are checked.
        idle();

        // A successful save closes the screen.
        assertTrue(screen.isFinishing());
        ProtectionManager manager = (ProtectionManager) ZJViewerSdk.getInstance().getSystemService("protection_service");
        assertEquals(ProtectionModeEnum.AWAY, manager.getCurProtectionMode(DOORBELL));
        // An open flag of 1 means protection is on; it is 0 while off, as the failed-step test
        // reads back.
        assertEquals(1, manager.getProtectionModeParam(DOORBELL).getOpenFlag());
        // A second screen starts from the stored parameters alone, so it shows protection on and
        // the modes visible without any taps.
        AKeyProtectionActivity again = open();
        assertTrue(((CompoundButton) again.findViewById(R.id.protection_switch)).isChecked());
        assertEquals(View.VISIBLE, again.findViewById(R.id.mode_container).getVisibility());
    }

    @Test
    public void backWithoutSavingKeepsTheStoredState() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        AKeyProtectionActivity screen = open();
        CompoundButton protection = screen.findViewById(R.id.protection_switch);
        protection.setPressed(true);
        Touch.tap(protection);
        Touch.tap(screen.findViewById(R.id.away_radio));
        // Leaves through the back button, with protection switched on and away picked but not
        // saved.
        Touch.tap(screen.findViewById(R.id.back_btn));
        idle();

        // the result reports what is stored (nothing yet: protection off), not the unsaved pick
        assertEquals(ProtectionModeEnum.CLOSE.intValue(),
                shadowOf(screen).getResultIntent().getIntExtra("intent_protection_mode", -1));
        ProtectionManager manager = (ProtectionManager) ZJViewerSdk.getInstance().getSystemService("protection_service");
        // Nothing was ever saved for the doorbell, so there are no parameters at all rather than
        // ones with the flag at 0.
        assertNull(manager.getProtectionModeParam(DOORBELL));
    }

    @Test
    public void hubWithoutSensorsListsTheAddRow() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        AKeyProtectionActivity screen = open();
        idle();
        // the doorbell's hub holds no sensor yet: the list still offers the row that adds one
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.dac_list)).getAdapter().getItemCount());
    }

    @Test
    public void failedHubStepRestoresTheStoredParams() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        // The handler is built on a live screen for the doorbell, and its default parameters are
        // the starting point for this test and the next one.
        ProtectionHandler handler = new ProtectionHandler(open(), DOORBELL);
        ProtectionModeParam param = handler.buildDefaultModeParam();
        ProtectionManager manager = (ProtectionManager) ZJViewerSdk.getInstance().getSystemService("protection_service");
        // It starts at Integer.MIN_VALUE, so a save result of 0 can be told apart from the initial
        // value.
        AtomicInteger stored = new AtomicInteger(Integer.MIN_VALUE);
        manager.setProtectionModeParam(DOORBELL, param, SdkTest.into(stored));
        // The defaults are stored first, so there are saved parameters (open flag 0) for the
        // failed step to fall back to.
        assertEquals(0, SdkTest.await(stored));

        // protection on, with the home mode switching a plug the hub does not hold: that step fails
        param.setOpenFlag(1);
        ProtectionModeParam.HubBean plug = new ProtectionModeParam.HubBean();
        plug.setType(AIIoTTypeEnum.JACK.intValue());
        // No sensor with id 299 has been added to the hub in this test, so switching it cannot
        // succeed.
        plug.setId(299);
        plug.setStatus(1);
        param.getHome().getHubList().add(plug);
        handler.setProtectionMode(ProtectionModeEnum.HOME, param, false, null);
        idle();
        // The open flag of 1 asked for above did not stick: after the failure the stored flag is
        // back at the saved 0.
        assertEquals(0, manager.getProtectionModeParam(DOORBELL).getOpenFlag());
    }

    @Test
    public void hubPlugIsListedAndSwitchedWithTheSavedMode() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        // a smart plug paired to the doorbell's hub, off; the home mode is to switch it on
        HubIoTBean lamp = NativeSdkStore.sensor(AIIoTTypeEnum.JACK, 201, "Lamp plug");
        // The plug starts off, so the off label below and the flag turning true after the save
        // both come from this setting.
        lamp.setOpenFlag(false);
        NativeSdkStore.get().device(DOORBELL).hubIoT.add(lamp);
        ProtectionModeParam param = new ProtectionHandler(open(), DOORBELL).buildDefaultModeParam();
        ProtectionModeParam.HubBean plug = new ProtectionModeParam.HubBean();
        plug.setType(AIIoTTypeEnum.JACK.intValue());
        plug.setId(201);
        // Status 1 asks the home mode to switch this plug on when it is applied.
        plug.setStatus(1);
        param.getHome().getHubList().add(plug);
        // and a door sensor, named in the mode screen by its type
        NativeSdkStore.get().device(DOORBELL).hubIoT.add(NativeSdkStore.sensor(AIIoTTypeEnum.DOOR_SWITCH, 202, "Front door"));
        ProtectionModeParam.HubBean door = new ProtectionModeParam.HubBean();
        door.setType(AIIoTTypeEnum.DOOR_SWITCH.intValue());
        door.setId(202);
        param.getHome().getHubList().add(door);
        ProtectionManager manager = (ProtectionManager) ZJViewerSdk.getInstance().getSystemService("protection_service");
        AtomicInteger stored = new AtomicInteger(Integer.MIN_VALUE);
        manager.setProtectionModeParam(DOORBELL, param, SdkTest.into(stored));
        assertEquals(0, SdkTest.await(stored));

        // the doorbell's settings show the hub row, which opens one-key protection
        DeviceManager.getInstance().refreshDeviceList(true);
        idle();
        Activity settings = Robolectric.buildActivity(DeviceSettingActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                DeviceSettingActivity.class).putExtra("deviceId", DOORBELL).putExtra("groupId", "g-0001")).setup().get();
        idle();
        Touch.tap(settings.findViewById(R.id.add_hubiot_device_layout));
        AKeyProtectionActivity screen = Robolectric.buildActivity(AKeyProtectionActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        idle();
        // the hub's sensors come with their state: the plug, then the row that adds one
        RecyclerView sensors = screen.findViewById(R.id.dac_list);
        // Three rows: the plug, the door sensor and the add row. Each sensor put on the hub gets
        // one row.
        assertEquals(3, sensors.getAdapter().getItemCount());
        // the title bar on top, the list below it
        int[] bar = new int[2], list = new int[2];
        Touch.reachable(sensors);
        screen.findViewById(R.id.title_bar).getLocationInWindow(bar);
        sensors.getLocationInWindow(list);
        // The list must start at or below the bar's bottom edge. For example, a bar at y 0 with
        // height 150 needs the list at y 150 or lower.
        assertTrue(bar[1] + screen.findViewById(R.id.title_bar).getHeight() <= list[1]);
        // The list is laid out at a full 1080x1920 so that a view holder exists for position 0.
        sensors.layout(0, 0, 1080, 1920);
        View row = sensors.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Lamp plug", ((TextView) row.findViewById(R.id.hub_iot_name)).getText().toString());
        // The row shows the plug's live state, off, not the on that the home mode will set.
        assertEquals(screen.getString(R.string.off_label), ((TextView) row.findViewById(R.id.hub_iot_status)).getText().toString());

        // with protection on, the home mode's screen lists the hub's items; a tap on one offers its switch
        screen.findViewById(R.id.protection_switch).setPressed(true);
        Touch.tapWord(screen.getWindow().getDecorView(), "One-key protection");
        Touch.tap(screen.findViewById(R.id.home_setting));
        ProtectionActivity mode = Robolectric.buildActivity(ProtectionActivity.class,
                shadowOf(screen).getNextStartedActivityForResult().intent).setup().get();
        idle();
        // Looking up the binding from a view inside the mode screen gives its layout's
        // RecyclerView.
        RecyclerView items = ((ProtectionActivityBinding) DataBindingUtil.findBinding(mode.findViewById(R.id.mode_title_tv))).recyclerView;
        // the title bar with its back button on top, the list below it
        Touch.reachable(mode.findViewById(R.id.back_btn));
        Touch.reachable(items);
        View item = null;
        // The loop stops at the first row that holds a protection_item view; rows without one give
        // null and the search goes on.
        for (int i = 0; item == null && i < items.getAdapter().getItemCount(); i++) {
            item = items.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.protection_item);
        }
        // The row's pending bindings are run so its bound data is in place before it is tapped.
        DataBindingUtil.findBinding(item).executePendingBindings();
        Touch.tap(item);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // right_text on the protection screen saves, while the mode screen is still open.
        Touch.tap(screen.findViewById(R.id.right_text));
        idle();
        assertTrue(screen.isFinishing());
        assertEquals(ProtectionModeEnum.HOME, manager.getCurProtectionMode(DOORBELL));
        // Saving the home mode applied its hub list, so the plug with status 1 is now on.
        assertTrue(lamp.getOpenFlag());

        // the mode's last row restores its defaults, which leave the plug out; back hands them on
        int last = items.getAdapter().getItemCount() - 1;
        items.scrollToPosition(last);
        idle();
        // init_button resets the mode to its defaults, which come from buildDefaultModeParam and
        // so hold no plug.
        Touch.tap(items.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.init_button));
        Touch.tap(mode.findViewById(R.id.back_btn));
        Intent result = shadowOf(mode).getResultIntent();
        // Back returns the restored parameters and marks them as changed, so the caller knows to
        // take them.
        assertTrue(result.getBooleanExtra("intent_protection_param_changed", false));
        ProtectionModeParam restored = result.getParcelableExtra("intent_protection_param");
        for (ProtectionModeParam.HubBean hub : restored.getHome().getHubList()) {
            // Every hub entry in the restored home list must be something other than a plug.
            assertTrue(hub.getType() != AIIoTTypeEnum.JACK.intValue());
        }
    }
}
