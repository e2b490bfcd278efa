package com.torrelia.hubiotmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RadioButton;
import com.evlevio.smarthome.viewer.SdkTest;
import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.constant.EnergyModeEnum;
import com.evlevio.smarthome.viewer.nativestub.NativeSdkStore;
import com.evlevio.smarthome.viewer.constant.IRModeEnum;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.care.viewer.main.ViewerSdkHelper;
import com.torrelia.hubiotmodule.camera_device.setting.lowBattery.BatteryManagerSettingActivity;
import com.torrelia.hubiotmodule.pictureDoorbell.ActivityInfraredModeSetting;
import com.torrelia.stub.server.CloudStandInServer;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import java.util.concurrent.TimeUnit;

/** J3.4: the demo doorbell's night-vision (IR) mode is read from the device, changed and written back. */
@RunWith(RobolectricTestRunner.class)
public class DoorbellTest {

    static final String DOORBELL = "ZJDBL00000002";

    @BeforeClass
    public static void startServer() {
        CloudStandInServer.shared();
    }

    @Test
    public void infraredModeIsReadAndWritten() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        DeviceSettingsTest.settle();
        DeviceManager.getInstance().refreshDeviceList(true);
        IZJViewerDevice doorbell = ZJViewerSdk.getInstance().newDeviceInstance(DOORBELL);
        IRModeEnum before = doorbell.getCamInfo().getCurIRWorkMode();
        // the Intent the doorbell settings' infrared row builds
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ActivityInfraredModeSetting.class)
                .putExtra("deviceId", DOORBELL);
        try {
            ActivityInfraredModeSetting screen = Robolectric.buildActivity(ActivityInfraredModeSetting.class, open).setup().get();
            assertTrue(((RadioButton) screen.findViewById(R.id.auto_mode_rb)).isChecked());
            screen.findViewById(R.id.close_mode_rb).performClick();
            screen.findViewById(R.id.right_btn).performClick();
            DeviceSettingsTest.settle();
            assertEquals(IRModeEnum.FULLCOLOR, doorbell.getCamInfo().getCurIRWorkMode());
            assertEquals(1010, shadowOf(screen).getResultCode());
            assertEquals(IRModeEnum.FULLCOLOR.intValue(), shadowOf(screen).getResultIntent().getIntExtra("infrared_mode", -1));
        } finally {
            AtomicInteger restored = new AtomicInteger(Integer.MIN_VALUE);
            doorbell.setCamIRMode(before, SdkTest.into(restored));
            SdkTest.await(restored);
        }
    }

    /** J3.2 battery manager: the energy mode picked on the sleeping doorbell is sent once it wakes, and reads back. */
    @Test
    public void batteryModeIsWrittenAfterWaking() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        ViewerSdkHelper.getInstance(RuntimeEnvironment.getApplication()); // follows device states, as from the app's start
        DeviceSettingsTest.settle();
        DeviceManager.getInstance().refreshDeviceList(true);
        IZJViewerDevice doorbell = ZJViewerSdk.getInstance().newDeviceInstance(DOORBELL);
        int before = doorbell.getEnergyInfo().getCurModelId();
        // the Intent the device settings' battery row builds
        Intent open = new Intent(RuntimeEnvironment.getApplication(), BatteryManagerSettingActivity.class)
                .putExtra("groupId", doorbell.getDeviceInfo().getGroupId()).putExtra("deviceId", DOORBELL);
        try {
            BatteryManagerSettingActivity screen = Robolectric.buildActivity(BatteryManagerSettingActivity.class, open).setup().get();
            assertTrue(((RadioButton) screen.findViewById(R.id.low_power_mode_select)).isChecked());
            screen.findViewById(R.id.super_low_power_mode_layout).performClick();
            screen.findViewById(R.id.right_btn).performClick();
            for (int i = 0; i < 4 && !screen.isFinishing(); i++) {
                DeviceSettingsTest.settle();
                ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS); // the wake poll and the closing delay
            }
            assertTrue(screen.isFinishing());
            assertEquals(EnergyModeEnum.SUPER_LOW_ENERGY_MODE.intValue(), doorbell.getEnergyInfo().getCurModelId());
        } finally {
            AtomicInteger restored = new AtomicInteger(Integer.MIN_VALUE);
            doorbell.setPeerEnergyWorkType(1, before, SdkTest.into(restored));
            SdkTest.await(restored);
            NativeSdkStore.get().changeStatus(NativeSdkStore.get().device(DOORBELL), DeviceStatusEnum.SLEEP.intValue()); // asleep again
        }
    }
}
