package com.torrelia.care.viewer.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import com.heytap.msp.push.mode.DataMessage;
import com.hm.base.HmBaseApplication;
import com.igexin.sdk.message.GTTransmitMessage;
import com.torrelia.care.viewer.ad.AdvertisingActivity;
import com.torrelia.care.viewer.getui.GeTuiIntentService;
import com.torrelia.care.viewer.push.mediapush.PushHandler;
import com.torrelia.care.viewer.push.mediapush.PushRealTimeVideoActivity;
import com.torrelia.care.viewer.push.oppo.AppPushMessageService;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
        Field instance = PushHandler.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private static String mediaInfo(String did, int type, int pushFlag, String title, String body) throws Exception {
        JSONObject info = new JSONObject().put("Version", "2").put("DID", did).put("AIIoTType", String.valueOf(type))
                .put("AIIoTID", "7").put("PushFlag", String.valueOf(pushFlag)).put("title", title).put("body", body);
        return new JSONObject().put("media_info", info).toString();
    }

    @Test
    public void geTuiMessageBecomesANotification() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String payload = new JSONObject().put("push_body", mediaInfo("ZJCAM00000001", 1000, 1, "Living room", "Motion detected")).toString();
        GeTuiIntentService service = Robolectric.buildService(GeTuiIntentService.class).create().get();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // a payload that is not a push body is dropped
        service.onReceiveMessageData(app, new GTTransmitMessage("t0", "m0", "p0", "hello".getBytes(StandardCharsets.UTF_8)));
        ShadowLooper.idleMainLooper();
        assertEquals(0, Shadows.shadowOf(nm).getAllNotifications().size());

        service.onReceiveMessageData(app, new GTTransmitMessage("t1", "m1", "p1", payload.getBytes(StandardCharsets.UTF_8)));
        ShadowLooper.idleMainLooper();
        assertEquals(1, Shadows.shadowOf(nm).getAllNotifications().size());
        Notification n = Shadows.shadowOf(nm).getAllNotifications().get(0);
        ShadowNotification shown = Shadows.shadowOf(n);
        assertEquals("Living room", shown.getContentTitle().toString());
        assertEquals("Motion detected", shown.getContentText().toString());
        Intent opens = Shadows.shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(AdvertisingActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("ZJCAM00000001", opens.getStringExtra("deviceId"));
    }

    @Test
    public void oppoDoorbellOpensLiveVideoAndEmptyMessageOpensTheApp() throws Exception {
        AppPushMessageService service = Robolectric.buildService(AppPushMessageService.class).create().get();
        DataMessage ring = new DataMessage();
        ring.setContent(mediaInfo("ZJDBL00000002", 34, 1, "Doorbell", "Someone rang"));
        ring.setDescription("Someone rang");
        service.processMessage(service, ring);
        ShadowLooper.idleMainLooper();
        ShadowApplication host = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        Intent started = host.getNextStartedActivity();
        assertNotNull(started);
        assertEquals(PushRealTimeVideoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("ZJDBL00000002", started.getStringExtra("deviceId"));

        service.processMessage(service, (oppomessage.OppoMessage) null);
        ShadowLooper.idleMainLooper();
        assertNotNull(host.getNextStartedActivity());
    }
}
