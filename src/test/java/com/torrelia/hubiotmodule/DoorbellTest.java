package com.torrelia.hubiotmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RadioButton;
import com.evlevio.smarthome.viewer.SdkTest;
import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.constant.IRModeEnum;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.hubiotmodule.pictureDoorbell.ActivityInfraredModeSetting;
import com.torrelia.stub.server.CloudStandInServer;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
}
