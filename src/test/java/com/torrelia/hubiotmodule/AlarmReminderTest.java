/*
 * Robolectric tests of the strong alarm reminder. Each test logs in and builds a push with a
 * device id, event type and event id. NotifacationClickManager launches the reminder from that
 * push, and AlarmStrongReminderActivity is built from the Intent it started. The tests then tap
 * answer, hang up, reply or retry, and check the next started activity, whether the screen is
 * finishing, toasts, and what NativeSdkStore records for the device. DeviceSettingsTest.settle
 * drains pending work between steps.
 */
package com.torrelia.hubiotmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import java.util.concurrent.TimeUnit;
import com.evlevio.smarthome.viewer.SdkTest;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.torrelia.care.viewer.Touch;
import com.torrelia.care.viewer.push.manager.NotifacationClickManager;
import com.torrelia.care.viewer.push.mediapush.MediaPushBean;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.hubiotmodule.alarmStrongReminder.AlarmStrongReminderActivity;
import com.torrelia.stub.server.CloudStandInServer;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import com.evlevio.smarthome.viewer.nativestub.NativeSdkStore;

/** J3.5: the strong alarm reminder a tapped ring or call push opens; answer and hang up. */
@RunWith(RobolectricTestRunner.class)
public class AlarmReminderTest {

    @BeforeClass
    public static void startServer() {
        // Runs once before any test, so the server is up before the first login.
        CloudStandInServer.shared();
    }

    /** Opens the reminder with the Intent the push click builds for that event. */
    private static ActivityController<AlarmStrongReminderActivity> open(String deviceId, AIIoTTypeEnum type, int eventId)
            throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        DeviceSettingsTest.settle();
        // The device list is refreshed after login, so the pushed device id is known when the push
        // is handled.
        DeviceManager.getInstance().refreshDeviceList(true);
        MediaPushBean.MediaInfoBean push = new MediaPushBean.MediaInfoBean();
        push.setDID(deviceId);
        // The event type goes in as the enum's int value written as text.
        push.setAIIoTType(String.valueOf(type.intValue()));
        push.setAIIoTID("0");
        push.setEventID(String.valueOf(eventId));
        push.setTime("2026-03-02 08:15:00");
        NotifacationClickManager.getInstance().launchAlarmReminder(push);
        // launchAlarmReminder starts the reminder from the application, so its Intent is read from
        // the application's shadow rather than an activity's.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fails early if the push led to any other screen.
        assertEquals(AlarmStrongReminderActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(AlarmStrongReminderActivity.class, intent).setup();
    }

    /** A doorbell ring shows the event's snapshot; answering opens the doorbell's video. */
    @Test
    public void ringShowsSnapshotAndAnswerOpensVideo() throws Exception {
        AlarmStrongReminderActivity ring = open("ZJDBL00000002", AIIoTTypeEnum.INNER_DOORBELL, 100100).get();
        DeviceSettingsTest.settle();
        assertEquals("Front door", ((TextView) ring.findViewById(R.id.title_content)).getText().toString());
        // A ring shows the event's image and hides the video area.
        assertEquals(View.VISIBLE, ring.findViewById(R.id.event_gif_img).getVisibility());
        assertEquals(View.GONE, ring.findViewById(R.id.video_layout).getVisibility());
        Touch.tap(ring.findViewById(R.id.answer_doorbell_video_layout));
        DeviceSettingsTest.settle();
        // Answering starts DoorbellVideoActivity for the same device and finishes the reminder.
        Intent video = shadowOf(ring).getNextStartedActivity();
        assertEquals(com.torrelia.hubiotmodule.visual_doorbell.activity.DoorbellVideoActivity.class.getName(),
                video.getComponent().getClassName());
        assertEquals("ZJDBL00000002", video.getStringExtra("deviceId"));
        assertTrue(ring.isFinishing());
        // the answered call's one bar, on top: the doorbell's name, its playback and the back that hangs up
        com.torrelia.hubiotmodule.visual_doorbell.activity.DoorbellVideoActivity answered = Robolectric.buildActivity(
                com.torrelia.hubiotmodule.visual_doorbell.activity.DoorbellVideoActivity.class, video).setup().get();
        View bar = answered.findViewById(R.id.doorbell_title_layout);
        Touch.reachable(bar.findViewById(R.id.right_btn));
        // getTop 0: the bar sits at the very top of its parent.
        assertEquals(0, bar.getTop());
        assertEquals("Front door", ((TextView) bar.findViewById(R.id.title_content)).getText().toString());
        // the video, 16:9 on screen
        View picture = answered.findViewById(R.id.hmMediaRenderView);
        Touch.reachable(picture);
        // The height must be 9/16 of the width within 1 px. A 1080 px wide view gives 607.5, so a
        // height of 607 or 608 passes.
        assertEquals(picture.getWidth() * 9 / 16f, picture.getHeight(), 1f);
        // the retry and the save prompt wait for the code: once the picture comes in, a snapshot is saved and says so
        com.torrelia.care.viewer.main.ViewerSdkHelper.getInstance(RuntimeEnvironment.getApplication()); // the SDK as the app's start sets it up
        View prompt = answered.findViewById(R.id.save_video_and_image_prompt);
        // Before any frame arrives, neither the save prompt nor the retry is shown.
        assertFalse(prompt.isShown());
        assertFalse(answered.findViewById(R.id.video_loading_link_faild).isShown());
        // Three settle rounds let the picture arrive and the snapshot button become enabled.
        for (int i = 0; i < 3; i++) {
            DeviceSettingsTest.settle();
        }
        View snapshot = answered.findViewById(R.id.shear_img_icon);
        assertTrue(snapshot.isEnabled());
        Touch.tap(snapshot);
        DeviceSettingsTest.settle();
        assertTrue(prompt.isShown());
        assertEquals(answered.getString(R.string.capture_image_suc_tips), ((TextView) prompt.findViewById(R.id.client_save_video_suc_text)).getText().toString());
        // Back on the bar hangs up and finishes the video screen.
        Touch.tap(bar.findViewById(R.id.back_btn));
        assertTrue(answered.isFinishing());
    }

