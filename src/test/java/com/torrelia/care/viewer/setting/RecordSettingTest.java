/*
 * Logs the demo account in, opens the recording settings screen for camera ZJCAM00000001 with the
 * group id the device manager returns for it, taps the timed-recording row, and checks that the
 * next started screen is the timed-recording one, given the same device id.
 */
package com.torrelia.care.viewer.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.evlevio.smarthome.viewer.SdkTest;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.Touch;
import com.torrelia.care.viewer.setting.record.RecordTimeSettingActivity;
import com.torrelia.care.viewer.setting.record.RecordVideoSettingActivity;
import com.torrelia.framwork.manager.DeviceManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** J5.4: the recording settings screen's timed-recording row, below its cloud and card tabs, opens the timed-recording screen. */
@RunWith(RobolectricTestRunner.class)
public class RecordSettingTest {

    @Test
    public void timedRecordingRowOpensItsScreen() throws Exception {
        // The assertion expects 0 from login, and every later step runs only after it passes.
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        // as the settings' recording row opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordVideoSettingActivity.class)
                .putExtra("groupId", DeviceManager.getInstance().getGroupId("ZJCAM00000001")).putExtra("deviceId", "ZJCAM00000001");
        RecordVideoSettingActivity settings = Robolectric.buildActivity(RecordVideoSettingActivity.class, intent).setup().get();
        // Runs main-looper work posted during setup before the row is tapped.
        ShadowLooper.idleMainLooper();
        Touch.tap(settings.findViewById(R.id.videoTimeRoot));
        // Robolectric records started intents instead of launching them; this reads the one the
        // tap started, or null if none, which would make the next line throw.
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(RecordTimeSettingActivity.class.getName(), next.getComponent().getClassName());
        // The timed-recording screen must receive the camera's id as the same string extra.
        assertEquals("ZJCAM00000001", next.getStringExtra("deviceId"));
    }
}
