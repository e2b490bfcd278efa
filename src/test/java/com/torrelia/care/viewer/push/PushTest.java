/*
 * Drives the app's push entry points with JSON payloads built by mediaInfo: the GeTuiIntentService
 * and AppPushMessageService message callbacks, the HWPushReceiver token callback and the
 * HWPushTranslateActivity tap link. Each test checks what comes out: a posted notification, a
 * started activity, or a token stored on the signed-in account. Tests that need the cloud sign in
 * through SdkTest.login first and log out at the end. The live-video tests also read AudioDevice's
 * push stream id to see whether a talk is running. Results can land after a callback returns, so
 * the tests idle the main looper and poll with short sleeps where a picture or token must arrive
 * first.
 */
package com.torrelia.care.viewer.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import com.heytap.msp.push.mode.DataMessage;
import com.evlevio.smarthome.viewer.SdkTest;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.business.impl.AudioDevice;
import com.evlevio.smarthome.viewer.constant.PushPlatformEnum;
import com.evlevio.smarthome.viewer.nativestub.NativeSdkStore;
import com.hm.base.HmBaseApplication;
import com.igexin.sdk.message.GTTransmitMessage;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.Touch;
import com.torrelia.care.viewer.ad.AdvertisingActivity;
import com.torrelia.care.viewer.getui.GeTuiIntentService;
import com.torrelia.care.viewer.main.CareMainActivity;
import com.torrelia.care.viewer.push.huawei.HWPushReceiver;
import com.torrelia.care.viewer.push.huawei.HWPushTranslateActivity;
import com.torrelia.care.viewer.push.mediapush.GIFShowPushActivity;
import com.torrelia.care.viewer.push.mediapush.PushHandler;
import com.torrelia.care.viewer.push.mediapush.PushRealTimeVideoActivity;
import com.torrelia.care.viewer.push.oppo.AppPushMessageService;
import com.torrelia.stub.server.CloudStandInServer;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotification;

