/*
 * Robolectric tests that put an event into the device store, open its details screen with the
 * extras the message list builds, and check what that screen shows. They cover the title, the
 * event picture or face captures, and where the Shared and View video rows lead. Both tests log
 * in, settle and refresh the device list first, so DeviceManager knows the camera and its group.
 * The first test takes its event out of the store in a finally block as soon as the screen has
 * loaded, because that store outlives the test.
 */
package com.torrelia.hubiotmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.evlevio.smarthome.viewer.SdkTest;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.nativestub.NativeSdkStore;
import com.evlevio.smarthome.viewer.ui.timeline.HMTimeLineView;
import com.makeramen.roundedimageview.RoundedDrawable;
import com.torrelia.care.viewer.Touch;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.timeLine.TimerLineActivity;
import com.torrelia.hubiotmodule.camera_device.message.EventMessageDetailsActivity;
import com.torrelia.stub.server.CloudStandInServer;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J3.5: an event's details name its kind and lead to the recording at the event's time. */
@RunWith(RobolectricTestRunner.class)
public class EventDetailsTest {

    /**
     * Runs once before the class's tests, so the server object exists before any login is tried.
     */
    @BeforeClass
    public static void startServer() {
        CloudStandInServer.shared();
    }

    @Test
    public void detailsOpenTheEventsRecording() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        DeviceSettingsTest.settle();
        DeviceManager.getInstance().refreshDeviceList(true);
        EventBean event = new EventBean();
        event.setDeviceId(DeviceSettingsTest.CAMERA);
        event.setEventId(100001); // a person was detected
        event.setCreateTime("2026-03-02 08:15:00");
        event.setPicFileID("pic-person");
        // The store's event list is locked for each change, since other code may read it while the
        // test runs.
        List<EventBean> stored = NativeSdkStore.get().device(DeviceSettingsTest.CAMERA).events;
        synchronized (stored) {
            stored.add(event); // the cloud holds the event with its picture
        }
        // the extras the message list's gotoDetails builds
        Intent open = new Intent(RuntimeEnvironment.getApplication(), EventMessageDetailsActivity.class)
                .putExtra("intent_event_bean", event).putExtra("ap_mode", false)
                .putExtra("image_time", event.getCreateTime()).putExtra("image_name", event.getPicFileID());
        EventMessageDetailsActivity details;
        try {
            // The screen fetches the picture while loading; settle lets that finish before the
            // event is taken out of the store.
            details = Robolectric.buildActivity(EventMessageDetailsActivity.class, open).setup().get();
            DeviceSettingsTest.settle();
        } finally {
            // Removed in finally so the event does not linger for later tests, whether or not the
            // screen loaded.
            synchronized (stored) {
                stored.remove(event);
            }
        }
        // Event id 100001 gives the detected-alert title in the bar.
        assertEquals(details.getString(R.string.push_body_detected_alert_title),
                ((TextView) details.findViewById(R.id.title_content)).getText().toString());
        // the event's picture, downloaded from the cloud, is shown
        Bitmap shown = ((RoundedDrawable) ((ImageView) details.findViewById(R.id.single_img_iv)).getDrawable()).getSourceBitmap();
        // Width and height must match the downloaded picture for pic-person, which a placeholder
        // image would not.
        assertEquals(64, shown.getWidth());
        assertEquals(36, shown.getHeight());

