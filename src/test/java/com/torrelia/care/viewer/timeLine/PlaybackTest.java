package com.torrelia.care.viewer.timeLine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.evlevio.smarthome.viewer.SdkTest;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.bean.config.RecordBean;
import com.evlevio.smarthome.viewer.nativestub.NativeSdkStore;
import com.evlevio.smarthome.viewer.ui.timeline.HMTimeLineView;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.Touch;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import androidx.viewpager.widget.ViewPager;
import java.io.File;

/** J4.3: the playback timeline loads the day's card recordings of the camera and plays one. */
@RunWith(RobolectricTestRunner.class)
// the host's native GL aborts the JVM now and then when these screens' render threads first pass it a
// buffer (JniConstants: "Class not found: java/nio/ShortBuffer"); the playback page is measured
// natively in FrameworkJobsTest
@GraphicsMode(GraphicsMode.Mode.LEGACY)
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
        intent.putExtra("time_line_mode", HMTimeLineView.TIME_LINE_MODE_RECORD);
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
        // the video has its height on the screen
        Touch.reachable(activity.findViewById(R.id.hmMediaRenderView));
        // the download button opens the download bar at the time line
        Touch.tap(activity.findViewById(R.id.timeline_download));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.download_rl).getVisibility());
        // one bar, on top: the camera's name and a back that leaves the page
        assertNull(activity.findViewById(R.id.back_btn));
        assertEquals("Living room", ((TextView) activity.findViewById(R.id.title_name)).getText().toString());
        Touch.reachable(activity.findViewById(R.id.back_iv));
        assertEquals(0, activity.findViewById(R.id.timeline_container).getTop());
        Touch.tap(activity.findViewById(R.id.back_rl));
        assertTrue(activity.isFinishing());
    }

    /** J4.3: the card of a camera that takes snapshots plays at the speed picked on the speed panel. */
    @Test
    public void speedPanelPlaysTheCardAtItsSpeed() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        RecordBean r = new RecordBean();
        r.setStartTime(today + " 10:00:00");
        r.setEndTime(today + " 10:30:00");
        r.setDuration(1800);
        records().add(r);
        TimeLineActivity activity = Robolectric.buildActivity(TimeLineActivity.class, timeline(CAMERA, "Living room")).setup().get();
        settle();
        // the day's snapshots are asked for 15 s after its recordings
        ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.SECONDS);
        settle();
        Touch.tap(activity.findViewById(R.id.timeline_speed));
        assertTrue(activity.findViewById(R.id.speed_select_view).isShown());
        Touch.reachable(activity.findViewById(R.id.mark_common_iv));   // the speed in effect is marked
        Touch.tap(activity.findViewById(R.id.speed_2x));
        assertEquals("2x", ((TextView) activity.findViewById(R.id.speed_tv)).getText().toString());
        Touch.tap(activity.findViewById(R.id.timeline_speed));
        Touch.reachable(activity.findViewById(R.id.mark_2x_iv));
        assertFalse(activity.findViewById(R.id.mark_common_iv).isShown());
        Touch.tap(activity.findViewById(R.id.speed_2x));   // the speed in effect: the panel only closes
        settle();
        // the time runs ahead of the clock's: at least a minute of the card in 1.5 s
        String time = ((TextView) activity.findViewById(R.id.current_time_tv)).getText().toString();
        assertTrue(time, time.compareTo("10:01:00") > 0);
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
            Touch.tap(dialog.findViewById(com.torrelia.framwork.R.id.right_btn));
            ShadowLooper.idleMainLooper();
            assertTrue(activity.isFinishing());
        } finally {
            doorbell.sdkVersion = sdk;
        }
    }

    /** J4.3: 30 s of the card from a time on the timeline download as the card's pieces, merged into one video of their seconds. */
    @Test
    public void downloadMergesTheCardPiecesOfTheRange() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        String[][] pieces = {{"07:00:00", "07:00:20"}, {"07:00:20", "07:01:00"}};
        for (String[] piece : pieces) {
            RecordBean r = new RecordBean();
            r.setStartTime(today + " " + piece[0]);
            r.setEndTime(today + " " + piece[1]);
            records().add(r);
        }
        // the extras TimeLineActivity's onDownloadByTime builds for the card: 30 s from the chosen time
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownLoadVideoByTimeActivity.class)
                .putExtra("deviceId", CAMERA).putExtra("startTime", today + " 07:00:10")
                .putExtra("endTime", today + " 07:00:40").putExtra("cameraId", 0).putExtra("is_cloud_video", false);
        ActivityController<DownLoadVideoByTimeActivity> open = Robolectric.buildActivity(DownLoadVideoByTimeActivity.class, intent).create();
        // while it downloads, the album tip, save and share stay hidden
        for (int id : new int[] {R.id.download_tips_tv, R.id.save_video_iv, R.id.shared_btn}) {
            assertEquals(View.GONE, open.get().findViewById(id).getVisibility());
        }
        DownLoadVideoByTimeActivity activity = open.start().postCreate(null).resume().visible().get();
        for (int i = 0; i < 3; i++) {
            settle();
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        }
        // the done state: one merged video of 10 + 20 seconds, saved in the album's record folder
        ViewPager pager = activity.findViewById(R.id.video_pager);
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals(String.format(activity.getString(R.string.video_list_video_time_duration_label_sec), 30),
                ((TextView) pager.getChildAt(0).findViewById(R.id.video_duration_tv)).getText().toString());
        String saved = (String) org.robolectric.util.ReflectionHelpers.getField(activity, "shareVideoPath");
        assertTrue(saved, saved.contains("download/record/") && new File(saved).length() > 0);
        Touch.reachable(activity.findViewById(R.id.download_tips_tv));
        Touch.reachable(activity.findViewById(R.id.shared_btn));
    }

    /** J4.3: six events chosen on the timeline download three at a time to the end, and the merged video is shown. */
    @Test
    public void sixEventsDownloadToTheDoneState() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        RecordBean r = new RecordBean();
        r.setStartTime(today + " 07:00:00");
        r.setEndTime(today + " 07:10:00");
        records().add(r);
        EventBean[] events = new EventBean[6];
        for (int i = 0; i < events.length; i++) {
            events[i] = new EventBean();
            events[i].setCreateTime(today + " 07:0" + i + ":00");
            events[i].setDuration(10);
        }
        // the extras CloudVideoFragment's onDownloadByTime(events) builds for the card
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownLoadVideoByTimeActivity.class)
                .putExtra("deviceId", CAMERA).putExtra("cameraId", 0)
                .putExtra("intent_event_list", events).putExtra("is_cloud_video", false);
        DownLoadVideoByTimeActivity activity = Robolectric.buildActivity(DownLoadVideoByTimeActivity.class, intent).setup().get();
        for (int i = 0; i < 4; i++) {
            settle();
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        }
        // the done state: share offered, the merged video in the pager
        assertEquals(View.VISIBLE, activity.findViewById(R.id.shared_btn).getVisibility());
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.video_pager)).getAdapter().getCount());
    }

    /** J4.3: a range chosen on the timeline downloads as the card's pieces within it, one page each, kept on save. */
    @Test
    public void rangeDownloadListsTheCardPiecesOfTheRange() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        String[][] pieces = {{"07:00:00", "07:00:20"}, {"07:00:20", "07:01:00"}};
        for (String[] piece : pieces) {
            RecordBean r = new RecordBean();
            r.setStartTime(today + " " + piece[0]);
            r.setEndTime(today + " " + piece[1]);
            records().add(r);
        }
        // the extras TimeLineActivity's onDownloadByRange builds for the card, for a range marked from its end
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TimelineDownLoadVideoByTimeActivity.class)
                .putExtra("deviceId", CAMERA).putExtra("startTime", today + " 07:00:50")
                .putExtra("endTime", today + " 07:00:10").putExtra("cameraId", 0).putExtra("is_cloud_video", false);
        ActivityController<TimelineDownLoadVideoByTimeActivity> open = Robolectric.buildActivity(TimelineDownLoadVideoByTimeActivity.class, intent).create();
        // while it downloads, its delete, save and album tip stay hidden
        for (int id : new int[] {R.id.delete_video_iv, R.id.save_video_iv, R.id.download_tips_tv}) {
            assertEquals(View.GONE, open.get().findViewById(id).getVisibility());
        }
        TimelineDownLoadVideoByTimeActivity activity = open.start().postCreate(null).resume().visible().get();
        settle();
        // both pieces overlap 07:00:10-07:00:50: two pages, saved in the album's record folder
        ViewPager pager = activity.findViewById(R.id.video_pager);
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertEquals(2, pager.getAdapter().getCount());
        File folder = (File) org.robolectric.util.ReflectionHelpers.getField(activity, "videoDir");
        assertTrue(folder.getPath(), folder.getPath().contains("download/record/") && folder.list().length == 2);
        assertEquals(activity.getString(R.string.download_has_downaloded_to_album_tips_device),
                ((TextView) activity.findViewById(R.id.download_tips_tv)).getText().toString());
        Touch.reachable(activity.findViewById(R.id.download_tips_tv));
        // its save and delete pictures show their words (wider than high, not a bare square)
        for (int picture : new int[] {R.id.save_video_iv, R.id.delete_video_iv}) {
            ImageView button = activity.findViewById(picture);
            Touch.reachable(button);
            assertTrue(button.getDrawable().getIntrinsicWidth() > button.getDrawable().getIntrinsicHeight());
        }
        Touch.tap(activity.findViewById(R.id.save_video_iv));
        assertTrue(activity.isFinishing());
        assertTrue(folder.exists());
    }
}