/** J4.5: a vendor's push payload becomes the notification or the screen that PushHandler builds. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /** PushHandler and the open-screen list outlive a test; each test starts with the app not running. */
    @Before
    public void freshHandler() throws Exception {
        HmBaseApplication.activityList.clear();
        // The singleton is cleared through reflection; set takes null as its target object because
        // the field is static.
        Field instance = PushHandler.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Builds the push body the handlers parse: one media_info object holding the device id, the
     * numeric fields written as strings, and the title and body; AIIoTID is always "7" and Version
     * "2". For example, mediaInfo("ZJCAM00000001", 1000, 1, "Living room", "Motion detected")
     * gives media_info with DID "ZJCAM00000001", AIIoTType "1000" and PushFlag "1".
     */
    private static String mediaInfo(String did, int type, int pushFlag, String title, String body) throws Exception {
        JSONObject info = new JSONObject().put("Version", "2").put("DID", did).put("AIIoTType", String.valueOf(type))
                .put("AIIoTID", "7").put("PushFlag", String.valueOf(pushFlag)).put("title", title).put("body", body);
        return new JSONObject().put("media_info", info).toString();
    }

    @Test
    public void geTuiMessageBecomesANotification() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The push body goes in as a string under push_body, so the payload is JSON whose
        // push_body value is itself JSON text.
        String payload = new JSONObject().put("push_body", mediaInfo("ZJCAM00000001", 1000, 1, "Living room", "Motion detected")).toString();
        GeTuiIntentService service = Robolectric.buildService(GeTuiIntentService.class).create().get();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // a payload that is not a push body is dropped
        service.onReceiveMessageData(app, new GTTransmitMessage("t0", "m0", "p0", "hello".getBytes(StandardCharsets.UTF_8)));
        // Runs the work posted to the main looper, so any notification caused by the dropped
        // message would already be counted here.
        ShadowLooper.idleMainLooper();
        assertEquals(0, Shadows.shadowOf(nm).getAllNotifications().size());

        // The same service instance then gets the valid payload; exactly one notification must
        // follow, so the earlier "hello" left nothing behind.
        service.onReceiveMessageData(app, new GTTransmitMessage("t1", "m1", "p1", payload.getBytes(StandardCharsets.UTF_8)));
        ShadowLooper.idleMainLooper();
        assertEquals(1, Shadows.shadowOf(nm).getAllNotifications().size());
        Notification n = Shadows.shadowOf(nm).getAllNotifications().get(0);
        ShadowNotification shown = Shadows.shadowOf(n);
        assertEquals("Living room", shown.getContentTitle().toString());
        assertEquals("Motion detected", shown.getContentText().toString());
        // getSavedIntent exposes the Intent wrapped in the notification's PendingIntent: which
        // screen a tap opens, and the device id carried as the deviceId extra.
        Intent opens = Shadows.shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(AdvertisingActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("ZJCAM00000001", opens.getStringExtra("deviceId"));
    }

    @Test
    public void oppoDoorbellOpensLiveVideoAndEmptyMessageOpensTheApp() throws Exception {
        AppPushMessageService service = Robolectric.buildService(AppPushMessageService.class).create().get();
        DataMessage ring = new DataMessage();
        // This payload, with AIIoTType 34 and PushFlag 1, is expected to start
        // PushRealTimeVideoActivity directly rather than post a notification.
        ring.setContent(mediaInfo("ZJDBL00000002", 34, 1, "Doorbell", "Someone rang"));
        ring.setDescription("Someone rang");
        service.processMessage(service, ring);
        ShadowLooper.idleMainLooper();
        ShadowApplication host = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        // getNextStartedActivity takes the oldest recorded start off the queue, so the call after
        // the null message sees only later starts.
        Intent started = host.getNextStartedActivity();
        assertNotNull(started);
        assertEquals(PushRealTimeVideoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("ZJDBL00000002", started.getStringExtra("deviceId"));

        // A null message must still start some activity; only the fact of a start is asserted, not
        // which screen.
        service.processMessage(service, (oppomessage.OppoMessage) null);
        ShadowLooper.idleMainLooper();
        assertNotNull(host.getNextStartedActivity());
    }

    /** The live view a tapped ring opens (state 0) goes to the main screen when closed by Back, but stays behind when left by Home. */
    @Test
    public void pushedLiveViewReturnsToTheMainScreenOnlyWhenClosed() throws Exception {
        // A result of 0 means the sign-in succeeded.
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        ShadowApplication host = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        Intent ring = new Intent(RuntimeEnvironment.getApplication(), PushRealTimeVideoActivity.class)
                .putExtra("state", 0).putExtra("deviceId", "ZJDBL00000002");
        // Two rounds. With home true the screen is left without Back, so teardown must start
        // nothing. With home false Back is pressed first, and CareMainActivity must be the next
        // start.
        for (boolean home : new boolean[] {true, false}) {
            ActivityController<PushRealTimeVideoActivity> live = Robolectric.buildActivity(PushRealTimeVideoActivity.class, ring).setup();
            // Drains the starts recorded during setup, so the check below sees only what Back and
            // the teardown start.
            while (host.getNextStartedActivity() != null) { }
            if (!home) live.get().onBackPressed();
            live.pause().stop().destroy();
            Intent started = host.getNextStartedActivity();
            // The null guard lets one assertion cover both rounds: expected and actual are both
            // null when nothing was started.
            assertEquals(home ? null : CareMainActivity.class.getName(), started == null ? null : started.getComponent().getClassName());
        }
        ZJViewerSdk.getInstance().getUserInstance().logout();
    }

    /** Before the first frame the talk button is not clickable: a press on it starts no talk. */
    @Test
    public void talkPressedBeforeTheFirstFrameStartsNoTalk() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        NativeSdkStore.Device camera = NativeSdkStore.get().device("ZJCAM00000001");
        // With sendsFrames off, the device delivers no frames during this test, so the screen
        // never gets its first frame.
        camera.sendsFrames = false;
        // The microphone permission is granted up front, so a missing permission cannot be why no
        // talk starts.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        try {
            Intent ring = new Intent(RuntimeEnvironment.getApplication(), PushRealTimeVideoActivity.class).putExtra("deviceId", "ZJCAM00000001");
            View talk = Robolectric.buildActivity(PushRealTimeVideoActivity.class, ring).setup().get().findViewById(R.id.talk_iv);
            Touch.reachable(talk);
            talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
            ShadowLooper.idleMainLooper();
            // A push stream id of -1 means no talk stream is open.
            assertEquals(-1, AudioDevice.getInstance().getPushStreamId());
        } finally {
            camera.sendsFrames = true;
            // the stream's replies still on their way (the stand-in sends them in order) land while signed in
            CountDownLatch replied = new CountDownLatch(1);
            NativeSdkStore.get().notifyLater(replied::countDown);
            replied.await(5, TimeUnit.SECONDS);
            ShadowLooper.idleMainLooper();
            ZJViewerSdk.getInstance().getUserInstance().logout();
        }
    }

    /** A press cancelled (by the permission dialog, or the finger sliding off) leaves no talk running and the mute button usable. */
    @Test
    public void cancelledTalkPressLeavesNoTalk() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        Intent ring = new Intent(RuntimeEnvironment.getApplication(), PushRealTimeVideoActivity.class).putExtra("deviceId", "ZJCAM00000001");
        ActivityController<PushRealTimeVideoActivity> shown = Robolectric.buildActivity(PushRealTimeVideoActivity.class, ring).setup();
        try {
            PushRealTimeVideoActivity live = shown.get();
            View talk = live.findViewById(R.id.talk_iv);
            // Polls for up to 100 × 30 ms, about three seconds, until the talk button becomes
            // clickable; here the device keeps sending frames.
            for (int i = 0; i < 100 && !talk.isClickable(); i++) {
                Thread.sleep(30);
                ShadowLooper.idleMainLooper();
            }
            Touch.reachable(talk);
            // first press: the permission dialog cancels it, then the user allows
            talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
            // ACTION_CANCEL stands for the permission dialog taking the gesture before the finger
            // lifts; the permission is not yet granted at this point.
            talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 1, 1, 0));
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
            // The permission result is delivered by hand with request code 1. Granting must not
            // start the talk the cancelled press asked for, hence the -1 check.
            live.onRequestPermissionsResult(1, new String[] {Manifest.permission.RECORD_AUDIO}, new int[] {PackageManager.PERMISSION_GRANTED});
            ShadowLooper.idleMainLooper();
            assertEquals(-1, AudioDevice.getInstance().getPushStreamId());
            // second press talks until the finger slides off
            talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
            // A non-negative id shows the talk stream opened on ACTION_DOWN itself, before any
            // looper idling.
            assertTrue(AudioDevice.getInstance().getPushStreamId() >= 0);
            talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 1, 1, 0));
            ShadowLooper.idleMainLooper();
            // Cancelling the held press must close the stream again and leave the mute button
            // clickable.
            assertEquals(-1, AudioDevice.getInstance().getPushStreamId());
            assertTrue(live.findViewById(R.id.mute_iv).isClickable());
        } finally {
            // Tears the activity down even when an assertion fails, before logging out.
            shown.pause().stop().destroy();
            ZJViewerSdk.getInstance().getUserInstance().logout();
        }
    }

    /** A device's picture list (the form the SDK reads): header 0, 1 frame, then its length (little-endian) and JPEG. */
    private static byte[] pictureList(int width, int height) {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // An empty 64 × 36 bitmap is compressed to JPEG at quality 80; the notification's decoded
        // picture is later checked against this size.
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, jpeg);
        int n = jpeg.size();
        ByteArrayOutputStream list = new ByteArrayOutputStream();
        // The first four bytes are the header from the Javadoc; the next four are n, lowest byte
        // first. For n = 1000 (0x3E8) the length bytes are E8 03 00 00, which are -24, 3, 0, 0 as
        // Java bytes.
        list.write(new byte[] {0, 1, 0, 0, (byte) n, (byte) (n >> 8), (byte) (n >> 16), (byte) (n >> 24)}, 0, 8);
        list.write(jpeg.toByteArray(), 0, n);
        return list.toByteArray();
    }

    @Test
    public void gifPushShowsItsFirstPictureAndOpensTheGifScreen() throws Exception {
        CloudStandInServer cloud = CloudStandInServer.shared();
        // Only ev-gif-1 gets stored pictures; the cloud holds nothing for ev-gif-0.
        cloud.store().putEventPictures("ev-gif-1", pictureList(64, 36));
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        GeTuiIntentService service = Robolectric.buildService(GeTuiIntentService.class).create().get();
        Notification n = null;
        // an event the cloud holds no pictures for gets the plain notification; a stored one its picture
        for (String event : new String[] {"ev-gif-0", "ev-gif-1"}) {
            // PushFlag 4, plus a PictureURL pointing at the cloud's picture endpoint for the event
            // id, is the payload expected to yield a picture notification.
            JSONObject push = new JSONObject(mediaInfo("ZJCAM00000001", 1000, 4, "Living room", "Motion detected"));
            push.getJSONObject("media_info").put("PictureURL", cloud.url() + "/media/picture?eid=" + event);
            byte[] payload = new JSONObject().put("push_body", push.toString()).toString().getBytes(StandardCharsets.UTF_8);
            // Clearing earlier notifications makes get(0) below the one posted for this event.
            nm.cancelAll();
            service.onReceiveMessageData(app, new GTTransmitMessage("t-" + event, "m", "p", payload));
            // Polls up to 100 × 30 ms, about three seconds, idling the main looper each round,
            // until a notification is posted.
            for (int i = 0; i < 100 && Shadows.shadowOf(nm).getAllNotifications().isEmpty(); i++) {
                Thread.sleep(30);
                ShadowLooper.idleMainLooper();
            }
            n = Shadows.shadowOf(nm).getAllNotifications().get(0);
            if (event.equals("ev-gif-0")) {
                // Without stored pictures the notification has no EXTRA_PICTURE and opens
                // AdvertisingActivity, as the plain message did in the first test.
                assertNull(n.extras.get(Notification.EXTRA_PICTURE));
                assertEquals(AdvertisingActivity.class.getName(), Shadows.shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
            }
        }
        // n now holds the ev-gif-1 notification from the last round; its picture must decode to
        // the 64 × 36 bitmap built by pictureList.
        Bitmap first = (Bitmap) n.extras.get(Notification.EXTRA_PICTURE);
        assertEquals(64, first.getWidth());
        assertEquals(36, first.getHeight());
        Intent opens = Shadows.shadowOf(n.contentIntent).getSavedIntent();
        // The picture notification carries the device id under push_did rather than deviceId.
        assertEquals("ZJCAM00000001", opens.getStringExtra("push_did"));
        // Opening GIFShowPushActivity with the tapped intent checks that its extras are enough to
        // show the body and a gif_view background without the screen finishing itself.
        GIFShowPushActivity gif = Robolectric.buildActivity(GIFShowPushActivity.class, opens).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("Motion detected", ((TextView) gif.findViewById(R.id.push_body)).getText().toString());
        assertFalse(gif.isFinishing());
        assertNotNull(gif.findViewById(R.id.gif_view).getBackground());
    }

    @Test
    public void huaweiTokenIsRegisteredAndItsClickOpensTheGifScreen() throws Exception {
        CloudStandInServer cloud = CloudStandInServer.shared();
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        // The push platform is selected while signed in, before the receiver reports any token.
        PushHandler.getInstance().selectPushPlatform(app);
        HWPushReceiver receiver = Robolectric.buildService(HWPushReceiver.class).create().get();
        // An empty token comes first; afterwards only hw-token-1 is expected under the HUAWEI key.
        receiver.onNewToken("");
        receiver.onNewToken("hw-token-1");
        java.util.Map<String, String> tokens = NativeSdkStore.get().currentAccount().pushTokens;
        // Polls up to 100 × 20 ms, about two seconds, for the token to reach the account.
        for (int i = 0; i < 100 && !tokens.containsKey(PushPlatformEnum.HUAWEI.getTypeName()); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // remove reads the entry and deletes it, so the shared account keeps no HUAWEI token for
        // later tests.
        assertEquals("hw-token-1", tokens.remove(PushPlatformEnum.HUAWEI.getTypeName()));

        // a tapped notification hands its push in the "message" parameter; none opens the app
        cloud.store().putEventPictures("ev-hw-1", pictureList(64, 36));
        JSONObject push = new JSONObject(mediaInfo("ZJCAM00000001", 1000, 4, "Living room", "Motion detected"));
        push.getJSONObject("media_info").put("PictureURL", cloud.url() + "/media/picture?eid=ev-hw-1");
        ShadowApplication host = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        // The first round taps a link with no query. The second passes the push JSON in the
        // message parameter, Uri-encoded so its quotes and braces survive parsing.
        for (String message : new String[] {"", "?message=" + Uri.encode(push.toString())}) {
            Intent tap = new Intent(app, HWPushTranslateActivity.class).setData(Uri.parse("hwpush://push/open" + message));
            HWPushTranslateActivity shown = Robolectric.buildActivity(HWPushTranslateActivity.class, tap).setup().get();
            Intent started = null;
            // Polls up to 100 × 30 ms until an activity start is recorded.
            for (int i = 0; i < 100 && started == null; i++) {
                Thread.sleep(30);
                ShadowLooper.idleMainLooper();
                started = host.getNextStartedActivity();
            }
            // An empty message must open AdvertisingActivity and a push body GIFShowPushActivity;
            // in both rounds the translate activity must finish itself.
            Class<?> opens = message.isEmpty() ? AdvertisingActivity.class : GIFShowPushActivity.class;
            assertEquals(opens.getName(), started.getComponent().getClassName());
            assertTrue(shown.isFinishing());
        }
        ZJViewerSdk.getInstance().getUserInstance().logout();
    }

    /** A tapped push whose message is plain text, not a push body, opens the app. */
    @Test
    public void huaweiClickWithATextMessageOpensTheApp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The message "hello" is not a JSON push body, so the tap is expected to fall back to
        // opening the app.
        Intent tap = new Intent(app, HWPushTranslateActivity.class).setData(Uri.parse("hwpush://push/open?message=hello"));
        HWPushTranslateActivity shown = Robolectric.buildActivity(HWPushTranslateActivity.class, tap).setup().get();
        ShadowLooper.idleMainLooper();
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AdvertisingActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(shown.isFinishing());
    }
}
