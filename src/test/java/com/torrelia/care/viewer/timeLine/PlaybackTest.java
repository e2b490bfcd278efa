package com.torrelia.care.viewer.timeLine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.evlevio.smarthome.viewer.SdkTest;
import com.evlevio.smarthome.viewer.bean.config.RecordBean;
import com.evlevio.smarthome.viewer.nativestub.NativeSdkStore;
import com.torrelia.care.viewer.R;
import com.torrelia.stub.server.CloudStandInServer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** J4.3: the playback timeline loads the day's card recordings of the camera and plays one. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {

    private static final String CAMERA = "ZJCAM00000001";

    @BeforeClass
    public static void startServer() {
        CloudStandInServer.shared();
    }

    static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    private static List<RecordBean> records() {
        return NativeSdkStore.get().device(CAMERA).records;
    }

    @After
    public void clearRecords() {
        records().clear();
    }

    private static Intent timeline(String deviceId, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TimeLineActivity.class);
        intent.putExtra("deviceId", deviceId);
        intent.putExtra("device_name", name);
        intent.putExtra("time_line_mode", 1002);
        intent.putExtra("isfisheyecamera", false);
        return intent;
    }

    @Test
    public void timelineLoadsTheDaysRecordings() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        RecordBean r = new RecordBean();
        r.setStartTime(today + " 10:00:00");
        r.setEndTime(today + " 10:01:00");
        r.setDuration(60);
        records().add(r);
        TimeLineActivity activity = Robolectric.buildActivity(TimeLineActivity.class, timeline(CAMERA, "Living room")).setup().get();
        settle();
        // the day's recording is drawn and played from its start
        TextView time = activity.findViewById(R.id.current_time_tv);
        assertEquals("10:00:00", time.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.no_video_rl).getVisibility());
    }

    @Test
    public void olderDeviceWithoutCardClosesTheTimeline() throws Exception {
        // a doorbell with no storage card, on an SDK older than the one that skips the card check
        NativeSdkStore.Device doorbell = NativeSdkStore.get().device("ZJDBL00000002");
        int sdk = doorbell.sdkVersion;
        doorbell.sdkVersion = 0x03060000;
        try {
            assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
            TimeLineActivity activity = Robolectric.buildActivity(TimeLineActivity.class, timeline(doorbell.id, doorbell.name)).setup().get();
            settle();
            // the screen says so and closes on confirm
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView message = dialog.findViewById(com.torrelia.framwork.R.id.dialog_content);
            assertEquals(activity.getString(R.string.warnning_sd_card_not_found), message.getText().toString());
            dialog.findViewById(com.torrelia.framwork.R.id.right_btn).performClick();
            ShadowLooper.idleMainLooper();
            assertTrue(activity.isFinishing());
        } finally {
            doorbell.sdkVersion = sdk;
        }
    }
}