    /** The ring's reply row opens the quick replies, each row with its words; a tap plays that reply on the doorbell. */
    @Test
    public void ringReplyPlaysTheChosenQuickReply() throws Exception {
        AlarmStrongReminderActivity ring = open("ZJDBL00000002", AIIoTTypeEnum.INNER_DOORBELL, 100100).get();
        DeviceSettingsTest.settle();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);   // a user's pace: the sheet drops repeated taps
        Touch.tapRow(ring.findViewById(R.id.bell_alarm_reply_layout));
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        // The title, the three replies and cancel must each be reachable and carry text.
        for (int id : new int[] {R.id.title_tv, R.id.item1_tv, R.id.item2_tv, R.id.item3_tv, R.id.cancel_tv}) {
            TextView row = sheet.findViewById(id);
            Touch.reachable(row);
            assertTrue(row.getText().length() > 0);
        }
        // Taps the row whose text holds these words.
        Touch.tapWord(sheet.getWindow().getDecorView(), "Please wait a moment");
        DeviceSettingsTest.settle();
        assertFalse(sheet.isShowing());
        // The doorbell played the reply tied to that row.
        assertEquals("quickreply_wait2", NativeSdkStore.get().device("ZJDBL00000002").played);
        // The toast uses its own layout, so its words are read from toast_text in the toast's
        // view.
        assertEquals(ring.getString(R.string.quick_reply_send),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString());
    }

    /** A call whose stream shows no frame in 15 s offers the retry, which streams from the camera again. */
    @Test
    public void callRetryAfterATimeoutStreamsAgain() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        NativeSdkStore.Device camera = NativeSdkStore.get().device(DeviceSettingsTest.CAMERA);
        // The camera sends no frames, so the call's stream never shows a picture.
        camera.sendsFrames = false;
        try {
            AlarmStrongReminderActivity call = open(DeviceSettingsTest.CAMERA, AIIoTTypeEnum.TOUCHCALL, 103700).get();
            DeviceSettingsTest.settle();
            // 16 s of main-looper time passes the 15 s wait.
            ShadowLooper.idleMainLooper(16, TimeUnit.SECONDS);
            ZJMediaRenderView video = call.findViewById(R.id.video_layout);
            // Once the stream is stopped, its id maps to no device.
            assertEquals(null, NativeSdkStore.get().streamDevice(video.getCurrentStreamId()));   // stopped
            // Frames are turned back on before the retry, so the new stream can show them.
            camera.sendsFrames = true;
            Touch.tap(call.findViewById(R.id.video_loading_link_faild));
            DeviceSettingsTest.settle();
            assertEquals(DeviceSettingsTest.CAMERA, NativeSdkStore.get().streamDevice(video.getCurrentStreamId()));
        } finally {
            // Frames are restored for later tests even when an assertion fails.
            camera.sendsFrames = true;
        }
    }

    /** A one-key call streams live; hanging up tells the device and closes, answering opens live video. */
    @Test
    public void callStreamsAndAnswerOrHangUpReachTheDevice() throws Exception {
        AlarmStrongReminderActivity call = open(DeviceSettingsTest.CAMERA, AIIoTTypeEnum.TOUCHCALL, 103700).get();
        DeviceSettingsTest.settle();
        // A call shows video at once, unlike a ring, which shows the snapshot.
        assertEquals(View.VISIBLE, call.findViewById(R.id.video_layout).getVisibility());
        Touch.tap(call.findViewById(R.id.hang_up_bell));
        assertFalse(call.isFinishing()); // waits for the device's answer
        DeviceSettingsTest.settle();
        // After settling, the device's answer has come back and the screen closes.
        assertTrue(call.isFinishing());

        // A second reminder for the same event, this time answered.
        AlarmStrongReminderActivity answer = open(DeviceSettingsTest.CAMERA, AIIoTTypeEnum.TOUCHCALL, 103700).get();
        Touch.tap(answer.findViewById(R.id.answer_doorbell_video_layout));
        DeviceSettingsTest.settle();
        Intent live = shadowOf(answer).getNextStartedActivity();
        // Answering a call opens LiveVideoActivity, which is checked by class name.
        assertEquals("com.torrelia.care.viewer.main.LiveVideoActivity", live.getComponent().getClassName());
        assertEquals(DeviceSettingsTest.CAMERA, live.getStringExtra("deviceId"));
        assertTrue(answer.isFinishing());
    }
}
