/*
 * Drives the SDK's live stream, talk, card records, cloud event video, event lists, pictures and
 * deletion end to end under Robolectric, each test first signing in through SdkTest.login. Most
 * tests seed records or events into the NativeSdkStore device lists, call the SDK, and wait on an
 * AtomicInteger that a callback sets, where Integer.MIN_VALUE means no answer yet and
 * SdkTest.await polls it while idling the main looper. The seeded entries live in lists shared
 * with the SDK's threads, so they are changed under the list's lock and removed again in finally
 * blocks.
 */
package com.evlevio.smarthome.viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import com.evlevio.smarthome.viewer.api.IZJViewerMessage;
import com.evlevio.smarthome.viewer.api.IZJViewerRecord;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.bean.config.RecordBean;
import com.evlevio.smarthome.viewer.callback.IDownloadProgressCallback;
import com.evlevio.smarthome.viewer.callback.IRecordMP4Listener;
import com.evlevio.smarthome.viewer.bean.config.MediaFileBean;
import com.evlevio.smarthome.viewer.tools.FileTools;
import com.evlevio.smarthome.viewer.callback.IRecordCalendarCallback;
import com.evlevio.smarthome.viewer.callback.IRecordListCallback;
import com.evlevio.smarthome.viewer.callback.IEventCalendarCallback;
import com.evlevio.smarthome.viewer.callback.IEventListCallback;
import com.evlevio.smarthome.viewer.callback.IImageCloudCallback;
import com.evlevio.smarthome.viewer.business.impl.AudioDevice;
import com.evlevio.smarthome.viewer.business.impl.NativeInternal;
import com.evlevio.smarthome.viewer.constant.VODTypeEnum;
import com.evlevio.smarthome.viewer.constant.VRMode;
import com.evlevio.smarthome.viewer.nativestub.NativeSdkStore;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** J1.4-J1.6: live stream and talk, records and playback, events and images through the SDK. */
@RunWith(RobolectricTestRunner.class)
public class SdkMediaTest {

    /**
     * Device id used by the stream and record tests; NativeSdkStore.get().device(CAMERA) must find
     * it for the record test to seed its recordings.
     */
    private static final String CAMERA = "ZJCAM00000001";

    /** J1.4, as the live screen does: the render view opens the camera's live stream, talks, and stops. */
    @Test
    public void liveStreamPlaysAndTalks() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        // Polls at most 100 times at 20 ms (about two seconds) until the SDK knows the camera's
        // status, idling the main looper so posted updates are handled; on timeout the loop simply
        // ends and the test goes on.
        for (int i = 0; i < 100 && !NativeInternal.getInstance().getDeviceStatusMap().containsKey(CAMERA); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ZJMediaRenderView view = new ZJMediaRenderView(activity);
        // compareAndSet keeps only the first answer: the error code of a CREATE event, or -1 if
        // some other event type comes first, so later callbacks cannot overwrite it.
        AtomicInteger created = new AtomicInteger(Integer.MIN_VALUE);
        view.initStream(CAMERA, VRMode.None, null, () -> { },
                (type, error) -> created.compareAndSet(Integer.MIN_VALUE, type == VODTypeEnum.CREATE ? error : -1));
        // initStream must already have added a child to the view, before any stream is started.
        assertTrue("render view shows its surface", view.getChildCount() > 0);
        view.startRealTimeStream(0, volume -> { });
        assertEquals(0, SdkTest.await(created));
        // Read after the CREATE answer; it must be positive while open and is checked against 0
        // once the view is destroyed.
        int streamId = view.getCurrentStreamId();
        assertTrue(streamId > 0);

        // Resets the marker so the talk stream's CREATE answer is caught afresh rather than the
        // live stream's.
        created.set(Integer.MIN_VALUE);
        view.activateVoice();
        view.startTalk();
        assertEquals(0, SdkTest.await(created));
        // Talk sends audio on its own push stream, whose id AudioDevice holds; the store maps each
        // open stream to its device.
        int push = AudioDevice.getInstance().getPushStreamId();
        assertEquals("talk goes to the camera", CAMERA, NativeSdkStore.get().streamDevice(push));
        view.stopTalk();
        // After stopTalk the store no longer maps the push stream to any device.
        assertNull(NativeSdkStore.get().streamDevice(push));
        view.stopStream();
        view.destroy();
        // destroy resets the view's current stream id to 0.
        assertEquals(0, view.getCurrentStreamId());
        assertNull("the native stream is closed", NativeSdkStore.get().streamDevice(streamId));
    }