        // Shared and View video are rows of a finger's height, each with its word
        View screen = details.getWindow().getDecorView();
        // tapWord returns whether it found and tapped the word, so a missing row fails here.
        assertTrue(Touch.tapWord(screen, "Shared"));
        // Shared hands the event's picture, saved to the phone's pictures, to the share chooser
        Intent chooser = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The send Intent carries a list of Uris under EXTRA_STREAM; the first must use the
        // content scheme, so the picture is shared through a provider and not as a file path.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        android.net.Uri picture = send.<android.net.Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(0);
        assertEquals("content", picture.getScheme());
        Touch.tapWord(screen, "View video");
        // Each row must be at least 48 dp tall, converted to pixels by density: at density 2 that
        // is 96 px.
        for (int row : new int[] {R.id.shared_btn, R.id.view_video_btn}) {
            assertTrue(details.findViewById(row).getHeight() >= 48 * details.getResources().getDisplayMetrics().density);
        }
        // The Intent View video started must open TimerLineActivity on the event's camera and
        // group, in cloud timeline mode, at the event's own time as given_time.
        Intent timeline = shadowOf(details).getNextStartedActivity();
        assertEquals(TimerLineActivity.class.getName(), timeline.getComponent().getClassName());
        assertEquals(DeviceSettingsTest.CAMERA, timeline.getStringExtra("deviceId"));
        assertEquals("2026-03-02 08:15:00", timeline.getStringExtra("given_time"));
        assertEquals(DeviceManager.getInstance().getGroupId(DeviceSettingsTest.CAMERA), timeline.getStringExtra("groupId"));
        assertEquals(HMTimeLineView.TIME_LINE_MODE_CLOUD, timeline.getIntExtra("time_line_mode", 0));
    }

    /** J3.5: a face event's details show the faces the camera saw, each its capture's picture fetched from the camera. */
    @Test
    public void faceEventShowsItsFaces() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        DeviceSettingsTest.settle();
        DeviceManager.getInstance().refreshDeviceList(true);
        EventBean event = new EventBean();
        event.setDeviceId(DeviceSettingsTest.CAMERA);
        event.setEventId(100002); // a face was recognised: Anna's first capture
        event.setCreateTime("2026-03-02 08:20:00");
        EventBean.FaceInfo anna = new EventBean.FaceInfo();
        anna.setFaceFileID("file-fs-1");
        anna.setFaceLabelId("fl-1");
        EventBean.FaceInfo ben = new EventBean.FaceInfo(); // and Ben's capture beside it
        ben.setFaceFileID("file-fs-3");
        ben.setFaceLabelId("fl-2");
        event.setFaceInfoList(java.util.Arrays.asList(anna, ben));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), EventMessageDetailsActivity.class)
                .putExtra("intent_event_bean", event).putExtra("ap_mode", false).putExtra("image_time", event.getCreateTime());
        // Built from an Intent without image_name, so the screen shows the face list from the
        // event's FaceInfo entries.
        EventMessageDetailsActivity details = Robolectric.buildActivity(EventMessageDetailsActivity.class, open).setup().get();
        DeviceSettingsTest.settle();
        androidx.recyclerview.widget.RecyclerView faces = details.findViewById(R.id.face_img_list);
        // each at a face's size (not the 24 px placeholder's), the second on the screen beside the first
        android.graphics.RectF[] drawn = new android.graphics.RectF[2];
        // Positions 0 and 1 are the two FaceInfo entries in list order; each cell's picture, label
        // and drawn size are checked.
        for (int position = 0; position < 2; position++) {
            ImageView face = faces.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.round_image_view);
            assertTrue(SdkTest.showsPicture(face, 0xFFB07850));
            drawn[position] = SdkTest.drawn(face);
            assertEquals(position == 0 ? "Anna" : "Ben", ((android.widget.TextView) faces.findViewHolderForAdapterPosition(position)
                    .itemView.findViewById(R.id.item1_name)).getText().toString());
            // The rectangle's text is the failure message, so a small face shows where it was
            // drawn; at least 80 px each way rules out the 24 px placeholder.
            assertTrue(drawn[position].toString(), drawn[position].width() >= 80 && drawn[position].height() >= 80);
        }
        // The second face starts at or right of the first one's right edge and ends within the
        // screen width, so both sit side by side fully on screen.
        assertTrue(drawn[1].left >= drawn[0].right && drawn[1].right <= details.getResources().getDisplayMetrics().widthPixels);
        // Tops may differ by at most 1 px, keeping both faces in one row.
        assertEquals(drawn[0].top, drawn[1].top, 1);
    }
}