    /** J1.5: the card's calendar and a day's recordings, as the timeline asks, and a download of a span. */
    @Test
    public void cardRecordsListByDayAndDownload() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        NativeSdkStore.Device camera = NativeSdkStore.get().device(CAMERA);
        // The first ten characters of stampToDate are the date part, the form the calendar lists
        // days in.
        String today = NativeSdkStore.stampToDate(System.currentTimeMillis()).substring(0, 10);
        // 86400000 ms is one day, so this takes the date part of the moment 24 hours ago.
        String yesterday = NativeSdkStore.stampToDate(System.currentTimeMillis() - 86400000L).substring(0, 10);
        List<RecordBean> seeded = new ArrayList<>();
        // Seeds three recordings out of order (today 10:00, yesterday 23:00, today 09:00) so the
        // day list can be checked for both its day filter and its sort order.
        for (String start : new String[] {today + " 10:00:00", yesterday + " 23:00:00", today + " 09:00:00"}) {
            RecordBean record = new RecordBean();
            record.setStartTime(start);
            // Keeps the first 14 characters, the date and hour with its colon, and appends minutes
            // 10:00, so a start of 10:00:00 ends at 10:10:00, matching the 600-second duration.
            record.setEndTime(start.substring(0, 14) + "10:00");
            record.setDuration(600);
            seeded.add(record);
        }
        // The SDK's threads read this list, so it is changed under its own lock.
        synchronized (camera.records) {
            camera.records.addAll(seeded);
        }
        try {
            IZJViewerRecord record = ZJViewerSdk.getInstance().newRecordInstance(CAMERA);
            List<String> days = new CopyOnWriteArrayList<>();
            AtomicInteger got = new AtomicInteger(Integer.MIN_VALUE);
            record.getLocalRecordCalendar("1970-01-01", new IRecordCalendarCallback() {
                @Override
                public void onSuccess(List<String> list) {
                    days.addAll(list);
                    got.set(0);
                }

                @Override
                public void onError(int errorCode) {
                    got.set(errorCode);
                }
            });
            // await gives 0 only if onSuccess ran; onError stores the SDK's code instead.
            assertEquals(0, SdkTest.await(got));
            assertTrue(days.toString(), days.contains(today) && days.contains(yesterday));

            List<String> starts = new CopyOnWriteArrayList<>();
            AtomicInteger listed = new AtomicInteger(Integer.MIN_VALUE);
            // Asks for at most 100 recordings from today's midnight.
            record.getLocalRecordList(today + " 00:00:00", 100, new IRecordListCallback() {
                @Override
                public void onSuccess(List<RecordBean> list) {
                    for (RecordBean r : list) {
                        starts.add(r.getStartTime());
                    }
                    listed.set(0);
                }

                @Override
                public void onError(int errorCode) {
                    listed.set(errorCode);
                }
            });
            assertEquals(0, SdkTest.await(listed));
            // Yesterday's 23:00 recording must not appear in today's list.
            assertFalse(starts.contains(yesterday + " 23:00:00"));
            // The 09:00 recording must come before the 10:00 one, though it was seeded after it.
            assertTrue(starts.toString(), starts.indexOf(today + " 09:00:00") < starts.indexOf(today + " 10:00:00"));

            File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "download/" + CAMERA);
            AtomicInteger total = new AtomicInteger(Integer.MIN_VALUE);
            // The span 09:05 to 10:05 overlaps today's two recordings (09:00 to 09:10 and 10:00 to
            // 10:10) but not yesterday's.
            record.downloadLocalRecord(today + " 09:05:00", today + " 10:05:00", dir.getPath(), new IDownloadProgressCallback() {
                @Override
                public void onDownloadProgress(int position, int size) {
                    // Only the final progress, when position reaches size, records the size;
                    // errors are stored negated so they cannot be mistaken for a size.
                    if (position >= size) {
                        total.set(size);
                    }
                }

                @Override
                public void onError(int errorCode) {
                    total.set(-errorCode);
                }
            });
            assertEquals(600, SdkTest.await(total));
            // a piece for each recording in the span
            assertEquals(2, dir.list().length);
        } finally {
            // Removes the seeded recordings even when an assertion fails, so later tests see the
            // store's own records.
            synchronized (camera.records) {
                camera.records.removeAll(seeded);
            }
        }
    }

    /** J1.5, as an event's detail view saves its video: the cloud pieces of the window come back as files and merge into one. */
    @Test
    public void eventVideoDownloadsAndMerges() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        // The doorbell whose cloud events this test seeds and downloads.
        NativeSdkStore.Device doorbell = NativeSdkStore.get().device("ZJDBL00000002");
        String today = NativeSdkStore.stampToDate(System.currentTimeMillis()).substring(0, 10);
        EventBean ring = new EventBean();
        ring.setCloudEid("ev-video");
        ring.setCreateTime(today + " 06:30:00");
        // The event's duration, 12 seconds, is what the download's final size and the merged
        // file's duration are checked against.
        ring.duration(12);
        synchronized (doorbell.events) {
            doorbell.events.add(ring);
        }
        List<MediaFileBean> pieces = new CopyOnWriteArrayList<>();
        // Collects each file path the SDK reports as written, ignoring the id, as pieces for the
        // merge.
        IRecordMP4Listener listener = (id, path) -> {
            MediaFileBean piece = new MediaFileBean();
            piece.setFilePath(path);
            pieces.add(piece);
        };
        // Registered before the download so no piece is missed, and unregistered in finally so it
        // collects nothing during other tests.
        ZJViewerSdk.getInstance().registerRecordMP4Listener(listener);
        try {
            // Pieces go to download/cloud/temp/ev-video; the merged file is written two levels up,
            // as download/cloud/ev-video.mp4.
            File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "download/cloud/temp/ev-video");
            AtomicInteger total = new AtomicInteger(Integer.MIN_VALUE);
            // The window 06:30:00 to 06:30:30 holds the event created at 06:30:00.
            ZJViewerSdk.getInstance().newRecordInstance(doorbell.id).downloadRecordEx(today + " 06:30:00", today + " 06:30:30", 0,
                    dir.getPath(), new IDownloadProgressCallback() {
                        @Override
                        public void onDownloadProgress(int position, int size) {
                            if (position >= size) {
                                total.set(size);
                            }
                        }

                        @Override
                        public void onError(int errorCode) {
                            total.set(-errorCode);
                        }
                    });
            // One piece is expected, and the final progress size equals the event's 12-second
            // duration.
            assertEquals(12, SdkTest.await(total));
            assertEquals(1, pieces.size());
            MediaFileBean merged = new MediaFileBean();
            merged.setFilePath(new File(dir.getParentFile().getParentFile(), "ev-video.mp4").getPath());
            // mergeMediaFile returns 0 on success; the merged file's duration read back from its
            // header is then 12 seconds.
            assertEquals(0, FileTools.Companion.mergeMediaFile(pieces, merged));
            assertEquals(12, ZJViewerSdk.getInstance().getStreamInstance().getLocalFileParam(merged.getFilePath()).getDuration());
            // A merge removes the piece files it took in.
            assertFalse("the merged piece is removed", new File(pieces.get(0).getFilePath()).exists());
        } finally {
            ZJViewerSdk.getInstance().unregisterRecordMP4Listener(listener);
            synchronized (doorbell.events) {
                doorbell.events.remove(ring);
            }
        }
    }

    /** J1.6: the calendar lists the days with events, a day's list holds that day's events with their picture; a deleted one goes. */
    @Test
    public void cloudEventsListByDayAndDelete() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        NativeSdkStore.Device doorbell = NativeSdkStore.get().device("ZJDBL00000002");
        String today = NativeSdkStore.stampToDate(System.currentTimeMillis()).substring(0, 10);
        String yesterday = NativeSdkStore.stampToDate(System.currentTimeMillis() - 86400000L).substring(0, 10);
        // Today's event carries a picture id; yesterday's has none, and only today's list is
        // checked.
        EventBean ring = new EventBean();
        ring.setCloudEid("ev-ring");
        ring.setCreateTime(today + " 08:15:00");
        ring.setPicFileID("pic-ring");
        EventBean motion = new EventBean();
        motion.setCloudEid("ev-motion");
        motion.setCreateTime(yesterday + " 22:40:00");
        synchronized (doorbell.events) {
            doorbell.events.add(ring);
            doorbell.events.add(motion);
        }
        try {
            IZJViewerMessage message = ZJViewerSdk.getInstance().newMessageInstance("ZJDBL00000002");
            List<String> days = new CopyOnWriteArrayList<>();
            AtomicInteger got = new AtomicInteger(Integer.MIN_VALUE);
            // Asked from yesterday, the calendar must list both seeded days.
            message.getCloudEventCalender(yesterday, new IEventCalendarCallback() {
                @Override
                public void onSuccess(List<String> list) {
                    days.addAll(list);
                    got.set(0);
                }

                @Override
                public void onError(int errorCode) {
                    got.set(errorCode);
                }
            });
            assertEquals(0, SdkTest.await(got));
            assertTrue(days.toString(), days.contains(today) && days.contains(yesterday));

            // Today's list must hold only the ring event, with its create time unchanged.
            List<EventBean> events = listEvents(message, today);
            assertEquals(1, events.size());
            assertEquals(today + " 08:15:00", events.get(0).getCreateTime());

            List<Bitmap> picture = new CopyOnWriteArrayList<>();
            AtomicInteger shown = new AtomicInteger(Integer.MIN_VALUE);
            // The picture is fetched by the event's picture file id and create time; exactly one
            // bitmap is expected.
            ZJViewerSdk.getInstance().newImageInstance("ZJDBL00000002").downloadCloudImage(events.get(0).getPicFileID(),
                    events.get(0).getCreateTime(), new IImageCloudCallback() {
                        @Override
                        public void onSuccess(List<Bitmap> bitmaps) {
                            picture.addAll(bitmaps);
                            shown.set(0);
                        }

                        @Override
                        public void onError(int errorCode) {
                            shown.set(errorCode);
                        }
                    });
            assertEquals(0, SdkTest.await(shown));
            assertEquals(1, picture.size());

            AtomicInteger deleted = new AtomicInteger(Integer.MIN_VALUE);
            // Deletes today's listed events; SdkTest.into stores 0 on success or the error code.
            message.deleteCloudEvent("ZJDBL00000002", 0, today, events, SdkTest.into(deleted));
            assertEquals(0, SdkTest.await(deleted));
            // Listing today again must come back empty once the delete is done.
            assertTrue(listEvents(message, today).isEmpty());
        } finally {
            // Removes both seeded events even when an assertion fails, so later tests start from
            // the store's own events.
            synchronized (doorbell.events) {
                doorbell.events.remove(ring);
                doorbell.events.remove(motion);
            }
        }
    }

    /**
     * Blocks until getCloudEventList answers for the day, fails the calling test on an error code
     * or on a timeout (which leaves MIN_VALUE), and returns the listed events, ignoring the onlyTF
     * flag.
     */
    private static List<EventBean> listEvents(IZJViewerMessage message, String day) throws InterruptedException {
        List<EventBean> events = new CopyOnWriteArrayList<>();
        AtomicInteger got = new AtomicInteger(Integer.MIN_VALUE);
        message.getCloudEventList(day, new IEventListCallback() {
            @Override
            public void onSuccess(boolean onlyTF, List<EventBean> list) {
                events.addAll(list);
                got.set(0);
            }

            @Override
            public void onError(int errorCode) {
                got.set(errorCode);
            }
        });
        assertEquals(0, SdkTest.await(got));
        return events;
    }
}
